/*
 * Video lifecycle callback that holds a reference to the exit activity; when a video ends it only
 * runs the base class behaviour.
 */
package com.lanrenor.vendingcool.Activity;

import com.google.android.gms.ads.VideoController;

class ExitVideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {
    final COM_VEDANSHE_ExitActivity activity;

    ExitVideoLifecycleCallback(COM_VEDANSHE_ExitActivity exitActivity) {
        this.activity = exitActivity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
