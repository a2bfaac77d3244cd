/*
 * Stores the arguments of one of four calls and replays that call when invoke runs. Each
 * constructor fixes kind and fills subject plus the four numbered slots. invoke switches on kind,
 * casts the slots back to the types that constructor took, and forwards them together with the
 * invoke arguments. Kinds 0, 1 and 3 pass o on as a composer to a UI function. Kind 2 writes four
 * state holders and passes a ViewModelUriTask to yb.g0.v.
 */
package app.todo.ui

import android.net.Uri
import app.state.ViewModelUriAction
import app.tasks.ViewModelUriTask
import app.todo.actions.HomeViewModel
import app.ui.panels.ActionPanelKt

class ActionLambda : ob.e {
    /**
     * Set once by each constructor (0, 1, 2 or 3) and never changed, so a given instance always
     * takes the same branch of invoke.
     */
    @JvmField
    val kind: Int
    @JvmField
    val subject: Any?
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?

    constructor(viewModel: HomeViewModel, first: o0.u0_2, second: o0.u0_2, third: o0.u0_2, fourth: o0.u0_2) {
        kind = 2
        subject = viewModel
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * The slots are typed Any?, so a branch works only with values stored by its own constructor;
     * a mismatched value fails here with a ClassCastException. Kind 3 reaches the else branch.
     */
    override fun invoke(o: Any?, o1: Any?): Any {
        when (kind) {
            0 -> {
                val items = subject as ArrayList<*>
                val firstCallback = first as ob.a_2
                val thirdCallback = third as ob.c_2
                val fourthCallback = fourth as ob.c_2
                val secondCallback = second as ob.a_2
                val composer = o as o0.p_2
                j0.g_2.b(items, firstCallback, thirdCallback, fourthCallback, secondCallback, composer, o0.d_2.a0(49))
            }
            1 -> {
                val primaryList = subject as List<*>
                val secondaryList = fourth as List<*>
                val firstCallback = first as ob.a_2
                val secondCallback = second as ob.a_2
                val thirdCallback = third as ob.c_2
                val composer = o as o0.p_2
                SelectionScreenKt.SelectionScreen(primaryList, secondaryList, firstCallback, secondCallback, thirdCallback, composer, o0.d_2.a0(24961))
            }
            2 -> {
                val viewModel = subject as HomeViewModel
                val firstState = first as o0.u0_2
                val secondState = second as o0.u0_2
                val thirdState = third as o0.u0_2
                val fourthState = fourth as o0.u0_2
                val uri = o as Uri
                val description = o1 as String
                // The first three holders are reset to false before the fourth receives an action
                // built from the same uri and description.
                val hidden = false
                firstState.setValue(hidden)
                secondState.setValue(hidden)
                thirdState.setValue(hidden)
                fourthState.setValue(ViewModelUriAction(viewModel, uri, description, 13))
                // The same view model, uri and description also go into a ViewModelUriTask, handed
                // to yb.g0.v with androidx.lifecycle.m0_2.i(viewModel).
                yb.g0.v(androidx.lifecycle.m0_2.i(viewModel), null, ViewModelUriTask(viewModel, uri, description, null, 9), 3)
            }
            else -> {
                val firstCallback = first as ob.a_2
                val secondCallback = second as ob.a_2
                val subjectCallback = subject as ob.a_2
                val thirdCallback = third as ob.a_2
                val fourthCallback = fourth as ob.a_2
                val composer = o as o0.p_2
                ActionPanelKt.ActionPanel(firstCallback, secondCallback, subjectCallback, thirdCallback, fourthCallback, composer, o0.d_2.a0(1))
            }
        }
        // Every branch returns this same value, so results of the forwarded calls are not passed
        // back.
        return bb.p_2.a
    }

    constructor(items: ArrayList<*>, first: ob.a_2, third: ob.c_2, fourth: ob.c_2, second: ob.a_2, changedFlags: Int) {
        kind = 0
        subject = items
        this.first = first
        this.third = third
        this.fourth = fourth
        this.second = second
    }

    /**
     * The second list is kept in the fourth slot and comes back as SelectionScreen's second
     * argument.
     */
    constructor(primaryList: List<*>, fourth: List<*>, first: ob.a_2, second: ob.a_2, third: ob.c_2, changedFlags: Int) {
        kind = 1
        subject = primaryList
        this.fourth = fourth
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Here subject holds a callback rather than a list or view model, and the else branch passes
     * it as ActionPanel's third argument.
     */
    constructor(first: ob.a_2, second: ob.a_2, subject: ob.a_2, third: ob.a_2, fourth: ob.a_2, changedFlags: Int) {
        kind = 3
        this.first = first
        this.second = second
        this.subject = subject
        this.third = third
        this.fourth = fourth
    }
}
