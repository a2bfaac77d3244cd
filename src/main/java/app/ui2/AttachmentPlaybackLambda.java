/*
 * Captures the arguments for one of two row calls and replays them when invoked with a composer as
 * the first argument. The classId set at construction picks the target: 0 calls
 * AttachmentComposablesKt.AttachmentRow, and any other value calls HomeScreenKt.ToggleSurface.
 * $attachment and $onError are stored as Object, and each branch casts them to the types its call
 * needs.
 */
package app.ui2;

import app.todo.ui.BottomNavItem;
import app.todo.ui.HomeScreenKt;
import bb.Unit;
import com.example.anpaandroid.data.model.AttachmentItem;
import ob.Function0;
import ob.Function2;

public final class AttachmentPlaybackLambda implements Function2 {
    public final int classId;
    public final Object $attachment;
    public final boolean $autoPlay;
    public final Object $onError;
    public final Function0 $onPlayed;

    public AttachmentPlaybackLambda(Object attachment, boolean autoPlay, Function0 onPlayed, Object onError, int flags, int classId) {
        this.classId = classId;
        $attachment = attachment;
        $autoPlay = autoPlay;
        $onPlayed = onPlayed;
        $onError = onError;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A classId that does not match the stored objects fails here with ClassCastException. For
        // example, classId 0 with a BottomNavItem in $attachment fails this way.
        switch (classId) {
            case 0:
                o0.p_2 composer = (o0.p_2) p0;
                int changed = o0.d_2.a0(1);
                AttachmentComposablesKt.AttachmentRow((AttachmentItem) $attachment, $autoPlay, $onPlayed, (Function0) $onError, composer, changed);
                return Unit.INSTANCE;
            default:
                o0.p_2 composer2 = (o0.p_2) p0;
                int changed2 = o0.d_2.a0(1);
                HomeScreenKt.ToggleSurface((BottomNavItem) $attachment, $autoPlay, $onPlayed, (a1.r_2) $onError, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
