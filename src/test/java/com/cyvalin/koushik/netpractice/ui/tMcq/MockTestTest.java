/*
 * Exercises a mock test end to end with Robolectric. It covers the instruction screen,
 * ExamActivity with its timer, back press and submit, the testResult screen with its best score,
 * and the review of a saved attempt through HomeViewAttemptActivity and ViewAttemptActivity. The
 * three-question PAPER_JSON travels as an intent extra, and before each test the stub is reseeded
 * and signed in. Helpers start an activity and idle the main looper, read the next started intent
 * once, jump ViewPager2 to a page and fetch its fragment view, and accept the latest dialog. A
 * finished exam is recorded as a file named subject plus paper and as a flag under
 * Config.getTestMcqKey.
 */
package com.cyvalin.koushik.netpractice.ui.tMcq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvalin.koushik.netpractice.R;
import com.cyvalin.koushik.netpractice.testPara;
import com.cyvalin.koushik.netpractice.testResult;
import com.cyvalin.koushik.netpractice.ui.HomeViewAttemptActivity;
import com.cyvalin.koushik.netpractice.ui.ViewAttemptActivity;
import com.cyvalin.koushik.netpractice.ui.tMcq.fragment.TestMcqAdvanceFragment;
import com.cyvalin.koushik.netpractice.util.Config;
import com.cyvalin.koushik.netpractice.util.Storage;
import com.cyvalin.koushik.netpractice.util.constants.MyColor;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.firebase.stub.StubSeed;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Mock tests: instructions, the timed exam, the result and reviewing a saved attempt. */
@RunWith(RobolectricTestRunner.class)
public class MockTestTest {
    private static final String EMAIL = "student@example.com";
    private static final String SUBJECT = "0.Paper 1", PAPER = "Question Set 02";
    private static final String BEST_KEY = EMAIL + SUBJECT + " " + PAPER;
    /** Three questions: a plain one (key b), one with TeX (key c), one with a passage (key a). */
    private static final String PAPER_JSON = "{\"Info\":{\"Total\":3},\"P\":{\"p1\":\"The passage\",\"p1h\":\"Hindi passage\"},"
            + "\"1\":{\"Q\":\"Plain\",\"QH\":\"Plain in Hindi\",\"O\":[\"w\",\"x\",\"y\",\"z\"],\"OH\":[\"w\",\"x\",\"y\",\"z\"],\"A\":\"b\",\"E\":\"Because\"},"
            + "\"2\":{\"Q\":\"Solve $x^2=4$\",\"QH\":\"Hindi $x^2=4$\",\"O\":[\"$1$\",\"$3$\",\"$2$\",\"$4$\"],\"OH\":[\"$1$\",\"$3$\",\"$2$\",\"$4$\"],\"A\":\"c\"},"
            + "\"3\":{\"Q\":\"Read it\",\"QH\":\"Read it in Hindi\",\"O\":[\"p\",\"q\",\"r\",\"s\"],\"OH\":[\"p\",\"q\",\"r\",\"s\"],\"A\":\"a\",\"P\":\"p1\",\"PH\":\"p1h\"}}";

    private Context context;
    private SharedPreferences pref;

    /**
     * Runs before each test, so every test starts seeded and signed in, with pref pointing at the
     * same "MyPref" file the screens use.
     */
    @Before
    public void seed() {
        StubSeed.loadDefault();
        StubSeed.signIn(EMAIL);
        context = RuntimeEnvironment.getApplication();
        pref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Reads the next started activity once without polling, so the start must already have
     * happened on the main looper. If none did, next is null and getComponent throws.
     */
    private static Intent nextStarted(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Jumps without smooth scrolling, then idles so the page fragment is created.
     * FragmentStateAdapter tags each page "f" plus its item id, which by default is the position,
     * so page 1 is tagged "f1".
     */
    private static View page(FragmentActivity activity, int position) {
        ViewPager2 pager = activity.findViewById(R.id.testPager);
        pager.setCurrentItem(position, false);
        idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        return fragment.requireView();
    }

    /**
     * Expects a ColorDrawable background, as setBackgroundColor gives; any other background kind
     * throws ClassCastException here.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Clicks the positive button of the most recent dialog, then idles so that button's listener
     * has run before the caller asserts.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Carries the extras the instruction screen passes on, for tests that start the exam directly.
     * minMarkReq is a long, here the pass mark of 2.
     */
    private Intent examIntent() {
        return new Intent(context, ExamActivity.class).putExtra("subjectName", SUBJECT).putExtra("paperName", PAPER)
                .putExtra("paperJson", PAPER_JSON).putExtra("bestKey", BEST_KEY).putExtra("minMarkReq", 2L);
    }

    @Test
    public void examAnsweredPartlyRightGivesScoreWrongAndSkippedOnResult() throws Exception {
        TestMcqSetInstruction instruction = start(TestMcqSetInstruction.class, new Intent(context, TestMcqSetInstruction.class)
                .putExtra("subjectName", SUBJECT).putExtra("paperName", PAPER).putExtra("minMarks", 2).putExtra("paperJson", PAPER_JSON));
        assertEquals("3", ((TextView) instruction.findViewById(R.id.totalQuestions)).getText().toString());
        // Three questions give six marks, two per question.
        assertEquals("6", ((TextView) instruction.findViewById(R.id.totalMarks)).getText().toString());
        instruction.findViewById(R.id.startTestButton).performClick();
        Intent examIntent = nextStarted(instruction, ExamActivity.class);
        assertEquals(BEST_KEY, examIntent.getStringExtra("bestKey"));
        // The int minMarks of 2 given to the instruction screen arrives at the exam as the long
        // minMarkReq.
        assertEquals(2L, examIntent.getLongExtra("minMarkReq", 0));

        // The controller is kept so the exam can be paused and resumed after the result screen is
        // checked.
        ActivityController<ExamActivity> exam = Robolectric.buildActivity(ExamActivity.class, examIntent).setup();
        ExamActivity activity = exam.get();
        // The key of question 1 is b, so this is the right answer.
        page(activity, 0).findViewById(R.id.b).performClick();          // right
        View math = page(activity, 1);                                     // TeX goes to the advance page
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("f1") instanceof TestMcqAdvanceFragment);
        math.findViewById(R.id.a).performClick();                          // wrong
        // Question 3's key is a; picking d and then pressing skip leaves it unanswered, so the
        // saved attempt has no UA for it.
        page(activity, 2).findViewById(R.id.d).performClick();
        activity.findViewById(R.id.skip).performClick();                   // skipped after all
        // Submit shows a confirmation dialog; confirm() accepts it, and only then is the result
        // screen started.
        activity.findViewById(R.id.button).performClick();
        confirm();

        Intent result = nextStarted(activity, testResult.class);
        // One right (question 1), one wrong (question 2, a picked, key c) and one skipped
        // (question 3). The score is 1, a count of right answers, not the 2 marks they earn.
        assertEquals(1, result.getIntExtra("score", -1));
        assertEquals(1, result.getIntExtra("incorrect", -1));
        assertEquals(1, result.getIntExtra("skipped", -1));
        assertTrue(pref.getBoolean(Config.getTestMcqKey(EMAIL, SUBJECT, PAPER), false));
        // The attempt file is named SUBJECT + PAPER, that is "0.Paper 1Question Set 02", and each
        // answered question keeps the picked option letter under UA.
        JSONObject attempt = new JSONObject(Storage.readFile(activity, SUBJECT + PAPER));
        assertEquals("a", attempt.getJSONObject("2").getString("UA"));
        assertFalse(attempt.getJSONObject("3").has("UA"));

        // Starts the result screen with the exact intent the exam produced.
        testResult screen = start(testResult.class, result);
        assertEquals("1", ((TextView) screen.findViewById(R.id.tc)).getText().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.tw)).getText().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.ts)).getText().toString());
        assertEquals("3", ((TextView) screen.findViewById(R.id.tq)).getText().toString());
        // 1 right is under the pass mark of 2, so the fail image shows.
        assertEquals(R.drawable.ic_exam_1, shadowOf(((ImageView) screen.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        PieDataSet slices = ((PieChart) screen.findViewById(R.id.pieAnswer)).getData().getDataSet();
        assertEquals(3, slices.getEntryCount());
        // No earlier best existed, so the result screen stored this score of 1 under BEST_KEY.
        assertEquals(1, pref.getInt(BEST_KEY, -1));

        // Back on the exam, the answers are shown: the key green, a wrong pick red.
        exam.pause().resume();
        // Idles after resume so the answer colouring applied on resume is in place before the page
        // is read again.
        idle();
        math = page(activity, 1);
        // Key c is the third option (ol3) and the wrong pick a is the first (ll1).
        assertEquals(MyColor.INSTANCE.getGREEN(), background(math.findViewById(R.id.ol3)));
        assertEquals(MyColor.INSTANCE.getRED(), background(math.findViewById(R.id.ll1)));
    }

    @Test
    public void timeUpSavesTheAttemptAndShowsTheResult() {
        ExamActivity activity = start(ExamActivity.class, examIntent());
        page(activity, 0).findViewById(R.id.b).performClick();
        // Advancing 41 minutes passes the exam's time limit, so the countdown submits on its own.
        // Only question 1 was answered (right), so the score is 1 with 2 skipped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(41));

        Intent result = nextStarted(activity, testResult.class);
        assertEquals(1, result.getIntExtra("score", -1));
        assertEquals(2, result.getIntExtra("skipped", -1));
        assertTrue(Storage.isFilePresent(activity, SUBJECT + PAPER));
    }

    @Test
    public void goingBackMidTestStopsTheTimer() {
        ActivityController<ExamActivity> exam = Robolectric.buildActivity(ExamActivity.class, examIntent()).setup();
        // Back press asks for confirmation; accepting it finishes the activity.
        exam.get().onBackPressed();
        confirm();
        assertTrue(exam.get().isFinishing());
        // The activity is taken through pause, stop and destroy before the clock jumps past the
        // time limit. A timer still running would then start the result screen or write the
        // attempt, and neither may happen.
        exam.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(41));
        assertNull(shadowOf(exam.get()).getNextStartedActivity());
        assertFalse(Storage.isFilePresent(context, SUBJECT + PAPER));
    }

    @Test
    public void bestScoreIsReplacedOnlyByAHigherOne() {
        // Seeds a best of 2. A later result of 1 must leave it at 2, and a result of 3 must
        // replace it.
        pref.edit().putInt(BEST_KEY, 2).commit();
        Intent lower = new Intent(context, testResult.class).putExtra("score", 1).putExtra("bestKey", BEST_KEY);
        start(testResult.class, lower);
        assertEquals(2, pref.getInt(BEST_KEY, -1));
        // Copies the lower intent's extras and changes only the score, so bestKey is still set.
        start(testResult.class, new Intent(lower).putExtra("score", 3));
        assertEquals(3, pref.getInt(BEST_KEY, -1));
    }

    @Test
    public void reviewShowsTheUsersAnswerAndTheKeyInTheAttemptsLanguage() throws Exception {
        // Builds a saved attempt from the paper plus summary fields. Userlang true is expected to
        // turn into the "Hindi" lang extra when the answers are opened.
        JSONObject attempt = new JSONObject(PAPER_JSON).put("Score", 1).put("Wrong", 1).put("Skip", 1).put("Time", "3:07").put("Userlang", true);
        // Question 1 answered b (right), question 3 answered c (key a, so wrong), and question 2
        // left without UA.
        attempt.getJSONObject("1").put("UA", "b");
        attempt.getJSONObject("3").put("UA", "c");
        HomeViewAttemptActivity summary = start(HomeViewAttemptActivity.class, new Intent(context, HomeViewAttemptActivity.class)
                .putExtra("subjectName", SUBJECT).putExtra("paperName", PAPER).putExtra("paperJson", attempt.toString()));
        assertEquals("1", ((TextView) summary.findViewById(R.id.incorrect)).getText().toString());
        CircularProgressBar ring = summary.findViewById(R.id.correctChart);
        assertEquals(100f, ring.getProgressMax(), 0f);
        summary.findViewById(R.id.viewButton).performClick();
        Intent answers = nextStarted(summary, ViewAttemptActivity.class);
        assertEquals("Hindi", answers.getStringExtra("lang"));

        ViewAttemptActivity review = start(ViewAttemptActivity.class, answers);
        // On question 2, which has no user answer, only the key, the third option (ol3), is
        // coloured.
        assertEquals(0xFF228B22, background(page(review, 1).findViewById(R.id.ol3)));
        View third = page(review, 2);
        // With lang "Hindi" the review shows QH rather than Q.
        assertEquals("Read it in Hindi", ((TextView) third.findViewById(R.id.question)).getText().toString());
        assertEquals(0xFF228B22, background(third.findViewById(R.id.a)));   // the key
        assertEquals(0xFF8B0000, background(third.findViewById(R.id.c)));   // the user's wrong answer
        third.findViewById(R.id.paraButton).performClick();
        // The question's PH, p1h, is looked up in P, so the passage screen receives "Hindi
        // passage" in its para extra.
        assertEquals("Hindi passage", nextStarted(review, testPara.class).getStringExtra("para"));
    }

    @Test
    public void reviewInHindiOpensQuestionsThatHaveNoHindiText() throws Exception {
        JSONObject attempt = new JSONObject(PAPER_JSON);
        attempt.getJSONObject("1").remove("QH");
        attempt.getJSONObject("2").remove("QH");
        // This screen takes the subject under "sub" and the paper under "SubjectName", keys
        // different from the other screens' subjectName and paperName.
        ViewAttemptActivity review = start(ViewAttemptActivity.class, new Intent(context, ViewAttemptActivity.class)
                .putExtra("sub", SUBJECT).putExtra("SubjectName", PAPER).putExtra("paperJson", attempt.toString()).putExtra("lang", "Hindi"));
        // Question 1 has no QH, yet its page still opens with its option b, "x".
        assertEquals("x", ((TextView) page(review, 0).findViewById(R.id.b)).getText().toString());
        // trim lets surrounding whitespace in the rendered TeX option text pass.
        assertEquals("$2$", ((TextView) page(review, 1).findViewById(R.id.c)).getText().toString().trim());
    }
}
