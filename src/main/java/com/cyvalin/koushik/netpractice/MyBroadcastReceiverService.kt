/*
 * Service that waits for the screen to turn off and then opens the answer screen for the current
 * question. Each start command replaces the stored question intent. The screen-off receiver is
 * created in onCreate and kept in the companion object. When it fires, it copies that intent's
 * extras into an intent for NotificationAnswerActivity. onDestroy unregisters the receiver and
 * clears the shared reference.
 */
package com.cyvalin.koushik.netpractice

import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder

class MyBroadcastReceiverService: Service() {
    companion object {
        /**
         * Shared across instances so that onDestroy unregisters the same receiver that onCreate
         * registered.
         */
        private var br_ScreenOffReceiver: BroadcastReceiver? = null
    }
    // The question AlarmReceiver last handed over, shown by the answer screen on screen off
    private var question: Intent? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        question = intent
        // A restarted service gets the same question back
        return START_REDELIVER_INTENT
    }

    override fun onCreate() {
        registerScreenOffReceiver()
    }

    override fun onDestroy() {
        unregisterReceiver(br_ScreenOffReceiver)
        br_ScreenOffReceiver = null
    }

    private fun registerScreenOffReceiver() {
        // On screen off, dismiss the question notification and open the answer screen
        br_ScreenOffReceiver = object : BroadcastReceiver() {
            override fun onReceive(
                context: Context?,
                intent: Intent?
            ) {
                val mNotificationManager =
                    context!!.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // Removes the notification posted under id 1 before the answer screen opens.
                mNotificationManager.cancel(1)
                val notificationIntent = Intent(context, NotificationAnswerActivity::class.java)
                // Requires onStartCommand to have stored an intent first; otherwise the non-null
                // assertion throws.
                notificationIntent.putExtra("answer",question!!.getStringExtra("answer"))
                // Reads the key "Option" but writes the key "option"; a missing extra becomes -1.
                notificationIntent.putExtra("option",question!!.getIntExtra("Option",-1))
                notificationIntent.putExtra("answerText",question!!.getStringExtra("answerText"))
                notificationIntent.putExtra("question",question!!.getStringExtra("question"))
                notificationIntent.putExtra("a",question!!.getStringExtra("a"))
                notificationIntent.putExtra("b",question!!.getStringExtra("b"))
                notificationIntent.putExtra("c",question!!.getStringExtra("c"))
                notificationIntent.putExtra("d",question!!.getStringExtra("d"))
                // Needed because the activity is started from a receiver context, not from an
                // activity.
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(notificationIntent)
            }
        }
        val filter = IntentFilter(Intent.ACTION_SCREEN_OFF)
        registerReceiver(br_ScreenOffReceiver, filter)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
