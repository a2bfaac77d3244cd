/*
 * An ActionResult carrying a message and count, whose toString prints Success(...).
 */
package app.ui2

data class SuccessResult(val message: String, val count: Int) : ActionResult() {
    override fun toString(): String = "Success(message=$message, count=$count)"
}
