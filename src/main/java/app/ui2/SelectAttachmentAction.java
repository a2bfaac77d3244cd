/*
 * Stores the captured AttachmentItem into the selectedAttachment holder when invoked, replacing
 * whatever value the holder had.
 */
package app.ui2;

import com.example.anpaandroid.data.model.AttachmentItem;
import bb.Unit;
import ob.Function0;

public final class SelectAttachmentAction implements Function0 {
    public final int classId;
    public final AttachmentItem $attachment;
    public final o0.u0_2 $selectedAttachment;

    public SelectAttachmentAction(AttachmentItem attachment, o0.u0_2 selectedAttachment, int classId) {
        this.classId = classId;
        $attachment = attachment;
        $selectedAttachment = selectedAttachment;
    }

    @Override
    public final Object invoke() {
        // All three branches perform the same write, so classId has no effect. Any value,
        // including ones above 1, ends up storing $attachment.
        switch (classId) {
            case 0:
                $selectedAttachment.setValue($attachment);
                return Unit.INSTANCE;
            case 1:
                $selectedAttachment.setValue($attachment);
                return Unit.INSTANCE;
            default:
                $selectedAttachment.setValue($attachment);
                return Unit.INSTANCE;
        }
    }
}
