/*
 * Exercises the current-affairs feed and the qualified-students list and form under Robolectric,
 * with records seeded through StubSeed before each screen is built. The helpers read row texts,
 * send a vertical drag to a RecyclerView, and fill or submit the form, idling the main looper
 * after each action so that pending results land before the assertions. The tests check
 * newest-first paging on scroll, that the form creates one record and then updates it in place
 * while keeping its timestamp, that a rebound row clears its image, and the order of the form's
 * validation messages.
 */
package com.cyvalin.koushik.netpractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvalin.koushik.netpractice.ui.qs.QualifyStudentActivity;
import com.cyvalin.koushik.netpractice.ui.qs.QualityStudentFormActivity;
import com.google.firebase.Timestamp;
import com.google.firebase.stub.StubSeed;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CurrentAffairsAndQualifiedTest {

    @Before
    public void seed() {
        StubSeed.clear();
        // Every test builds a screen that may load images, so the Picasso provider is set up once
        // here.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Runs all tasks queued on the main looper so pending callbacks finish before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only children the RecyclerView has laid out are read, so the result shows what is on screen,
     * not the adapter's full size.
     */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.text)).getText().toString());
        }
        return texts;
    }

    /**
     * Sends down, move and up events at x=10 from y=300 to y=100 over 100 ms, a 200-pixel upward
     * drag that scrolls toward the end of the list.
     */
    private static void drag(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    @Test
    public void currentAffairsShowNewestFirstAndAScrollLoadsTheNextPage() {
        // Day d is stamped d days after the epoch (day 3 is 259,200,000 ms), which makes ca5 the
        // newest entry.
        for (int day = 1; day <= 5; day++) {
            StubSeed.put("CurrentAffairs/ca" + day, Map.of("date", new Timestamp(new Date(day * 86_400_000L)),
                    "text", "<b>News</b> of day " + day));
        }
        CurrentAffairs activity = Robolectric.buildActivity(CurrentAffairs.class).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.current_affairs_recycler);
        // The <b> tags are expected to be stripped and only two rows shown at first; the drag then
        // adds day 3 and day 2.
        assertEquals(List.of("News of day 5", "News of day 4"), texts(list));

        drag(list);
        idle();
        assertEquals(List.of("News of day 5", "News of day 4", "News of day 3", "News of day 2"), texts(list));
    }

    private static void fill(QualityStudentFormActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * Taps upload and idles so the write and its toast finish before the caller checks them.
     */
    private static void upload(QualityStudentFormActivity form) {
        form.findViewById(R.id.upload).performClick();
        idle();
    }

    @Test
    public void theFormCreatesARecordAndASecondSaveUpdatesTheSameOne() {
        // A record that already exists lets the test tell the new record apart by its id and
        // confirm that the list shows stored rows.
        StubSeed.put("QualifiedStudents/qs01", Map.of("email", "ravi@example.com", "name", "Ravi", "profileUrl", "null",
                "subject", "Economics", "exam", "UGC NET", "type", "JRF", "year", "2023", "month", "June",
                "timestamp", new Timestamp(new Date(0))));
        StubSeed.signIn("asha@example.com");
        QualifyStudentActivity list = Robolectric.buildActivity(QualifyStudentActivity.class).setup().get();
        idle();
        RecyclerView students = list.findViewById(R.id.studentRecyclerView);
        assertEquals("Ravi", ((TextView) students.getChildAt(0).findViewById(R.id.username)).getText().toString());
        assertNull(list.getSupportActionBar());

        list.findViewById(R.id.qualifyButton).performClick();
        // The button is expected to start the form, and the same intent is used to build that form
        // activity.
        Intent next = shadowOf(list).getNextStartedActivity();
        QualityStudentFormActivity form = Robolectric.buildActivity(QualityStudentFormActivity.class, next).setup().get();
        idle();
        fill(form, R.id.name, "Asha");
        fill(form, R.id.subject, "Commerce");
        fill(form, R.id.year, "2024");
        upload(form);
        assertEquals("Details Uploaded successfully", ShadowToast.getTextOfLatestToast());
        // Two ids mean one record was added; whichever id is not qs01 belongs to the form,
        // whatever id the store chose.
        List<String> ids = StubSeed.ids("QualifiedStudents");
        assertEquals(2, ids.size());
        String mine = ids.get(0).equals("qs01") ? ids.get(1) : ids.get(0);
        // The creation timestamp is kept so the test can later show that the update leaves it
        // unchanged.
        Object created = StubSeed.get("QualifiedStudents/" + mine).get("timestamp");
        // After the first save the button reads UPDATE, and later saves go to the same record.
        assertEquals("UPDATE", ((Button) form.findViewById(R.id.upload)).getText().toString());

        fill(form, R.id.name, "Asha Rao");
        upload(form);
        assertEquals("Details Updated successfully", ShadowToast.getTextOfLatestToast());
        // Still two records, so the second save changed the existing one instead of adding
        // another.
        assertEquals(2, StubSeed.ids("QualifiedStudents").size());
        Map<String, Object> record = StubSeed.get("QualifiedStudents/" + mine);
        assertEquals("Asha Rao", record.get("name"));
        assertEquals("asha@example.com", record.get("email"));
        assertEquals(created, record.get("timestamp"));
    }

    @Test
    public void aRowReboundToAStudentWithoutPhotoDropsThePreviousPicture() {
        // qs01's later timestamp (1000 ms against 0) is expected to put it at adapter position 0
        // and qs02 at position 1.
        StubSeed.put("QualifiedStudents/qs01", Map.of("name", "Ravi", "profileUrl", "https://images.example/ravi.jpg",
                "timestamp", new Timestamp(new Date(1000))));
        StubSeed.put("QualifiedStudents/qs02", Map.of("name", "Meena", "profileUrl", "", "timestamp", new Timestamp(new Date(0))));
        QualifyStudentActivity list = Robolectric.buildActivity(QualifyStudentActivity.class).setup().get();
        idle();
        RecyclerView students = list.findViewById(R.id.studentRecyclerView);
        RecyclerView.ViewHolder row = students.findViewHolderForAdapterPosition(0);
        ImageView picture = row.itemView.findViewById(R.id.profilePic);
        picture.setImageDrawable(new ColorDrawable(Color.RED)); // Ravi's photo, loaded
        students.getAdapter().bindViewHolder(row, 1); // the row recycled for Meena
        // Binding a record whose profileUrl is empty must clear the drawable left by the earlier
        // binding.
        assertNull(picture.getDrawable());
    }

    @Test
    public void formChecksComeInOrderAndOtherTakesTheTypedExamName() {
        StubSeed.signIn("asha@example.com");
        QualityStudentFormActivity form = Robolectric.buildActivity(QualityStudentFormActivity.class).setup().get();
        idle();
        String[] expected = {"Please enter name", "Please enter subject name", "Please enter year", "Please enter exam name"};
        // Selecting spinner position 26 makes the form ask for a typed exam name, as the fourth
        // expected message shows.
        int[] fields = {R.id.name, R.id.subject, R.id.year};
        ((Spinner) form.findViewById(R.id.exam)).setSelection(26);
        // Each pass uploads with one more field filled: the empty form gives the name message, the
        // form with a name gives the subject message, and so on. The fourth pass fills nothing,
        // because fields has only three entries.
        for (int i = 0; i < expected.length; i++) {
            upload(form);
            assertEquals(expected[i], ShadowToast.getTextOfLatestToast());
            if (i < fields.length) fill(form, fields[i], "x" + i);
        }
        // None of the rejected uploads may write a record.
        assertEquals(0, StubSeed.ids("QualifiedStudents").size());

        fill(form, R.id.otherExamName, "State Eligibility Test");
        upload(form);
        // Once the typed name is filled the upload passes, and the record's exam field holds that
        // text.
        assertEquals("State Eligibility Test", StubSeed.get("QualifiedStudents/" + StubSeed.ids("QualifiedStudents").get(0)).get("exam"));
    }
}
