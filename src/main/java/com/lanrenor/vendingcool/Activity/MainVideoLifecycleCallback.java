/*
 * Video lifecycle callback that holds a reference to the main activity; when a video ends it only
 * defers to the base class.
 */
package com.lanrenor.vendingcool.Activity;

import com.google.android.gms.ads.VideoController;

class MainVideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {
    final COM_VEDANSHE_MainActivity activity;

    MainVideoLifecycleCallback(COM_VEDANSHE_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
