package com.example.anpaandroid.data

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.example.anpaandroid.data.local.AnpaDatabase
import com.example.anpaandroid.data.model.DefaultCategories
import com.example.anpaandroid.data.model.SubTask
import com.example.anpaandroid.data.model.Todo
import com.example.anpaandroid.data.repository.CustomCategoryRepository
import com.example.anpaandroid.data.repository.TodoRepository
import com.example.anpaandroid.data.settings.AppSettings
import com.example.anpaandroid.data.settings.AppearanceMode
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The data layer needs no app start-up: a plain Application hosts it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The app keeps one database and one settings object per process; each test starts afresh. */
    @Before
    fun resetSingletons() {
        // The static fields are cleared through reflection. Otherwise the next getDatabase or
        // getInstance call could hand back the object an earlier test built, with that test's rows
        // and settings.
        AnpaDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        AppSettings::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun todoSavedThroughRepositoryIsReadBack() = runBlocking {
        val repository = TodoRepository(AnpaDatabase.getDatabase(context).todoDao())
        val due = LocalDate.of(2026, 12, 18)
        val id = repository.addTodo(Todo(title = "买牛奶", dueDate = due, subTasks = listOf("a", "b")))

        val saved = repository.getTodoById(id)!!
        assertEquals("买牛奶", saved.title)
        assertEquals(due, saved.dueDate)
        assertEquals(listOf("a", "b"), saved.subTasks)
        assertEquals(listOf(id), repository.getAllTodos().first().map { it.id })

        // A sub-task marked done keeps the time it was done.
        val subTasks = AnpaDatabase.getDatabase(context).subTaskDao()
        val subTaskId = subTasks.insertSubTask(SubTask(parentTodoId = id, title = "a"))
        val doneAt = LocalDateTime.of(2026, 12, 18, 9, 30)
        // The completion time goes in as epoch milliseconds in the system default zone. For
        // example, 2026-12-18 09:30 local becomes one instant. Reading it back as 09:30 only works
        // if the DAO converts with the same zone; any other zone shifts the hour.
        subTasks.updateCompletionStatus(subTaskId, true, doneAt.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
        assertEquals(doneAt, subTasks.getSubTaskById(subTaskId)!!.completedAt)
    }

    @Test
    fun version7DatabaseOpensThroughTheMigrations() = runBlocking {
        // A database as version 7 left it: the Room tables, no sync bookkeeping.
        val file = context.getDatabasePath("anpa_database").apply { parentFile!!.mkdirs() }
        // The file is written through plain SQLite rather than Room, and `use` closes it before
        // Room opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `todos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `dueDate` TEXT, `isCompleted` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `priority` INTEGER NOT NULL, `subTasks` TEXT NOT NULL, `notes` TEXT, `reminderDate` TEXT, `repeatType` TEXT NOT NULL, `repeatConfig` TEXT, `calendarEventId` INTEGER, `isAlarmEnabled` INTEGER NOT NULL, `category` TEXT NOT NULL, `customCategoryId` INTEGER, `parentTaskId` INTEGER, `completedAt` TEXT, `lastReminderTime` TEXT, `nextReminderTime` TEXT)")
            db.execSQL("CREATE TABLE `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `date` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT, `location` TEXT, `notes` TEXT, `reminderOffset` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `systemCalendarEventId` INTEGER, `repeatType` TEXT NOT NULL, `repeatConfig` TEXT)")
            db.execSQL("CREATE TABLE `sub_tasks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentTodoId` INTEGER NOT NULL, `title` TEXT NOT NULL, `isCompleted` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `completedAt` TEXT, `notes` TEXT, `reminderDate` TEXT, FOREIGN KEY(`parentTodoId`) REFERENCES `todos`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX `index_sub_tasks_parentTodoId` ON `sub_tasks` (`parentTodoId`)")
            db.execSQL("CREATE TABLE `custom_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `colorHex` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE `attachments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `fileName` TEXT NOT NULL, `originalFileName` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, `width` INTEGER, `height` INTEGER, `duration` INTEGER, `taskId` INTEGER, `eventId` INTEGER, `isSynced` INTEGER NOT NULL, `cloudUrl` TEXT, `createdAt` INTEGER NOT NULL)")
            db.execSQL("CREATE INDEX `index_attachments_taskId` ON `attachments` (`taskId`)")
            db.execSQL("CREATE INDEX `index_attachments_eventId` ON `attachments` (`eventId`)")
            // One old row fills only the NOT NULL columns. It needs a sync id after the migration,
            // and its title is checked after opening.
            db.execSQL("INSERT INTO todos (title, isCompleted, createdAt, priority, subTasks, repeatType, isAlarmEnabled, category) VALUES ('旧任务', 0, '2025-01-01T08:00', 1, '', 'none', 0, 'work')")
            // This sets SQLite's user_version. Room compares it with its own version and runs the
            // migrations from 7 instead of treating the file as new.
            db.version = 7
        }

        // With INSTANCE cleared, this first call opens the prepared file, and the 7→8 migration
        // runs here.
        val database = AnpaDatabase.getDatabase(context)
        val todos = database.todoDao().getAllTodosSync()
        assertEquals(listOf("旧任务"), todos.map { it.title })
        database.openHelper.readableDatabase.query("SELECT syncId FROM sync_meta WHERE entityType = 'task' AND localId = ?", arrayOf(todos[0].id)).use {
            assertTrue("the 7->8 migration gives old rows a sync id", it.moveToFirst())
        }
        // The stored version after opening is the current one, so every step up from 7 ran.
        assertEquals(8, database.openHelper.readableDatabase.version)
    }

    @Test
    fun defaultCategoriesAreSeededOnce() = runBlocking {
        val database = AnpaDatabase.getDatabase(context)
        val repository = CustomCategoryRepository(database)
        val settings = AppSettings.getInstance(context)

        // Seeding runs twice. The check below demands exactly the default names, so a second pass
        // that added anything would make the list longer and fail.
        repository.seedDefaultsIfNeeded(settings)
        repository.seedDefaultsIfNeeded(settings)

        val names = database.customCategoryDao().getAllCustomCategoriesSync().map { it.name }
        // The comparison is ordered, so the DAO's list must come back in DefaultCategories.all
        // order.
        assertEquals(DefaultCategories.all.map { it.name }, names)
        // The flag is recorded in the same settings object that was passed to seeding.
        assertTrue(settings.defaultCategoriesSeeded)
    }

    @Test
    fun settingWrittenIsReadByANewInstance() {
        // DARK is written through the first AppSettings instance.
        AppSettings.getInstance(context).setAppearanceMode(AppearanceMode.DARK)
        // Both singletons are dropped, so the next getInstance builds a new object that can only
        // know DARK from what was stored.
        resetSingletons()
        val reopened = AppSettings.getInstance(context)
        // appearanceMode is read through its value. DARK here shows the mode was persisted, not
        // just held in the dropped object.
        assertEquals(AppearanceMode.DARK, reopened.appearanceMode.value)
    }
}
