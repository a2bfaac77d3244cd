package app.todo.ui

import com.example.anpaandroid.Screen
import com.example.anpaandroid.data.model.CustomCategory
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.settings.AppSettings
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The todo tab's views, converting a todo to an event from its editor, and completing several at once. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TodoViewJobsTest : TodoTabTest() {
    @Before
    fun launch() = start()

    /**
     * One snapshot of all visible texts, in screen order.
     */
    private fun texts() = Screen.texts()

    @Test
    fun theViewItemMovesThroughBoardCalendarAndCategoryAndIsKept() {
        val id = runBlocking { db.customCategoryDao().insertCustomCategory(CustomCategory(name = "副业")) }
        add(Todo(title = "交报告", priority = 2, customCategoryId = id), Todo(title = "浇花", priority = 0, dueDate = LocalDate.now()))
        val named = texts().count { it == "副业" }
        Screen.tap("菜单")
        // The item names the current view; each tap moves on: 列表 to 看板, 看板 to 日历, 日历 to the
        // category view.
        Screen.tap("视图: 列表")
        // The board: open todos under 待处理, high-priority ones under 紧急.
        waitFor("board") { texts().let { "待处理" in it && it.indexOf("浇花") in it.indexOf("待处理") until it.indexOf("紧急") && it.indexOf("交报告") > it.indexOf("紧急") } }
        // The chosen view is saved as soon as it is picked.
        assertEquals("KANBAN", AppSettings.getInstance(context).todoViewType)
        Screen.tap("菜单")
        Screen.tap("视图: 看板")
        // The calendar: by due date, those without one last.
        waitFor("calendar") { texts().let { it.indexOf("今天") in 0 until it.indexOf("浇花") && it.indexOf("无截止日") in it.indexOf("浇花") until it.indexOf("交报告") } }
        Screen.tap("菜单")
        Screen.tap("视图: 日历")
        // The category view: one more 副业, its group's title.
        waitFor("category view") { texts().let { t -> t.count { it == "副业" } == named + 1 && "紧急" !in t } }
        assertEquals("CATEGORY", AppSettings.getInstance(context).todoViewType)
    }

    @Test
    fun convertingATodoFromItsEditorMakesItAnEvent() {
        val due = LocalDate.now().plusDays(2)
        add(Todo(title = "看牙医", dueDate = due, notes = "带病历"))
        Screen.tap("看牙医")
        Screen.tap("转为日程")
        // Waits for the confirmation dialog before confirming.
        Screen.waitFor("将此待办转换为日程事件，原待办将被删除")
        Screen.tap("确定")
        waitFor("todo gone") { todos().isEmpty() && "暂无待办" in texts() }
        val event = runBlocking { db.eventDao().getAllEvents().first() }.single()
        assertEquals("看牙医", event.title)
        assertEquals(due, event.date)
        assertEquals(LocalTime.of(9, 0), event.startTime)
        assertEquals("带病历", event.notes)
    }

    @Test
    fun theSelectionBarCompletesTheSelectedTodos() {
        add(Todo(title = "回邮件"), Todo(title = "订机票"), Todo(title = "买礼物"))
        Screen.tap("菜单")
        Screen.tap("批量操作")
        Screen.tap("回邮件")
        Screen.tap("订机票")
        // Two rows selected, the third left out.
        Screen.waitFor("已选择 2 项")
        Screen.tap("标记完成")
        waitFor("two done") { todos().filter { it.isCompleted }.map { it.title }.sorted() == listOf("回邮件", "订机票").sorted() }
        waitFor("list shows the open one only") { "买礼物" in texts() && "回邮件" !in texts() && "订机票" !in texts() }
    }
}
