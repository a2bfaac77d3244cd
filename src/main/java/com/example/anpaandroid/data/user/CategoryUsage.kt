package com.example.anpaandroid.data.user

import com.example.anpaandroid.data.model.TaskCategory

/**
 * 任务类型使用统计
 */
data class CategoryUsage(
    val category: TaskCategory,
    val count: Int
)
