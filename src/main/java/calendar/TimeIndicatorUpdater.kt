/*
 * Runs one coroutine body, chosen by variant, against a single u0_2 holder. create makes a new
 * instance with the same variant and state, and invoke runs that fresh copy's invokeSuspend with
 * unit. label holds the resume point: 0 before the first run, 1 after a suspension, and any other
 * value throws. Variant 0 loops without end writing the minute of the day, while variants 1 to 4
 * share identical code that waits once and then writes null.
 */
package calendar

import java.time.LocalTime
import o0.u0_2

/**
 * Coroutine body shared by several timers: variant 0 keeps [state] at the current
 * minute of the day, refreshing every 30 seconds; the other variants clear [state]
 * after a 2 second delay.
 */
class TimeIndicatorUpdater(
    @JvmField val variant: Int,
    completion: fb.d_2?,
    @JvmField val state: u0_2,
) : hb.i_2(2, completion), ob.e {
    /**
     * The resume point: 0 on a fresh instance, set to 1 before each suspending call so a later
     * resume skips the work already done.
     */
    @JvmField
    var label: Int = 0

    /**
     * value is ignored; each branch copies variant and state, and any variant above 3 maps to 4,
     * which runs the same code as 1 to 3.
     */
    override fun create(value: Any?, completion: fb.d_2): fb.d_2 {
        return when (variant) {
            0 -> TimeIndicatorUpdater(0, completion, state)
            1 -> TimeIndicatorUpdater(1, completion, state)
            2 -> TimeIndicatorUpdater(2, completion, state)
            3 -> TimeIndicatorUpdater(3, completion, state)
            else -> TimeIndicatorUpdater(4, completion, state)
        }
    }

    /**
     * A fresh copy is made on every call, so the receiver's own label is never advanced by invoke.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val continuation = completion as fb.d_2
        return when (variant) {
            0 -> {
                // The ticking loop never completes, so the caller always sees a suspension.
                (create(scope, continuation) as TimeIndicatorUpdater).invokeSuspend(bb.p_2.a)
                gb.a_2.COROUTINE_SUSPENDED
            }
            // Variants 1 to 4 return whatever invokeSuspend returns: COROUTINE_SUSPENDED while
            // waiting, or unit if yb.g0.i did not suspend.
            1 -> (create(scope, continuation) as TimeIndicatorUpdater).invokeSuspend(bb.p_2.a)
            2 -> (create(scope, continuation) as TimeIndicatorUpdater).invokeSuspend(bb.p_2.a)
            3 -> (create(scope, continuation) as TimeIndicatorUpdater).invokeSuspend(bb.p_2.a)
            else -> (create(scope, continuation) as TimeIndicatorUpdater).invokeSuspend(bb.p_2.a)
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val unit = bb.p_2.a
        val state = this.state
        when (variant) {
            0 -> {
                val suspended = gb.a_2.COROUTINE_SUSPENDED
                val currentLabel = label
                // Labels 0 and 1 both enter the loop, so a resume re-runs it from the top and
                // writes a fresh minute.
                if (currentLabel != 0 && currentLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                v5.f_2.r(result)
                do {
                    val time = LocalTime.now()
                    // The value is hour × 60 + minute, from 0 to 1439; at 14:05 it is 840 + 5 =
                    // 845.
                    val hourMinutes = time.hour * 60
                    state.setValue(time.minute + hourMinutes)
                    // label is set to 1 before the call with 30000L, so a resume re-enters this
                    // branch; the loop repeats only when that call returns without suspending.
                    label = 1
                } while (yb.g0.i(30000L, this) != suspended)
                return suspended
            }
            1 -> {
                val suspended = gb.a_2.COROUTINE_SUSPENDED
                // On label 0 the branch sets label 1 and calls yb.g0.i with 2000L; on resume with
                // label 1 it skips straight to clearing state.
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    v5.f_2.r(result)
                } else {
                    v5.f_2.r(result)
                    label = 1
                    if (yb.g0.i(2000L, this) == suspended) {
                        return suspended
                    }
                }
                // Clearing happens only after the call with 2000L has returned or resumed, never
                // on the first pass when that call suspends.
                state.setValue(null)
                return unit
            }
            // Same sequence as variant 1, against the same state field.
            2 -> {
                val suspended = gb.a_2.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    v5.f_2.r(result)
                } else {
                    v5.f_2.r(result)
                    label = 1
                    if (yb.g0.i(2000L, this) == suspended) {
                        return suspended
                    }
                }
                state.setValue(null)
                return unit
            }
            // Same sequence as variant 1; the variants differ only in how create and invoke pass
            // their variant number along.
            3 -> {
                val suspended = gb.a_2.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    v5.f_2.r(result)
                } else {
                    v5.f_2.r(result)
                    label = 1
                    if (yb.g0.i(2000L, this) == suspended) {
                        return suspended
                    }
                }
                state.setValue(null)
                return unit
            }
            else -> {
                val suspended = gb.a_2.COROUTINE_SUSPENDED
                val currentLabel = label
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    v5.f_2.r(result)
                } else {
                    v5.f_2.r(result)
                    label = 1
                    if (yb.g0.i(2000L, this) == suspended) {
                        return suspended
                    }
                }
                state.setValue(null)
                return unit
            }
        }
    }
}
