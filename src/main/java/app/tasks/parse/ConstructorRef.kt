/*
 * Function object that builds a new SharedStatementAdapter on every call.
 */
package app.tasks.parse

object ConstructorRef : () -> SharedStatementAdapter {
    override fun invoke(): SharedStatementAdapter = SharedStatementAdapter()
}
