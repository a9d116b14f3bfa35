/*
 * Exit screen that the main screen opens from its back handling. It requests a native ad through
 * its own AdLoader, whose listeners read adLoader, flNativeAds and nativeAdView back from this
 * instance. It also sizes the exit button to a fraction of the display. Tapping that button calls
 * finishAffinity, which closes this activity and those below it in the task with the same
 * affinity.
 */
package com.lanrenor.vendingcool.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.lanrenor.vendingcool.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

public class COM_VEDANSHE_ExitActivity extends AppCompatActivity {
    ImageView ic_exit;
    FrameLayout flNativeAds;
    Context mContext;
    AdLoader adLoader;
    private final List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    UnifiedNativeAdView nativeAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_vedanshe_activity_exit_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = COM_VEDANSHE_ExitActivity.this;


        ic_exit = findViewById(R.id.ic_exit);
        flNativeAds = findViewById(R.id.flNativeAds);
        // adLoader is assigned before loadAd is called, since both listeners read it back through
        // the activity; the request itself is built by ConsentSDK.getAdRequest.
        adLoader = new AdLoader.Builder(this, getString(R.string.admob_exit_native_id))
                .forUnifiedNativeAd(new ExitNativeAdLoadedListener(this))
                .withAdListener(new ExitAdListener(this))
                .build();
        adLoader.loadAd(ConsentSDK.getAdRequest(this));

        // Width is 500/1080 of the screen width and height 200/1920 of the screen height, using
        // integer division: a 720x1280 display gives 360000/1080 = 333 by 256000/1920 = 133
        // pixels.
        LinearLayout.LayoutParams paramsexit = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 500 / 1080, getResources().getDisplayMetrics().heightPixels * 200 / 1920);
        ic_exit.setLayoutParams(paramsexit);

        ic_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });
    }

    // Binds a loaded native ad to its view; nothing is bound here.
    void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
    }
}
