/*
 * Each call to invokeSuspend suspends until the source's await returns.
 */
package app.core

class SuspendAction(
	val source: ByteArrayParcel,
	val kind: Int
) {
	suspend fun invokeSuspend() {
		source.await()
	}
}
