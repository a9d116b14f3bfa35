/*
 * Launch screen that settles ad consent, plays a looping four-frame logo animation and shows a
 * full-screen interstitial before handing off to the main screen. The consent dialog appears only
 * when the consentpreff preferences hold no earlier consent, a network is connected and ConsentSDK
 * places the user in the EEA. In every other case, and after the dialog returns, goToMain starts
 * loadProgress. The move to COM_VEDANSHE_MainActivity happens only from the interstitial listener,
 * when the ad is closed or fails to load, and the splash then finishes itself.
 */
package com.lanrenor.vendingcool.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.lanrenor.vendingcool.R;
import com.lanrenor.vendingcool.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

public class COM_VEDANSHE_SplashActivity extends AppCompatActivity {
    private ConsentSDK consentSDK;
    InterstitialAd interstitialAd;
    ImageView proimg;
    int[] imageArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Frames are shown in this order by the runnable in loadProgress, which wraps on
        // imageArray.length rather than a fixed count.
        imageArray = new int[4];
        imageArray[0] = R.drawable.p1;
        imageArray[1] = R.drawable.p2;
        imageArray[2] = R.drawable.p3;
        imageArray[3] = R.drawable.p4;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_vedanshe_activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Utils.checkAds = 1;

        initConsentSDK(this);

        // The conditions short-circuit left to right, so once isDone is stored, neither the
        // network check nor the EEA check runs on later launches.
        if (!isConsentDone() && isNetworkAvailable() && ConsentSDK.isUserLocationWithinEea(COM_VEDANSHE_SplashActivity.this)) {
            consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
                @Override
                public void onResult(boolean isRequestLocationInEeaOrUnknown) {
                    // The flag is written whatever the callback's argument is, so the dialog is
                    // not offered again on later launches.
                    setPref();
                    ConsentSDK.Builder.dialog.dismiss();
                    goToMain();
                }
            });
        } else {
            goToMain();
        }
    }


    private void loadProgress() {
        proimg = findViewById(R.id.txtlogo);

        // The logo strip is 220/1080 of the screen width and 30/1920 of the screen height with
        // integer division: a 720x1280 display gives 158400/1080 = 146 by 38400/1920 = 20 pixels,
        // centred in its parent.
        RelativeLayout.LayoutParams txtlogoparam = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 220 / 1080, getResources().getDisplayMetrics().heightPixels * 30 / 1920);
        txtlogoparam.addRule(RelativeLayout.CENTER_IN_PARENT);
        proimg.setLayoutParams(txtlogoparam);

        Utils.SetUILinear(COM_VEDANSHE_SplashActivity.this, findViewById(R.id.logo), 700, 700, 195);
        Utils.SetUILinear(COM_VEDANSHE_SplashActivity.this, findViewById(R.id.title), 550, 110, 350);


        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            // The index lives in the runnable, so it persists between posts: frames run p1, p2,
            // p3, p4, p1 and so on, with the first shown one second after loadProgress.
            int i = 0;

            @Override
            public void run() {
                // Shows frame i, then wraps back to 0 after index 3, reposting itself every 1000
                // ms until the splash finishes or is destroyed.
                proimg.setImageResource(imageArray[i]);
                i++;
                if (i > imageArray.length - 1) {
                    i = 0;
                }
                if (!isFinishing() && !isDestroyed()) {
                    handler.postDelayed(this, 1000);  //for interval...
                }
            }
        }, 1000); //for initial delay..

        // The interstitial load starts alongside the animation, and the animation keeps running
        // until the listener finishes the activity.
        loadInterstitial();

    }

    private void initConsentSDK(Context mContext) {
        consentSDK = new ConsentSDK.Builder(this)
                .addCustomLogTag("CUSTOM_TAG")
                .addPrivacyPolicy(getString(R.string.privacy_link))
                .addPublisherId(getString(R.string.admob_publisher_id))
                .build();
    }

    private void goToMain() {
        loadProgress();
    }


    /**
     * Stores the flag that isConsentDone reads back; apply writes it asynchronously.
     */
    void setPref() {
        SharedPreferences.Editor editor = getSharedPreferences("consentpreff", MODE_PRIVATE).edit();
        editor.putBoolean("isDone", true);
        editor.apply();
    }

    boolean isConsentDone() {
        SharedPreferences sharedPreferences = getSharedPreferences("consentpreff", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isDone", false);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null
                && activeNetwork.isConnected();
    }

    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(COM_VEDANSHE_SplashActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.admob_fullscreen_splash_id));
        interstitialAd.loadAd(ConsentSDK.getAdRequest(COM_VEDANSHE_SplashActivity.this));
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

                // The ad is shown the moment it loads, so how long the splash stays depends on the
                // load time.
                interstitialAd.show();

            }

            @Override
            public void onAdClosed() {

                startActivity(new Intent(getApplicationContext(), COM_VEDANSHE_MainActivity.class));
                finish();

            }

            // A failed load takes the same route as a closed ad, so the user still reaches the
            // main screen without seeing an ad.
            @Override
            public void onAdFailedToLoad(LoadAdError ad) {

                startActivity(new Intent(getApplicationContext(), COM_VEDANSHE_MainActivity.class));
                finish();

            }
        });
    }

}
