/*
 * Checks the form locally before any network call, then signs in with Firebase Auth using the
 * trimmed email and the password exactly as typed. Each error, from validation or from sign-in,
 * appears as a red snackbar through makeSnackbar. The underlined "Forgot Password" text opens the
 * forgotPass screen.
 */
package com.cyvalin.koushik.netpractice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Email and password sign-in screen. On success it opens MainActivity and closes itself.
 */
public class LogIn2 extends AppCompatActivity {
    TextView forgotPass;
    /**
     * Holds the activity for use inside the anonymous listeners, where this refers to the
     * listener.
     */
    Context THIS;
    EditText emailView, passView;
    CardView logInButton;
    FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().hide();
        THIS = this;
        forgotPass = findViewById(R.id.forgotPass);
        emailView = findViewById(R.id.email);
        passView = findViewById(R.id.password);
        logInButton = findViewById(R.id.logInCard);
        mAuth = FirebaseAuth.getInstance();
        // Underlines the link text through HTML markup.
        forgotPass.setText(Html.fromHtml("<u>"+"Forgot Password"+"</u>"));
        forgotPass.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // forgotPass.class is a class literal, so it names a class called forgotPass, not
                // the TextView field of the same name.
                startActivity(new Intent(THIS,forgotPass.class));
            }
        });

        logInButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(validateForm())
                {
                    // Only the email is trimmed; spaces in the password count as part of it.
                    final String email = emailView.getText().toString().trim();
                    String pass = passView.getText().toString();
                    mAuth.signInWithEmailAndPassword(email,pass).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task)
                        {
                            if(task.isSuccessful())
                            {
                                Intent intent = new Intent(THIS,MainActivity.class);
                                // If MainActivity is already in the back stack, the activities
                                // above it are removed. finish() then closes this screen, so Back
                                // does not return to it.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                            else
                            {
                                // Every sign-in failure, whatever its cause, shows this same
                                // message.
                                makeSnackbar("Invalid Email or Password");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Checks in this order: email empty, password empty, then the email must contain both '@' and
     * '.'. The first failing check shows its message and returns false. The email is checked
     * untrimmed, so "   " passes the empty check but fails the '@' check, and "user@host" fails
     * with "Enter a valid email".
     */
    boolean validateForm()
    {
        String email = emailView.getText().toString(),pass= passView.getText().toString();
        if(TextUtils.isEmpty(email))
        {
            makeSnackbar("Enter an email");
            return false;
        }else if(TextUtils.isEmpty(pass))
        {
            makeSnackbar("Enter password");
            return false;
        }
        else if(!email.contains("@") || !email.contains("."))
        {
            makeSnackbar("Enter a valid email");
            return false;
        }else
            return true;
    }

    void makeSnackbar(String message)
    {
        // The red background marks the snackbar as an error.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.logIn2Layout),message,Snackbar.LENGTH_LONG);
        // Colours the snackbar red for each message.
        snackbar.getView().setBackgroundColor(Color.RED);
        snackbar.show();
    }


}
