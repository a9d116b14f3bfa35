/*
 * Ad listener for the main screen's native ad request: on a load failure it logs under the
 * VEDANSHE_MainActivity tag and calls isLoading on the activity's adLoader.
 */
package com.lanrenor.vendingcool.Activity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class MainAdFailedListener extends AdListener {
    final COM_VEDANSHE_MainActivity activity;

    MainAdFailedListener(COM_VEDANSHE_MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("VEDANSHE_MainActivity", "The previous native ad failed to load. Attempting to load another.");
        this.activity.adLoader.isLoading();
    }
}
