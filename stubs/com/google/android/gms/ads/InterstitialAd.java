// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the members this app calls.
// A shown ad displays nothing and is reported closed at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private final Context context;
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    // Every unit id is served alike here.
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        request.answer(context, () -> {
            loaded = true;
            listener.onAdLoaded();
        }, () -> listener.failNetwork());
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdClosed();
        }
    }
}
