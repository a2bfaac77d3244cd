/*
 * Writes null into the playingId holder when the MediaPlayer reports completion. It is the
 * counterpart of AttachmentPreparedListener, which writes the attachment id once playback starts.
 */
package app.ui2;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final o0.u0_2 $playingId;

    public PlaybackCompletionListener(o0.u0_2 playingId) {
        $playingId = playingId;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        $playingId.setValue(null);
    }
}
