package app.todo.ui

import com.example.anpaandroid.data.model.Todo
import app.todo.ui.TodoComponents
import app.ui2.TodoCallbackAction

/**
 * @property todos The list of todos to display
 * @property selectedIds Set of selected todo IDs
 */
class TodoListContent2(
    val todos: kotlin.collections.List<Todo>,
    val onToggle: Function1<Todo?, kotlin.Unit>,
    val onOpen: Function1<Todo?, kotlin.Unit>,
    val onDelete: Function1<Todo?, kotlin.Unit>,
    val showCompleted: Boolean,
    val selectedIds: kotlin.collections.Set<Long?>,
    val onMove: Function1<Todo?, kotlin.Unit>,
    val pending: o0.u0_2<Boolean?>,
) : Function4<u.c_2, Int, o0.p_2, Int, kotlin.Unit> {
    override fun invoke(itemScope: u.c_2, index: Int, composer: o0.p_2, changed: Int) {
        val dirty = if (changed and 6 == 0) (if (composer.f(itemScope)) 4 else 2) or changed else changed
        if ((if (changed and 0x30 == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty) and 0x93 == 146 && composer.D()) {
            composer.R()
        } else {
            val todo = todos[index]
            composer.Y(-246324956)
            composer.Y(1516077979)
            val onToggle = this.onToggle
            val toggleChanged = composer.f(onToggle) or composer.h(todo)
            var toggleAction = composer.M()
            val empty = o0.l_2.a
            if (toggleChanged || toggleAction == empty) {
                toggleAction = TodoCallbackAction(onToggle, todo, 9)
                composer.i0(toggleAction)
            }
            val toggleClick = toggleAction as () -> kotlin.Unit
            composer.q(false)
            composer.Y(1516080514)
            val todoChanged = composer.h(todo)
            val onOpen = this.onOpen
            val openChanged = todoChanged or composer.f(onOpen)
            var openAction = composer.M()
            if (openChanged || openAction == empty) {
                // Unlike the other three, this action also receives pending, yet pending takes no
                // part in openChanged. A new pending holder alone therefore does not replace a
                // stored action.
                openAction = TodoSelectAction(todo, onOpen, pending, 1)
                composer.i0(openAction)
            }
            val openClick = openAction as () -> kotlin.Unit
            composer.q(false)
            composer.Y(1516087062)
            val onDelete = this.onDelete
            val deleteChanged = composer.f(onDelete) or composer.h(todo)
            var deleteAction = composer.M()
            if (deleteChanged || deleteAction == empty) {
                deleteAction = TodoCallbackAction(onDelete, todo, 10)
                composer.i0(deleteAction)
            }
            val deleteClick = deleteAction as () -> kotlin.Unit
            composer.q(false)
            val id = todo.id
            val selected = selectedIds.contains(id)
            composer.Y(1516094586)
            val onMove = this.onMove
            val moveChanged = composer.f(onMove) or composer.h(todo)
            var moveAction = composer.M()
            if (moveChanged || moveAction == empty) {
                moveAction = TodoCallbackAction(onMove, todo, 11)
                composer.i0(moveAction)
            }
            val moveClick = moveAction as () -> kotlin.Unit
            composer.q(false)
            // The selected flag reflects selectedIds on this pass. Each of the four actions may
            // instead be one stored on an earlier pass, when its check was false.
            TodoComponents.SwipeableTodoItem(todo, toggleClick, openClick, deleteClick, showCompleted, selected, moveClick, null, composer, Todo.`$stable`, 128)
            composer.q(false)
        }
    }
}
