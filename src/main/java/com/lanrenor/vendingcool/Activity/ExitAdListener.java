/*
 * Ad listener for the exit screen's native ad: on a load failure it logs an error and calls
 * isLoading on the exit activity's adLoader.
 */
package com.lanrenor.vendingcool.Activity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class ExitAdListener extends AdListener {
    final COM_VEDANSHE_ExitActivity activity;

    ExitAdListener(COM_VEDANSHE_ExitActivity exitActivity) {
        this.activity = exitActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("Exit", "The previous native ad failed to load. Attempting to load another.");
        this.activity.adLoader.isLoading();
    }
}
