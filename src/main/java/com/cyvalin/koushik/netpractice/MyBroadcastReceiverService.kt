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
        private var br_ScreenOffReceiver: BroadcastReceiver? = null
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
                mNotificationManager.cancel(1)
                val notificationIntent = Intent(context, NotificationAnswerActivity::class.java)
                notificationIntent.putExtra("answer",intent!!.getStringExtra("answer"))
                notificationIntent.putExtra("option",intent.getIntExtra("Option",-1))
                notificationIntent.putExtra("answerText",intent.getStringExtra("answerText"))
                notificationIntent.putExtra("question",intent.getStringExtra("question"))
                notificationIntent.putExtra("a",intent.getStringExtra("a"))
                notificationIntent.putExtra("b",intent.getStringExtra("b"))
                notificationIntent.putExtra("c",intent.getStringExtra("c"))
                notificationIntent.putExtra("d",intent.getStringExtra("d"))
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
