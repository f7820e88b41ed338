/*
 * Banners load straight into the AdView they are given. Each interstitial call loads a new ad, and
 * that ad is shown only if setmInterstitialAdsShow was called before the load finished.
 */
package com.melsavo.thirdeye.adsUtils;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class CommonAdsView {
    /**
     * This flag is static, so every activity shares it. The first interstitial that loads clears
     * it, so one call to setmInterstitialAdsShow shows at most one ad.
     */
    private static boolean mInterstitialAdsShow = false;

    public static void mBannerAds(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Marks that the next interstitial that loads is to be shown.
     */
    public static void setmInterstitialAdsShow() {
        mInterstitialAdsShow = true;
    }

    public static void mInterstitialAds(Activity activity) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAdsShow) {
                    mInterstitialAdsShow = false;
                    interstitialAd.show();
                }
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
