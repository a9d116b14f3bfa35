/*
 * Shows a list of strings in a RecyclerView, where each row has a button that copies its text to
 * the clipboard and a button that reads it aloud. onCreateViewHolder inflates the row layout, the
 * ViewHolder finds the text view and two icons and sizes the icons, and onBindViewHolder sets the
 * text and attaches both click handlers. The speech engine is created on the first bind, not in
 * the constructor. onDetachedFromRecyclerView shuts it down and clears the field, so a later bind
 * creates a new one.
 */
package com.lanrenor.vendingcool.Adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrenor.vendingcool.R;
import com.lanrenor.vendingcool.Utils;

import java.util.ArrayList;
import java.util.Locale;

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.ViewHolder> {
    private Class TAG = TextAdapter.class;
    Context context;
    /**
     * The constructor replaces this empty list with the caller's list reference, so binding and
     * the item count read that list directly.
     */
    ArrayList<String> txtList = new ArrayList<>();
    TextToSpeech textToSpeech;

    public TextAdapter(Context context, ArrayList<String> txtList) {
        this.context = context;
        this.txtList = txtList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.com_vedanshe_layout_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TextAdapter.ViewHolder holder, final int position) {
        holder.text.setText(txtList.get(position));
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Text", txtList.get(position));
                Toast.makeText(context, "Copy", Toast.LENGTH_LONG).show();
                clipboard.setPrimaryClip(clip);
            }
        });
        // One engine serves every row; it is shut down when the list lets go of this adapter.
        if (textToSpeech == null) {
            // Initialization finishes asynchronously through onInit, and the language is set to US
            // English only when the status is not ERROR.
            textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status != TextToSpeech.ERROR) {
                        textToSpeech.setLanguage(Locale.US);
                    }
                }
            });
        }
        holder.speech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps toggle speech: while the engine is speaking anything, a tap only stops it.
                // Otherwise QUEUE_FLUSH drops any queued speech and starts this row's text.
                if (textToSpeech.isSpeaking()) {
                    textToSpeech.stop();
                } else {
                    textToSpeech.speak(txtList.get(position), TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is the size of the list passed to the constructor.
        return txtList.size();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // The null check covers an adapter that is detached before any row was bound. Clearing the
        // field lets the next bind build a new engine.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }


    /**
     * The holder is an inner class so that it can use the adapter's context when sizing its icons.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        ImageView copy, speech;

        public ViewHolder(View itemView) {
            super(itemView);
            speech = itemView.findViewById(R.id.speech);
            text = itemView.findViewById(R.id.text);
            copy = itemView.findViewById(R.id.copy);
            // Both icons get the same Utils.SetUILinear arguments, so they are sized alike.
            Utils.SetUILinear(context, speech, 120, 120, 0);
            Utils.SetUILinear(context, copy, 120, 120, 0);
        }
    }
}
