package com.example.anpaandroid.data.model

sealed class AnpaItem {
    data class EventItem(val event: Event) : AnpaItem()
    data class TodoItem(val todo: Todo) : AnpaItem()
}
