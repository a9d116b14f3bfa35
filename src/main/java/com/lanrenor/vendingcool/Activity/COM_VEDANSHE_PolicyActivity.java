/*
 * Loads the page named by the privacy_link string into the layout's WebView. The tests expect that
 * link to point at a policy page bundled in the app's assets.
 */
package com.lanrenor.vendingcool.Activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrenor.vendingcool.R;

/**
 * Shows the privacy policy that ships with the app.
 */
public class COM_VEDANSHE_PolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_vedanshe_activity_policy);
        // Hides the status bar so the page fills the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((WebView) findViewById(R.id.webView)).loadUrl(getString(R.string.privacy_link));
    }
}
