/*
 * Packs two callbacks into one Function1 class, chosen by index: 0 runs onAction when enabled and
 * returns Unit; any other index checks a swipe value and returns a Boolean.
 */
package app.ui2

class DismissCallback(val enabled: Boolean, val onAction: () -> Unit, val index: Int) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        when (index) {
            // keyboard action
            0 -> {
                if (enabled) {
                    onAction()
                }
                return Unit
            }
            // swipe-to-dismiss confirmation
            else -> {
                // This branch calls onAction only when enabled is false.
                if (!enabled && p1 == androidx.compose.material3.SwipeToDismissBoxValue.EndToStart) {
                    onAction()
                    return true
                }
                return false
            }
        }
    }
}
