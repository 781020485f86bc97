/*
 * Takes an email and a password, refuses blanks with a toast, and asks FirebaseAuth to create the
 * account. On success it passes a map holding only the email to DatabaseInterface.addDataToReport,
 * and when that call answers it opens MainActivity and finishes this screen. A collision error
 * points the user to sign in, and any other error shows its message. The sign-in link opens
 * OTPAndEmailLogin without finishing this screen.
 */
package com.cyvalin.koushik.netpractice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.cyvalin.koushik.netpractice.Interfaces.ObjectResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-up screen: creates the account, then the user's CSVData document, then opens the home.
 * Existing users go on to the sign-in screen.
 */
public class Register extends AppCompatActivity {
    EditText emailView, passView;
    Button signUpButton;
    TextView logInLink;
    /**
     * Alias for this activity, so the anonymous listeners below can pass it as a Context without
     * writing Register.this.
     */
    Activity THIS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        THIS = this;
        emailView = findViewById(R.id.email);
        passView = findViewById(R.id.password);
        signUpButton = findViewById(R.id.signUpButton);
        logInLink = findViewById(R.id.logInLink);
        logInLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(THIS, OTPAndEmailLogin.class));
            }
        });
        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are trimmed, so input made only of spaces counts as empty; email is
                // final because the auth and database callbacks capture it.
                final String email = emailView.getText().toString().trim();
                String pass = passView.getText().toString().trim();
                if (TextUtils.isEmpty(email) || TextUtils.isEmpty(pass)) {
                    Toast.makeText(THIS, "Enter an email and a password", Toast.LENGTH_LONG).show();
                    return;
                }
                FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, pass).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            Map<String, Object> userMap = new HashMap<>();
                            userMap.put("email", email);
                            // The object handed back is ignored; only the arrival of the callback
                            // matters, and navigation waits for it.
                            new DatabaseInterface().addDataToReport(userMap, new ObjectResult() {
                                @Override
                                public void getObject(Object o) {
                                    Intent intent = new Intent(THIS, MainActivity.class);
                                    // If MainActivity is already in this task, CLEAR_TOP closes
                                    // the activities above it instead of stacking a second copy.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    // Finishing removes the sign-up screen, so back does not
                                    // return to it.
                                    finish();
                                }
                            });
                        } else if (task.getException() instanceof FirebaseAuthUserCollisionException) {
                            // The exception type, not its message, selects this case: the address
                            // already has an account.
                            Toast.makeText(THIS, "This email is already registered. Please sign in.", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(THIS, "Sign up failed: " + task.getException().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });
    }
}
