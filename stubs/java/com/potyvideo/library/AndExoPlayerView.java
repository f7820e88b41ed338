// Stand-in for the video player library's view, which no registry here serves: Android's VideoView
// plays the source it is given.
package com.potyvideo.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class AndExoPlayerView extends VideoView {

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSource(String source) {
        setVideoPath(source);
        start();
    }
}
