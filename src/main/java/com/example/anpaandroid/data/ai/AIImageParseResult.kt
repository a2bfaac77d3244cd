package com.example.anpaandroid.data.ai

/**
 * 图片识别 AI 解析结果
 */
data class AIImageParseResult(
    val parseSuccess: Boolean = false,
    val tasks: List<AITaskParseResult> = emptyList(),
    val imageDescription: String? = null,
    val errorMessage: String? = null
)
