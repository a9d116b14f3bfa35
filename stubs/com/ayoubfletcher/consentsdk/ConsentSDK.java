// Stand-in for ConsentSDK (a consent dialog library that no registry serves): the members this app calls.
package com.ayoubfletcher.consentsdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ConsentSDK {
    private static final String PREFS = "consent_sdk";
    private static final String PERSONALIZED = "personalized";
    private static final List<String> EEA = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR",
            "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO");
    private final Builder builder;

    private ConsentSDK(Builder builder) {
        this.builder = builder;
    }

    public interface ConsentCallback {
        void onResult(boolean isRequestLocationInEeaOrUnknown);
    }

    // The network's country, else the locale's.
    public static boolean isUserLocationWithinEea(Context context) {
        String country = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        return EEA.contains(country.toUpperCase(Locale.ROOT));
    }

    // Non-personalised ads ("npa") once the user has said no.
    public static AdRequest getAdRequest(Context context) {
        AdRequest.Builder request = new AdRequest.Builder();
        if (!prefs(context).getBoolean(PERSONALIZED, true)) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            request.addNetworkExtrasBundle(extras);
        }
        return request.build();
    }

    public void checkConsent(ConsentCallback callback) {
        Builder.dialog = new AlertDialog.Builder(builder.context)
                .setTitle("Personalised ads")
                .setMessage("May we show ads chosen for you? Privacy policy: " + builder.privacyPolicy)
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, which) -> answer(true, callback))
                .setNegativeButton("No", (dialog, which) -> answer(false, callback))
                .show();
    }

    private void answer(boolean personalized, ConsentCallback callback) {
        prefs(builder.context).edit().putBoolean(PERSONALIZED, personalized).apply();
        Log.d(builder.logTag, "Personalised ads: " + personalized);
        // The callback always gets true here, whatever the user answered and wherever they are,
        // unlike the library, which passes whether the user is in the EEA or their location is
        // unknown.
        callback.onResult(true);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static class Builder {
        public static AlertDialog dialog;
        private final Context context;
        private String logTag = "ConsentSDK";
        private String privacyPolicy;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addCustomLogTag(String logTag) {
            this.logTag = logTag;
            return this;
        }

        public Builder addPrivacyPolicy(String privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
            return this;
        }

        // Ads are not served for real here, so the publisher is not needed.
        public Builder addPublisherId(String publisherId) {
            return this;
        }

        public ConsentSDK build() {
            return new ConsentSDK(this);
        }
    }
}
