/*
 * Scales view sizes given on a 1080x1920 design grid to the device screen in pixels. Both public
 * methods build new LinearLayout or RelativeLayout params and pass them to scale, which sets
 * width, height and top margin from the display metrics.
 */
package com.lanrenor.vendingcool;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Sizes views from the 1080x1920 design to the real screen.
 */
public class Utils {
    public static int checkAds;

    public static void SetUILinear(Context context, View view, int width, int height, int top) {
        view.setLayoutParams(scale(context, new LinearLayout.LayoutParams(0, 0), width, height, top));
    }

    public static void SetRelative(Context context, View view, int width, int height, int top) {
        view.setLayoutParams(scale(context, new RelativeLayout.LayoutParams(0, 0), width, height, top));
    }

    private static ViewGroup.MarginLayoutParams scale(Context context, ViewGroup.MarginLayoutParams params, int width, int height, int top) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Multiplying before dividing keeps the precision: a width of 540 on a 720-pixel-wide
        // screen gives 720*540/1080 = 360.
        params.width = metrics.widthPixels * width / 1080;
        params.height = metrics.heightPixels * height / 1920;
        // The top margin is scaled against the screen height, as the height is.
        params.topMargin = metrics.heightPixels * top / 1920;
        return params;
    }
}
