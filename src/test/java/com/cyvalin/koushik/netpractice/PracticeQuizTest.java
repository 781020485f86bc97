package com.cyvalin.koushik.netpractice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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
    static final int GREEN = Color.parseColor("#4caf50"), RED = Color.parseColor("#d50000"),
            ORANGE = Color.parseColor("#ff944d");

    @Before
    public void signIn() {
        StubSeed.loadDefault();
        StubSeed.signIn(EMAIL);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static QuizActivity quiz(Intent intent) {
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        idle();
        return quiz;
    }

    /** A view of the quiz page on screen. */
    static View view(QuizActivity quiz, int id) {
        int page = ((ViewPager2) quiz.findViewById(R.id.viewPager)).getCurrentItem();
        return quiz.getSupportFragmentManager().findFragmentByTag("f" + page).requireView().findViewById(id);
    }

    static int color(QuizActivity quiz, int cardId) {
        return ((CardView) view(quiz, cardId)).getCardBackgroundColor().getDefaultColor();
    }

    static String text(QuizActivity quiz, int id) {
        return ((TextView) view(quiz, id)).getText().toString();
    }

    static void page(QuizActivity quiz, int index) {
        ((ViewPager2) quiz.findViewById(R.id.viewPager)).setCurrentItem(index, false);
        idle();
    }

    @Test
    public void multiPartKeysNeedEveryRightOptionInLettersOrDigits() {
        String json = "{\"Info\":{\"Total\":2},\"P\":{},"
                + "\"1\":{\"Q\":\"Pick two\",\"O\":[\"(A) a\",\"(B) b\",\"(C) c\",\"(D) d\"],\"A\":\"b:d\",\"E\":\"B and D\"},"
                + "\"2\":{\"Q\":\"Pick two\",\"O\":[\"(A) a\",\"(B) b\",\"(C) c\",\"(D) d\"],\"A\":\"1:3\",\"E\":\"A and C\"}}";
        QuizActivity quiz = quiz(new Intent().putExtra("sub", "1.Economics").putExtra("SubjectName", "Set")
                .putExtra("daysLeft", 5).putExtra("paperJson", json));

        view(quiz, R.id.c2).performClick();
        assertEquals(ORANGE, color(quiz, R.id.c2));
        assertEquals("", text(quiz, R.id.exp));
        view(quiz, R.id.c4).performClick();
        assertEquals(GREEN, color(quiz, R.id.c2));
        assertEquals(GREEN, color(quiz, R.id.c4));
        assertEquals("B and D", text(quiz, R.id.exp));

        page(quiz, 1);
        view(quiz, R.id.c1).performClick();
        assertEquals(ORANGE, color(quiz, R.id.c1));
        view(quiz, R.id.c2).performClick();
        assertEquals(RED, color(quiz, R.id.c2));
        assertEquals(GREEN, color(quiz, R.id.c1));
        assertEquals(GREEN, color(quiz, R.id.c3));
    }
}
