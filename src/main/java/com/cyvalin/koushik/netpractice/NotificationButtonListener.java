/*
 * Dismisses notification 1 and opens NotificationAnswerActivity, copying the question, texts a to
 * d, answer, answerText and option number from the received intent.
 */
package com.cyvalin.koushik.netpractice;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationButtonListener extends BroadcastReceiver {
   @Override
   public void onReceive(Context context, Intent intent) {
      NotificationManager m_notificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      m_notificationManager.cancel(1);
      Intent dialogIntent = new Intent(context, NotificationAnswerActivity.class);
      dialogIntent.putExtra("answer", intent.getStringExtra("answer"));
      // The number is read under the key Option and written under option; when it is absent it
      // becomes -1.
      dialogIntent.putExtra("option", intent.getIntExtra("Option", -1));
      dialogIntent.putExtra("answerText", intent.getStringExtra("answerText"));
      dialogIntent.putExtra("question", intent.getStringExtra("question"));
      dialogIntent.putExtra("a", intent.getStringExtra("a"));
      dialogIntent.putExtra("b", intent.getStringExtra("b"));
      dialogIntent.putExtra("c", intent.getStringExtra("c"));
      dialogIntent.putExtra("d", intent.getStringExtra("d"));
      // Needed because a receiver's context is not an activity, so the new activity must start in
      // its own task.
      dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(dialogIntent);
   }}
