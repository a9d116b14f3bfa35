/*
 * Receives each native ad loaded for the exit screen. Only when the activity's adLoader reports no
 * load still in progress does it make flNativeAds visible and pass the ad and nativeAdView to
 * populateNativeAdView.
 */
package com.lanrenor.vendingcool.Activity;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

class ExitNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final COM_VEDANSHE_ExitActivity activity;

    ExitNativeAdLoadedListener(COM_VEDANSHE_ExitActivity exitActivity) {
        this.activity = exitActivity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        if (!this.activity.adLoader.isLoading()) {
            this.activity.flNativeAds.setVisibility(View.VISIBLE);
            this.activity.populateNativeAdView(nativeAd, this.activity.nativeAdView);
        }
    }
}
