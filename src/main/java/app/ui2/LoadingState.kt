/*
 * Loading result that carries a message. Equality and hashCode use only the message, so two
 * instances with the same text compare equal.
 */
package app.ui2

class LoadingState(
    val message: String,
) : ActionResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LoadingState) {
            return false
        }
        val loadingState = other
        return message == loadingState.message
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "Loading(message=$message)"
    }
}
