/*
 * Robolectric tests of the exit screen and the policy screen. The exit helper builds the exit
 * activity and idles the main looper so its native ad load can answer before the test looks. The
 * policy test reads the URL the WebView was last asked to load and opens the same file from the
 * app's assets.
 */
package com.lanrenor.vendingcool.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.lanrenor.vendingcool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ExitAndPolicyScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private COM_VEDANSHE_ExitActivity exit() {
        COM_VEDANSHE_ExitActivity exit = Robolectric.buildActivity(COM_VEDANSHE_ExitActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return exit;
    }

    @Test
    public void exitButtonHasDesignSizeAndClosesApp() {
        COM_VEDANSHE_ExitActivity exit = exit();
        // The exit button is 200 high on the 1920-high design, scaled to the test screen.
        assertEquals(app.getResources().getDisplayMetrics().heightPixels * 200 / 1920, exit.ic_exit.getLayoutParams().height);
        exit.ic_exit.performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void loadedNativeAdShowsAdBoxAndFailureIsLogged() {
        assertEquals(View.VISIBLE, exit().flNativeAds.getVisibility());
        // With the active network cleared, the next exit screen's ad load fails. Its ad box is
        // hidden and a line is logged under the Exit tag.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(View.GONE, exit().flNativeAds.getVisibility());
        assertFalse(ShadowLog.getLogsForTag("Exit").isEmpty());
    }

    @Test
    public void policyScreenLoadsShippedPolicy() throws Exception {
        WebView web = Robolectric.buildActivity(COM_VEDANSHE_PolicyActivity.class).setup().get().findViewById(R.id.webView);
        String link = app.getString(R.string.privacy_link);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        // The policy link is an asset URL, and stripping its prefix gives the path that
        // AssetManager opens.
        try (InputStream page = app.getAssets().open(link.replace("file:///android_asset/", ""))) {
            assertTrue(new String(page.readAllBytes()).contains("Privacy Policy"));
        }
    }
}
