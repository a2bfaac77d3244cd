package com.example.anpaandroid.data.user

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.example.anpaandroid.data.local.AnpaDatabase
import com.example.anpaandroid.data.model.TaskCategory
import com.example.anpaandroid.data.model.Todo
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The habit inference rules UserMemoryManager.analyzeUserHabits rests on. */
@RunWith(RobolectricTestRunner::class)
class UserMemoryRulesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val memory get() = UserMemoryManager.getInstance(context)
    private val day = LocalDate.of(2026, 12, 1)

    private fun add(vararg todos: Todo) = runBlocking {
        todos.forEach { AnpaDatabase.getDatabase(context).todoDao().insertTodo(it) }
    }

    private var count = 0

    private fun at(hour: Int, category: TaskCategory = TaskCategory.NONE, notes: String? = null) =
        Todo(title = "t${count++}", reminderDate = day.atTime(hour, 0), category = category.value, notes = notes)

    @Test
    fun habitsAreInferredFromFiveTodosOrMore() = runBlocking {
        // Four todos are too few: nothing is inferred.
        add(at(6, TaskCategory.WORK, "会议室A"), at(6, TaskCategory.WORK, "会议室A"), at(6, TaskCategory.STUDY), at(20, TaskCategory.HEALTH))
        memory.analyzeUserHabits()
        assertEquals(InferredSchedule(), memory.inferredSchedule.value)
        assertEquals(0L, memory.lastAnalysisTime.value)

        // A todo with only a due date counts as 9 o'clock. Wake, work and bed hours are the most
        // frequent in 5-10, 8-18 and 19-23.
        val longNote = "x".repeat(50)
        add(Todo(title = "due", dueDate = day, category = TaskCategory.WORK.value, notes = longNote), at(9, TaskCategory.HEALTH, longNote))
        memory.analyzeUserHabits()
        assertEquals(InferredSchedule(LocalTime.of(6, 0), LocalTime.of(9, 0), LocalTime.of(20, 0)), memory.inferredSchedule.value)
        // Top categories by count, uncategorised left out; notes alike twice and under 50 characters are locations.
        assertEquals(listOf(TaskCategory.WORK to 3, TaskCategory.HEALTH to 2, TaskCategory.STUDY to 1),
            memory.topCategories.value.map { it.category to it.count })
        assertEquals(listOf("会议室A"), memory.frequentLocations.value)

        // What the AI is told: name and notes when set, the routine, the categories, the locations while enabled.
        memory.setUserName("小王")
        memory.setFrequentLocationsEnabled(false)
        assertEquals(
            listOf("用户名称：小王", "用户作息：约 6 点起床，9 点开始工作，20 点睡觉", "常用分类：工作(3次)、健康(2次)、学习(1次)"),
            memory.getUserContextForAI().lines()
        )
    }
}
