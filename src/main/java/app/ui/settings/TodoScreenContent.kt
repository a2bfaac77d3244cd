package app.ui.settings

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.anpaandroid.data.model.CategoryCatalog
import com.example.anpaandroid.data.model.CustomCategory
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.settings.AppSettings

// Scaffold body: the settings list, inset by the scaffold padding and with extra room at the bottom.
@Composable
internal fun TodoScreenContent(
    innerPadding: PaddingValues,
    inputState: MutableState<*>,
    photoState: MutableState<*>,
    settings: AppSettings,
    pendingState: MutableState<*>,
    customCategoryState: MutableState<*>,
    recentCategoryState: MutableState<*>,
    toolsState: MutableState<*>,
    catalogState: MutableState<*>,
    importState: MutableState<*>,
    context: Context,
    messageState: MutableState<*>,
    progressState: MutableState<*>,
    expandedState: MutableState<*>,
    dialogState: MutableState<*>,
    confirmState: MutableState<*>,
) {
    // Padding is applied after fillMaxSize, so the list fills the screen but stays inside the
    // scaffold's bars. The 32 dp bottom content padding lets the last item scroll clear of the
    // screen edge.
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(innerPadding),
        contentPadding = PaddingValues(bottom = 32.dp),
    ) {
        // The arguments are positional and in a different order from this function's parameters:
        // expandedState comes second, and context comes before catalogState. Most of them are
        // MutableState<*>, so a swapped pair still compiles; keep both sides matched by position.
        todoSettingsItems(
            inputState,
            expandedState,
            settings,
            photoState,
            pendingState,
            customCategoryState,
            recentCategoryState,
            toolsState,
            context,
            catalogState,
            messageState,
            importState,
            dialogState,
            progressState,
            confirmState,
        )
    }
}

// Top bar actions of the todo editor: two icon buttons and a save button that needs a non-blank title.
@Composable
internal fun RowScope.TodoEditorActions(
    catalog: CategoryCatalog,
    todo: Todo,
    customCategory: CustomCategory?,
    onSave: (Todo) -> Unit,
    showLeadingDialog: MutableState<Boolean>,
    showTrailingDialog: MutableState<Boolean>,
    savingState: MutableState<*>,
    titleText: MutableState<String>,
    noteState: MutableState<*>,
    dateState: MutableState<*>,
    timeState: MutableState<*>,
    categoryState: MutableState<*>,
    priorityState: MutableState<*>,
    reminderState: MutableState<*>,
    photoState: MutableState<*>,
) {
    // The click only sets the flag to true; nothing here resets it.
    IconButton(onClick = { showLeadingDialog.value = true }) {
        LeadingActionIcon()
    }
    IconButton(onClick = { showTrailingDialog.value = true }) {
        TrailingActionIcon()
    }
    // Reading titleText.value during composition re-evaluates enabled whenever the title changes.
    // For example, a title of "   " is blank and keeps the button disabled. saveTodo gets the
    // holders themselves, so it reads their current values when the button is clicked.
    TextButton(
        onClick = {
            saveTodo(
                catalog,
                todo,
                customCategory,
                onSave,
                savingState,
                titleText,
                noteState,
                dateState,
                timeState,
                categoryState,
                priorityState,
                reminderState,
                photoState,
            )
        },
        enabled = titleText.value.isNotBlank(),
    ) {
        SaveButtonLabel()
    }
}
