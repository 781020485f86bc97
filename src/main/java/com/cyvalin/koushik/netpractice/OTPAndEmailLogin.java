/*
 * Signs a user in with an email and password through FirebaseAuth and hands over to MainActivity
 * on success. onCreate shows the layout and then calls initialize, which stores the views in
 * fields and attaches three click handlers: sign-in, a WhatsApp chat link and a link to the
 * forgotPass screen. The sign-in handler disables its button, checks the fields with
 * validateEmailForm and starts an asynchronous sign-in. Its callback either calls openLandingPage
 * or shows a toast picked from the error code. Every path through the handler ends by enabling the
 * button again.
 */
package com.cyvalin.koushik.netpractice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;

/**
 * Email and password sign-in screen. On success it opens MainActivity and removes itself from the
 * back stack.
 */
public class OTPAndEmailLogin extends AppCompatActivity {
    //views used in this activity
    EditText emailEdit, passEdit;
    /**
     * Kept as a field because the sign-in callback enables it again after the request finishes,
     * long after initialize has returned.
     */
    Button emailLoginBtn;
    TextView forgotPassTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialize runs, since every findViewById call there
        // searches this layout and would return null without it.
        setContentView(R.layout.activity_otplogin);
        getSupportActionBar().hide();

        //calling initialize() method
        initialize();
    }

    //this function initializes all the objects used in this activity
    public void initialize() {

        emailEdit = findViewById(R.id.email_edit);
        passEdit = findViewById(R.id.pass_edit);

        // A button or text view id missing from the layout gives null here, and its
        // setOnClickListener call below would then throw.
        emailLoginBtn = findViewById(R.id.login_button);

        forgotPassTv = findViewById(R.id.forgotPass);

        //adding click listener to the login button to enable user to login
        emailLoginBtn.setOnClickListener(view -> {
            //disabling the button to prevent the user from clicking the login button more than
            //once and throwing error to the user.
            emailLoginBtn.setEnabled(false);
            // When validation fails no request is made, so the else branch enables the button at
            // once; when it passes, the button stays disabled until the callback runs.
            if (validateEmailForm()) {
                // Both values are trimmed the same way validation trimmed them, so a password
                // typed with leading or trailing spaces is sent without them.
                String email = emailEdit.getText().toString().trim(), pass = passEdit.getText().toString().trim();
                // The call returns at once; the listener below is invoked later on the main thread
                // when the task completes, so code after this statement must not rely on the
                // result.
                FirebaseAuth.getInstance().signInWithEmailAndPassword(email, pass)
                        .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(Task<AuthResult> task) {
                                if (task.isSuccessful()) {
                                    // false is passed as isPhone because this path signs in by
                                    // email.
                                    openLandingPage(false);
                                } else if (task.getException() instanceof FirebaseAuthException) {
                                    // Error codes not listed here, and failures that are not a
                                    // FirebaseAuthException, show a general message.
                                    switch (((FirebaseAuthException) task.getException()).getErrorCode()) {
                                        // Cases compare the code as an exact string; each known
                                        // code maps to one fixed long toast, and any other code
                                        // reaches the default case.
                                        case "ERROR_INVALID_CUSTOM_TOKEN":
                                            Toast.makeText(OTPAndEmailLogin.this, "The custom token format is incorrect. Please check the documentation.", Toast.LENGTH_LONG).show();
                                            break;

                                        case "ERROR_CUSTOM_TOKEN_MISMATCH":
                                            Toast.makeText(OTPAndEmailLogin.this, "The custom token corresponds to a different audience.", Toast.LENGTH_LONG).show();
                                            break;

                                        case "ERROR_INVALID_CREDENTIAL":
                                            Toast.makeText(OTPAndEmailLogin.this, "The supplied auth credential is malformed or has expired.", Toast.LENGTH_LONG).show();
                                            break;

                                        case "ERROR_INVALID_EMAIL":
                                            Toast.makeText(OTPAndEmailLogin.this, "The email address is badly formatted.", Toast.LENGTH_LONG).show();
                                            break;

                                        case "ERROR_WRONG_PASSWORD":
                                            Toast.makeText(OTPAndEmailLogin.this, "The password is invalid or the user does not have a password.", Toast.LENGTH_LONG).show();
                                            break;

                                        case "ERROR_USER_MISMATCH":
                                            Toast.makeText(OTPAndEmailLogin.this, "The supplied credentials do not correspond to the previously signed in user.", Toast.LENGTH_LONG).show();
                                            break;

                                        case "ERROR_REQUIRES_RECENT_LOGIN":
                                            Toast.makeText(OTPAndEmailLogin.this, "This operation is sensitive and requires recent authentication. Log in again before retrying this request.", Toast.LENGTH_LONG).show();
                                            break;

                                        case "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL":
                                            Toast.makeText(OTPAndEmailLogin.this, "An account already exists with the same email address but different sign-in credentials. Sign in using a provider associated with this email address.", Toast.LENGTH_LONG).show();
                                            break;

                                        case "ERROR_EMAIL_ALREADY_IN_USE":
                                            Toast.makeText(OTPAndEmailLogin.this, "The email address is already in use by another account.   ", Toast.LENGTH_LONG).show();
                                            break;

                                        case "ERROR_WEAK_PASSWORD":
                                            Toast.makeText(OTPAndEmailLogin.this, "The given password is invalid.", Toast.LENGTH_LONG).show();
                                            break;

                                        case "ERROR_USER_TOKEN_EXPIRED":
                                            Toast.makeText(OTPAndEmailLogin.this, "The user's credential is no longer valid. The user must sign in again.", Toast.LENGTH_LONG).show();
                                            break;

                                        case "ERROR_USER_DISABLED":
                                            Toast.makeText(OTPAndEmailLogin.this, "The user account has been disabled by an administrator.", Toast.LENGTH_LONG).show();
                                            break;

                                        case "ERROR_USER_NOT_FOUND":
                                            // This message covers both an unknown address and a
                                            // deleted account, since the code does not separate
                                            // them.
                                            Toast.makeText(OTPAndEmailLogin.this, "Invalid email or The user may have been deleted.", Toast.LENGTH_LONG).show();
                                            break;

                                        case "ERROR_INVALID_USER_TOKEN":
                                            // Shares its text with ERROR_USER_TOKEN_EXPIRED, so
                                            // both codes look the same to the user.
                                            Toast.makeText(OTPAndEmailLogin.this, "The user's credential is no longer valid. The user must sign in again.", Toast.LENGTH_LONG).show();
                                            break;

                                        case "ERROR_OPERATION_NOT_ALLOWED":
                                            Toast.makeText(OTPAndEmailLogin.this, "This operation is not allowed. You must enable this service in the console.", Toast.LENGTH_LONG).show();
                                            break;

                                        case "ERROR_CREDENTIAL_ALREADY_IN_USE":
                                            Toast.makeText(OTPAndEmailLogin.this, "This credential is already associated with a different user account.", Toast.LENGTH_LONG).show();
                                            break;

                                        default:
                                            // Same text as the branch for failures that are not
                                            // FirebaseAuthException, so the user sees one generic
                                            // message for anything unmapped.
                                            Toast.makeText(OTPAndEmailLogin.this, "Could not sign in. Please try again.", Toast.LENGTH_LONG).show();
                                            break;
                                    }
                                } else {
                                    // Reached when the exception is not a FirebaseAuthException,
                                    // for example a network failure, or when it is null, since
                                    // instanceof is false for null.
                                    Toast.makeText(OTPAndEmailLogin.this, "Could not sign in. Please try again.", Toast.LENGTH_LONG).show();
                                }
                                // Runs after every outcome of the callback; on failure this lets
                                // the user retry, and on success it runs after openLandingPage has
                                // already called finish.
                                emailLoginBtn.setEnabled(true);
                            }
                        });
            } else {
                // validateEmailForm has already set an error on the blank field, so only the
                // button needs restoring.
                emailLoginBtn.setEnabled(true);
            }
        });

        //adding click listener to whatsapp image to enable user to send whatsapp message to us

        findViewById(R.id.whatsapp).setOnClickListener(view ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=+15550100123"))));
//adding click listener to forgot text view so that on clicking user can go to reset password activity.
        forgotPassTv.setOnClickListener(view -> startActivity(new Intent(OTPAndEmailLogin.this,forgotPass.class)));
    }

    //function used to validate the entered email id and password and show the error
    // if not correctly entered.
    boolean validateEmailForm() {
        // Only blank input is rejected here; a badly formed address passes and comes back from the
        // sign-in as ERROR_INVALID_EMAIL. The email is checked first, so when both fields are
        // blank only the email field shows an error.
        if (emailEdit.getText().toString().trim().length() == 0) {
            emailEdit.setError("Enter valid email");
            return false;
        } else if (passEdit.getText().toString().trim().length() == 0) {
            passEdit.setError("Enter valid password");
            return false;
        } else
            return true;
    }


    //this function send the user to the MainActivity after login is complete
    public void openLandingPage(boolean isPhone) {
        Intent indexActivity = new Intent(OTPAndEmailLogin.this, MainActivity.class);
        // The caller's choice travels as the boolean extra isPhone; this class passes only false.
        indexActivity.putExtra("isPhone", isPhone);
        // setFlags replaces any existing flags instead of adding to them. CLEAR_TOP drops
        // activities above an existing MainActivity in the task, and finish() keeps Back from
        // returning to the login screen.
        indexActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(indexActivity);
        this.finish();
    }


}
