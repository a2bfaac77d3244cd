/*
 * Replays one of three screen-level composable calls, each taking only a Modifier, when the
 * Compose runtime invokes it with a Composer. The variant picks the target: 0 a progress box, 1
 * cloud sync content, and any other value the LAN sync screen.
 */
package calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui2.CloudSyncScreen;
import app.ui2.LanSyncScreenKt;
import app.ui.UiHelpersKt;

public final class ReminderLambda implements Function2 {
    public final int variant;
    public final Modifier state;

    public ReminderLambda(Modifier state, int changed, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // default covers everything except 0 and 1, so an unexpected variant such as 5 shows the
        // LAN sync screen.
        switch (this.variant) {
            case 0:
                UiHelpersKt.ProgressBox(this.state, composer, o0.d_2.a0(1));
                break;
            case 1:
                CloudSyncScreen.CloudSyncContent(this.state, composer, o0.d_2.a0(1));
                break;
            default:
                LanSyncScreenKt.LanSyncScreen(this.state, composer, o0.d_2.a0(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
