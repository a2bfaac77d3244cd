package com.example.anpaandroid.data.ai

import com.example.anpaandroid.data.model.AnpaItemType
import java.time.LocalDate
import java.time.LocalTime

/**
 * AI 解析任务结果 - 统一结构
 * 始终包含时间字段，全天任务 startTime = null
 */
data class AITaskParseResult(
    // 是否解析成功
    val parseSuccess: Boolean = false,

    // 基本信息
    val title: String = "",           // 任务/日程名称（必填）
    val isEvent: Boolean = false,      // true=日程, false=任务

    // 时间字段（始终包含）
    val date: LocalDate? = null,       // 日期
    val startTime: LocalTime? = null,  // 开始时间（全天任务为 null）
    val endTime: LocalTime? = null,    // 结束时间（全天任务为 null）

    // 可选信息
    val location: String? = null,      // 地点
    val notes: String? = null,         // 备注

    // 优先级
    val priority: Int = 1,

    // 子任务
    val subTasks: List<String> = emptyList(),

    // 重复规则
    val recurrenceType: RecurrenceType = RecurrenceType.NONE,
    val weekDays: List<Int> = emptyList(),   // 周几重复
    val monthDays: List<Int> = emptyList(),  // 几号重复

    // 提醒时间（分钟）
    val reminderOffset: Int = 10,

    // 分类（预设分类ID）
    val category: String = "none",
    val customCategoryId: Long? = null,  // 自定义分类ID

    // AI 解析相关
    val confidence: String = "high",
    // 时间准确度标记
    // true = 使用用户提供的具体时间
    // false = 时间为推断或默认值
    val timeExplicit: Boolean = true,

    // 用户输入的原文（取消预览时放回输入框）
    val rawText: String = ""
) {
    /**
     * 转换为 AnpaItemType
     */
    fun toAnpaItemType(): AnpaItemType {
        return if (isEvent) AnpaItemType.EVENT else AnpaItemType.TODO
    }
}
