/*
 * Reader screen for the passage that ViewAttemptMathView sends under the "para" extra. The text is
 * parsed as HTML, so tags in the passage render as formatting, and the done button closes the
 * screen.
 */
package com.cyvalin.koushik.netpractice;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class testPara extends AppCompatActivity {

    String para;
    TextView textView;
    Button done;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_para);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        para = getIntent().getStringExtra("para");
        textView = findViewById(R.id.para);
        textView.setText(Html.fromHtml(para));
        done = findViewById(R.id.done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing returns to the question screen that started this activity.
                finish();
            }
        });
    }
}
