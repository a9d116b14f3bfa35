/*
 * Drives the translate screen through Robolectric and checks the rows TextAdapter builds. The hear
 * helper clicks the mic, checks the recognizer intent and feeds a result back, after which the
 * tests read, copy or speak rows. The controller is kept so a test can destroy the screen. The row
 * helper reads child views, whose index matches the list position only while every row fits on
 * screen without scrolling.
 */
package com.lanrenor.vendingcool.Adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrenor.vendingcool.Activity.COM_VEDANSHE_TranslateActivity;
import com.lanrenor.vendingcool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * The translate screen as the main screen's start button opens it, and the rows its list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class TextAdapterTest {
    private ActivityController<COM_VEDANSHE_TranslateActivity> screenLife;
    private Activity screen;
    private RecyclerView list;

    @Before
    public void open() {
        // setup runs the lifecycle up to visible, so the RecyclerView lays out rows that the row
        // helper can read.
        screenLife = Robolectric.buildActivity(COM_VEDANSHE_TranslateActivity.class).setup();
        screen = screenLife.get();
        list = screen.findViewById(R.id.recyclerView);
    }

    private void hear(int resultCode, String... lines) {
        screen.findViewById(R.id.mic).performClick();
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        // With no lines the result carries an empty list, not null, so an OK result still reaches
        // the append and adds nothing.
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(lines)));
        shadowOf(screen).receiveResult(asked, resultCode, heard);
        // Idling lets the RecyclerView lay out the rows after notifyDataSetChanged.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String row(int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void micAddsHeardLinesBelowEarlierOnes() {
        hear(Activity.RESULT_OK, "hello", "world");
        hear(Activity.RESULT_OK, "again");
        assertEquals(3, list.getChildCount());
        assertEquals(Arrays.asList("hello", "world", "again"), Arrays.asList(row(0), row(1), row(2)));
    }

    @Test
    public void cancelledOrEmptyResultLeavesList() {
        hear(Activity.RESULT_OK, "hello");
        hear(Activity.RESULT_CANCELED, "ignored");
        hear(Activity.RESULT_OK);
        // Only one OK result with a line was heard, so the count is 1. The cancelled result and
        // the empty one add nothing.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void copyPutsRowOnClipboard() {
        hear(Activity.RESULT_OK, "hello", "world");
        list.getChildAt(1).findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("world", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copy", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void speakSaysRowInUsEnglish() {
        hear(Activity.RESULT_OK, "hello", "world");
        list.getChildAt(1).findViewById(R.id.speech).performClick();
        ShadowTextToSpeech speech = shadowOf(((TextAdapter) list.getAdapter()).textToSpeech);
        assertEquals("world", speech.getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_FLUSH, speech.getQueueMode());
        // Calling the engine's init listener with SUCCESS, as a ready engine would, is what makes
        // the adapter pick US English.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.US, speech.getCurrentLanguage());
        // A new result rebinds the rows, and the adapter must keep the same engine rather than
        // make a new one on each bind.
        TextToSpeech engine = ((TextAdapter) list.getAdapter()).textToSpeech;
        hear(Activity.RESULT_OK, "again");
        assertSame("rebinding rows keeps one engine", engine, ((TextAdapter) list.getAdapter()).textToSpeech);
        // Destroying runs the activity's onDestroy, which detaches the adapter and so shuts the
        // engine down.
        screenLife.destroy();
        assertTrue("leaving the screen shuts the engine down", speech.isShutdown());
    }

    @Test
    public void tapWhileSpeakingStops() {
        hear(Activity.RESULT_OK, "hello");
        TextAdapter adapter = (TextAdapter) list.getAdapter();
        // This engine always reports that it is speaking, so tapping speak stops it and speaks
        // nothing.
        adapter.textToSpeech = new TextToSpeech(screen, null) {
            @Override
            public boolean isSpeaking() {
                return true;
            }
        };
        list.getChildAt(0).findViewById(R.id.speech).performClick();
        assertTrue(shadowOf(adapter.textToSpeech).isStopped());
        assertNull(shadowOf(adapter.textToSpeech).getLastSpokenText());
    }
}
