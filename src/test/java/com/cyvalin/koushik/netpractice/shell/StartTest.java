package com.cyvalin.koushik.netpractice.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.cyvalin.koushik.netpractice.MainActivity;
import com.cyvalin.koushik.netpractice.R;
import com.cyvalin.koushik.netpractice.Register;
import com.google.firebase.stub.StubSeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void seed() {
        StubSeed.loadDefault();
        StubSeed.signOut();
    }

    @Test
    public void signedOutLaunchEndsOnRegister() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Register.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void signedInHomeShowsDrawerBarAndPapers() {
        StubSeed.signIn("student@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("student@example.com", ((TextView) main.findViewById(R.id.email)).getText().toString());
        assertEquals("Asha Student", ((TextView) main.findViewById(R.id.name)).getText().toString());
        RecyclerView papers = main.findViewById(R.id.myPapers);
        assertEquals(1, papers.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.mainShimmer).getVisibility());
        assertTrue(main.getSharedPreferences("MyPref", 0).getStringSet("Subjects", null).contains("2.Commerce"));
        assertNotNull(shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    @Test
    public void signUpCreatesAccountAndReportThenOpensHome() {
        Register register = Robolectric.buildActivity(Register.class).setup().get();
        ((EditText) register.findViewById(R.id.email)).setText("new@example.com");
        ((EditText) register.findViewById(R.id.password)).setText("secret123");
        register.findViewById(R.id.signUpButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(StubSeed.get("CSVData/new@example.com"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }
}
