package com.example.anpaandroid.data.local

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.example.anpaandroid.data.model.AttachmentItem
import com.example.anpaandroid.data.model.CustomCategory
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.SubTask
import com.example.anpaandroid.data.model.Todo

/**
 * AnpaDatabase
 *
 * Room 数据库类，管理所有数据实体和DAO
 */
@Database(
    entities = [Todo::class, Event::class, SubTask::class, CustomCategory::class, AttachmentItem::class],
    version = 8
)
/**
 * Converters lets Room store the java.time and List<String> fields of these entities as TEXT
 * columns.
 */
@TypeConverters(Converters::class)
abstract class AnpaDatabase : RoomDatabase() {

    abstract fun todoDao(): TodoDao
    abstract fun eventDao(): EventDao
    abstract fun subTaskDao(): SubTaskDao
    abstract fun customCategoryDao(): CustomCategoryDao
    abstract fun attachmentDao(): AttachmentDao

    companion object {
        private const val TAG = "AnpaDatabase"
        /**
         * This is an SQLite expression, not a value. Each time a trigger or the backfill evaluates
         * it, it yields a fresh lowercase hex string in 8-4-4-4-12 layout, with a literal 4
         * opening the third group and one of 8, 9, a or b opening the fourth.
         */
        private const val SQL_UUID_V4 =
            "lower(hex(randomblob(4)) || '-' || hex(randomblob(2)) || '-4' || substr(hex(randomblob(2)),2) || '-' || substr('89ab', (abs(random()) % 4) + 1, 1) || substr(hex(randomblob(2)),2) || '-' || hex(randomblob(6)))"

        /**
         * Volatile so that the unlocked first read in getDatabase sees an instance published by
         * another thread.
         */
        @Volatile
        private var INSTANCE: AnpaDatabase? = null

        /**
         * 数据库迁移：从版本 4 升级到版本 5
         * 添加 custom_categories 表和相关字段
         */
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // 为 todos 表添加 category 字段
                database.execSQL("ALTER TABLE todos ADD COLUMN category TEXT NOT NULL DEFAULT 'none'")

                // 为 todos 表添加 customCategoryId 字段
                database.execSQL("ALTER TABLE todos ADD COLUMN customCategoryId INTEGER DEFAULT NULL")

                // 创建 custom_categories 表
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS custom_categories (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        name TEXT NOT NULL,
                        icon TEXT NOT NULL DEFAULT 'label',
                        colorHex TEXT NOT NULL DEFAULT '#5856D6',
                        sortOrder INTEGER NOT NULL DEFAULT 0,
                        isHidden INTEGER NOT NULL DEFAULT 0,
                        createdAt INTEGER NOT NULL DEFAULT 0
                    )
                """)
            }
        }

        /**
         * 数据库迁移：从版本 5 升级到版本 6
         * 添加 attachments 表
         */
        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // 创建 attachments 表
                database.execSQL("""
                    CREATE TABLE IF NOT EXISTS attachments (
                        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        type TEXT NOT NULL DEFAULT 'image',
                        fileName TEXT NOT NULL,
                        originalFileName TEXT NOT NULL,
                        fileSize INTEGER NOT NULL DEFAULT 0,
                        mimeType TEXT NOT NULL DEFAULT 'application/octet-stream',
                        width INTEGER DEFAULT NULL,
                        height INTEGER DEFAULT NULL,
                        duration INTEGER DEFAULT NULL,
                        taskId INTEGER DEFAULT NULL,
                        eventId INTEGER DEFAULT NULL,
                        isSynced INTEGER NOT NULL DEFAULT 0,
                        cloudUrl TEXT DEFAULT NULL,
                        createdAt INTEGER NOT NULL DEFAULT 0
                    )
                """)

                // 创建索引
                database.execSQL("CREATE INDEX IF NOT EXISTS index_attachments_taskId ON attachments(taskId)")
                // There is one index per link column, so fetching a task's or an event's
                // attachments needs no table scan.
                database.execSQL("CREATE INDEX IF NOT EXISTS index_attachments_eventId ON attachments(eventId)")
            }
        }

        /**
         * 数据库迁移：从版本 6 升级到版本 7
         * 为 events 表添加重复相关字段
         */
        private val MIGRATION_6_7 = object : Migration(6, 7) {
            // Existing events get repeatType 'none' and a null repeatConfig.
            override fun migrate(database: SupportSQLiteDatabase) {
                // 添加 repeatType 字段
                database.execSQL("ALTER TABLE events ADD COLUMN repeatType TEXT NOT NULL DEFAULT 'none'")
                // 添加 repeatConfig 字段
                database.execSQL("ALTER TABLE events ADD COLUMN repeatConfig TEXT DEFAULT NULL")
            }
        }

        /**
         * 数据库迁移：从版本 7 升级到版本 8
         * 为云同步添加 entity 映射和墓碑表
         */
        private val MIGRATION_7_8 = object : Migration(7, 8) {
            // This runs the same routine as the open callback, so a database upgraded from 7 and
            // one created fresh at 8 end up with the same sync tables and triggers.
            override fun migrate(database: SupportSQLiteDatabase) {
                ensureSyncInfrastructure(database)
            }
        }

        /**
         * This runs on every open, including a brand-new database created at version 8. In that
         * case no migration runs, and sync_meta and sync_tombstones are not entities, so this is
         * what creates them.
         */
        private val SYNC_INFRA_CALLBACK = object : RoomDatabase.Callback() {
            override fun onOpen(db: SupportSQLiteDatabase) {
                ensureSyncInfrastructure(db)
            }
        }

        /**
         * sync_meta maps each (entityType, localId) to a random syncId and a last-change time.
         * sync_tombstones keeps the syncIds of deleted rows.
         */
        private fun ensureSyncInfrastructure(database: SupportSQLiteDatabase) {
            database.execSQL("""
                    CREATE TABLE IF NOT EXISTS sync_meta (
                        entityType TEXT NOT NULL,
                        localId INTEGER NOT NULL,
                        syncId TEXT NOT NULL,
                        updatedAt INTEGER NOT NULL DEFAULT 0,
                        rawJson TEXT DEFAULT NULL,
                        PRIMARY KEY(entityType, localId)
                    )
                """)
            // The index is unique per entity type, so a syncId resolves to at most one local row
            // of that type.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_sync_meta_syncId ON sync_meta(entityType, syncId)")
            // The table is keyed by (entityType, syncId), so recording the same deletion again
            // only overwrites deletedAt through the INSERT OR REPLACE below.
            database.execSQL("""
                    CREATE TABLE IF NOT EXISTS sync_tombstones (
                        entityType TEXT NOT NULL,
                        syncId TEXT NOT NULL,
                        deletedAt INTEGER NOT NULL,
                        PRIMARY KEY(entityType, syncId)
                    )
                """)

            listOf(
                "todos" to "task",
                "events" to "event",
                "custom_categories" to "category"
            ).forEach { (table, entityType) ->
                database.execSQL("""
                        CREATE TRIGGER IF NOT EXISTS trg_${table}_sync_insert AFTER INSERT ON $table
                        BEGIN
                            INSERT OR IGNORE INTO sync_meta(entityType, localId, syncId, updatedAt)
                            VALUES ('$entityType', NEW.id, $SQL_UUID_V4, strftime('%s','now'));
                        END
                    """)
                // Times are Unix seconds from strftime('%s','now'). An update bumps updatedAt and
                // keeps the existing syncId.
                database.execSQL("""
                        CREATE TRIGGER IF NOT EXISTS trg_${table}_sync_update AFTER UPDATE ON $table
                        BEGIN
                            UPDATE sync_meta SET updatedAt = strftime('%s','now')
                            WHERE entityType = '$entityType' AND localId = NEW.id;
                        END
                    """)
                // The tombstone is copied before the mapping row is deleted. Swapping the two
                // statements would leave the SELECT nothing to copy, and the deletion would go
                // unrecorded.
                database.execSQL("""
                        CREATE TRIGGER IF NOT EXISTS trg_${table}_sync_delete AFTER DELETE ON $table
                        BEGIN
                            INSERT OR REPLACE INTO sync_tombstones(entityType, syncId, deletedAt)
                            SELECT '$entityType', syncId, strftime('%s','now') FROM sync_meta
                            WHERE entityType = '$entityType' AND localId = OLD.id;
                            DELETE FROM sync_meta WHERE entityType = '$entityType' AND localId = OLD.id;
                        END
                    """)
                database.execSQL("""
                        INSERT OR IGNORE INTO sync_meta(entityType, localId, syncId, updatedAt)
                        SELECT '$entityType', id, $SQL_UUID_V4, strftime('%s','now') FROM $table
                    """)
            }
        }

        /**
         * Double-checked locking: the unlocked read returns the shared instance cheaply, and the
         * build runs at most once per process, under the companion's monitor.
         */
        fun getDatabase(context: Context): AnpaDatabase {
            return INSTANCE ?: synchronized(this) {
                // Another thread may have built it while this one waited for the lock.
                INSTANCE?.let { return it }
                Log.i(TAG, "初始化数据库，已注册迁移: 4->5, 5->6, 6->7, 7->8")
                // applicationContext keeps the long-lived singleton from holding an Activity.
                // Upgrade paths exist only from versions 4 to 7; a file at a version above 8 is
                // wiped and recreated.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AnpaDatabase::class.java,
                    "anpa_database"
                )
                    .addMigrations(MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8)
                    .addCallback(SYNC_INFRA_CALLBACK)
                    .fallbackToDestructiveMigrationOnDowngrade()
                    .build()
                // The instance is assigned before the lock is released, so threads waiting on the
                // lock find it at the inner check.
                INSTANCE = instance
                instance
            }
        }
    }
}
