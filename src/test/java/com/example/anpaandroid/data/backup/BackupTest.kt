package com.example.anpaandroid.data.backup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.example.anpaandroid.MainActivity
import com.example.anpaandroid.Screen
import com.example.anpaandroid.data.local.AnpaDatabase
import com.example.anpaandroid.data.model.CustomCategory
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.SubTask
import com.example.anpaandroid.data.model.Todo
import java.io.File
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.keystore.AndroidKeyStoreStandIn

/**
 * Backup export and import as a person does them: 设置 → 数据管理, the export or import card, the
 * system file picker (answered here with a file in the app's cache), and for import the mode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BackupTest {
    /**
     * The app context of whichever application Robolectric starts for this class; all DAO access
     * below uses it.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use calls getDatabase again rather than keeping one reference.
     */
    private val db get() = AnpaDatabase.getDatabase(context)
    /**
     * Set only by start(); answerPicker needs it to reach the activity's started intents. The
     * refusal test never calls start and never reads it.
     */
    private lateinit var activity: Activity

    @Test
    fun exportWritesTodosSubtasksEventsAndCategoriesToThePickedFile() {
        // The data page must be open before seeding, and seeding must happen before the export
        // reads the database.
        start()
        seed()
        val file = File(context.cacheDir, "export.json")
        exportTo(file)

        // The file is parsed straight into BackupData with Gson, the way an import would read it.
        val backup = com.google.gson.Gson().fromJson(file.readText(), BackupData::class.java)
        // The export writes version 3; the refusal test shows that version 4 is turned away.
        assertEquals(3, backup.version)
        assertEquals(setOf("写周报", "买菜"), backup.todos.map { it.title }.toSet())
        // Sub-tasks carry their parent's title rather than its id. The pairs compare as sets, so
        // their order in the file does not matter.
        assertEquals(setOf("买菜" to "鸡蛋", "买菜" to "牛奶"), backup.subTasks.map { it.parentTodoTitle to it.title }.toSet())
        assertEquals(listOf("组会"), backup.events.map { it.title })
        val work = backup.customCategories.single { it.name == "副业" }
        assertEquals(work.syncId, backup.todos.single { it.title == "写周报" }.customCategorySyncId)
    }

    @Test
    fun mergeBringsEverythingBackWithSubtasksUnderTheirTodoAndReusesCategories() {
        start()
        seed()
        val file = File(context.cacheDir, "merge.json")
        exportTo(file)
        // Counted before the deletes below. Categories are not deleted, so the merge has to match
        // them rather than add new ones.
        val categoriesBefore = categories().size
        runBlocking { db.todoDao().deleteAllTodos(); db.eventDao().deleteAllEvents() }

        importFrom(file, "合并")
        assertTrue(Screen.texts().toString(), "成功导入 2 个待办、1 个日程、2 个子任务、0 个分类" in Screen.texts())
        val todos = runBlocking { db.todoDao().getAllTodosSync() }
        assertEquals(setOf("写周报", "买菜"), todos.map { it.title }.toSet())
        val groceries = todos.single { it.title == "买菜" }
        // The sub-tasks must hang under the re-inserted 买菜, whose id is new, not under the old id.
        assertEquals(setOf("鸡蛋", "牛奶"), subTasks().filter { it.parentTodoId == groceries.id }.map { it.title }.toSet())
        assertEquals(categories().single { it.name == "副业" }.id, todos.single { it.title == "写周报" }.customCategoryId)

        // A second merge appends the todos again (合并模式：追加导入内容) but matches the categories.
        Screen.tap("关闭")
        importFrom(file, "合并")
        // After two merges the category count still equals the count before the deletes.
        assertEquals(categoriesBefore, categories().size)
        assertEquals(4, runBlocking { db.todoDao().getAllTodosSync() }.size)
    }

    @Test
    fun replaceClearsTheDataAndLeavesOnlyTheBackup() {
        start()
        seed()
        val file = File(context.cacheDir, "replace.json")
        exportTo(file)
        runBlocking { db.todoDao().insertTodo(Todo(title = "备份之后新建")) }

        importFrom(file, "替换")
        // Matched by prefix, so the category count at the end of the message is not checked here.
        assertTrue(Screen.texts().toString(), Screen.texts().any { it.startsWith("成功导入 2 个待办、1 个日程、2 个子任务") })
        assertEquals(setOf("写周报", "买菜"), runBlocking { db.todoDao().getAllTodosSync() }.map { it.title }.toSet())
        assertEquals(listOf("组会"), runBlocking { db.eventDao().getAllEventsSync() }.map { it.title })
        assertEquals(2, subTasks().size)
        // Replace does not leave two 副业 rows behind.
        assertEquals(1, categories().count { it.name == "副业" })
    }

    @Test
    fun importRefusesFilesThatAreNotBackupsAndNewerVersions() = runBlocking {
        // Called on BackupManager directly, with no screen, inside runBlocking.
        val manager = BackupManager(context)
        // A JSON array instead of a backup object must fail with a message starting 导入失败.
        val notBackup = File(context.cacheDir, "note.json").apply { writeText("[1, 2, 3]") }
        val result = manager.importBackup(Uri.fromFile(notBackup))
        assertEquals(false, result.success)
        assertTrue(result.message, result.message.startsWith("导入失败"))

        // A version above the exporter's 3; the message must name it as v4.
        val newer = File(context.cacheDir, "v4.json").apply { writeText("""{"version": 4, "todos": []}""") }
        assertEquals("备份版本过高（v4），请更新应用后再导入", manager.importBackup(Uri.fromFile(newer)).message)
    }

    private fun start() {
        AndroidKeyStoreStandIn.install()
        // setup() takes the activity through create, start and resume; get() keeps the Activity
        // for shadowOf.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.settle()
        Screen.tap("设置")
        Screen.tap("数据管理")
    }

    /** A custom category with a todo in it, a todo with two subtasks, an event. */
    private fun seed() = runBlocking {
        val side = db.customCategoryDao().insertCustomCategory(CustomCategory(name = "副业"))
        db.todoDao().insertTodo(Todo(title = "写周报", customCategoryId = side))
        val groceries = db.todoDao().insertTodo(Todo(title = "买菜"))
        db.subTaskDao().insertSubTask(SubTask(parentTodoId = groceries, title = "鸡蛋"))
        // The second sub-task gets sortOrder 1 so the two are ordered.
        db.subTaskDao().insertSubTask(SubTask(parentTodoId = groceries, title = "牛奶", sortOrder = 1))
        db.eventDao().insertEvent(Event(title = "组会", date = LocalDate.of(2026, 12, 18), startTime = LocalTime.of(9, 30)))
        // Makes the runBlocking block return Unit rather than the last insert's result.
        Unit
    }

    private fun exportTo(file: File) {
        Screen.tap("选择导出位置")
        // The export card must have asked for a document to be created; the answer points it at
        // the given file.
        answerPicker(Intent.ACTION_CREATE_DOCUMENT, file)
        waitFor("成功导出 2 个待办、1 个日程")
    }

    private fun importFrom(file: File, mode: String) {
        Screen.tap("选择备份文件")
        answerPicker(Intent.ACTION_OPEN_DOCUMENT, file)
        // The mode buttons appear only after the file comes back from the picker.
        Screen.tap(mode)
        waitFor("成功导入")
    }

    /** The system picker's part: it hands back the file the person chose. */
    private fun answerPicker(action: String, file: File) {
        // This takes the last intent the activity started for a result. Checking its action proves
        // the tapped card opened the right kind of picker.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(action, request.intent.action)
        // RESULT_OK with the file's Uri as data is delivered to the activity as the picker's
        // answer.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        Screen.settle()
    }

    private fun waitFor(prefix: String) {
        // Up to 100 rounds of 50 ms of real time. Each round sleeps and then settles the screen,
        // so work on other threads can post its result.
        repeat(100) {
            if (Screen.texts().any { it.startsWith(prefix) }) return
            Thread.sleep(50)
            Screen.settle()
        }
        // The failure shows every text on screen, so a wrong message is visible in the test
        // report.
        error("no \"$prefix\" on screen: ${Screen.texts()}")
    }

    /**
     * Both helpers block on the DAO's synchronous reads so the tests can compare plain lists.
     */
    private fun categories() = runBlocking { db.customCategoryDao().getAllCustomCategoriesSync() }
    private fun subTasks() = runBlocking { db.subTaskDao().getAllSubTasksSync() }
}
