/*
 * Shows the summary of one attempt: it reads the paper JSON and the subject and paper names from
 * the launching intent, gets the total, correct, skipped and incorrect counts and the time taken
 * from JsonHelper, and shows them as counts, percentages and three animated circular charts. The
 * view button passes the same JSON and names, plus the user language from JsonHelper, to
 * ViewAttemptActivity.
 */
package com.cyvalin.koushik.netpractice.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cyvalin.koushik.netpractice.R;
import com.cyvalin.koushik.netpractice.util.JsonHelper;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public class HomeViewAttemptActivity extends AppCompatActivity {
    TextView skip, correct, incorrect, subject, set, time, totalQuestion,
            correctP, incorrectP, skipP;
    String paperName, JSONData, subName;
    String tQuestion, tSkip, tCorrect, tIncorrect;
    Button viewAnswer;
    boolean isHindi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_view_attempt);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        skip = findViewById(R.id.skip);
        correct = findViewById(R.id.correct);
        incorrect = findViewById(R.id.incorrect);
        subject = findViewById(R.id.subjectName);
        set = findViewById(R.id.setName);
        time = findViewById(R.id.timeTaken);
        viewAnswer = findViewById(R.id.viewButton);
        totalQuestion = findViewById(R.id.totalQuestion);
        skipP = findViewById(R.id.skipP);
        correctP = findViewById(R.id.correctP);
        incorrectP = findViewById(R.id.incorrectP);
        CircularProgressBar correctChart = findViewById(R.id.correctChart);
        CircularProgressBar incorrectChart = findViewById(R.id.incorrectChart);
        CircularProgressBar skipChart = findViewById(R.id.skipChart);

        Intent mIntent = getIntent();

        JSONData = mIntent.getStringExtra("paperJson");
        subName = mIntent.getStringExtra("subjectName");
        paperName = mIntent.getStringExtra("paperName");

        // JsonHelper returns these counts as strings, and each one is parsed with Integer.parseInt
        // below, so text that is not a number throws NumberFormatException, and a total of 0
        // throws ArithmeticException.
        tQuestion = JsonHelper.getTotalQuestion(JSONData);
        tCorrect = JsonHelper.getTotalCorrect(JSONData);
        tSkip = JsonHelper.getTotalSkipped(JSONData);
        tIncorrect = JsonHelper.getTotalInCorrect(JSONData);

        // The division is done in int before the result is widened to float, so the fraction is
        // dropped: 7 correct out of 30 gives 700 / 30 = 23, stored as 23.0f.
        float c_progress = (Integer.parseInt(tCorrect) * 100 / Integer.parseInt(tQuestion));
        float i_progress = (Integer.parseInt(tIncorrect) * 100 / Integer.parseInt(tQuestion));
        float s_progress = (Integer.parseInt(tSkip) * 100 / Integer.parseInt(tQuestion));

        correctChart.setProgressWithAnimation(c_progress, 2000L);
        incorrectChart.setProgressWithAnimation(i_progress, 2000L);
        skipChart.setProgressWithAnimation(s_progress, 2000L);
        // A max of 100 makes the progress values read as percentages on each chart.
        correctChart.setProgressMax(100f);
        incorrectChart.setProgressMax(100f);
        skipChart.setProgressMax(100f);
        // The float is turned into text directly, so the label reads like "23.0%".
        skipP.setText(s_progress + "%");
        correctP.setText(c_progress + "%");
        incorrectP.setText(i_progress + "%");
        correct.setText(tCorrect);
        incorrect.setText(tIncorrect);
        skip.setText(tSkip);
        subject.setText(subName);
        subject.setSelected(true);
        set.setText(paperName);
        totalQuestion.setText("Total Question: " + tQuestion);
        time.setText(getString(R.string.time_taken) +" "+ JsonHelper.getTimeTaken(JSONData));

        viewAnswer.setOnClickListener(v -> {
            Intent intent = new Intent(this, ViewAttemptActivity.class);
            intent.putExtra("sub", subName);
            // The keys and values here must match the ones ViewAttemptActivity reads: "sub"
            // carries the subject name and "SubjectName" carries the paper name.
            intent.putExtra("SubjectName", paperName);
            intent.putExtra("paperJson", JSONData);
            intent.putExtra("lang", JsonHelper.getUserLanguage(JSONData));
            startActivity(intent);
        });

    }


}
