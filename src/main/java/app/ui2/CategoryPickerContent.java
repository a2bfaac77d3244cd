/*
 * Renders the submit control of a category picker. When the composer reports no change and D()
 * holds, it only calls R(). Otherwise it remembers a SubmitAction built from the catalog, custom
 * category, parse result, selection callback and every captured state holder. It then passes that
 * action to l0.z2_2.b, with the enabled flag taken from the name state. The action is rebuilt only
 * when one of the four compared inputs changes; the state holders are captured but never compared.
 */
package app.ui2;

import app.theme.AppColors;
import com.example.anpaandroid.data.ai.AITaskParseResult;
import com.example.anpaandroid.data.model.CategoryCatalog;
import com.example.anpaandroid.data.model.CustomCategory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CategoryPickerContent implements Function2 {
    public final CategoryCatalog $catalog;
    public final CustomCategory $customCategory;
    public final AITaskParseResult $parseResult;
    public final o0.u0_2 $priorityState;
    public final Function1 $onSelect;
    public final o0.y0_2 $listState;
    public final o0.u0_2 $colorState;
    public final o0.u0_2 $dateState;
    public final o0.u0_2 $nameState;
    public final o0.u0_2 $reminderState;
    public final o0.u0_2 $iconState;

    public CategoryPickerContent(CategoryCatalog catalog, CustomCategory customCategory, AITaskParseResult parseResult, Function1 onSelect, o0.u0_2 nameState, o0.u0_2 colorState, o0.u0_2 iconState, o0.u0_2 dateState, o0.u0_2 reminderState, o0.y0_2 listState, o0.u0_2 priorityState) {
        this.$catalog = catalog;
        this.$customCategory = customCategory;
        this.$parseResult = parseResult;
        this.$onSelect = onSelect;
        this.$nameState = nameState;
        this.$colorState = colorState;
        this.$iconState = iconState;
        this.$dateState = dateState;
        this.$reminderState = reminderState;
        this.$listState = listState;
        this.$priorityState = priorityState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o0.p_2 composer = (o0.p_2) obj;
        // Only the low two bits of the second argument are tested: the body is skipped only when
        // they equal 2 and composer.D() is true. For example, 6 has low bits 2, so D() decides; 5
        // has low bits 1, so the body always runs.
        if ((((Integer) obj2).intValue() & 3) != 2 || !composer.D()) {
            // The group opened here is closed by composer.q(false) once the remembered action has
            // been read back, so the remember step sits wholly inside it.
            composer.Y(-1383206259);
            // Remember the submit action, rebuilding it when its inputs change
            boolean inputsChanged = composer.h(this.$catalog) | composer.f(this.$customCategory) | composer.h(this.$parseResult) | composer.f(this.$onSelect);
            Object remembered = composer.M();
            // A new action is made when a compared input changed or when the stored slot holds the
            // o0.l_2.a sentinel; otherwise the stored instance is cast and reused.
            if (inputsChanged || remembered == o0.l_2.a) {
                SubmitAction submitAction = new SubmitAction(this.$catalog, this.$customCategory, this.$parseResult, this.$onSelect, this.$nameState, this.$colorState, this.$iconState, this.$dateState, this.$reminderState, this.$listState, this.$priorityState);
                // The new action is handed to composer.i0 and also used directly for this call, so
                // both paths leave the same object in remembered.
                composer.i0(submitAction);
                remembered = submitAction;
            }
            Function0 onSubmit = (Function0) remembered;
            composer.q(false);
            // Submitting is enabled only once a name has been entered
            boolean hasName = !wb.g_2.a0((String) this.$nameState.getValue());
            t.e1_2 contentPadding = l0.f0_2.a;
            // AppColors.accent goes through l0.f0_2.a before being passed, and
            // CategoryDialogLambdas.submitLabel supplies the content argument; 805306368 and 490
            // are passed through as given.
            l0.z2_2.b(onSubmit, null, hasName, null, l0.f0_2.a(AppColors.accent, 0L, composer, 14), null, null, null, CategoryDialogLambdas.submitLabel, composer, 805306368, 490);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }
}
