package app.todo.ui

import android.content.Context
import app.core.Navigator
import app.ui.LazyItemsBase

class CategoryRowContent(
    items: ib.b_2<AuthorizationStatus>,
    val selections: Map<*, *>,
    val navigator: Navigator,
    val context: Context,
) : Function4<u.c_2, Int, o0.p_2, Int, kotlin.Unit> {
    val items: List<AuthorizationStatus> = items

    override fun invoke(itemScope: u.c_2, index: Int, composer: o0.p_2, changed: Int) {
        val dirty = if (changed and 6 == 0) (if (composer.f(itemScope)) 4 else 2) or changed else changed
        if ((if (changed and 0x30 == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty) and 0x93 == 146 && composer.D()) {
            composer.R()
        } else {
            val item = items[index]
            composer.Y(-15152400)
            // Only a value equal to true selects the item. A missing key, false or any other value
            // leaves it unselected.
            val selected = selections[item] == true
            composer.Y(-1940146960)
            val navigator = this.navigator
            val context = this.context
            val inputsChanged = composer.h(navigator) or composer.h(context) or composer.f(item)
            var onClick = composer.M()
            // Reuse the remembered click handler unless its inputs changed
            if (inputsChanged || onClick == o0.l_2.a) {
                onClick = TodoSelectAction(item, navigator, context, 2)
                composer.i0(onClick)
            }
            composer.q(false)
            LazyItemsBase.AuthorizationRow(item, selected, onClick as () -> kotlin.Unit, composer, 0)
            composer.q(false)
        }
    }
}
