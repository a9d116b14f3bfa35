package com.lanrenor.vendingcool.Activity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class MainAdFailedListener extends AdListener {
    final COM_VEDANSHE_MainActivity com_vedanshe_mainActivity;

    MainAdFailedListener(COM_VEDANSHE_MainActivity mainActivity) {
        this.com_vedanshe_mainActivity = mainActivity;
    }

    /**
     * Logs native ad load failures under the main screen's tag. The loader's state is only read
     * here.
     */
    @Override
    public void onAdFailedToLoad(int i) {
        Log.e("VEDANSHE_MainActivity", "The previous native ad failed to load. Attempting to load another.");
        this.com_vedanshe_mainActivity.adLoader.isLoading();
    }
}
