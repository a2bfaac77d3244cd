/*
 * Captures the arguments of CalendarUiHelpers.CategorySection and replays them in constructor
 * order each time it is invoked. The composer is cast from the first argument, and the second
 * argument is ignored.
 */
package app.ui2;

import app.ui.CalendarUiHelpers;
import bb.Unit;
import com.example.anpaandroid.data.model.CategoryCatalog;
import ob.Function1;
import ob.Function2;

import java.util.List;

public final class ScreenContentLambda implements Function2 {
    public final Function2 $content;
    public final CategoryCatalog $catalog;
    public final int $flags;
    public final List $items;
    public final Function1 $onDismiss;
    public final Function1 $onSelect;
    public final long $stableKey;
    public final String $title;

    public ScreenContentLambda(String title, long stableKey, List items, CategoryCatalog catalog, Function1 onSelect, Function1 onDismiss, Function2 content, int flags) {
        $title = title;
        $stableKey = stableKey;
        $items = items;
        $catalog = catalog;
        $onSelect = onSelect;
        $onDismiss = onDismiss;
        $content = content;
        $flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        o0.p_2 composer = (o0.p_2) p0;
        // $flags | 1 sets the lowest bit before o0.d_2.a0. For example, flags 6 become 7, and
        // flags 7 stay 7.
        int changed = o0.d_2.a0($flags | 1);
        CalendarUiHelpers.CategorySection($title, $stableKey, $items, $catalog, $onSelect, $onDismiss, $content, composer, changed);
        return Unit.INSTANCE;
    }
}
