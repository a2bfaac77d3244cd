/*
 * Holds one AI-generated insight: a core summary and three tip lists, all empty by default.
 */
package com.example.anpaandroid.data.ai

data class AIInsightResult(
    val coreInsight: String = "",
    val efficiencyHighlights: List<String> = emptyList(),
    val improvementSuggestions: List<String> = emptyList(),
    val timeManagementTips: List<String> = emptyList()
)
