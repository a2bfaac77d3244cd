/*
 * Priorities are stored as integers 0 to 2; fromValue maps any other integer to MEDIUM instead of
 * failing.
 */
package com.example.anpaandroid.data.model

/**
 * 待办优先级枚举
 */
enum class TodoPriority(val value: Int) {
    LOW(0),
    MEDIUM(1),
    HIGH(2);
    
    companion object {
        fun fromValue(value: Int): TodoPriority {
            return entries.find { it.value == value } ?: MEDIUM
        }
    }
}
