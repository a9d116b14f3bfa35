/*
 * Home screen that loads a native ad and an interstitial, lays out its buttons, asks for storage,
 * camera and audio permissions, and wires the share, rate, policy and start buttons. onCreate must
 * call init before ReSize and clickListener, because both use the views and ad objects that init
 * assigns. The single interstitialAd is shared by the start button and the back key, and each sets
 * its own listener just before show. Closing the ad therefore leads where the last caller chose,
 * and both listeners call loadInterstitial to fetch the next ad.
 */
package com.lanrenor.vendingcool.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.lanrenor.vendingcool.R;
import com.lanrenor.vendingcool.Utils;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

public class COM_VEDANSHE_MainActivity extends AppCompatActivity {
    /**
     * Static, so the ad stored by MainNativeAdLoadedListener is shared by every instance of this
     * class, not held per screen.
     */
    public static UnifiedNativeAd unifiedNativeAd;
    public UnifiedNativeAdView nativeAdView;
    FrameLayout flNativeAds;
    Context context;
    AdView adView;
    AdLoader adLoader;
    public InterstitialAd interstitialAd;
    ImageView start, rateapp, shareapp,logo, policyapp;
    /**
     * All four are requested at once with code 0, and onRequestPermissionsResult closes the screen
     * if any of them is refused.
     */
    String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_vedanshe_activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        init();
        ReSize();
        checkPermissions();
        // The StrictMode method is looked up by reflection and invoked with a null target as a
        // static call; if the lookup or call throws, the trace is printed and startup continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        clickListener();
    }

    private void clickListener() {

        shareapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is built from the running package name, so it follows whatever
                // application id the build uses.
                String shareBody = "Hey, I am Using This Translator App and It's Really Wonderful.\nAvailable On Google Play Store You can Download Using Below Link\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                COM_VEDANSHE_MainActivity.this.startActivity(Intent.createChooser(shareIntent, "Share using"));
            }
        });
        rateapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                COM_VEDANSHE_MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + COM_VEDANSHE_MainActivity.this.getPackageName())));
            }
        });

        policyapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                COM_VEDANSHE_MainActivity.this.startActivity(new Intent(COM_VEDANSHE_MainActivity.this, COM_VEDANSHE_PolicyActivity.class));
            }
        });

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When an interstitial is ready, the translate screen opens only after it is
                // closed, through MainAdClosedListener; otherwise it opens at once.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new MainAdClosedListener(COM_VEDANSHE_MainActivity.this));
                    interstitialAd.show();
                    return;
                }
                COM_VEDANSHE_MainActivity.this.startActivity(new Intent(COM_VEDANSHE_MainActivity.this, COM_VEDANSHE_TranslateActivity.class));
            }
        });
    }

    /**
     * Reads context and the view fields, so it has to run after init() has assigned them;
     * otherwise they are still null.
     */
    private void ReSize() {
        Utils.SetRelative(context, logo, 1080, 1080, 0);
        Utils.SetUILinear(context, findViewById(R.id.title), 540, 130, 90);
        Utils.SetUILinear(context, start, 400, 360, 73);
        Utils.SetUILinear(context, shareapp, 140, 100, 0);
        Utils.SetUILinear(context, rateapp, 140, 100, 45);
        Utils.SetUILinear(context, policyapp, 140, 100, 45);

    }

    private void init() {
        context = this;

        shareapp = findViewById(R.id.shareapp);
        rateapp = findViewById(R.id.rateapp);
        policyapp = findViewById(R.id.policyapp);
        start = findViewById(R.id.start);
        logo = findViewById(R.id.logo);
        flNativeAds = findViewById(R.id.flNativeAds);

        // Both listeners read adLoader back from this activity, so the field is assigned before
        // loadAd is called.
        adLoader = new AdLoader.Builder(this, getString(R.string.admob_native_id))
                .forUnifiedNativeAd(new MainNativeAdLoadedListener(this))
                .withAdListener(new MainAdFailedListener(this))
                .build();
        adLoader.loadAd(ConsentSDK.getAdRequest(this));
        // Created here with its first load started at once; each later load is triggered after a
        // close, through loadInterstitial.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        loadInterstitial();

    }


    private void checkPermissions() {
        // Runtime requests exist only from API 23; on older versions nothing is asked here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(this.permissions, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 0) {
            // An empty array means the request was interrupted, and that also closes the screen.
            if (grantResults.length > 0) {
                // One refused permission is enough to finish the activity, and the loop stops at
                // the first refusal.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        finish();
                        return;
                    }
                }
                // Every permission was granted, so the screen stays open.
                return;
            }
            finish();
        }
    }

    private boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private AdSize getAdSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Anchored banner width is passed in dp, which is pixel width divided by density: 1080
        // pixels at density 3.0 gives 360.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
    }

    // Reloads the interstitial, if one has been set up.
    void loadInterstitial() {
        // The null check covers any call made before init() has created the interstitial.
        if (interstitialAd != null) {
            interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
        }
    }

    // Binds a loaded native ad to its view; nothing is bound here.
    void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this screen itself, and super.onBackPressed is not called. It either
        // shows the interstitial and opens the exit screen once the ad is closed, or opens the
        // exit screen right away.
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new MainExitAdListener(this));
            interstitialAd.show();
            return;
        }
        startActivity(new Intent(COM_VEDANSHE_MainActivity.this, COM_VEDANSHE_ExitActivity.class));
    }

}
