/*
 * Runs one of seventeen fixed branches, picked by an integer set at construction, so one class can
 * serve as many different two-argument callbacks. Sixteen branches treat the first argument as a
 * Compose Composer and require the second to be an Int. They call one composable-style function
 * with a value from d_2.a0 and that composer, and return its result. One branch reads an id from a
 * CustomCategory instead. An instance's branch never changes after construction, and instances
 * share no state.
 */
package app.external

import app.account.FooterSpacer
import app.account.SectionSpacer
import app.todo.ui.Divider
import app.todo.ui.FreeTimeEmpty
import app.todo.ui.FutureScheduleEmpty
import app.todo.ui.TitleRow
import app.ui.featureList
import app.ui.header
import app.ui.icons.LanguageIconCache
import app.ui.section
import app.ui.settings.SettingsSpacer
import app.ui2.listeningBars
import app.util.show
import calendar.CurrentTimeLabel
import com.example.anpaandroid.data.model.CustomCategory
import o0.d_2

/**
 * Several small two-argument callbacks in one class; [action] selects which one runs.
 * Most of them re-invoke a composable with the given composer and updated change flags.
 */
class ActionInvoker : Function2<Any?, Any?, Any?> {
    /**
     * Read by invoke. Values 0 to 15 select their own branch, and every other value, including
     * negatives, falls to the final branch.
     */
    @JvmField
    val action: Int

    /**
     * With no arguments the instance is fixed to branch 2, the category-id branch, which is the
     * only branch that needs no Composer.
     */
    constructor() {
        action = 2
    }

    // The first argument only distinguishes this constructor from the no-argument one.
    constructor(ignored: Int, action: Int) {
        // Stored unchecked, so an out-of-range value is not rejected here and instead routes to
        // the FooterSpacer branch.
        this.action = action
    }

    /**
     * Each branch casts its own arguments, so arguments of the wrong type fail with a
     * ClassCastException only when invoked, not when the instance is built.
     */
    override fun invoke(first: Any?, second: Any?): Any? =
        when (action) {
            0 -> (first as androidx.compose.runtime.Composer).let { composer ->
                (second as Int)
                // Branches 0 and 1 differ only in calling show or preview on LanguageIconCache.
                // Both pass d_2.a0(7), while every later composer branch passes d_2.a0(1).
                LanguageIconCache.show(d_2.a0(7), composer)
            }
            1 -> (first as androidx.compose.runtime.Composer).let { composer ->
                (second as Int)
                LanguageIconCache.preview(d_2.a0(7), composer)
            }
            // Here the first argument must be an Int and the second a CustomCategory. The result
            // is the category's id: if category.id is 5, invoke returns 5 whatever Int is passed
            // first.
            2 -> (first as Int).let {
                val category = second as CustomCategory
                category.id
            }
            3 -> (first as androidx.compose.runtime.Composer).let { composer ->
                (second as Int)
                SettingsSpacer(d_2.a0(1), composer)
            }
            4 -> (first as androidx.compose.runtime.Composer).let { composer ->
                (second as Int)
                show(d_2.a0(1), composer)
            }
            5 -> (first as androidx.compose.runtime.Composer).let { composer ->
                (second as Int)
                CurrentTimeLabel(d_2.a0(1), composer)
            }
            6 -> (first as androidx.compose.runtime.Composer).let { composer ->
                (second as Int)
                section(d_2.a0(1), composer)
            }
            7 -> (first as androidx.compose.runtime.Composer).let { composer ->
                (second as Int)
                header(d_2.a0(1), composer)
            }
            8 -> (first as androidx.compose.runtime.Composer).let { composer ->
                (second as Int)
                listeningBars(d_2.a0(1), composer)
            }
            9 -> (first as androidx.compose.runtime.Composer).let { composer ->
                (second as Int)
                featureList(d_2.a0(1), composer)
            }
            10 -> (first as androidx.compose.runtime.Composer).let { composer ->
                (second as Int)
                FutureScheduleEmpty(d_2.a0(1), composer)
            }
            11 -> (first as androidx.compose.runtime.Composer).let { composer ->
                (second as Int)
                FreeTimeEmpty(d_2.a0(1), composer)
            }
            12 -> (first as androidx.compose.runtime.Composer).let { composer ->
                (second as Int)
                TitleRow(d_2.a0(1), composer)
            }
            13 -> (first as androidx.compose.runtime.Composer).let { composer ->
                (second as Int)
                SectionDivider(d_2.a0(1), composer)
            }
            14 -> (first as androidx.compose.runtime.Composer).let { composer ->
                (second as Int)
                Divider(d_2.a0(1), composer)
            }
            15 -> (first as androidx.compose.runtime.Composer).let { composer ->
                (second as Int)
                SectionSpacer(d_2.a0(1), composer)
            }
            else -> (first as androidx.compose.runtime.Composer).let { composer ->
                (second as Int)
                // Reached for action 16 and for any value outside 0 to 15.
                FooterSpacer(d_2.a0(1), composer)
            }
        }
}
