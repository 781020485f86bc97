/*
 * Shows the HTML text from the "Passage" intent extra, rendered with Html.fromHtml, in a
 * scrollable text view. onBack takes the tapped View, as a click handler does, and closes the
 * screen.
 */
package com.cyvalin.koushik.netpractice;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class PassageViewer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passage_viewer);
        TextView tv = findViewById(R.id.passageText);
        Intent i = getIntent();
        String text = i.getStringExtra("Passage");
        tv.setText(Html.fromHtml(text));
    }

    public void onBack(View v)
    {
        finish();
    }
}
