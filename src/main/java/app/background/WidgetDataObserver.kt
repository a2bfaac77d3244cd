package app.background

import android.util.Log
import com.example.anpaandroid.AnpaApplication
import com.example.anpaandroid.data.local.AnpaDatabase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * 监听 Todo + Event 变化,任一变化即刷新 widget。
 */
class WidgetDataObserver(private val application: AnpaApplication) {

    suspend fun observe() {
        try {
            val database = AnpaDatabase.getDatabase(application)
            // map { } turns each row list into Unit, since only the fact of a change matters.
            merge(
                database.todoDao().getAllTodos().map { },
                database.eventDao().getAllEvents().map { }
            )
                .collectLatest { WidgetUpdater.updateAll(application) }
        } catch (e: Exception) {
            Log.e("AnpaApplication", "Failed to observe data for widgets", e)
        }
    }
}
