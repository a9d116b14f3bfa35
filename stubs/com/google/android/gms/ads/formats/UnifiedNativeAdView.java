// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the app only declares fields of it.
package com.google.android.gms.ads.formats;

public final class UnifiedNativeAdView {
}
