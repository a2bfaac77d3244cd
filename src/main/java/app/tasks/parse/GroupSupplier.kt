/*
 * Supplier that wraps its stored Long in a fresh PackedValue on each call.
 */
package app.tasks.parse

import app.velocity.PackedValue

class GroupSupplier(val value: Long) : () -> Any {
    override fun invoke(): Any = PackedValue(value)
}
