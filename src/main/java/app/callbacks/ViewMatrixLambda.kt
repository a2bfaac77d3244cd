/*
 * A two-argument function with three branches chosen by kind: skipping an unchanged composition
 * group, or copying a render node's or a view's matrix into a given Matrix. The companion holds
 * one shared instance per kind.
 */
package app.callbacks

import android.graphics.Matrix
import android.view.View
import app.runtime.GroupComposer
import kotlin.jvm.internal.Lambda

public class ViewMatrixLambda(
    arity: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    public override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                // Only the low two bits of the changed mask are tested, so 2 or 6 skips when the
                // composer is skipping, while 3 does not.
                val composer = first as GroupComposer
                // Skips the group when its inputs did not change.
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                (first as RenderNodeLayer).copyMatrix(second as Matrix)
                return Unit
            }
            else -> {
                val view = first as View
                (second as Matrix).set(view.matrix)
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val emptyContent = ViewMatrixLambda(2, 0)

        @JvmField
        val nodeMatrix = ViewMatrixLambda(2, 1)

        @JvmField
        val viewMatrix = ViewMatrixLambda(2, 2)
    }
}
