/*
 * Attached to the main screen's interstitial by the start button: when the ad is closed it opens
 * the translate screen, then starts loading the next interstitial.
 */
package com.lanrenor.vendingcool.Activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class MainAdClosedListener extends AdListener {
    final COM_VEDANSHE_MainActivity mainActivity;

    MainAdClosedListener(COM_VEDANSHE_MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        this.mainActivity.startActivity(new Intent(this.mainActivity, COM_VEDANSHE_TranslateActivity.class));
        this.mainActivity.loadInterstitial();
    }
}
