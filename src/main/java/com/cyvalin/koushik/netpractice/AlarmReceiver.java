/*
 * Runs each time its alarm fires: it schedules the next alarm, then posts a notification with a
 * random multiple-choice question read from a raw JSON resource. Each of the four option buttons
 * is a broadcast PendingIntent to NotificationButtonListener. It carries the question, all
 * options, the answer letter with its text, and Option 1 to 4. The same extras, with Option -1, go
 * to MyBroadcastReceiverService. The context field is set in onReceive, and prepareIntents must
 * fill pendingIntent before setExact uses it.
 */
package com.cyvalin.koushik.netpractice;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlarmReceiver extends BroadcastReceiver {
    NotificationManager notificationManager;
    PendingIntent pendingIntent;
    Intent alarmIntent;
    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU awake while scheduling and building the notification;
        // the ten-minute timeout bounds it if release is not reached.
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                "MyApp::MyWakelockTag");
        wakeLock.acquire(10*60*1000L /*10 minutes*/);
        // Kept for prepareIntents and scheduleNextNotification, which take no context parameter.
        this.context = context;

        // Scheduled first, so the next firing is set up on every run.
        scheduleNextNotification();
        showNotifications(context);

        wakeLock.release();
    }

    private void prepareIntents() {
        alarmIntent = new Intent(context, AlarmReceiver.class);

        // FLAG_IMMUTABLE exists from API 23. Request code 0 and the same target give the same
        // PendingIntent each time, so setExact replaces any earlier alarm for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    private void scheduleNextNotification() {
        prepareIntents();

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Set the alarm's trigger time to when the next question should appear.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, new NotificationQuestionsManager().getNextTimeInMillis(), pendingIntent);
    }

    public void showNotifications(Context context) {
        notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Set the ID for channel.
        String channelId = "questionChannel";

        // Channels are needed from API 26; creating one that already exists changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "Questions", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        String json = "";
        try {
            // Load the JSON file from the raw directory
            InputStream inputStream = context.getResources().openRawResource(R.raw.notification_questions);
            // The buffer is sized from available() and filled with a single read. On IOException
            // json stays empty, and parsing it throws the JSONException caught below, leaving
            // every text empty.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Math.random is in [0, 1), so the result is 1 to 651; e.g. 0.5 gives 326.5, cast to 326,
        // looked up as key "326".
        int question_number = (int)((Math.random() * 651) + 1);
        System.out.println("Question number" + question_number);
        String question = "", answer = "";
        String a = "", b = "", c = "", d = "";

        try {
            // Parse the JSON object
            JSONObject rootObject = new JSONObject(json);

            JSONObject selectedQuestionObject = rootObject.getJSONObject("" + question_number);
            question = selectedQuestionObject.getString("Q");

            // "O" holds the options in order A to D; "A" holds the answer letter.
            JSONArray optionsArray = selectedQuestionObject.getJSONArray("O");

            a = optionsArray.get(0).toString();
            b = optionsArray.getString(1);
            c = optionsArray.getString(2);
            d = optionsArray.getString(3);
            answer = selectedQuestionObject.getString("A");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String answerText = "";

        RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.notification_layout);
        expandedView.setTextViewText(R.id.option_1, a);
        expandedView.setTextViewText(R.id.option_2, b);
        expandedView.setTextViewText(R.id.option_3, c);
        expandedView.setTextViewText(R.id.option_4, d);
        expandedView.setTextViewText(R.id.question, question);

        Intent notIntent = new Intent(context, NotificationButtonListener.class);
        notIntent.putExtra("answer", answer);

        // Maps the letter to its option text; any other value leaves answerText empty.
        switch (answer)
        {
            case "A":
                answerText = a;
                break;
            case "B":
                answerText = b;
                break;
            case "C":
                answerText = c;
                break;
            case "D":
                answerText = d;
                break;
            default:
                break;
        }
        notIntent.putExtra("answerText", answerText);

        notIntent.putExtra("Option", 1);
        notIntent.putExtra("question", question);
        notIntent.putExtra("a", a);
        notIntent.putExtra("b", b);
        notIntent.putExtra("c", c);
        notIntent.putExtra("d", d);

        notIntent.setAction("Something else");
        // The system keeps a copy of the Intent as it is now, so changing Option and the action
        // afterwards does not alter this PendingIntent; distinct request codes and actions keep
        // the four apart.
        PendingIntent pIntent1 = getPendingIntent(context, 1, notIntent);

        notIntent.putExtra("Option", 2);
        notIntent.setAction("Something");
        PendingIntent pIntent2 = getPendingIntent(context, 2, notIntent);

        notIntent.putExtra("Option", 3);
        notIntent.setAction("Something meow");
        PendingIntent pIntent3 = getPendingIntent(context, 3, notIntent);

        notIntent.putExtra("Option", 4);
        notIntent.setAction("Something woof");
        PendingIntent pIntent4 = getPendingIntent(context, 4, notIntent);

        // The service keeps this question for the screen-off answer screen, with no option chosen.
        context.startService(new Intent(context, MyBroadcastReceiverService.class).putExtras(notIntent).putExtra("Option", -1));
        expandedView.setOnClickPendingIntent(R.id.option_1, pIntent1);
        expandedView.setOnClickPendingIntent(R.id.option_2, pIntent2);
        expandedView.setOnClickPendingIntent(R.id.option_3, pIntent3);
        expandedView.setOnClickPendingIntent(R.id.option_4, pIntent4);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, "questionChannel")
                        .setSmallIcon(R.drawable.logo_alpha)
                        .setContentTitle("NET SET Practice Question")
                        .setCustomBigContentView(expandedView)
                        .setChannelId(channelId)

                        .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        // Fixed ID 1, so each new question replaces the previous notification.
        notificationManager.notify(1, builder.build());
    }

    private PendingIntent getPendingIntent(Context context, int requestCode, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        }
        // Before API 23, FLAG_CANCEL_CURRENT drops any matching PendingIntent and builds a new one
        // with these extras.
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
