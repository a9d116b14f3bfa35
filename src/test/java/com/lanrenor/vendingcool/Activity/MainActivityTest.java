/*
 * Robolectric tests of the main screen. Each test launches the screen online or with the active
 * network cleared, and idles the main looper so ad callbacks run. It then clicks buttons or feeds
 * in permission answers and checks the next activity the screen starts. launch stores the activity
 * in the main field, which assertOpens and the assertions read, so each call replaces the screen
 * under test.
 */
package com.lanrenor.vendingcool.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.lanrenor.vendingcool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private COM_VEDANSHE_MainActivity main;

    private COM_VEDANSHE_MainActivity launch(boolean online) {
        if (!online) {
            // Clearing the active network before the build makes the screen's ad loads fail, which
            // the offline cases rely on.
            shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        main = Robolectric.buildActivity(COM_VEDANSHE_MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops anything started during setup, so assertOpens sees only what the next click or
        // back press starts.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private void assertOpens(Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void asksPermissionsAndClosesOnDenialOrEmptyResult() {
        launch(true);
        assertArrayEquals(main.permissions, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED. Four grants keep the screen open,
        // while one denial among them finishes it.
        main.onRequestPermissionsResult(0, main.permissions, new int[]{0, 0, 0, 0});
        assertFalse(main.isFinishing());
        main.onRequestPermissionsResult(0, main.permissions, new int[]{0, 0, -1, 0});
        assertTrue(main.isFinishing());
        // A fresh launch is needed because the previous screen is already finishing. An empty
        // result must finish the screen too.
        launch(true).onRequestPermissionsResult(0, new String[0], new int[0]);
        assertTrue(main.isFinishing());
    }

    @Test
    public void shareSendsTextNamingThePackage() {
        launch(true).findViewById(R.id.shareapp).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.lanrenor.vendingcool"));
    }

    @Test
    public void rateOpensStorePage() {
        launch(true).findViewById(R.id.rateapp).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.lanrenor.vendingcool", view.getDataString());
    }

    @Test
    public void policyOpensPolicyScreen() {
        launch(true).findViewById(R.id.policyapp).performClick();
        assertOpens(COM_VEDANSHE_PolicyActivity.class);
    }

    @Test
    public void startOpensTranslateAfterLoadedInterstitialOrAtOnce() {
        launch(true).findViewById(R.id.start).performClick();
        assertOpens(COM_VEDANSHE_TranslateActivity.class);
        // The click uses up the interstitial loaded at launch, and the next load completes only
        // once the looper idles again.
        assertFalse(main.interstitialAd.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.interstitialAd.isLoaded());
        // Offline no interstitial loads, and Translate still opens straight away.
        launch(false).findViewById(R.id.start).performClick();
        assertOpens(COM_VEDANSHE_TranslateActivity.class);
    }

    @Test
    public void backOpensExitAfterLoadedInterstitialOrAtOnceAndMainStays() {
        launch(true).onBackPressed();
        assertOpens(COM_VEDANSHE_ExitActivity.class);
        // Back also uses up the loaded interstitial.
        assertFalse(main.interstitialAd.isLoaded());
        launch(false).onBackPressed();
        assertOpens(COM_VEDANSHE_ExitActivity.class);
        // Opening Exit leaves the main screen running rather than finishing it.
        assertFalse(main.isFinishing());
    }

    @Test
    public void loadedNativeAdTakesLogoPlaceAndFailureIsLogged() {
        launch(true);
        assertEquals(View.INVISIBLE, main.logo.getVisibility());
        assertEquals(View.VISIBLE, main.flNativeAds.getVisibility());
        assertNotNull(COM_VEDANSHE_MainActivity.unifiedNativeAd);
        // unifiedNativeAd is static and outlives the activity. It is cleared here so the offline
        // launch can show that a failed load leaves it null.
        COM_VEDANSHE_MainActivity.unifiedNativeAd = null;
        launch(false);
        assertEquals(View.VISIBLE, main.logo.getVisibility());
        assertEquals(View.GONE, main.flNativeAds.getVisibility());
        assertNull(COM_VEDANSHE_MainActivity.unifiedNativeAd);
        assertFalse(ShadowLog.getLogsForTag("VEDANSHE_MainActivity").isEmpty());
    }
}
