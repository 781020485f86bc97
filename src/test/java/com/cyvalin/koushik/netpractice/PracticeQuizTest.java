/*
 * Drives QuizActivity under Robolectric with a whole paper passed as JSON in the intent. It checks
 * how option cards are colored, when the explanation shows, and which options each language shows.
 * signIn seeds the data and a signed-in user before each test, and quiz() builds the activity and
 * drains the main looper. view() finds a view on the page the ViewPager2 currently shows, and
 * color, text and page are built on it. PracticeSetsTest imports these static helpers and
 * constants, so a change here reaches it too.
 */
package com.cyvalin.koushik.netpractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.stub.StubSeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PracticeQuizTest {
    static final String EMAIL = "student@example.com";
    /**
     * Card colors the assertions compare with. Green marks a right option once the question is
     * settled, and red marks a wrong pick. Orange marks a right pick while other right options of
     * a multi-part key are still unpicked.
     */
    static final int GREEN = Color.parseColor("#4caf50"), RED = Color.parseColor("#d50000"),
            ORANGE = Color.parseColor("#ff944d");

    @Before
    public void signIn() {
        StubSeed.loadDefault();
        StubSeed.signIn(EMAIL);
    }

    static void idle() {
        // Runs every task due on the main looper, so work the activity or its fragments post is
        // done before an assertion reads the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static QuizActivity quiz(Intent intent) {
        // setup() takes the activity through create, start and resume; the idle after it lets
        // ViewPager2 attach its first page fragment.
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        idle();
        return quiz;
    }

    /** A view of the quiz page on screen. */
    static View view(QuizActivity quiz, int id) {
        int page = ((ViewPager2) quiz.findViewById(R.id.viewPager)).getCurrentItem();
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which
        // equals the position unless the adapter overrides getItemId, so page 2 is found under
        // "f2". requireView throws if that page has not been created yet.
        return quiz.getSupportFragmentManager().findFragmentByTag("f" + page).requireView().findViewById(id);
    }

    static int color(QuizActivity quiz, int cardId) {
        return ((CardView) view(quiz, cardId)).getCardBackgroundColor().getDefaultColor();
    }

    static String text(QuizActivity quiz, int id) {
        return ((TextView) view(quiz, id)).getText().toString();
    }

    /**
     * Switches with no smooth scroll, so the page changes at once; the idle then creates its
     * fragment before view() looks it up.
     */
    static void page(QuizActivity quiz, int index) {
        ((ViewPager2) quiz.findViewById(R.id.viewPager)).setCurrentItem(index, false);
        idle();
    }

    @Test
    public void multiPartKeysNeedEveryRightOptionInLettersOrDigits() {
        // Key "A" names the right options either by letter ("b:d") or by 1-based position ("1:3"
        // is A and C), joined by ':'. The third question repeats the digit form with "$" in its
        // text.
        String json = "{\"Info\":{\"Total\":3},\"P\":{},"
                + "\"1\":{\"Q\":\"Pick two\",\"O\":[\"(A) a\",\"(B) b\",\"(C) c\",\"(D) d\"],\"A\":\"b:d\",\"E\":\"B and D\"},"
                + "\"2\":{\"Q\":\"Pick two\",\"O\":[\"(A) a\",\"(B) b\",\"(C) c\",\"(D) d\"],\"A\":\"1:3\",\"E\":\"A and C\"},"
                + "\"3\":{\"Q\":\"Pick two roots of $x^2 = x$\",\"O\":[\"(A) 2\",\"(B) 3\",\"(C) 0\",\"(D) 1\"],\"A\":\"3:4\",\"E\":\"C and D\"}}";
        QuizActivity quiz = quiz(new Intent().putExtra("sub", "1.Economics").putExtra("SubjectName", "Set")
                .putExtra("daysLeft", 5).putExtra("paperJson", json));

        view(quiz, R.id.c2).performClick();
        assertEquals(ORANGE, color(quiz, R.id.c2));
        // With one of two right options picked, the card goes orange and no explanation shows yet.
        assertEquals("", text(quiz, R.id.exp));
        view(quiz, R.id.c4).performClick();
        assertEquals(GREEN, color(quiz, R.id.c2));
        assertEquals(GREEN, color(quiz, R.id.c4));
        assertEquals("B and D", text(quiz, R.id.exp));

        page(quiz, 1);
        view(quiz, R.id.c1).performClick();
        assertEquals(ORANGE, color(quiz, R.id.c1));
        view(quiz, R.id.c2).performClick();
        // A wrong pick settles the question: the wrong card turns red, and both right ones, A and
        // C, turn green.
        assertEquals(RED, color(quiz, R.id.c2));
        assertEquals(GREEN, color(quiz, R.id.c1));
        assertEquals(GREEN, color(quiz, R.id.c3));

        // The same digit key on a page with math (QuizFragment).
        page(quiz, 2);
        view(quiz, R.id.c3).performClick();
        // Key "3:4" makes C a right option, so it is orange as the first of two.
        assertEquals(ORANGE, color(quiz, R.id.c3));
    }

    @Test
    public void oneQuestionPaperFinishesAndShowsTheOptionsOfItsLanguage() {
        // "Hindi" is true and the question has only "OH" options, no "O".
        String json = "{\"Info\":{\"Total\":1},\"Hindi\":true,\"P\":{},"
                + "\"1\":{\"Q\":\"Solve $x + 1 = 2$\",\"OH\":[\"(A) ek\",\"(B) do\"],\"A\":\"a\",\"E\":\"x = 1\"}}";
        QuizActivity quiz = quiz(new Intent().putExtra("sub", "1.Economics").putExtra("SubjectName", "Set")
                .putExtra("daysLeft", 5).putExtra("paperJson", json));
        Toolbar toolbar = quiz.findViewById(R.id.toolbar);
        // The one question is also the last page, so the finish button shows at once.
        assertTrue(toolbar.getMenu().findItem(R.id.finishBtn).isVisible());
        // No English options: no option cards.
        assertEquals(View.GONE, view(quiz, R.id.c1).getVisibility());

        // The language button switches to the "OH" options. There are two entries, so cards c1 and
        // c2 show and c3 stays gone.
        shadowOf(quiz).clickMenuItem(R.id.langBtn);
        idle();
        assertEquals(View.VISIBLE, view(quiz, R.id.c2).getVisibility());
        assertEquals("(B) do", text(quiz, R.id.c2t).trim());
        assertEquals(View.GONE, view(quiz, R.id.c3).getVisibility());
    }
}
