/*
 * Displays one notification question with its four options from intent extras and colours the
 * option cards to show the result. The user's choice, an int 1 to 4 under "option", is painted in
 * the wrong colour first. The correct letter "A" to "D" under "answer" is painted in the correct
 * colour afterwards, so a right choice ends in the correct colour. Each painted card gets white
 * text.
 */
package com.cyvalin.koushik.netpractice;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

public class NotificationAnswerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_answer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // answer must be present, since it is switched on below.
        String answer=getIntent().getStringExtra("answer");
        // A missing "option" gives -1, which matches no case and leaves every card unpainted by
        // the first switch.
        int option=getIntent().getIntExtra("option", -1);
        String question=getIntent().getStringExtra("question");
        String a=getIntent().getStringExtra("a");
        String b=getIntent().getStringExtra("b");
        String c=getIntent().getStringExtra("c");
        String d=getIntent().getStringExtra("d");
        CardView c1=findViewById(R.id.c1);
        CardView c2=findViewById(R.id.c2);
        CardView c3=findViewById(R.id.c3);
        CardView c4=findViewById(R.id.c4);

        TextView op1=findViewById(R.id.option_1);
        TextView op2=findViewById(R.id.option_2);
        TextView op3=findViewById(R.id.option_3);
        TextView op4=findViewById(R.id.option_4);

        op1.setText(a);
        op2.setText(b);
        op3.setText(c);
        op4.setText(d);
        TextView textView=findViewById(R.id.question);
        textView.setText(question);
        int correct=Color.parseColor("#388e3c");
        int wrong=Color.parseColor("#ff3d00");

        // Cards follow option order: 1 and "A" map to c1, and so on up to 4 and "D" on c4.
        switch(option){
            case 1:
                c1.setCardBackgroundColor(wrong);
                op1.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 2:
                c2.setCardBackgroundColor(wrong);
                op2.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 3:
                c3.setCardBackgroundColor(wrong);
                op3.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 4:
                c4.setCardBackgroundColor(wrong);
                op4.setTextColor(Color.parseColor("#ffffff"));
                break;
        }
        // Runs after the choice is painted so the correct card always ends in the correct colour;
        // e.g. option 2 with answer "B" paints c2 wrong then correct, while option 2 with "C"
        // leaves c2 wrong and c3 correct. A letter outside A to D paints nothing.
        switch(answer){
            case "A":
                c1.setCardBackgroundColor(correct);
                op1.setTextColor(Color.parseColor("#ffffff"));
                break;
            case "B":
                c2.setCardBackgroundColor(correct);
                op2.setTextColor(Color.parseColor("#ffffff"));
                break;
            case "C":
                c3.setCardBackgroundColor(correct);
                op3.setTextColor(Color.parseColor("#ffffff"));
                break;
            case "D":
                c4.setCardBackgroundColor(correct);
                op4.setTextColor(Color.parseColor("#ffffff"));
                break;
        }

    }
}
