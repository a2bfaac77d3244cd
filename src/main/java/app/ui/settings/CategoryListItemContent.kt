/*
 * Renders the category row at a given list index by reading the element, working out its position
 * flags, building five callbacks and handing them all to CategoryRow. Each callback is read back
 * from composer.M(). It is replaced by a new object, passed to composer.i0, only when its input
 * checks report a change or M() returned the sentinel o0.l_2.a. The whole body is skipped through
 * composer.R() when the dirty bits match and composer.D() is true.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState
import com.example.anpaandroid.data.model.CustomCategory

class CategoryListItemContent(
    val categories: List<CustomCategory>,
    val category: List<Any?>,
    val selected: Function1<CustomCategory, Unit>,
    val onSelect: Function1<CustomCategory, Unit>,
    val state: dc.e,
    val action: Function2<CustomCategory, CustomCategory, Unit>,
    val action2: MutableState<Int?>,
    val deletePending: MutableState<Boolean>,
    val deleteState: MutableState<Boolean>
) : Function4<u.c_2, Int, o0.p_2, Int, Unit> {
    override fun invoke(lazyItemScope: u.c_2, index: Int, composer: o0.p_2, idx: Int) {
        var dirty = idx
        // Bits 6 and 0x30 of idx carry state for lazyItemScope and index, and when they are unset
        // they are filled from composer.f and composer.d; for example, idx 0 with both checks
        // false gives dirty 2 or 16 = 18.
        if ((idx and 6) == 0) {
            dirty = (if (composer.f(lazyItemScope)) 4 else 2) or idx
        }
        if ((idx and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // 0x93 keeps bits 1, 2, 16 and 128, and equality with 146 needs 2, 16 and 128 set with 1
        // clear, so a dirty value of 18 alone never skips.
        if ((dirty and 0x93) == 146 && composer.D()) {
            composer.R()
        } else {
            val current = categories[index]
            composer.Y(-1695588679)
            // The bounds come from category even though the element came from categories. For a
            // 3-item category list, index 0 gives canMoveUp false and isFirst true, and index 2
            // gives canMoveDown false and isLast true. For an empty list, lastIndex is -1, so
            // index 0 gets canMoveDown false and isLast false.
            val canMoveUp = index > 0
            val canMoveDown = index < category.lastIndex
            val isFirst = index == 0
            val isLast = index == category.lastIndex
            composer.Y(-1024518380)
            val listChanged = composer.h(category) or composer.f(selected)
            // Index flags as passed in by the caller, used to decide whether the index must be compared.
            val indexFlags = (dirty and 0x70) xor 0x30
            // The non-short-circuit or makes composer.h and composer.f run on every pass. The
            // index counts as changed when indexFlags exceeds 32 and composer.d(index) is true, or
            // when the index bits equal exactly 32.
            val moveUpChanged = listChanged or ((indexFlags > 32 && composer.d(index)) || (dirty and 0x30) == 32)
            var moveUp = composer.M()
            val empty = o0.l_2.a
            if (moveUpChanged || moveUp === empty) {
                moveUp = TaskActionLambda(index, 0, category, selected)
                composer.i0(moveUp)
            }
            val onMoveUp = moveUp as Function0<*>
            composer.q(false)
            composer.Y(-1024516525)
            val listChanged2 = composer.h(category) or composer.f(selected)
            val moveDownChanged = ((indexFlags > 32 && composer.d(index)) || (dirty and 0x30) == 32) or listChanged2
            var moveDown = composer.M()
            if (moveDownChanged || moveDown === empty) {
                moveDown = TaskActionLambda(index, 1, category, selected)
                composer.i0(moveDown)
            }
            val onMoveDown = moveDown as Function0<*>
            composer.q(false)
            composer.Y(-1024514525)
            val selectCallback = onSelect
            val selectChanged = composer.f(selectCallback) or composer.f(current)
            var select = composer.M()
            if (selectChanged || select === empty) {
                select = ActionCallback2(0, selectCallback, current)
                composer.i0(select)
            }
            val selectAction = select as Function0<*>
            composer.q(false)
            composer.Y(-1024511329)
            val categoryChanged = composer.f(current)
            var stateUpdate = composer.M()
            if (categoryChanged || stateUpdate === empty) {
                val target = action2
                stateUpdate = ActionCallback2(current, target)
                composer.i0(stateUpdate)
            }
            val stateAction = stateUpdate as Function0<*>
            composer.q(false)
            composer.Y(-1024509001)
            val categoryChanged2 = composer.f(current)
            val scope = state
            // The click handler is rebuilt when current, state or action changes. The two
            // MutableState flags are not among the checks, so passing in different flag objects
            // alone keeps the old handler.
            val clickChanged = categoryChanged2 or composer.h(scope) or composer.h(action)
            var click = composer.M()
            if (clickChanged || click === empty) {
                val deleteFlag = deleteState
                val handler = action
                val pendingFlag = deletePending
                val clickAction = CategoryClickAction(current, scope, pendingFlag, deleteFlag, handler)
                composer.i0(clickAction)
                click = clickAction
            }
            val onCategoryClick = click as Function0<*>
            composer.q(false)
            CategoryRow(
                current, canMoveUp, canMoveDown, isFirst, isLast, onMoveUp, onMoveDown, selectAction,
                stateAction, onCategoryClick, composer, 0
            )
            composer.q(false)
        }
    }
}
