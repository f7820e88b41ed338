// Stand-in for the ad service's full-screen ad, which no registry here serves: a load fills nothing,
// so its listener is never told of one and nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /**
     * The listener is thrown away here, whereas the real InterstitialAd keeps it and calls
     * onAdLoaded once an ad has loaded.
     */
    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
