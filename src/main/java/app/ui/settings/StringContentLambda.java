package app.ui.settings;

import app.todo.ui.ScheduleComponents;
import app.todo.ui.SettingsComposablesKt;
import app.todo.ui.EventEditorKt;
import app.todo.ui.TodoAnalysisUi;
import app.todo.ui.TodoComponents;
import app.ui.CategoryComposables;
import app.ui.LanguageIconCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringContentLambda implements Function2 {
    public final int $r8$classId;
    public final String f$0;

    /**
     * The branch id comes from the third argument; only the first and third are stored.
     */
    public StringContentLambda(String title, int selected, int callback) {
        this.$r8$classId = callback;
        this.f$0 = title;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        o0.p_2 composer = (o0.p_2) p1;
        switch (this.$r8$classId) {
            case 0:
                AppearanceSettingsScreen.SettingsDescription(this.f$0, composer, o0.d_2.a0(7));
                break;
            case 1:
                AppearanceSettingsScreen.SectionHeader(this.f$0, composer, o0.d_2.a0(7));
                break;
            case 2:
                LanguageIconCache.Label(this.f$0, composer, o0.d_2.a0(7));
                break;
            case 3:
                // Cases 3 and 4 pass o0.d_2.a0(1), while all other branches pass o0.d_2.a0(7);
                // keep each constant with its target when a case is moved or added.
                CategoryComposables.InfoText(this.f$0, composer, o0.d_2.a0(1));
                break;
            case 4:
                EventEditorKt.HelperText(this.f$0, composer, o0.d_2.a0(1));
                break;
            case 5:
                TodoAnalysisUi.CaptionText(this.f$0, composer, o0.d_2.a0(7));
                break;
            case 6:
                ScheduleComponents.SectionTitle(this.f$0, composer, o0.d_2.a0(7));
                break;
            case 7:
                SettingsComposablesKt.HintText(this.f$0, composer, o0.d_2.a0(7));
                break;
            default:
                TodoComponents.SectionTitle(this.f$0, composer, o0.d_2.a0(7));
                break;
        }
        return Unit.INSTANCE;
    }
}
