// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the members this app calls.
package com.google.android.gms.ads;

public final class LoadAdError {
    final int code;

    LoadAdError(int code) {
        this.code = code;
    }
}
