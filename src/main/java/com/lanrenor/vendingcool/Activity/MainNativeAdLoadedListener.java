/*
 * Receives native ads loaded for the main screen and acts only once adLoader reports no load in
 * progress. It hides the logo with INVISIBLE, which keeps its layout space, and shows flNativeAds.
 * It then stores the ad in the static unifiedNativeAd field and hands it to populateNativeAdView.
 */
package com.lanrenor.vendingcool.Activity;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

class MainNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final COM_VEDANSHE_MainActivity activity;

    MainNativeAdLoadedListener(COM_VEDANSHE_MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        if (!this.activity.adLoader.isLoading()) {
            this.activity.logo.setVisibility(View.INVISIBLE);
            this.activity.flNativeAds.setVisibility(View.VISIBLE);
            COM_VEDANSHE_MainActivity.unifiedNativeAd = nativeAd;
            this.activity.populateNativeAdView(nativeAd, this.activity.nativeAdView);
        }
    }
}
