package com.example.anpaandroid.data.model

/**
 * 事项类型：日程或待办
 */
enum class AnpaItemType {
    EVENT,
    TODO
}
