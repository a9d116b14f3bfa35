// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdLoader {
    private final Context context;
    private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
    private AdListener listener = new AdListener() {
    };
    private boolean loading;

    private AdLoader(Context context) {
        this.context = context;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        request.answer(context, () -> {
            loading = false;
            nativeAdListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
        }, () -> {
            loading = false;
            // Every failed load reports the network error code here, while the real SDK reports
            // the actual cause, such as no fill.
            listener.failNetwork();
        });
    }

    public static final class Builder {
        private final AdLoader loader;

        // Every unit id is served alike here.
        public Builder(Context context, String adUnitId) {
            loader = new AdLoader(context);
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            loader.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            loader.listener = listener;
            return this;
        }

        public AdLoader build() {
            return loader;
        }
    }
}
