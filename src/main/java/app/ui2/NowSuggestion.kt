package app.ui2

import com.example.anpaandroid.data.model.Todo

data class NowSuggestion(val todo: Todo, val reason: String, val isOverdue: Boolean)
