/*
 * Abstract base that stores a tracker and leaves a, b and c to its subclasses.
 */
package app.work.constraints

import t5.f_2
import v5.q_2

abstract class ConstraintController(val tracker: f_2<*>) {
    abstract fun a(): Int

    abstract fun b(workSpec: q_2): Boolean

    abstract fun c(value: Any): Boolean
}
