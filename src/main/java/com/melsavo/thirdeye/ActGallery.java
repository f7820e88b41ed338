/*
 * Lists the app's recorded .mp4 files, newest first, in a single-column RecyclerView, and shows
 * one promotional banner fetched from a server. initUI sets up the list and, if
 * PermissionUtility.allPermission passes, schedules the file scan half a second later; it then
 * starts the ad request. The activity itself is the Retrofit callback, and onResponse compares the
 * call's URL with customAdsCallUrl before it fills the banner. mMoveToNextPage opens
 * ActExoVideoPlayer for a given path. The AdView fetched in onCreate is shared by the lifecycle
 * methods.
 */
package com.melsavo.thirdeye;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.melsavo.thirdeye.adapter.AdpGalleryList;
import com.melsavo.thirdeye.adsUtils.CommonAdsView;
import com.melsavo.thirdeye.appUtils.AppImageLoader;
import com.melsavo.thirdeye.appUtils.GridSpacingItemDecoration;
import com.melsavo.thirdeye.appUtils.PermissionUtility;
import com.melsavo.thirdeye.appUtils.Utils;
import com.melsavo.thirdeye.model.CustomAdsItem;
import com.melsavo.thirdeye.model.GalleryItem;
import com.melsavo.thirdeye.network.ApiClient;
import com.melsavo.thirdeye.network.ApiInterface;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActGallery extends AppCompatActivity implements Callback<ResponseBody> {
    /**
     * Filled by loadLocalVideoFile; stays null until the delayed scan runs and finds the folder.
     */
    ArrayList<GalleryItem> mGallery;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ivNoRecordIcon)
    ImageView ivNoRecordIcon;
    @BindView(R.id.tvNoRecord)
    TextView tvNoRecord;
    @BindView(R.id.llNoRecord)
    LinearLayout llNoRecord;
    @BindView(R.id.rlProgress)
    RelativeLayout rlProgress;
    @BindView(R.id.cardBanner)
    CardView cardBanner;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvTitleBanner)
    TextView tvTitleBanner;
    private ApiInterface apiService;
    /**
     * URL of the ad-list request, kept so onResponse can tell that response apart from any other
     * call delivered to this callback.
     */
    private HttpUrl customAdsCallUrl;
    private AdView mAdView;
    /**
     * The shared ImageLoader instance, set up in onCreate before onResponse uses it for the banner
     * icon.
     */
    ImageLoader imageLoader;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);
        mAdView = findViewById(R.id.adView);
        CommonAdsView.mBannerAds(mAdView);

        imageLoader = ImageLoader.getInstance();
        // Setup has to happen before displayImage in onResponse; the request is only enqueued
        // later, from initUI, so this order holds.
        imageLoader.init(AppImageLoader.getImageLoaderconfig(this, imageLoader));

        initUI();
        CommonAdsView.setmInterstitialAdsShow();
        CommonAdsView.mInterstitialAds(this);
    }

    private void callApiCustomAdsList() {
        apiService = ApiClient.getClient().create(ApiInterface.class);
        // With no connection nothing is enqueued, and the banner stays hidden as initUI left it.
        if (Utils.checkInternetConnection(this)) {
            Call<ResponseBody> call = apiService.customsAds(
                    "178", "", "");
            // The URL is read from the original call and the clone is enqueued; a Retrofit clone
            // carries the same request, so its URL in onResponse equals customAdsCallUrl.
            customAdsCallUrl = call.request().url();
            call.clone().enqueue(this);
        }
    }

    private void initUI() {
        tvTitle.setText(getString(R.string.lbl_gallery));
        ivBack.setVisibility(View.VISIBLE);
        // The banner starts hidden and becomes visible only if onResponse parses at least one ad
        // item.
        cardBanner.setVisibility(View.GONE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, Utils.dpToPx(0, this), true));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setNestedScrollingEnabled(false);
        // Without the permissions the scan is never scheduled, which leaves the list empty and the
        // no-record view hidden.
        if (PermissionUtility.allPermission(this)) {
            rlProgress.setVisibility(View.VISIBLE);
            Utils.setFlag(this);
            Handler handler = new Handler();
            // The Handler posts to the main thread after 500 ms, so the progress view is drawn
            // before the file work blocks the thread; the same runnable hides it again once the
            // adapter is set.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadLocalVideoFile();
                    rlProgress.setVisibility(View.GONE);
                    Utils.clearFlag(ActGallery.this);
                }
            }, 500);
        }
        // The ad request is made whether or not the permissions were granted.
        callApiCustomAdsList();
    }

    @OnClick({R.id.ivBack, R.id.tvTitle})
    public void onViewClicked(View view) {
        // tvTitle is routed here as well but matches no branch, so tapping the title does nothing.
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }

    private void loadLocalVideoFile() {
        // The folder is the external storage root plus a directory named by R.string.app_name; if
        // it does not exist, mGallery stays null and neither the adapter nor the no-record view is
        // set.
        File file = new File(Environment.getExternalStorageDirectory().toString()
                + File.separator + getString(R.string.app_name));

        if (file.exists()) {
            mGallery = new ArrayList<>();
            for (File files : file.listFiles()) {
                // The extension is the text after the last dot, so "clip.final.MP4" gives "MP4",
                // which matches because the comparison ignores case; with no dot, lastIndexOf
                // returns -1 and the whole path is kept, which fails the match.
                String fileType = files.getAbsolutePath().substring(files.getAbsolutePath().lastIndexOf(".") + 1);
                String mDuration = Utils.getDuration(files);
                if (fileType.equalsIgnoreCase("mp4")) {
                    GalleryItem mData = new GalleryItem(files.getAbsolutePath(), files.getName(), mDuration, Utils.getFileSize(files));
                    mGallery.add(mData);
                }
            }
            AdpGalleryList galleryList = new AdpGalleryList(this, mGallery);
            Collections.reverse(mGallery);//to reverse list
            mRecyclerView.setAdapter(galleryList);
            // An empty folder, or one with no .mp4 files, shows the no-record message instead of a
            // list.
            if (mGallery.isEmpty()) {
                llNoRecord.setVisibility(View.VISIBLE);
                tvNoRecord.setText("No Record Found!");
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            // Destroying the banner before super.onDestroy releases the AdView together with the
            // activity.
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is resumed and paused together with the activity so that it follows the
        // activity lifecycle.
        mAdView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAdView.pause();
    }

    /**
     * The player reads the value back under the same "url_video" key.
     */
    public void mMoveToNextPage(String mUrl) {
        Intent mIntent = new Intent(this, ActExoVideoPlayer.class);
        mIntent.putExtra("url_video", mUrl);
        startActivity(mIntent);
    }

    // custom ads list
    @Override
    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
        // Any exception while reading the body, including a null body, is caught and printed here,
        // and the banner is left as it was.
        try {
            if (response.isSuccessful()) {
                String responseBody = response.body().string();
                // The body is read into a string before this check, because a response body can be
                // consumed only once.
                if (call.request().url().equals(customAdsCallUrl)) {
                    try {
                        JSONObject mObjectData = new JSONObject(responseBody);
                        // Success is signalled by "success" equal to "1"; any other value leaves
                        // the banner hidden, and a missing key throws and is caught below.
                        if (mObjectData.getString("success").equalsIgnoreCase("1")) {
                            JSONArray mArray = mObjectData.optJSONArray("data");
                            final ArrayList<CustomAdsItem> mCustomItem = new ArrayList<>();
                            // optJSONArray returns null when "data" is missing or is not an array;
                            // length() then throws, and the inner handler catches it.
                            for (int i = 0; i < mArray.length(); i++) {
                                JSONObject mJsonData = mArray.optJSONObject(i);
                                mCustomItem.add(new CustomAdsItem(mJsonData));
                            }
                            if (!mCustomItem.isEmpty()) {
                                // Only the first item is shown; any further items are parsed and
                                // then ignored.
                                tvTitleBanner.setText(mCustomItem.get(0).cat_name);
                                imageLoader.displayImage(mCustomItem.get(0).cat_image, ivIcon, AppImageLoader.getOptions());
                                cardBanner.setVisibility(View.VISIBLE);
                                cardBanner.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // cat_description is opened as a URI with ACTION_VIEW, so
                                        // it must hold a link that some installed app can handle.
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mCustomItem.get(0).cat_description));
                                        startActivity(browserIntent);
                                    }
                                });
                            } else {
                                cardBanner.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {

    }
}
