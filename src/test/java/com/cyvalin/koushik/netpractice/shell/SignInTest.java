/*
 * Drives the email sign-in and password-reset screens in Robolectric against the seeded accounts,
 * with each test starting signed out. signIn fills both fields on a fresh login screen, clicks
 * login and drains the main looper, so the sign-in answer has arrived before any assertion;
 * StartTest reuses it. reset reaches the forgot-password screen by clicking the link on a login
 * screen and building the started intent into an activity, then submits an address. Outcomes are
 * read from field errors, the latest toast, started intents and the snackbar text.
 */
package com.cyvalin.koushik.netpractice.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvalin.koushik.netpractice.MainActivity;
import com.cyvalin.koushik.netpractice.OTPAndEmailLogin;
import com.cyvalin.koushik.netpractice.R;
import com.cyvalin.koushik.netpractice.forgotPass;
import com.google.firebase.stub.StubSeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void seed() {
        // Passing null signs the seeded session out, so no test inherits a current user.
        Seeded.start(null);
    }

    static OTPAndEmailLogin signIn(String email, String password) {
        // setup() runs create, start and resume, so the views exist before the fields are filled.
        OTPAndEmailLogin login = Robolectric.buildActivity(OTPAndEmailLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.email_edit)).setText(email);
        ((EditText) login.findViewById(R.id.pass_edit)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        // Idling runs what the click posted to the main looper; without it no activity would have
        // started yet and the next assertions would see null.
        Seeded.idle();
        return login;
    }

    @Test
    public void signInOpensHome() {
        OTPAndEmailLogin login = signIn("student@example.com", "student123");
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The default of true means this passes only if the extra is present and set to false.
        assertFalse(home.getBooleanExtra("isPhone", true));
        assertTrue(login.isFinishing());
    }

    @Test
    public void signInRefusesEmptyFieldsAndWrongPassword() {
        // An empty email is refused with an error on the email field before the password is
        // checked.
        OTPAndEmailLogin login = signIn("", "x");
        assertEquals("Enter valid email", ((EditText) login.findViewById(R.id.email_edit)).getError().toString());
        // A password made only of a space is refused with its own field error.
        login = signIn("student@example.com", " ");
        assertEquals("Enter valid password", ((EditText) login.findViewById(R.id.pass_edit)).getError().toString());

        // A wrong password shows the auth failure text as a toast, starts nothing and leaves the
        // login button enabled for another try.
        login = signIn("student@example.com", "wrong");
        assertEquals("The password is invalid or the user does not have a password.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(login.findViewById(R.id.login_button).isEnabled());
    }

    private static forgotPass reset(String email) {
        OTPAndEmailLogin login = Robolectric.buildActivity(OTPAndEmailLogin.class).setup().get();
        login.findViewById(R.id.forgotPass).performClick();
        // The intent the forgot link started becomes the new activity's intent, as on a device.
        forgotPass reset = Robolectric.buildActivity(forgotPass.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) reset.findViewById(R.id.email)).setText(email);
        reset.findViewById(R.id.logInCard).performClick();
        Seeded.idle();
        return reset;
    }

    /**
     * Reads the text view with the Snackbar's text id, so it needs a snackbar in the activity's
     * views.
     */
    private static String snackbar(Activity activity) {
        return ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void resetSendsEmailToKnownAddress() {
        forgotPass reset = reset("student@example.com");
        assertEquals("Email Sent", snackbar(reset));
        assertTrue(reset.isFinishing());
        // An account added after seeding is also reset, so the reset goes by what the store holds,
        // not only by the default seed.
        StubSeed.addAccount("ravi@college.ac.in", "ravi1234", "Ravi");
        assertEquals("Email Sent", snackbar(reset("ravi@college.ac.in")));
    }

    @Test
    public void resetRefusesBadOrUnknownAddress() {
        forgotPass reset = reset("student.example.com");
        assertEquals("Enter a valid email", snackbar(reset));
        // A badly formed address keeps the screen open; unlike a sent email it does not finish.
        assertFalse(reset.isFinishing());
        assertEquals("Enter an Email Address", snackbar(reset("")));
        assertEquals("Could not send Email", snackbar(reset("nobody@example.com")));
    }
}
