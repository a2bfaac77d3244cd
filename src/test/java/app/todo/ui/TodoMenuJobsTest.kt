package app.todo.ui

import app.todo.actions.TodoMutationJob
import com.example.anpaandroid.Screen
import com.example.anpaandroid.data.model.CustomCategory
import com.example.anpaandroid.data.model.Todo
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The jobs of the todo tab's top-bar menu ("菜单"): done items, status filters, sort, category, batch. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TodoMenuJobsTest : TodoTabTest() {
    /**
     * start() builds a new MainActivity and view model before every test.
     */
    @Before
    fun launch() = start()

    /**
     * True only if every given title is among the screen texts; the texts are read once, so all
     * titles are checked against the same frame.
     */
    private fun shows(vararg titles: String) = Screen.texts().let { t -> titles.all { it in t } }
    /**
     * True only if none of the titles is on screen; with no titles it is true.
     */
    private fun hides(vararg titles: String) = Screen.texts().let { t -> titles.none { it in t } }

    @Test
    fun doneItemsAreShownAndHiddenAgain() {
        // Inserted through the job directly rather than add(), since add() waits for every title
        // to appear and a done item stays hidden until the filter is turned on.
        runBlocking { TodoMutationJob(2, viewModel, Todo(title = "做完的", isCompleted = true)).run() }
        add(Todo(title = "待做的"))
        assertTrue(hides("做完的"))
        Screen.tap("菜单")
        Screen.tap("已完成")
        // Waits for both the done item and its header count, which must read 1.
        waitFor("done shown") { shows("做完的", "已完成 (1)") }
        Screen.tap("菜单")
        // Once turned on, the menu item carries a "✓ " prefix, so that label is the one that turns
        // it off.
        Screen.tap("✓ 已完成")
        waitFor("done hidden") { hides("做完的") && shows("待做的") }
    }

    @Test
    fun onlyTodayShowsTodaysTodosAndClearFiltersShowsAll() {
        val today = LocalDate.now()
        add(Todo(title = "今天的事", dueDate = today), Todo(title = "下周的事", dueDate = today.plusDays(8)), Todo(title = "没日期的事"))
        Screen.tap("菜单")
        Screen.tap("只看今日")
        waitFor("only today's") { shows("今天的事") && hides("下周的事", "没日期的事") }
        Screen.tap("菜单")
        Screen.tap("清除筛选")
        waitFor("all again") { shows("今天的事", "下周的事", "没日期的事") }
    }

    @Test
    fun sortByPriorityPutsTheHighOneFirst() {
        val now = LocalDateTime.now()
        // Newest first by default: the low one leads until the sort changes.
        add(Todo(title = "重要的事", priority = 2, createdAt = now.minusHours(2)), Todo(title = "随便的事", priority = 0, createdAt = now.minusHours(1)))
        assertTrue(Screen.texts().indexOf("随便的事") < Screen.texts().indexOf("重要的事"))
        Screen.tap("菜单")
        Screen.tap("排序: 创建时间")
        Screen.tap("优先级")
        // `in 0 until` also fails when 重要的事 is missing (-1) or 随便的事 is missing (empty range).
        waitFor("high first") { Screen.texts().let { it.indexOf("重要的事") in 0 until it.indexOf("随便的事") } }
    }

    @Test
    fun choosingACategoryInTheSheetShowsOnlyItsTodos() {
        val id = runBlocking { db.customCategoryDao().insertCustomCategory(CustomCategory(name = "副业")) }
        add(Todo(title = "写书稿", customCategoryId = id), Todo(title = "买菜"))
        Screen.tap("菜单")
        Screen.tap("选择分类")
        Screen.waitFor("选择分类")
        // The bar's chip, the todo's row, then the sheet's row.
        Screen.tap("副业", 3)
        // 选择分类 being gone shows the sheet closed after the pick.
        waitFor("only 副业") { shows("写书稿") && hides("买菜", "选择分类") }
    }

    @Test
    fun batchSelectsTwoAndDeletesThemTogether() {
        add(Todo(title = "旧文件"), Todo(title = "旧照片"), Todo(title = "留着的"))
        Screen.tap("菜单")
        Screen.tap("批量操作")
        Screen.tap("旧文件")
        Screen.tap("旧照片")
        Screen.waitFor("已选择 2 项")
        Screen.tap("删除")
        // Checks storage and screen together, so a row that only vanished from the list does not
        // pass.
        waitFor("two deleted") { todos().map { it.title } == listOf("留着的") && hides("旧文件", "旧照片") }
        assertEquals(listOf("留着的"), todos().map { it.title })
    }
}
