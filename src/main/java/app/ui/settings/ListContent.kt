/*
 * Fills a lazy list with rows in a fixed order: a header, two ProfileCardLambda cards over the
 * view model with three states each (modes 1 and 3), a divider, a DashboardContent over
 * itemsState, an optional list section, and a footer. The states are only handed on to the row
 * lambdas, which read them when those rows compose.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.todo.actions.HomeViewModel

class ListContent(
    val viewModel: HomeViewModel,
    val nameState: MutableState<Any?>,
    val dateState: MutableState<Any?>,
    val timeState: MutableState<Any?>,
    val repeatState: MutableState<Any?>,
    val remindState: MutableState<Any?>,
    val subtaskState: MutableState<Any?>,
    val itemsState: State<Any?>,
    val listState: State<Any?>
) : Function1<Any?, Unit> {

    override fun invoke(lazyColumn: Any?) {
        val scope = lazyColumn as LazyListScope
        scope.item(content = ListContentSingletons.header)
        val model = viewModel
        val profileCard = ProfileCardLambda(model, nameState, dateState, timeState, 1)
        scope.item(content = composableLambdaInstance(175842582, true, profileCard))
        val repeatCard = ProfileCardLambda(model, repeatState, remindState, subtaskState, 3)
        scope.item(content = composableLambdaInstance(824070039, true, repeatCard))
        scope.item(content = ListContentSingletons.divider)
        val dashboard = DashboardContent(itemsState, 1)
        scope.item(content = composableLambdaInstance(2120524953, true, dashboard))
        val list = listState
        // The list header and section are added only when listState holds a non-empty collection;
        // a null or non-collection value throws at this cast.
        if (!(list.value as Collection<*>).isEmpty()) {
            scope.item(content = ListContentSingletons.listHeader)
            val listSection = DashboardContent(list, 3)
            scope.item(content = composableLambdaInstance(90852657, true, listSection))
        }
        scope.item(content = ListContentSingletons.footer)
    }
}
