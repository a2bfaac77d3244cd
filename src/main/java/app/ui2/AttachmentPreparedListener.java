/*
 * Starts a prepared MediaPlayer and only then writes the attachment's id into the playingId
 * holder, so the holder names the attachment only after start() has returned.
 */
package app.ui2;

import android.media.MediaPlayer;

import com.example.anpaandroid.data.model.AttachmentItem;

public final class AttachmentPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AttachmentItem $attachment;
    public final o0.u0_2 $playingId;

    public AttachmentPreparedListener(AttachmentItem attachment, o0.u0_2 playingId) {
        $attachment = attachment;
        $playingId = playingId;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        $playingId.setValue($attachment.getId());
    }
}
