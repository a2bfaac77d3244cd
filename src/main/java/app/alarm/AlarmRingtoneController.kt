/*
 * Plays a looping alarm sound with a repeating vibration, and stops both on request or 60 seconds
 * after the start. startAlarm first tears down any earlier alarm. It then tries a MediaPlayer on
 * the default alarm URI and falls back to a Ringtone if that throws. Next it starts vibration and
 * posts a timed stop on a main-looper handler. Start and stop work runs inside synchronized(lock),
 * and stopAll expects that lock to be held while it releases the player, ringtone and vibrator and
 * clears the pending stop.
 */
package app.alarm

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log

object AlarmRingtoneController {
    /**
     * The delayed auto-stop runs on the main thread through this handler, whichever thread called
     * startAlarm.
     */
    private val handler = Handler(Looper.getMainLooper())

    @Volatile private var vibrator: Vibrator? = null
    @Volatile internal var player: MediaPlayer? = null
    @Volatile internal var ringtone: Ringtone? = null

    /**
     * Monitor held by startAlarm, stop and the auto-stop runnable around all of their work.
     */
    internal val lock = Any()

    /**
     * Auto-stop runnable of the current alarm, or null; it is read and replaced only under lock.
     */
    private var stopTask: Runnable? = null

    fun startAlarm(context: Context) {
        val app = context.applicationContext

        synchronized(lock) {
            // Releases a still-running alarm and its pending timeout, so a second start does not
            // leave two players or two timers alive.
            stopAll()

            val uri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                    ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            // Kept outside the apply block so that a player failing in setDataSource, prepare or
            // start can still be released; player is assigned only after every step succeeds, so
            // it stays null on failure.
            var mp: MediaPlayer? = null
            try {
                player =
                    MediaPlayer().also { mp = it }.apply {
                        setDataSource(app, uri)
                        setAudioAttributes(
                            AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_ALARM)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .build()
                        )
                        isLooping = true
                        prepare()
                        start()
                    }
            } catch (e: Exception) {
                Log.w("AlarmRingtoneController", "MediaPlayer 播放失败，回退 Ringtone: ${e.message}")
                runCatching { mp?.release() }
                try {
                    val tone = RingtoneManager.getRingtone(app, uri)
                    // Ringtone looping needs API 28; below that the fallback tone plays once.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                        tone?.isLooping = true
                    }
                    tone?.play()
                    ringtone = tone
                } catch (ex: Exception) {
                    Log.e("AlarmRingtoneController", "播放铃声失败: ${ex.message}", ex)
                }
            }

            // Vibration starts even when both sound paths failed.
            startVibration(app)

            // Auto-stop after 60_000 ms; the identity check makes a runnable that belongs to an
            // earlier start do nothing if it still runs.
            stopTask =
                object : Runnable {
                    override fun run() {
                        synchronized(lock) { if (stopTask === this) stopAll() }
                    }
                }.also { handler.postDelayed(it, 60_000) }
        }
    }

    @Suppress("DEPRECATION")
    private fun startVibration(context: Context) {
        try {
            vibrator =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val vm =
                        context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                    vm.defaultVibrator
                } else {
                    context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                }

            // Alternating off/on durations in ms, starting with 0 ms off; repeat index 0 loops the
            // whole pattern until cancel.
            val pattern = longArrayOf(0, 500, 200, 500, 200, 500, 200, 500)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val effect = VibrationEffect.createWaveform(pattern, 0)
                vibrator?.vibrate(effect)
            } else {
                vibrator?.vibrate(pattern, 0)
            }
        } catch (e: Exception) {
            Log.e("AlarmRingtoneController", "振动失败: ${e.message}", e)
        }
    }

    fun stop() {
        synchronized(lock) { stopAll() }
    }

    private fun stopAll() {
        stopTask?.let { handler.removeCallbacks(it) }
        stopTask = null

        try {
            player?.let {
                // stop is called only while playing, but reset and release run either way. Each
                // resource has its own try, so one failure does not skip the others, and each
                // field is nulled regardless.
                if (it.isPlaying) it.stop()
                it.reset()
                it.release()
            }
        } catch (e: Exception) {
            Log.w("AlarmRingtoneController", "停止 MediaPlayer 失败: ${e.message}")
        }
        player = null

        try {
            ringtone?.stop()
        } catch (e: Exception) {
            Log.w("AlarmRingtoneController", "停止 Ringtone 失败: ${e.message}")
        }
        ringtone = null

        try {
            vibrator?.cancel()
        } catch (_: Exception) {}
        vibrator = null
    }
}
