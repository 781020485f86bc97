/*
 * Tests the Papers screen of a subject: its header counts, the free set card, the list of other
 * sets, and what a tap does in each case. A tap may start a quiz, lead to checkout, show a toast,
 * or open a stored attempt. seed() seeds the data, signs in, points FUNCTIONS_URL at a local
 * server from StubServer, and gives the user a 1.Economics subscription, so Economics sets open
 * while Paper 1 sets stay locked. papers() returns the controller so a test can pause and resume
 * Papers to make it reload. awaitStarted waits for starts that follow an answer from another
 * thread. The last test checks QuestionPreparer's callbacks apart from any screen.
 */
package com.cyvalin.koushik.netpractice;

import static com.cyvalin.koushik.netpractice.PracticeQuizTest.EMAIL;
import static com.cyvalin.koushik.netpractice.PracticeQuizTest.GREEN;
import static com.cyvalin.koushik.netpractice.PracticeQuizTest.RED;
import static com.cyvalin.koushik.netpractice.PracticeQuizTest.color;
import static com.cyvalin.koushik.netpractice.PracticeQuizTest.idle;
import static com.cyvalin.koushik.netpractice.PracticeQuizTest.page;
import static com.cyvalin.koushik.netpractice.PracticeQuizTest.quiz;
import static com.cyvalin.koushik.netpractice.PracticeQuizTest.text;
import static com.cyvalin.koushik.netpractice.PracticeQuizTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvalin.koushik.netpractice.checkout.CheckoutActivity;
import com.cyvalin.koushik.netpractice.ui.HomeViewAttemptActivity;
import com.cyvalin.koushik.netpractice.util.Storage;
import com.cyvalin.koushik.netpractice.util.constants.FirebaseConstants;
import com.google.firebase.stub.StubSeed;
import com.google.firebase.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PracticeSetsTest {
    @Before
    public void seed() {
        StubSeed.loadDefault();
        StubSeed.signIn(EMAIL);
        // FUNCTIONS_URL is a static field, so from here on the app's calls to its functions host
        // go to this local server.
        FirebaseConstants.FUNCTIONS_URL = StubServer.start();
        // The quiz below shows "10" days left for this 10.5, so the whole-day count stays at 10
        // while the test runs.
        StubSeed.put("PremiumUsers/" + EMAIL + "/subscribedSubjects/1.Economics",
                Map.of("subscribedUntil", StubSeed.daysFromNow(10.5)));
    }

    /** Idles the main looper until the activity starts another one (Volley answers on its own threads). */
    static Intent awaitStarted(Activity activity) throws InterruptedException {
        // Runs up to 200 rounds of idle then a 25 ms sleep, about 5 seconds, before giving up.
        // Each idle runs any callback another thread has posted to the main looper by then.
        for (int i = 0; i < 200; i++) {
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // getNextStartedActivity takes the intent off the queue, so a second read returns the
            // next start, not this one.
            if (next != null) return next;
            Thread.sleep(25);
        }
        throw new AssertionError("no activity started");
    }

    static ActivityController<Papers> papers(String subject) {
        ActivityController<Papers> c = Robolectric.buildActivity(Papers.class,
                new Intent().putExtra("SubjectName", subject)).setup();
        idle();
        return c;
    }

    static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static RecyclerView.ViewHolder row(Activity a, int position) {
        // Returns null for a row that is not laid out; the tests use rows 0 to 3 only.
        return ((RecyclerView) a.findViewById(R.id.recyclerViewPaper)).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void practiceSetIsTakenReportedAndFinished() throws Exception {
        ActivityController<Papers> controller = papers("1.Economics");
        Papers papers = controller.get();
        assertEquals("Economics", shown(papers, R.id.title));
        // lbt and lbm come from the seeded subject. The free set has its own card, so only three
        // sets are in the list, and unlockAll stays gone since the subject is subscribed.
        assertEquals("4", shown(papers, R.id.lbt));
        assertEquals("13", shown(papers, R.id.lbm));
        assertEquals("Question Set 01 (Free)", shown(papers, R.id.set1Text));
        assertEquals("4 MCQs", shown(papers, R.id.tMcqSet1));
        assertEquals(3, ((RecyclerView) papers.findViewById(R.id.recyclerViewPaper)).getAdapter().getItemCount());
        assertEquals("Take Test", ((TextView) row(papers, 0).itemView.findViewById(R.id.takeRetake)).getText().toString());
        assertEquals(View.GONE, papers.findViewById(R.id.unlockAll).getVisibility());

        papers.findViewById(R.id.set1).performClick();
        // The quiz starts only after the set's content arrives from another thread, so a single
        // idle is not enough.
        Intent intent = awaitStarted(papers);
        assertEquals(QuizActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not launch the started activity, so the quiz is built from the intent
        // Papers sent, with its extras.
        QuizActivity quiz = quiz(intent);
        // These are the 10 whole days left of the 10.5 seeded in seed().
        assertEquals("10", ((TextView) quiz.getSupportActionBar().getCustomView().findViewById(R.id.daysLeft)).getText().toString());

        // Question 1 (plain text, BasicQuizFragment): the right option turns green and explains.
        view(quiz, R.id.c2).performClick();
        assertEquals(GREEN, color(quiz, R.id.c2));
        assertEquals("Price and quantity demanded move in opposite directions.", text(quiz, R.id.exp));

        // Question 2 has a passage, which opens in PassageViewer; its Back button closes it.
        page(quiz, 1);
        view(quiz, R.id.cardView).performClick();
        // The passage card only sends an intent; the viewer is built from it here.
        PassageViewer passage = Robolectric.buildActivity(PassageViewer.class,
                shadowOf(quiz).getNextStartedActivity()).setup().get();
        // The Back button is found below by layout, as the second child of this text's
        // grandparent, so a change to that nesting breaks the tap.
        TextView passageText = passage.findViewById(R.id.passageText);
        assertTrue(passageText.getText().toString().startsWith("Passage: A small town has one bakery."));
        ((ViewGroup) passageText.getParent().getParent()).getChildAt(1).performClick();
        assertTrue(passage.isFinishing());

        // Question 3 (with "$", QuizFragment): a wrong option turns red and the right one green.
        page(quiz, 2);
        view(quiz, R.id.c1).performClick();
        assertEquals(RED, color(quiz, R.id.c1));
        assertEquals(GREEN, color(quiz, R.id.c2));

        // The report dialog sends its text along with the subject, the paper name and the current
        // question's text.
        quiz.findViewById(R.id.report_text).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.reportEdit)).setText("Option C is misprinted");
        report.findViewById(R.id.reportSend).performClick();
        idle();
        List<String> reports = StubSeed.ids("Reports");
        // Expects exactly one document, the report just sent; the dialog then closes.
        assertEquals(1, reports.size());
        Map<String, Object> doc = StubSeed.get("Reports/" + reports.get(0));
        assertEquals("Option C is misprinted", doc.get("report"));
        assertEquals("1.Economics", doc.get("subject"));
        assertEquals("Question Set 01 (Free)", doc.get("paper"));
        assertTrue(((String) doc.get("question")).contains("Q = 100 - 2P"));
        assertFalse(report.isShowing());

        Toolbar toolbar = quiz.findViewById(R.id.toolbar);
        // Finish shows only on the last page, and with 4 MCQs that is page 3.
        assertFalse(toolbar.getMenu().findItem(R.id.finishBtn).isVisible());
        page(quiz, 3);
        assertTrue(toolbar.getMenu().findItem(R.id.finishBtn).isVisible());
        shadowOf(quiz).clickMenuItem(R.id.finishBtn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(quiz.isFinishing());

        // Pausing and resuming Papers makes it read progress again. The set's button now reads
        // "Retake Test" and the bar shows the new percentage.
        controller.pause().resume();
        idle();
        assertEquals("Retake Test", shown(papers, R.id.takeRetake1));
        assertEquals("25.0 %", ((com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar)
                papers.findViewById(R.id.practiceProgress)).getProgressText());
    }

    @Test
    public void lockedMissingAndAttemptedSetsTakeTheirOwnWay() throws Exception {
        // No subscription to Paper 1: its second set is locked and leads to checkout.
        Papers locked = papers("0.Paper 1").get();
        // Paper 1 has no subscription, so "unlock all" shows, and row 0 leads to CheckoutActivity
        // with the subject id.
        assertEquals(View.VISIBLE, locked.findViewById(R.id.unlockAll).getVisibility());
        row(locked, 0).itemView.performClick();
        Intent checkout = shadowOf(locked).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("0.Paper 1", checkout.getStringExtra("subjectName"));

        // A set with no Path says so and keeps the list on screen.
        StubSeed.put("Subjects/1.Economics/Papers/Question Set 05", Map.of("tmcq", "3", "lang", "English"));
        ActivityController<Papers> controller = papers("1.Economics");
        Papers open = controller.get();
        row(open, 3).itemView.performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Question set is not available"));
        assertEquals(View.VISIBLE, open.findViewById(R.id.recyclerViewPaper).getVisibility());
        // After the toast the list is still shown and the loading bar is hidden again.
        assertEquals(View.GONE, open.findViewById(R.id.progressLoadPaper).getVisibility());

        // A stored mock-test attempt shows "View Attempt", which opens the attempt summary.
        Storage.createFile(open, "1.EconomicsQuestion Set 02", "{\"Info\":{\"Total\":0}}");
        // The attempt file above is named by the subject id followed directly by the set name, and
        // row 0 is Question Set 02. Resuming rebinds the rows, which then find the stored attempt.
        controller.pause().resume();
        idle();
        TextView attempt = row(open, 0).itemView.findViewById(R.id.setAttempt);
        assertEquals(View.VISIBLE, attempt.getVisibility());
        attempt.performClick();
        Intent summary = shadowOf(open).getNextStartedActivity();
        assertEquals(HomeViewAttemptActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals("Question Set 02", summary.getStringExtra("paperName"));
        assertNotNull(summary.getStringExtra("paperJson"));
        // Its row, used again for a set with no stored attempt, no longer shows the link.
        ((RecyclerView) open.findViewById(R.id.recyclerViewPaper)).getAdapter().bindViewHolder(row(open, 0), 1);
        // Rebinding the same holder to position 1, a set with no stored attempt, checks that the
        // adapter hides the link again rather than keeping it from the last bind.
        assertEquals(View.GONE, attempt.getVisibility());
    }

    @Test
    public void earlyResumeFreeSetWithoutPathAndRemovalWithNoLocalList() {
        // Resumed while the list is still loading: the list comes when it arrives.
        ActivityController<Papers> early = Robolectric.buildActivity(Papers.class,
                new Intent().putExtra("SubjectName", "1.Economics")).create();
        while (early.get().paperList == null) shadowOf(Looper.getMainLooper()).runOneTask();
        // Only create() ran before the loop, which ran tasks one at a time until paperList was
        // set. The rest of the loading is still queued when start and resume run here.
        early.start().resume();
        idle();
        assertEquals(3, ((RecyclerView) early.get().findViewById(R.id.recyclerViewPaper)).getAdapter().getItemCount());

        // A free set with no Path says so and keeps the cards on screen.
        StubSeed.put("Subjects/2.Commerce/Papers/Question Set 01 (Free)", Map.of("tmcq", "3", "lang", "English"));
        // The free set of 2.Commerce has no Path, and a tap on its card gives the toast.
        Papers commerce = papers("2.Commerce").get();
        commerce.findViewById(R.id.set1).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Question set is not available"));
        assertEquals(View.VISIBLE, commerce.findViewById(R.id.set1).getVisibility());
        assertEquals(View.GONE, commerce.findViewById(R.id.progressLoadPaper).getVisibility());

        // The subject, not subscribed, is removed though no local subject list is stored yet.
        ((Toolbar) commerce.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.removeSubject, 0);
        // The removeSubject menu action runs as a tap would and closes the screen.
        assertTrue(commerce.isFinishing());
        // getStringSet with a null default would make size() throw here, so this also shows
        // MySubjects is written, empty, by the removal.
        assertEquals(0, commerce.getSharedPreferences("MyPref", 0).getStringSet("MySubjects", null).size());
    }

    @Test
    public void questionPreparerAnswersWhenTheSetCannotBeRead() {
        List<String> done = new ArrayList<>();
        // Neither path can be read as a set: the first has no object, and the second is not JSON.
        new QuestionPreparer("gs://question-bank.example/papers/Economics/Question Set 09.json", () -> done.add("missing"));
        new QuestionPreparer("gs://question-bank.example/syllabus/Economics.pdf", () -> done.add("not JSON"));
        idle();
        // Each preparer calls back once after the idle, in the order they were made.
        assertEquals(Arrays.asList("missing", "not JSON"), done);
    }
}
