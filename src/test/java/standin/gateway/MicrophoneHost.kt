package standin.gateway

import android.Manifest
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord

/**
 * The host's part of voice input (start command and tests): the person has allowed the microphone
 * ([allowed]; otherwise the app asks, and the permission dialog answers), and the microphone
 * (Robolectric's AudioRecord) records in real time what the person says, in [AsrStandIn]'s level
 * code, then silence. Without [say] it records silence.
 */
object MicrophoneHost {
    private var pending = ByteArray(0)
    private var position = 0

    @JvmStatic
    @JvmOverloads
    fun install(allowed: Boolean = true) {
        if (allowed) shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                // 16 kHz mono PCM16: 32 bytes a millisecond.
                Thread.sleep(sizeInBytes / 32L)
                synchronized(MicrophoneHost) {
                    for (i in 0 until sizeInBytes) audioData[offsetInBytes + i] = if (position < pending.size) pending[position++] else 0
                }
                return sizeInBytes
            }
        })
    }

    /** The next recording starts with the person saying [text]. */
    @JvmStatic
    @Synchronized
    fun say(text: String) {
        pending = AsrStandIn.speech(text)
        position = 0
    }
}
