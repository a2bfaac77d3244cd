package com.example.anpaandroid.data.local

/**
 * CategoryStat - 分类统计结果
 */
data class CategoryStat(
    val category: String,
    val count: Int
)
