/*
 * Tests MainActivity's home screen and the flows it leads to. These are opening a subscribed
 * subject's sets, adding Paper 1 through its dialog, and navigating by the nav graph. They also
 * cover searching subjects, adding one in AddSubjectActivity, and the answers DatabaseInterface
 * gives. Each test starts from Seeded.start with the seeded student and a home screen already set
 * up. Seeded.idle runs the queued work after each action.
 */
package com.cyvalin.koushik.netpractice.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvalin.koushik.netpractice.AddSubjectActivity;
import com.cyvalin.koushik.netpractice.DatabaseInterface;
import com.cyvalin.koushik.netpractice.MainActivity;
import com.cyvalin.koushik.netpractice.Papers;
import com.cyvalin.koushik.netpractice.R;
import com.cyvalin.koushik.netpractice.checkout.CheckoutActivity;
import com.cyvalin.koushik.netpractice.util.constants.FirebaseConstants;
import com.google.firebase.stub.StubSeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LandingTest {
    /**
     * The path prefix of the signed-in user's subscribed subjects; a subject id is appended to it.
     */
    private static final String MINE = "PremiumUsers/student@example.com/subscribedSubjects/";
    private MainActivity main;

    @Before
    public void openHome() {
        Seeded.start("student@example.com");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Seeded.idle();
    }

    private RecyclerView papers() {
        RecyclerView papers = main.findViewById(R.id.myPapers);
        // Measures and lays out by hand at 1000 by 2000, so the RecyclerView creates its row
        // views. Without this pass, getChildAt(0) would be null.
        papers.measure(0, 0);
        papers.layout(0, 0, 1000, 2000);
        return papers;
    }

    @Test
    public void papersRowOpensPracticeSetsAndCountdownShows() {
        // The first row is the subscribed 1.Economics.
        papers().getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Papers.class.getName(), intent.getComponent().getClassName());
        assertEquals("1.Economics", intent.getStringExtra("SubjectName"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.timerLayout).getVisibility());
        assertEquals("UGC NET exam in", ((TextView) main.findViewById(R.id.countdownTitle)).getText().toString());
    }

    @Test
    public void paper1DialogAddsPaperAndHidesItsButton() {
        View paper1Button = main.findViewById(R.id.addButton_1);
        assertEquals(View.VISIBLE, paper1Button.getVisibility());
        paper1Button.performClick();
        // Picks the Hindi version: the subject is written for the user, the list grows to two, and
        // the Paper 1 button hides.
        ShadowDialog.getLatestDialog().findViewById(R.id.paper_1_hin).performClick();
        Seeded.idle();

        assertNotNull(StubSeed.get(MINE + "0.Paper 01-Hindi Version"));
        assertEquals(2, papers().getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.addButton_1).getVisibility());
    }

    @Test
    public void paper1AddedWithNoCachedPapersListsThemAll() {
        // Nothing cached, as when the subscribed-subjects query failed
        main.getSharedPreferences("MyPref", 0).edit().remove("MySubjects").commit();
        // With no cached list, the added Paper 1 still shows beside the subscribed subject, for
        // two rows.
        main.findViewById(R.id.addButton_1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.paper_1_eng).performClick();
        Seeded.idle();
        assertEquals(2, papers().getAdapter().getItemCount());
    }

    @Test
    public void buttonsNavigateByTheGraph() {
        NavController nav = Navigation.findNavController(main, R.id.content_frame);
        // Pairs each button id with the destination it should reach. popBackStack after each route
        // returns home, so the next button is on screen.
        int[][] routes = {{R.id.addButton, R.id.subjectFragment}, {R.id.test_button, R.id.testMcqFragment},
                {R.id.freeNotes, R.id.notesHomeFragment}};
        for (int[] route : routes) {
            main.findViewById(route[0]).performClick();
            Seeded.idle();
            assertEquals(route[1], nav.getCurrentDestination().getId());
            nav.popBackStack();
        }
    }

    @Test
    public void subjectListFiltersAndOpensAddSubject() {
        main.findViewById(R.id.addButton).performClick();
        Seeded.idle();
        ((EditText) main.findViewById(R.id.searchBar)).setText("eco");
        // "eco" matches only Economics. The list shows the name without its numbered prefix, while
        // the intent carries the full id and the seeded icon link.
        ListView list = main.findViewById(R.id.subjectListView);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Economics", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AddSubjectActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1.Economics", intent.getStringExtra("SubjectName"));
        assertEquals("https://images.example/icons/economics.png", intent.getStringExtra("imageLink"));
    }

    private static AddSubjectActivity addSubject(String subject) {
        // The subject document holds its icon and counts as Long, the type Firestore returns for
        // whole numbers; setCount shows totalTest.
        Map<String, Object> history = new HashMap<>();
        history.put("icon", "https://images.example/icons/history.png");
        history.put("totalTest", 5L);
        history.put("totalQuestion", 50L);
        StubSeed.put("Subjects/" + subject, history);
        Intent intent = new Intent().putExtra("SubjectName", subject);
        AddSubjectActivity add = Robolectric.buildActivity(AddSubjectActivity.class, intent).setup().get();
        Seeded.idle();
        return add;
    }

    /** The subjects list as written to disk, not the copy held in memory. */
    private String savedPrefs() throws Exception {
        // Android keeps the preferences named MyPref as shared_prefs/MyPref.xml in the data
        // directory; the read throws if the file was never written.
        return new String(Files.readAllBytes(new File(main.getDataDir(), "shared_prefs/MyPref.xml").toPath()));
    }

    @Test
    public void aFailedAddIsToldAndNotKept() throws Exception {
        StubSeed.signInPhone("+910000000001"); // no email: the add callable refuses
        AddSubjectActivity add = addSubject("3.History");
        // The add fails: a toast shows, the screen stays open, and nothing goes to disk.
        add.findViewById(R.id.addButton).performClick();
        Seeded.idle();
        assertEquals("Subject could not be added", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertFalse(savedPrefs().contains("3.History"));
    }

    @Test
    public void addSubjectFreeOrPremium() throws Exception {
        AddSubjectActivity free = addSubject("3.History");
        assertEquals("5", ((TextView) free.findViewById(R.id.setCount)).getText().toString());
        free.findViewById(R.id.addButton).performClick();
        Seeded.idle();
        assertNotNull(StubSeed.get(MINE + "3.History"));
        // A free add writes the subscription, closes the screen, and saves the id in the local
        // list.
        assertTrue(free.isFinishing());
        assertTrue(savedPrefs().contains("<string>3.History</string>"));

        // The subscription is deleted so the next AddSubjectActivity sees the subject as not held.
        StubSeed.delete(MINE + "3.History");
        AddSubjectActivity premium = addSubject("3.History");
        // Going premium leads to checkout for the subject.
        premium.findViewById(R.id.subButton).performClick();
        Seeded.idle();
        Intent checkout = shadowOf(premium).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("3.History", checkout.getStringExtra("subjectName"));

        // A subject id without a '.' shows no code; going premium saves it in the local list.
        AddSubjectActivity plain = addSubject("History");
        // The id has no '.', so the code field is empty.
        assertEquals("", ((TextView) plain.findViewById(R.id.subjectCode)).getText().toString());
        plain.findViewById(R.id.subButton).performClick();
        Seeded.idle();
        assertTrue(savedPrefs().contains("<string>History</string>"));

        // With no subject document the counts never arrive, and a tap on add does nothing.
        AddSubjectActivity gone = Robolectric.buildActivity(AddSubjectActivity.class,
                new Intent().putExtra("SubjectName", "4.Geography")).setup().get();
        // There is no document for 4.Geography, so no subscription is written for it.
        gone.findViewById(R.id.addButton).performClick();
        Seeded.idle();
        assertNull(StubSeed.get(MINE + "4.Geography"));
    }

    @Test
    public void addSubjectToUserAnswersOnceTrueOnlyOnSuccess() {
        List<Boolean> answers = new ArrayList<>();
        // "bad/subject" fails and answers false, and 2.Commerce succeeds; each call answers once,
        // in the order made.
        new DatabaseInterface().addSubjectToUser("bad/subject", answers::add);
        new DatabaseInterface().addSubjectToUser("2.Commerce", answers::add);
        Seeded.idle();
        assertEquals(Arrays.asList(false, true), answers);
    }

    @Test
    public void databaseInterfaceAnswersEveryCallEvenWithNothingFound() throws Exception {
        List<Object> answers = new ArrayList<>();
        DatabaseInterface db = new DatabaseInterface();
        db.getAllNonPremiumSubjects(answers::add);
        Seeded.idle();
        // Two calls give two answers, and the second lists the subjects not held, leaving out
        // 1.Economics.
        db.getAllNonPremiumSubjects(answers::add);
        Seeded.idle();
        assertEquals(2, answers.size());
        assertEquals(new HashSet<>(Arrays.asList("0.Paper 1", "2.Commerce")), new HashSet<>((List<?>) answers.get(1)));

        // An unknown test still gets one answer.
        db.getPapers("no-such-test", answers::add);
        Seeded.idle();
        assertEquals(3, answers.size());

        // After a phone sign-in (no email) every premium check fails, and none counts as held.
        StubSeed.signInPhone("+910000000001");
        db.getAllNonPremiumSubjects(answers::add);
        Seeded.idle();
        // Answer 3 lists all three seeded subjects, since none counts as held.
        assertEquals(3, ((List<?>) answers.get(3)).size());

        // The functions host does not answer: the email check still answers, false.
        String url = FirebaseConstants.FUNCTIONS_URL;
        // Port 1 on the loopback address refuses the connection; the finally block restores the
        // URL for later tests.
        FirebaseConstants.FUNCTIONS_URL = "http://127.0.0.1:1/";
        try {
            db.doesEmailExist("student@example.com", main, answers::add);
            // Waits until the fifth answer arrives from the failed request.
            Seeded.idleUntil(() -> answers.size() >= 5);
        } finally {
            FirebaseConstants.FUNCTIONS_URL = url;
        }
        assertEquals(false, answers.get(4));
    }
}
