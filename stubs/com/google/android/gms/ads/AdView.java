// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the app only declares a field of it.
package com.google.android.gms.ads;

public final class AdView {
}
