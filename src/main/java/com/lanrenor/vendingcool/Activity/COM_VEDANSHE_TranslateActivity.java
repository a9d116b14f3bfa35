/*
 * Lets the user dictate text. The mic button starts the system speech recognizer, and its answer
 * comes back through onActivityResult, which appends the recognized lines to a list that a
 * TextAdapter shows in a RecyclerView. The list and the adapter are set up in onCreate, so a
 * result can only be handled after onCreate has run. On destroy the RecyclerView's adapter is
 * cleared before the rest of the teardown.
 */
package com.lanrenor.vendingcool.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrenor.vendingcool.Adapter.TextAdapter;
import com.lanrenor.vendingcool.R;

import java.util.ArrayList;

/**
 * Voice input screen. The mic button starts the speech recognizer, and each line it hears is added
 * to the list, where it can be copied or spoken.
 */
public class COM_VEDANSHE_TranslateActivity extends AppCompatActivity {
    /**
     * Tags the recognizer request so onActivityResult can tell its answer from other results.
     */
    static final int REQUEST_SPEECH = 1;
    /**
     * The adapter is built over this list in onCreate. onActivityResult appends to it and then
     * notifies the adapter, which is how new lines reach the screen.
     */
    ArrayList<String> txtList = new ArrayList<>();
    TextAdapter textAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_vedanshe_activity_translate);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        textAdapter = new TextAdapter(this, txtList);
        recyclerView.setAdapter(textAdapter);

        findViewById(R.id.mic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The free-form model asks the recognizer for dictation-style text rather than
                // short search phrases.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                startActivityForResult(intent, REQUEST_SPEECH);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaching the adapter shuts its speech engine down.
        ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the list as it was.
        if (requestCode == REQUEST_SPEECH && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null) {
                // Every returned line is appended after the earlier ones: hearing "hello" and
                // "world", then "again", gives three rows in that order.
                txtList.addAll(results);
                textAdapter.notifyDataSetChanged();
            }
        }
    }
}
