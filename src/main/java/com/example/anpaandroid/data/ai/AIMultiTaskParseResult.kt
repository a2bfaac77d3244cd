package com.example.anpaandroid.data.ai

/**
 * 多事项 AI 解析结果
 */
data class AIMultiTaskParseResult(
    val parseSuccess: Boolean = false,
    val tasks: List<AITaskParseResult> = emptyList(),
    val thinking: String? = null,
    val errorMessage: String? = null
)
