// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the members this app calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    static final int ERROR_CODE_NETWORK_ERROR = 2;

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    // A failed load reaches both forms, as the old and the new callers each override one.
    void failNetwork() {
        onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
        onAdFailedToLoad(new LoadAdError(ERROR_CODE_NETWORK_ERROR));
    }
}
