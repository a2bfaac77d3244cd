/*
 * Two-argument callback that, by $switch$index, forwards three stored objects and an int to one of
 * ten UI functions: changelog section, time field, day events, target toggle list, year grid,
 * pro-feature dialog, event detail dialog, service dialog, membership dialog or labelled text. The
 * first argument is cast to o0.p_2 and passed on with an integer from o0.d_2.a0; the second is not
 * read. The stored objects are untyped and cast per branch, so the index a constructor sets must
 * match the kinds of objects it stores, or invoke throws ClassCastException.
 */
package app.ui.settings;

import com.example.anpaandroid.data.calendar.SystemCalendarEvent;
import com.example.anpaandroid.data.model.UnifiedEvent;
import com.example.anpaandroid.data.user.BmobService;
import com.example.anpaandroid.data.user.ProFeature;

import java.time.LocalDate;
import java.util.List;

public final class EventDialogLambda implements ob.Function2 {
    public final int $switch$index;
    /**
     * An int whose role depends on the branch: a plain argument in cases 0, 1, 3, 4 and 5, a value
     * or'ed with 1 before o0.d_2.a0 in cases 2, 6, 7 and 8, and the last argument of LabeledText
     * in the default branch.
     */
    public final int label;
    /**
     * These three slots hold the first, second and third branch arguments in that order; their
     * names do not describe what they hold, which differs per case.
     */
    public final Object $t;
    public final Object $requestKey;
    public final Object $requestResult;

    public EventDialogLambda(int i, Object obj, Object obj2, Object obj3, int i2, int i3) {
        this.$switch$index = i3;
        this.label = i;
        this.$t = obj;
        this.$requestKey = obj2;
        this.$requestResult = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$switch$index) {
            case 0: {
                String title = (String) this.$t;
                String subtitle = (String) this.$requestKey;
                String body = (String) this.$requestResult;
                o0.p_2 composer = (o0.p_2) obj;
                // Case 0 passes the fixed 3511 to o0.d_2.a0 while the stored int goes in as the
                // first argument of ChangelogSection.
                int a0 = o0.d_2.a0(3511);
                AppInfoScreens.ChangelogSection(this.label, title, subtitle, body, composer, a0);
                return bb.Unit.INSTANCE;
            }
            case 1: {
                String time = (String) this.$t;
                ob.Function1 onChange = (ob.Function1) this.$requestKey;
                ob.Function0 onClear = (ob.Function0) this.$requestResult;
                o0.p_2 composer = (o0.p_2) obj;
                TimeInputs.TimeField(time, this.label, onChange, onClear, composer, o0.d_2.a0(3079));
                return bb.Unit.INSTANCE;
            }
            case 2: {
                LocalDate date = (LocalDate) this.$t;
                List events = (List) this.$requestKey;
                ob.Function1 onDelete = (ob.Function1) this.$requestResult;
                o0.p_2 composer = (o0.p_2) obj;
                // Or-ing with 1 sets the lowest bit: a stored 0 becomes 1, a stored 6 becomes 7,
                // and an odd value stays as it is.
                int a0 = o0.d_2.a0(this.label | 1);
                calendar.CalendarContent.DayEvents(date, events, onDelete, composer, a0);
                return bb.Unit.INSTANCE;
            }
            case 3: {
                List targets = (List) this.$t;
                ob.Function1 onToggle = (ob.Function1) this.$requestKey;
                a1.r_2 modifier = (a1.r_2) this.$requestResult;
                o0.p_2 composer = (o0.p_2) obj;
                // Here the stored int is passed straight through and o0.d_2.a0 always receives 1.
                app.ui.CategoryComposables.TargetToggleList(targets, this.label, onToggle, modifier, composer, o0.d_2.a0(1));
                return bb.Unit.INSTANCE;
            }
            case 4: {
                ob.Function1 onToggle = (ob.Function1) this.$t;
                List reminderOptions = (List) this.$requestKey;
                ob.Function1 getOptionLabel = (ob.Function1) this.$requestResult;
                o0.p_2 composer = (o0.p_2) obj;
                // Case 4 expects a Function1 in the first slot and a List in the second, the
                // reverse of the time-field layout in case 1.
                app.ui.TodoUiKt.YearGrid(this.label, onToggle, reminderOptions, getOptionLabel, composer, o0.d_2.a0(1));
                return bb.Unit.INSTANCE;
            }
            case 5: {
                ProFeature feature = (ProFeature) this.$t;
                ob.Function0 onDismiss = (ob.Function0) this.$requestKey;
                ob.Function0 onUpgrade = (ob.Function0) this.$requestResult;
                o0.p_2 composer = (o0.p_2) obj;
                int a0 = o0.d_2.a0(433);
                components.ProFeatureDialogs.proFeatureDialog(feature, onDismiss, onUpgrade, this.label, composer, a0);
                return bb.Unit.INSTANCE;
            }
            case 6: {
                UnifiedEvent unifiedEvent = (UnifiedEvent) this.$t;
                SystemCalendarEvent systemCalendarEvent = (SystemCalendarEvent) this.$requestKey;
                ob.Function0 onDismiss = (ob.Function0) this.$requestResult;
                o0.p_2 composer = (o0.p_2) obj;
                int a0 = o0.d_2.a0(this.label | 1);
                app.ui.CalendarUiHelpers.EventDetailDialog(unifiedEvent, systemCalendarEvent, onDismiss, composer, a0);
                return bb.Unit.INSTANCE;
            }
            case 7: {
                BmobService service = (BmobService) this.$t;
                ob.Function0 onDismiss = (ob.Function0) this.$requestKey;
                ob.Function0 onSuccess = (ob.Function0) this.$requestResult;
                o0.p_2 composer = (o0.p_2) obj;
                int a0 = o0.d_2.a0(this.label | 1);
                app.ui.CategoryComposables.ServiceDialog(service, onDismiss, onSuccess, composer, a0);
                return bb.Unit.INSTANCE;
            }
            case 8: {
                ob.Function0 onDownloadClick = (ob.Function0) this.$t;
                ob.Function0 onClose = (ob.Function0) this.$requestKey;
                ob.Function0 onCopyClick = (ob.Function0) this.$requestResult;
                o0.p_2 composer = (o0.p_2) obj;
                app.account.MembershipScreens.MembershipDialog(onDownloadClick, onClose, onCopyClick, composer, o0.d_2.a0(this.label | 1));
                return bb.Unit.INSTANCE;
            }
            // Index 9 from the String/String/h1.w_2 constructor, and any index outside 0 to 9,
            // arrive here; $t and $requestKey must then be Strings.
            default: {
                String labelText = (String) this.$t;
                String hintText = (String) this.$requestKey;
                h1.w_2 color = (h1.w_2) this.$requestResult;
                o0.p_2 composer = (o0.p_2) obj;
                int a0 = o0.d_2.a0(7);
                // Unlike the other branches, the stored int comes after the o0.d_2.a0 value as the
                // last argument.
                app.account.ResetPasswordScreenKt.LabeledText(labelText, hintText, color, composer, a0, this.label);
                return bb.Unit.INSTANCE;
            }
        }
    }

    /**
     * Always selects branch 5, the pro-feature dialog, with the first int stored as the value
     * proFeatureDialog receives.
     */
    public EventDialogLambda(ProFeature feature, ob.Function0 onDismiss, ob.Function0 onUpgrade, int i, int i2) {
        this.$switch$index = 5;
        this.$t = feature;
        this.$requestKey = onDismiss;
        this.$requestResult = onUpgrade;
        this.label = i;
    }

    /**
     * The caller picks the branch through the last int; the third slot is declared as bb.c_2, but
     * each branch casts it to its own type, so only an index whose casts fit may be passed.
     */
    public EventDialogLambda(Object obj, Object obj2, bb.c_2 function, int i, int i2) {
        this.$switch$index = i2;
        this.$t = obj;
        this.$requestKey = obj2;
        this.$requestResult = function;
        this.label = i;
    }

    /**
     * Same slots in another argument order: the int comes second and the Function1 goes into
     * $requestKey, matching branches 1 and 3, which cast their second stored object to
     * ob.Function1.
     */
    public EventDialogLambda(Object obj, int i, ob.Function1 function1, Object obj2, int i2, int i3) {
        this.$switch$index = i3;
        this.$t = obj;
        this.label = i;
        this.$requestKey = function1;
        this.$requestResult = obj2;
    }

    /**
     * Always selects branch 9 and stores the second int, not the first, so that one reaches
     * LabeledText as its last argument.
     */
    public EventDialogLambda(String label2, String hint, h1.w_2 color, int i, int i2) {
        this.$switch$index = 9;
        this.$t = label2;
        this.$requestKey = hint;
        this.$requestResult = color;
        this.label = i2;
    }
}
