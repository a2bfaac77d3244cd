/*
 * Tracks a free user's daily AI-call allowance and gates Pro features. The count is stored in
 * SharedPreferences next to the date of its last reset. Every public check first runs
 * checkAndResetDailyCount, which zeroes the count when the stored date differs from today and then
 * mirrors the values into two StateFlows for observers. Pro status is read from BmobService's
 * current user, and Pro users bypass every limit.
 */
package com.example.anpaandroid.data.user

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.time.LocalDate

/**
 * AnPai Pro 功能管理器
 * 检查用户权限、记录使用情况、管理限额
 */
class ProFeatureManager private constructor(context: Context) {
    
    companion object {
        private const val TAG = "ProFeatureManager"
        private const val PREFS_NAME = "pro_feature_prefs"
        private const val KEY_DAILY_AI_COUNT = "daily_ai_count"
        private const val KEY_LAST_RESET_DATE = "last_reset_date"
        const val FREE_DAILY_AI_LIMIT = 5
        
        @Volatile
        private var instance: ProFeatureManager? = null
        
        fun getInstance(context: Context): ProFeatureManager {
            return instance ?: synchronized(this) {
                instance ?: ProFeatureManager(context.applicationContext).also { instance = it }
            }
        }
    }
    
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val bmobService = BmobService.getInstance(context)
    
    // AI 使用次数状态
    private val _dailyAIUsageCount = MutableStateFlow(0)
    val dailyAIUsageCount: StateFlow<Int> = _dailyAIUsageCount.asStateFlow()
    
    /**
     * Starts at the full allowance; init immediately overwrites it from prefs.
     */
    private val _remainingAICount = MutableStateFlow(FREE_DAILY_AI_LIMIT)
    val remainingAICount: StateFlow<Int> = _remainingAICount.asStateFlow()
    
    init {
        // 检查是否需要重置每日计数
        checkAndResetDailyCount()
    }
    
    /**
     * 检查是否需要重置每日计数
     */
    private fun checkAndResetDailyCount() {
        // Local-time ISO date; the plain string comparison means any change of date, including the
        // clock moving backward, triggers a reset.
        val today = LocalDate.now().toString() // yyyy-MM-dd
        // On first run the stored value is empty and never equals today, so the reset branch runs.
        val lastResetDate = prefs.getString(KEY_LAST_RESET_DATE, "") ?: ""
        
        if (lastResetDate != today) {
            // 新的一天，重置计数
            Log.d(TAG, "新的一天，重置 AI 使用计数")
            prefs.edit()
                .putInt(KEY_DAILY_AI_COUNT, 0)
                .putString(KEY_LAST_RESET_DATE, today)
                .apply()
            _dailyAIUsageCount.value = 0
            _remainingAICount.value = FREE_DAILY_AI_LIMIT
        } else {
            // 加载今天的计数
            val count = prefs.getInt(KEY_DAILY_AI_COUNT, 0)
            _dailyAIUsageCount.value = count
            // Clamped so the count can pass the limit without going negative, e.g. count 7 gives 5
            // - 7 = -2, shown as 0.
            _remainingAICount.value = (FREE_DAILY_AI_LIMIT - count).coerceAtLeast(0)
        }
    }
    
    /**
     * 检查是否为 Pro 用户
     */
    fun isProUser(): Boolean {
        // A null user or an inactive membership both mean not Pro.
        return bmobService.currentUser.value?.isMembershipActive == true
    }
    
    /**
     * 检查 AI 功能是否可用
     */
    fun canUseAI(): Boolean {
        if (isProUser()) return true
        
        checkAndResetDailyCount()
        // E.g. count 4 returns true, while count 5 or more returns false.
        return _dailyAIUsageCount.value < FREE_DAILY_AI_LIMIT
    }
    
    /**
     * 检查指定功能是否可用
     */
    fun isFeatureAvailable(feature: ProFeature): Boolean {
        // Every feature is false for free users. The when has no else branch, so a new ProFeature
        // value needs its own case here.
        if (isProUser()) return true
        
        // 免费用户权限配置
        return when (feature) {
            // 无限 AI：免费用户每天限 5 次
            ProFeature.UNLIMITED_AI -> false
            
            // 深度思考模式：免费用户不可用
            ProFeature.DEEP_THINKING -> false
            
            // 语音输入：免费用户不可用
            ProFeature.VOICE_INPUT -> false
            
            // 图片识别：免费用户不可用
            ProFeature.IMAGE_RECOGNITION -> false
            
            // 发散模式：免费用户不可用
            ProFeature.DIVERGENT_MODE -> false
        }
    }
    
    /**
     * 记录 AI 使用
     */
    fun recordAIUsage() {
        // Neither Pro status nor the limit is checked, so it always increments; e.g. at count 5 it
        // stores 6 and remaining stays 0.
        checkAndResetDailyCount()
        
        val newCount = _dailyAIUsageCount.value + 1
        _dailyAIUsageCount.value = newCount
        _remainingAICount.value = (FREE_DAILY_AI_LIMIT - newCount).coerceAtLeast(0)
        
        // 保存到本地
        prefs.edit().putInt(KEY_DAILY_AI_COUNT, newCount).apply()
        
        Log.d(TAG, "AI 使用次数: $newCount / $FREE_DAILY_AI_LIMIT")
    }
    
    /**
     * 获取剩余 AI 使用次数
     */
    fun getRemainingAICount(): Int {
        // MAX_VALUE stands for unlimited for Pro users; the stored count is not consulted.
        if (isProUser()) return Integer.MAX_VALUE
        
        checkAndResetDailyCount()
        return (FREE_DAILY_AI_LIMIT - _dailyAIUsageCount.value).coerceAtLeast(0)
    }
}
