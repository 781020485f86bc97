/*
 * Shows the outcome of a finished test from intent extras: correct, incorrect and skipped counts,
 * the pass mark, time taken and a key for the stored best score. onCreate fills the counters,
 * picks a pass or fail image and schedules scale-in animations. It keeps the best score in the
 * "MyPref" preferences, then setPieChart draws one slice per non-zero count.
 */
package com.cyvalin.koushik.netpractice;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

public class testResult extends AppCompatActivity {
    PieChart pieChart;
    /**
     * score counts correct answers; it is both compared with minMarks and stored as the best
     * score.
     */
    int score, incorrect, skipped;
    long minMarks;
    TextView timeText, cText, iText, sText, tText, resultText;
    ImageView imageView;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_close);

        score = getIntent().getIntExtra("score", 0);
        incorrect = getIntent().getIntExtra("incorrect", 0);
        skipped = getIntent().getIntExtra("skipped", 0);
        minMarks = getIntent().getLongExtra("minMarkReq", 0l);

        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        edit = pref.edit();

        pieChart = findViewById(R.id.pieAnswer);
        imageView = findViewById(R.id.image);
        timeText = findViewById(R.id.time);
        resultText = findViewById(R.id.text2);

        cText = findViewById(R.id.tc);
        sText = findViewById(R.id.ts);
        iText = findViewById(R.id.tw);

        tText = findViewById(R.id.tq);

        // The question total is the sum of the three counts, e.g. 12 correct, 5 incorrect and 3
        // skipped give 20.
        int total = incorrect + score + skipped;


        cText.setText("" + score);
        sText.setText("" + skipped);
        iText.setText("" + incorrect);
        tText.setText("" + total);

        // Image, time and result text start at scale 0 so the delayed animations below grow them
        // into view.
        imageView.setScaleX(0);
        imageView.setScaleY(0);
        timeText.setText("Time taken : " + getIntent().getStringExtra("time"));
        timeText.setScaleY(0);
        timeText.setScaleX(0);
        resultText.setScaleX(0);
        resultText.setScaleY(0);

        // Below the pass mark the ic_exam_1 image shows; a score equal to or above it shows
        // ic_exam, so 40 against a pass mark of 40 counts as passing.
        if (score < minMarks) {
            imageView.setImageDrawable(ContextCompat.getDrawable(testResult.this, R.drawable.ic_exam_1));
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(testResult.this, R.drawable.ic_exam));
        }
        // Image and time start growing after 500 ms and the result text 250 ms later, so they
        // appear in sequence.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.animate().scaleX(1).scaleY(1).alpha(1);
            }
        }, 500);
        new Handler().postDelayed(new Anim(timeText), 500);
        new Handler().postDelayed(new Anim(resultText), 500 + 250);


        String bestKey = getIntent().getStringExtra("bestKey");
        // The best score is kept per bestKey and replaced only by a strictly higher score, with
        // commit writing synchronously; with nothing stored prevScore is 0, so any positive score
        // is saved.
        int prevScore = pref.getInt(bestKey, 0);
        if (prevScore < score) {
            edit.putInt(bestKey, score);
            edit.commit();
        }

        setPieChart();

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any menu item, including the close icon set as the home indicator, ends the activity.
        finish();
        return super.onOptionsItemSelected(item);
    }

    private void setPieChart() {
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setHoleRadius(35f);
        pieChart.setTransparentCircleRadius(41f);
        pieChart.setEntryLabelTextSize(14);
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setDrawEntryLabels(true);
        pieChart.setCenterText("Marks");
        pieChart.setCenterTextSize(14f);


        pieChart.setTransparentCircleColor(Color.RED);

        final List<Integer> colors = new ArrayList<>();
        List<PieEntry> valuesList = new ArrayList<>();

        // Entries and colours are added under the same condition so each colour lines up with its
        // slice; a zero count gets no slice, e.g. 0 skipped leaves a two-slice chart.
        if (score != 0) {
            valuesList.add(new PieEntry(score, "Correct"));
            colors.add(Color.rgb(34, 179, 19));
        }
        if (incorrect != 0) {
            valuesList.add(new PieEntry(incorrect, "Incorrect"));
            colors.add(Color.rgb(198, 40, 40));
        }
        if (skipped != 0) {
            valuesList.add(new PieEntry((skipped), "Unattempted"));
            colors.add(Color.rgb(232, 232, 12));
        }

        PieDataSet pieDataSet = new PieDataSet(valuesList, "Marks");
        pieDataSet.setValueTextSize(12f);
        pieDataSet.setSliceSpace(2f);
        pieDataSet.setSelectionShift(5f);
        pieDataSet.setColors(colors);
        pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);


        PieData pieData = new PieData(pieDataSet);
        pieData.setValueTextSize(12f);
        pieData.setValueTextColor(Color.BLACK);

        // Slices sweep in over 2 seconds with cubic in-out easing.
        pieChart.animateY(2000, Easing.EaseInOutCubic);

        pieChart.setData(pieData);
    }

    /**
     * Runnable that grows a view to full size and opacity, posted with a delay for the time and
     * result texts.
     */
    public class Anim implements Runnable {
        View v;

        Anim(View v) {
            this.v = v;
        }

        @Override
        public void run() {
            v.animate().alpha(1).scaleY(1).scaleX(1);
        }
    }
}
