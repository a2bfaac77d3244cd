package com.example.anpaandroid.data.model

/**
 * 待办列表的日期筛选：全部、已过期、今日、即将到期、无日期。
 */
enum class TodoFilter {
    ALL,
    OVERDUE,
    TODAY,
    UPCOMING,
    NO_DATE
}
