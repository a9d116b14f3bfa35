/*
 * Robolectric tests of the splash screen's path to the main screen. They cover the consent dialog
 * shown in the EEA, the recorded answer that skips it, the timed loading animation, and the
 * interstitial whose load or failure ends with main opening and the splash finishing. The de-rDE
 * qualifier gives a German locale, which the consent stub's EEA check falls back to when there is
 * no network country.
 */
package com.lanrenor.vendingcool.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.lanrenor.vendingcool.R;
import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Activity launch() {
        return Robolectric.buildActivity(COM_VEDANSHE_SplashActivity.class).setup().get();
    }

    /**
     * Idles first, so work queued on the main looper during launch runs before the start is
     * checked.
     */
    private void assertMainOpens(Activity splash) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(COM_VEDANSHE_MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void consentDialogInEeaRecordsAnswerAndGoesOn() {
        Activity splash = launch();
        // The consent stub keeps the last dialog it showed in this static field.
        AlertDialog dialog = ConsentSDK.Builder.dialog;
        assertTrue(dialog.isShowing());
        // The negative button is the No answer, and the flow still moves on to main.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(app.getSharedPreferences("consentpreff", Context.MODE_PRIVATE).getBoolean("isDone", false));
        assertMainOpens(splash);
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void recordedConsentSkipsDialog() {
        // commit writes synchronously, so the flag is stored before the splash reads it.
        app.getSharedPreferences("consentpreff", Context.MODE_PRIVATE).edit().putBoolean("isDone", true).commit();
        assertMainOpens(launch());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void loadingScreenSizesViewsAndCyclesFramesEachSecond() {
        // Runs only create at first, so the interstitial's listener can be swapped before the
        // screen starts.
        ActivityController<COM_VEDANSHE_SplashActivity> life = Robolectric.buildActivity(COM_VEDANSHE_SplashActivity.class).create();
        COM_VEDANSHE_SplashActivity splash = life.get();
        splash.interstitialAd.setAdListener(new AdListener() {
        }); // the ad's answer goes unheard, so the splash stays
        life.start().resume().visible();
        DisplayMetrics screen = app.getResources().getDisplayMetrics();
        // The design sizes are a logo 700 wide and a title 110 high and 350 from the top, each
        // scaled from the 1080x1920 grid. On a 1920-high screen the title is 110 pixels high.
        assertEquals(screen.widthPixels * 700 / 1080, splash.findViewById(R.id.logo).getLayoutParams().width);
        ViewGroup.MarginLayoutParams title = (ViewGroup.MarginLayoutParams) splash.findViewById(R.id.title).getLayoutParams();
        assertEquals(screen.heightPixels * 110 / 1920, title.height);
        assertEquals(screen.heightPixels * 350 / 1920, title.topMargin);
        ImageView frames = splash.findViewById(R.id.txtlogo);
        // Four frames take turns, one each second, so the fifth tick wraps back to p1.
        for (int frame : new int[]{R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p1}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(frame, shadowOf(frames.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void loadedInterstitialShowsThenMainOpens() {
        Activity splash = launch();
        assertMainOpens(splash);
        // Once the splash has finished, three more seconds leave the frame unchanged, which shows
        // the frame timer stops with the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ImageView frames = splash.findViewById(R.id.txtlogo);
        int last = shadowOf(frames.getDrawable()).getCreatedFromResId();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("frames stop once the splash finishes", last, shadowOf(frames.getDrawable()).getCreatedFromResId());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void offlineSkipsConsentAndFailedInterstitialOpensMain() {
        // With no network, the German locale brings up no dialog, and the failed interstitial load
        // still leads to main.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertMainOpens(launch());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
