/*
 * Runs a stored action chosen by id when invoked. Ids 0 and 1 pass the negated flag to the
 * receiver as a one-argument callback. Any other id takes the window of the receiver view's
 * activity, wraps it by SDK level and passes it the negated flag.
 */
package app.ui.settings

import android.app.Activity
import android.view.View
import android.view.Window
import k3.t0_2
import k3.u0_2
import k3.v0_2

public final class ActionCallback (
    @JvmField val receiver: Any,
    @JvmField val id: Int,
    @JvmField val value: Boolean
) : Function0<Unit> {
  @Suppress("UNCHECKED_CAST")
  public override fun invoke() {
    when(id) {
      0 -> {
        (receiver as Function1<Boolean, Unit>).invoke(!value)
      }
      1 -> {
        (receiver as Function1<Boolean, Unit>).invoke(!value)
      }
      else -> {
        val window: Window = ((receiver as View).getContext() as Activity).getWindow()
        var apiVisibility: j0.e
        // API 30 and up, API 26 to 29, and below 26 each get a different wrapper over the same
        // window.
        apiVisibility = if(android.os.Build.VERSION.SDK_INT >= 30) {
          v0_2(window)
        } else if(android.os.Build.VERSION.SDK_INT >= 26) {
          u0_2(window)
        } else {
          t0_2(window)
        }
        apiVisibility.z(!value);
        if(android.os.Build.VERSION.SDK_INT >= 26) {
          // `value xor true` equals `!value`.
          val layoutVisibility: Boolean = value xor true
          apiVisibility.y(layoutVisibility)
        }
      }
    }
  }
}
