/*
 * Password-reset screen: a tap on the send card checks the typed address, then asks Firebase
 * Authentication to send a reset email to it. On success it shows a green snackbar and closes the
 * activity; on failure it shows a red snackbar and logs the error message. The click handler uses
 * validate and makeSnackbar, and validate reports its own problems through makeSnackbar.
 */
package com.cyvalin.koushik.netpractice;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;

public class forgotPass extends AppCompatActivity {

    FirebaseAuth auth;
    EditText emailView;
    CardView sendButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pass);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar is installed as the action bar and then hidden at once, so no bar is shown.
        getSupportActionBar().hide();
        auth = FirebaseAuth.getInstance();
        emailView = findViewById(R.id.email);
        sendButton = findViewById(R.id.logInCard);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent when validate fails; validate has already shown a snackbar
                // saying why.
                if(validate())
                    auth.sendPasswordResetEmail(emailView.getText().toString()).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if(task.isSuccessful()){
                                makeSnackbar("Email Sent",true);
                                // The activity closes right after the success snackbar is shown.
                                finish();
                            }else {
                                makeSnackbar("Could not send Email",false);
                                // getException carries the cause of the failed task, and its
                                // message is logged under the "Email not sent" tag.
                                Log.d("Email not sent", task.getException().getMessage());
                            }

                        }
                    });
            }
        });


    }
    /**
     * Only a loose check: the text must be non-empty and contain both "@" and "." anywhere, in any
     * order, so "a.b@c" passes and "ab@c" fails.
     */
    boolean validate() {

        String email = emailView.getText().toString();
        if (TextUtils.isEmpty(email)) {
            makeSnackbar("Enter an Email Address", false);
            return false;
        }
        if (!email.contains("@") || !email.contains(".")) {
            makeSnackbar("Enter a valid email", false);
            return false;
        }
        return true;
    }

    void makeSnackbar(String message, boolean isSuccess) {
        // Anchored to the thisLayout root of activity_forgot_pass, coloured green for success and
        // red otherwise, and shown for LENGTH_LONG.
        RelativeLayout thisLayout = findViewById(R.id.thisLayout);
        Snackbar snackbar = Snackbar.make(thisLayout, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(isSuccess ? Color.GREEN : Color.RED);
        snackbar.show();
    }
}
