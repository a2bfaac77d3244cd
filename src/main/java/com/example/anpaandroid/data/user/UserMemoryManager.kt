package com.example.anpaandroid.data.user

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.example.anpaandroid.data.local.AnpaDatabase
import com.example.anpaandroid.data.model.TaskCategory
import com.example.anpaandroid.data.model.Todo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import java.time.LocalTime

class UserMemoryManager private constructor(private val context: Context) {

    companion object {
        private const val TAG = "UserMemoryManager"
        private const val PREFS_NAME = "user_memory"

        @Volatile
        private var instance: UserMemoryManager? = null

        /**
         * Double-checked locking: the volatile field gives a lock-free fast path, and the second
         * check inside synchronized stops two threads from each building an instance. Only the
         * application context is kept, so the singleton does not hold on to the caller's context.
         */
        fun getInstance(context: Context): UserMemoryManager {
            return instance ?: synchronized(this) {
                instance ?: UserMemoryManager(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    // 用户昵称（简单文本）
    private val _userName = MutableStateFlow(prefs.getString("user_name", "") ?: "")
    val userName: StateFlow<String> = _userName.asStateFlow()

    // 用户补充说明（自由文本）
    private val _userNotes = MutableStateFlow(prefs.getString("user_notes", "") ?: "")
    val userNotes: StateFlow<String> = _userNotes.asStateFlow()

    // 是否启用常用地点分析（默认开启）
    private val _frequentLocationsEnabled =
        MutableStateFlow(prefs.getBoolean("frequent_locations_enabled", true))
    val frequentLocationsEnabled: StateFlow<Boolean> = _frequentLocationsEnabled.asStateFlow()

    // 推断的作息时间
    private val _inferredSchedule = MutableStateFlow(InferredSchedule())
    val inferredSchedule: StateFlow<InferredSchedule> = _inferredSchedule.asStateFlow()

    // 常用分类Top 3
    private val _topCategories = MutableStateFlow<List<CategoryUsage>>(emptyList())
    val topCategories: StateFlow<List<CategoryUsage>> = _topCategories.asStateFlow()

    // 常用地点
    private val _frequentLocations = MutableStateFlow<List<String>>(emptyList())
    val frequentLocations: StateFlow<List<String>> = _frequentLocations.asStateFlow()

    // 最后一次分析时间
    private val _lastAnalysisTime =
        MutableStateFlow(prefs.getLong("last_analysis_time", 0))
    val lastAnalysisTime: StateFlow<Long> = _lastAnalysisTime.asStateFlow()

    // 在IO线程分析用户习惯
    suspend fun analyzeUserHabits() = withContext(Dispatchers.IO) {
        try {
            val db = AnpaDatabase.getDatabase(context)
            val allTasks = db.todoDao().getAllTodosSync()

            if (allTasks.size < 5) {
                Log.d(TAG, "任务数量不足，跳过分析（需要至少5个任务）")
                return@withContext
            }

            analyzeSchedule(allTasks)
            analyzeCategories(allTasks)
            analyzeLocations(allTasks)

            val now = System.currentTimeMillis()
            prefs.edit().putLong("last_analysis_time", now).apply()
            _lastAnalysisTime.value = now

            Log.d(TAG, "用户习惯分析完成：${allTasks.size} 个任务")
        } catch (e: Exception) {
            Log.e(TAG, "用户习惯分析失败", e)
        }
    }

    private fun analyzeSchedule(tasks: List<Todo>) {
        // Each task counts its reminder hour. A task with only a due date counts as hour 9, and a
        // task with neither is skipped.
        val hours = tasks.mapNotNull {
            when {
                it.reminderDate != null -> it.reminderDate.hour
                it.dueDate != null -> 9
                else -> null
            }
        }

        if (hours.isEmpty()) return

        val hourFrequency = hours.groupBy { it }.mapValues { it.value.size }
        // The sort is stable, so hours with equal counts keep the order in which they were first
        // seen. Example: hours 7,7,7,9,9,8,21 give wake 7 (the first in 5..10), work 9 and bed 21.
        // The windows overlap, so one hour can be both wake and work.
        val sortedHours = hourFrequency.entries.sortedByDescending { it.value }

        val wakeHour = sortedHours
            .filter { it.key in 5..10 }
            .firstOrNull()?.key ?: 7

        val workHour = sortedHours
            .filter { it.key in 8..18 }
            .firstOrNull()?.key ?: 9

        val bedHour = sortedHours
            .filter { it.key in 19..23 }
            .firstOrNull()?.key ?: 22

        // The schedule is also written to prefs as wake_hour, work_hour and bed_hour, but the
        // constructor does not read them back.
        _inferredSchedule.value = InferredSchedule(
            wakeTime = LocalTime.of(wakeHour, 0),
            workStartTime = LocalTime.of(workHour, 0),
            bedTime = LocalTime.of(bedHour, 0)
        )

        prefs.edit()
            .putInt("wake_hour", wakeHour)
            .putInt("work_hour", workHour)
            .putInt("bed_hour", bedHour)
            .apply()
    }

    /**
     * Tasks are grouped by their raw category value, leaving out NONE. The three largest groups
     * are kept, and fromValue turns each value into a TaskCategory for display.
     */
    private fun analyzeCategories(tasks: List<Todo>) {
        val categoryCount = tasks
            .filter { it.category != TaskCategory.NONE.value }
            .groupBy { it.category }
            .mapValues { it.value.size }

        val top3 = categoryCount.entries
            .sortedByDescending { it.value }
            .take(3)
            .map { (cat, count) ->
                CategoryUsage(
                    category = TaskCategory.fromValue(cat),
                    count = count
                )
            }

        _topCategories.value = top3
    }

    private fun analyzeLocations(tasks: List<Todo>) {
        // Notes shorter than 50 characters are treated as locations. A note must appear at least
        // twice with exactly the same text. Up to 5 are kept in first-seen order, not ranked by
        // count.
        val locations = tasks
            .mapNotNull { it.notes }
            .filter { it.length < 50 }

        val frequentLocations = locations
            .groupBy { it }
            .filter { it.value.size >= 2 }
            .keys
            .take(5)

        _frequentLocations.value = frequentLocations
    }

    // 获取用于AI的用户上下文描述
    fun getUserContextForAI(): String {
        val lines = mutableListOf<String>()

        if (_userName.value.isNotBlank()) {
            lines.add("用户名称：${_userName.value}")
        }

        if (_userNotes.value.isNotBlank()) {
            lines.add("用户信息：${_userNotes.value}")
        }

        val schedule = _inferredSchedule.value
        // The schedule line is added only if the wake or bed hour differs from the 7 and 22
        // fallbacks. A changed work hour alone does not add it.
        if (schedule.wakeTime != LocalTime.of(7, 0) ||
            schedule.bedTime != LocalTime.of(22, 0)
        ) {
            lines.add(
                "用户作息：约 ${schedule.wakeTime.hour} 点起床，" +
                        "${schedule.workStartTime.hour} 点开始工作，" +
                        "${schedule.bedTime.hour} 点睡觉"
            )
        }

        if (_topCategories.value.isNotEmpty()) {
            val cats = _topCategories.value.joinToString("、") { catUsage ->
                "${catUsage.category.displayName}(${catUsage.count}次)"
            }
            lines.add("常用分类：$cats")
        }

        // Locations are still computed when the toggle is off. The toggle only decides whether
        // they appear in the summary.
        if (_frequentLocationsEnabled.value && _frequentLocations.value.isNotEmpty()) {
            lines.add("常用地点：${_frequentLocations.value.joinToString("、")}")
        }

        return if (lines.isEmpty()) "" else lines.joinToString("\n")
    }

    // 设置是否启用常用地点分析
    fun setFrequentLocationsEnabled(enabled: Boolean) {
        // apply() writes to disk asynchronously, while the flow updates at once. The setters below
        // follow the same pattern.
        prefs.edit().putBoolean("frequent_locations_enabled", enabled).apply()
        _frequentLocationsEnabled.value = enabled
    }

    // 设置用户昵称
    fun setUserName(name: String) {
        prefs.edit().putString("user_name", name).apply()
        _userName.value = name
    }

    // 设置用户补充说明
    fun setUserNotes(notes: String) {
        prefs.edit().putString("user_notes", notes).apply()
        _userNotes.value = notes
    }
}
