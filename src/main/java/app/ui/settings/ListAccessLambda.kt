package app.ui.settings

class ListAccessLambda(val caseIndex: Int, val list: List<Any?>) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when (caseIndex) {
            7 ->  {
                // Only case 7 treats the list as callbacks, and every element must be a Function1
                // or the cast throws.
                list.forEach { it ->
                    (it as Function1<Any?, Any?>).invoke(obj)
                }
                return Unit
            }
            else ->  {
                // obj must be a Number, and an index outside the list throws
                // IndexOutOfBoundsException.
                val index = (obj as Number).toInt()
                // The element is looked up but not used; the result is always null.
                list[index]
                return null
            }
        }
    }
}
