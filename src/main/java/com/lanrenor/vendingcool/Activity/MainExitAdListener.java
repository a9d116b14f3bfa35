/*
 * Attached by the main screen's back handler: closing the interstitial opens the exit screen and
 * starts loading the next interstitial.
 */
package com.lanrenor.vendingcool.Activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class MainExitAdListener extends AdListener {
    final COM_VEDANSHE_MainActivity activity;

    MainExitAdListener(COM_VEDANSHE_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(new Intent(activity, COM_VEDANSHE_ExitActivity.class));
        activity.loadInterstitial();
    }
}
