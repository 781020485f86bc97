/*
 * Drives the mock-test set screens with Robolectric against the seeded Firebase stub. The first
 * test stores one subject in the "MyPref" preferences under "MySubjects" and adds TestMcqFragment
 * to a bare host. Proceeding opens SubjectSetsMcq for that subject. There, a tapped row goes to
 * CheckoutActivity, and the separate first-set view goes to TestMcqSetInstruction. The other tests
 * check that a subject whose stub node lacks "totalTest" still shows its free set, and that
 * removing the fragment at once leaves it without a view after a second of main-looper time.
 */
package com.cyvalin.koushik.netpractice.ui.tMcq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvalin.koushik.netpractice.R;
import com.cyvalin.koushik.netpractice.checkout.CheckoutActivity;
import com.cyvalin.koushik.netpractice.fragment.TestMcqFragment;
import com.cyvalin.koushik.netpractice.util.constants.FirebaseConstants;
import com.google.firebase.stub.StubSeed;
import com.google.firebase.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

/** Mock tests: my subjects, a subject's sets, a free set to its instructions, a locked set to checkout. */
@RunWith(RobolectricTestRunner.class)
public class MockTestSetsTest {
    /**
     * Used verbatim as the stored preference entry, the stub path under "Subjects/" and the
     * expected subjectName extra, so all three must match exactly.
     */
    private static final String SUBJECT = "0.Paper 1";

    /**
     * Runs every task now due on the paused main looper, so posted UI work finishes before the
     * next assertion reads views.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 200 times with 25 ms sleeps, about five seconds in all, idling the looper each
     * round so results posted back from other threads get delivered. If nothing starts in time,
     * next stays null and the assertion's getComponent call throws.
     */
    private static Intent nextStarted(Activity activity, Class<?> expected) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 200 && (next = shadowOf(activity).getNextStartedActivity()) == null; i++) {
            Thread.sleep(25);
            idle();
        }
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void mySubjectOpensItsSetsWhereTheFreeSetLoadsAndALockedSetGoesToCheckout() throws Exception {
        StubSeed.loadDefault();
        StubSeed.signIn("student@example.com");
        // StubServer.start returns an address that is kept in the static
        // FirebaseConstants.FUNCTIONS_URL. Being static, it stays set for whatever runs later in
        // the same process.
        FirebaseConstants.FUNCTIONS_URL = StubServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the subject is stored before the fragment is created
        // below.
        context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putStringSet("MySubjects", new HashSet<>(Collections.singletonList(SUBJECT))).commit();

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously to the host's content view, so
        // R.id.proceed can be found on the next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, TestMcqFragment.newInstance()).commitNow();
        idle();
        host.findViewById(R.id.proceed).performClick();
        // With one stored subject, proceed opens that subject's sets and names it in the
        // subjectName extra.
        Intent sets = nextStarted(host, SubjectSetsMcq.class);
        assertEquals(SUBJECT, sets.getStringExtra("subjectName"));

        SubjectSetsMcq list = Robolectric.buildActivity(SubjectSetsMcq.class, sets).setup().get();
        idle();
        // The free first set has its own view, apart from the RecyclerView, and it is clicked
        // later through R.id.topOne.
        assertEquals("Question Set 01 (Free)", ((TextView) list.findViewById(R.id.set1Text)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.recyclerViewPaper);
        // With the default seed, exactly one further set is listed as a row.
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();   // no subscription to Paper 1
        assertEquals(SUBJECT, nextStarted(list, CheckoutActivity.class).getStringExtra("subjectName"));

        list.findViewById(R.id.topOne).performClick();
        Intent instructions = nextStarted(list, TestMcqSetInstruction.class);
        // Checks only that paperJson carries a paper with a "Total" entry, meaning a loaded paper
        // was passed on.
        assertTrue(instructions.getStringExtra("paperJson").contains("\"Total\""));
        assertTrue(instructions.getBooleanExtra("isHindi", false));          // the free set is "English, Hindi"
    }

    @Test
    public void setsOfASubjectWithoutATestCountStillList() {
        StubSeed.loadDefault();
        StubSeed.signIn("student@example.com");
        // Drops totalTest from the subject node and writes it back before the screen starts, so
        // the list must be built without that count.
        Map<String, Object> subject = StubSeed.get("Subjects/" + SUBJECT);
        subject.remove("totalTest");
        StubSeed.put("Subjects/" + SUBJECT, subject);
        // Starts the sets screen directly with the subjectName extra, skipping the fragment.
        SubjectSetsMcq list = Robolectric.buildActivity(SubjectSetsMcq.class,
                new Intent(RuntimeEnvironment.getApplication(), SubjectSetsMcq.class).putExtra("subjectName", SUBJECT)).setup().get();
        idle();
        assertEquals("Question Set 01 (Free)", ((TextView) list.findViewById(R.id.set1Text)).getText().toString());
    }

    @Test
    public void leavingMySubjectsAtOnceDoesNotCrashItsIntro() {
        StubSeed.loadDefault();
        StubSeed.signIn("student@example.com");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TestMcqFragment subjects = TestMcqFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, subjects).commitNow();
        // Removes the fragment in the same turn it was added, before any delayed work it posted
        // has run.
        host.getSupportFragmentManager().beginTransaction().remove(subjects).commitNow();
        // Moves the main-looper clock on by one second, so delayed tasks fire after removal; an
        // exception there fails the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(subjects.getView());
    }
}
