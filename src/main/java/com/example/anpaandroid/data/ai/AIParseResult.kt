package com.example.anpaandroid.data.ai

import com.example.anpaandroid.data.model.AnpaItemType
import java.time.LocalDate
import java.time.LocalTime

/**
 * AI 意图识别结果
 */
data class AIParseResult(
    val type: AnpaItemType,
    val title: String,
    val date: LocalDate? = null,      // 解析到的日期
    val startTime: LocalTime? = null, // 解析到的开始时间
    val endTime: LocalTime? = null,   // 解析到的结束时间
    val rawInput: String              // 原始输入
)
