/*
 * Reschedules all reminders once the device finishes booting, by running RescheduleAllJob on an IO
 * coroutine.
 */
package com.example.anpaandroid.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.alarm.RescheduleAllJob

/**
 * 开机自启动广播接收器
 * 重新启动设备后重新排期所有提醒
 */

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Other actions are ignored and return without calling goAsync.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            android.util.Log.d("BootReceiver", "Device boot completed, rescheduling reminders")

            // 重新排期所有提醒: goAsync keeps the broadcast, and so the process, alive until it is done.
            val pendingResult = goAsync()
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // finally makes sure the broadcast is finished even when the job throws, so
                    // the system is not left waiting on it.
                    RescheduleAllJob(context = context).run()
                } finally {
                    pendingResult.finish()
                }
            }
        }
    }
}
