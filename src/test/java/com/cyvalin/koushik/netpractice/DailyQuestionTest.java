/*
 * Checks the daily question notification flow. A broadcast to AlarmReceiver picks a question from
 * the raw notification_questions JSON, posts notification 1 with four option buttons and starts a
 * service, which opens NotificationAnswerActivity when the screen turns off. Tapping an option
 * also opens that activity. The option intents are found again through PendingIntent lookups that
 * use FLAG_NO_CREATE with request codes 1 to 4. The last test moves the default time zone so the
 * local time is a chosen hour and reads the next scheduled slot; restoreZone puts the zone back
 * after each test.
 */
package com.cyvalin.koushik.netpractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import androidx.cardview.widget.CardView;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DailyQuestionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Saved before any test changes the default zone, so restoreZone can put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * The PendingIntent of the notification's option button n (1-4). Robolectric keeps the intent
     * object AlarmReceiver goes on changing, so each saved intent shows the last action and option.
     */
    private PendingIntent option(int n) {
        // FLAG_NO_CREATE returns the existing PendingIntent or null. Because extras are not
        // compared, only the request code, component and action have to match the ones used for
        // the button.
        return PendingIntent.getBroadcast(app, n, new Intent(app, NotificationButtonListener.class).setAction("Something woof"),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
    }

    private JSONObject entryOf(String question) throws Exception {
        InputStream in = app.getResources().openRawResource(R.raw.notification_questions);
        JSONObject all = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        // The file is expected to hold 651 entries keyed "1" to "651", each with Q, A and O
        // fields.
        assertEquals(651, all.length());
        for (int k = 1; k <= 651; k++) {
            if (all.getJSONObject("" + k).getString("Q").equals(question)) return all.getJSONObject("" + k);
        }
        throw new AssertionError("not in the file: " + question);
    }

    private void alarm() {
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAlarmPostsAQuestionWhoseOptionsCarryItsAnswer() throws Exception {
        alarm();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1 is where the alarm's question is posted.
        assertNotNull(shadowOf(manager).getNotification(1));
        Intent tap = shadowOf(option(3)).getSavedIntent();
        JSONObject entry = entryOf(tap.getStringExtra("question"));
        assertEquals(entry.getString("A"), tap.getStringExtra("answer"));
        // Option 3's extra c must equal index 2 of the entry's O array.
        assertEquals(entry.getJSONArray("O").getString(2), tap.getStringExtra("c"));
        for (int n = 1; n <= 4; n++) assertNotNull(option(n));

        // The screen-off service gets the same question, with no option chosen.
        Intent handed = shadowOf(app).getNextStartedService();
        // The service intent carries the same answer as the button intents, which ties it to the
        // same question.
        assertEquals(tap.getStringExtra("answer"), handed.getStringExtra("answer"));
        // startCommand(0, 1) delivers the handed intent with start id 1, letting the service act
        // on the screen-off broadcast sent next.
        Robolectric.buildService(MyBroadcastReceiverService.class, handed).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent answerScreen = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationAnswerActivity.class.getName(), answerScreen.getComponent().getClassName());
        assertEquals(tap.getStringExtra("question"), answerScreen.getStringExtra("question"));
        assertEquals(tap.getStringExtra("answer"), answerScreen.getStringExtra("answer"));
        // -1 means no option was chosen; the default of 0 keeps a missing extra from passing.
        assertEquals(-1, answerScreen.getIntExtra("option", 0));
    }

    @Test
    public void anAnswerTapOpensTheAnswerScreenWithTheRightCardGreen() throws Exception {
        alarm();
        Intent tap = shadowOf(option(1)).getSavedIntent();
        // Turns the answer letter into a 1-based card number, so "C" gives 3.
        int right = "ABCD".indexOf(tap.getStringExtra("answer")) + 1;
        // Picks a wrong option: 2 when the answer is card 1, otherwise 1.
        int chosen = right == 1 ? 2 : 1;
        // What the device delivers for the chosen button
        app.sendBroadcast(new Intent(tap).putExtra("Option", chosen));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationAnswerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(chosen, started.getIntExtra("option", -1));

        NotificationAnswerActivity screen = Robolectric.buildActivity(NotificationAnswerActivity.class, started).setup().get();
        int[] cards = {R.id.c1, R.id.c2, R.id.c3, R.id.c4};
        // The right card and the chosen wrong card each get their own colour, so swapped colours
        // would fail.
        assertEquals(Color.parseColor("#388e3c"), ((CardView) screen.findViewById(cards[right - 1])).getCardBackgroundColor().getDefaultColor());
        assertEquals(Color.parseColor("#ff3d00"), ((CardView) screen.findViewById(cards[chosen - 1])).getCardBackgroundColor().getDefaultColor());
    }

    private static long nextSlotAt(int hour, int minute) {
        // A zone where the local time now is hour:minute
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Minutes from the UTC time now to the wanted local time, in ms; wanting 21:00 at 15:30
        // UTC gives 330 min, or 19,800,000 ms.
        long offset = ((hour * 60L + minute) - (utc.get(Calendar.HOUR_OF_DAY) * 60L + utc.get(Calendar.MINUTE))) * 60_000L;
        // Wraps by a day to keep the offset within (-12 h, +12 h], so wanting 21:00 at 02:00 UTC
        // gives -5 h instead of +19 h.
        if (offset > 12 * 3_600_000L) offset -= 24 * 3_600_000L;
        if (offset <= -12 * 3_600_000L) offset += 24 * 3_600_000L;
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "Test"));
        // getNextTimeInMillis uses the default zone, which is why the zone must be set first.
        return new NotificationQuestionsManager().getNextTimeInMillis();
    }

    private static Calendar local(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    @Test
    public void theNextSlotAfterTheDaysLastIsTomorrowsFirst() {
        // At 21:00 local time the next slot is 07:00 tomorrow.
        Calendar next = local(nextSlotAt(21, 0));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), next.get(Calendar.DAY_OF_YEAR));
        assertEquals(7, next.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, next.get(Calendar.MINUTE));

        // At 11:30 the next slot falls later the same day, at 12:19.
        next = local(nextSlotAt(11, 30));
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), next.get(Calendar.DAY_OF_YEAR));
        assertEquals(12, next.get(Calendar.HOUR_OF_DAY));
        assertEquals(19, next.get(Calendar.MINUTE));
    }
}
