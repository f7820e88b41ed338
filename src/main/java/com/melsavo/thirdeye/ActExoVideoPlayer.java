/*
 * Plays a video in an AndExoPlayerView from the "url_video" extra, the key that
 * ActGallery.mMoveToNextPage writes, and closes when the close icon is tapped.
 */
package com.melsavo.thirdeye;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsavo.thirdeye.adsUtils.CommonAdsView;
import com.potyvideo.library.AndExoPlayerView;

public class ActExoVideoPlayer extends AppCompatActivity {
    String mUrl = "";
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.andExoPlayerView)
    AndExoPlayerView andExoPlayerView;


    @Override
    public void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        setContentView(R.layout.activity_exo_videoplayer);
        ButterKnife.bind(this);
        CommonAdsView.setmInterstitialAdsShow();
        // If the intent has no such extra, mUrl becomes null, replacing the empty default before
        // it is passed to setSource.
        mUrl = getIntent().getStringExtra("url_video");
        andExoPlayerView.setSource(mUrl);
    }

    @OnClick({R.id.ivClose})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ivClose) {
            finish();
        }
    }
}
