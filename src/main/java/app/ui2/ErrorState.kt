/*
 * An ActionResult failure holding a message, printed as Error(message=...).
 */
package app.ui2

data class ErrorState(val message: String) : ActionResult() {
    override fun toString(): String = "Error(message=$message)"
}
