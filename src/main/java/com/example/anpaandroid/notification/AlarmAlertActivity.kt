package com.example.anpaandroid.notification

import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.alarm.AlarmRingtoneController
import app.alarm.AlarmScreenContent

class AlarmAlertActivity : ComponentActivity() {
    private var todoId: Long = -1
    private var todoTitle = "待办提醒"
    private var alarmMode = true
    private var finishRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 锁屏时显示为全屏界面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            getSystemService(KeyguardManager::class.java)
                ?.requestDismissKeyguard(this, null)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }
        // 闹钟响的时候保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        readIntent(intent)

        if (intent.getBooleanExtra("finish_alert", false) ||
            todoId == -1L
        ) {
            AlarmRingtoneController.stop()
            finish()
            return
        }

        // Player and ringtone are both read under the controller's lock. If either reports
        // playing, startAlarm is skipped, so a second launch for a running alarm does not start
        // playback again.
        val alreadyPlaying = synchronized(AlarmRingtoneController.lock) {
            AlarmRingtoneController.player?.isPlaying == true ||
                AlarmRingtoneController.ringtone?.isPlaying == true
        }
        if (!alreadyPlaying) {
            AlarmRingtoneController.startAlarm(this)
        }

        setContent {
            AlarmScreenContent(
                todoId = todoId,
                todoTitle = todoTitle,
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent return this new intent rather than the one that
        // launched the activity.
        setIntent(intent)
        readIntent(intent)

        if (intent.getBooleanExtra("finish_alert", false)) {
            // This is set before finish so that onDestroy does not call stop a second time.
            finishRequested = true
            AlarmRingtoneController.stop()
            finish()
        } else {
            setContent {
                AlarmScreenContent(
                    todoId = todoId,
                    todoTitle = todoTitle,
                )
            }
        }
    }

    override fun onDestroy() {
        if (!finishRequested) {
            AlarmRingtoneController.stop()
        }
        super.onDestroy()
    }

    private fun readIntent(intent: Intent?) {
        todoId = intent?.getLongExtra("todo_id", -1L) ?: -1L
        todoTitle = intent?.getStringExtra("todo_title") ?: "待办提醒"
        alarmMode = intent?.getBooleanExtra(
            "is_alarm_mode",
            true,
        ) ?: true
    }

    fun cancelNotifications() {
        val notificationManager = getSystemService(NotificationManager::class.java)!!
        notificationManager.cancel(todoId.toInt())
        notificationManager.cancel(todoId.toInt() + 100000)
    }
}
