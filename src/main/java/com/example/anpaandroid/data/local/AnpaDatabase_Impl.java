package com.example.anpaandroid.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase.Callback;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnpaDatabase_Impl extends AnpaDatabase {
  // Cached DAO instances, null until first requested; volatile so the unsynchronized first check
  // in each getter sees an instance fully published by another thread.
  private volatile TodoDao _todoDao;

  private volatile EventDao _eventDao;

  private volatile SubTaskDao _subTaskDao;

  private volatile CustomCategoryDao _customCategoryDao;

  private volatile AttachmentDao _attachmentDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 8 is the schema version; the two hash strings after this delegate are what
    // RoomOpenHelper checks against room_master_table when opening, and the first must equal the
    // one written in createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `todos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `dueDate` TEXT, `isCompleted` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `priority` INTEGER NOT NULL, `subTasks` TEXT NOT NULL, `notes` TEXT, `reminderDate` TEXT, `repeatType` TEXT NOT NULL, `repeatConfig` TEXT, `calendarEventId` INTEGER, `isAlarmEnabled` INTEGER NOT NULL, `category` TEXT NOT NULL, `customCategoryId` INTEGER, `parentTaskId` INTEGER, `completedAt` TEXT, `lastReminderTime` TEXT, `nextReminderTime` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `date` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT, `location` TEXT, `notes` TEXT, `reminderOffset` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `systemCalendarEventId` INTEGER, `repeatType` TEXT NOT NULL, `repeatConfig` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sub_tasks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentTodoId` INTEGER NOT NULL, `title` TEXT NOT NULL, `isCompleted` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `completedAt` TEXT, `notes` TEXT, `reminderDate` TEXT, FOREIGN KEY(`parentTodoId`) REFERENCES `todos`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Matches the index expected in _indicesSubTasks; its name, column and order must stay in
        // sync with that entry.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sub_tasks_parentTodoId` ON `sub_tasks` (`parentTodoId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `custom_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `colorHex` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `attachments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `fileName` TEXT NOT NULL, `originalFileName` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, `width` INTEGER, `height` INTEGER, `duration` INTEGER, `taskId` INTEGER, `eventId` INTEGER, `isSynced` INTEGER NOT NULL, `cloudUrl` TEXT, `createdAt` INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_attachments_taskId` ON `attachments` (`taskId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_attachments_eventId` ON `attachments` (`eventId`)");
        // Room's bookkeeping table; row 42 stores the schema identity hash, and INSERT OR REPLACE
        // keeps a single row when this runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7e9dc043da6f5996db939e7e78ca046d')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Only entity tables are dropped; room_master_table survives and createAllTables rewrites
        // its row with INSERT OR REPLACE.
        db.execSQL("DROP TABLE IF EXISTS `todos`");
        db.execSQL("DROP TABLE IF EXISTS `events`");
        db.execSQL("DROP TABLE IF EXISTS `sub_tasks`");
        db.execSQL("DROP TABLE IF EXISTS `custom_categories`");
        db.execSQL("DROP TABLE IF EXISTS `attachments`");
        // Callbacks hear onDestructiveMigration only after all five tables are gone, so they see
        // an empty schema.
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Runs after createAllTables, so callbacks can already insert seed rows into the new
        // tables.
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stored before anything else so later database calls made from callbacks find an open
        // connection.
        mDatabase = db;
        // Foreign keys are per connection and off by default in SQLite; without this the sub_tasks
        // CASCADE delete would not fire.
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {}

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Runs before any migration; removes FTS sync triggers so migrations can alter tables
        // without them firing.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Column arguments are name, type, not-null flag, primary key position (1 for id, 0
        // otherwise) and default value (none here); e.g. dueDate is TEXT, nullable, not part of
        // the key.
        final HashMap<String, TableInfo.Column> _columnsTodos = new HashMap<String, TableInfo.Column>(19);
        _columnsTodos.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTodos.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsTodos.put("dueDate", new TableInfo.Column("dueDate", "TEXT", false, 0, null, 1));
        _columnsTodos.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, 1));
        _columnsTodos.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
        _columnsTodos.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        _columnsTodos.put("subTasks", new TableInfo.Column("subTasks", "TEXT", true, 0, null, 1));
        _columnsTodos.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsTodos.put("reminderDate", new TableInfo.Column("reminderDate", "TEXT", false, 0, null, 1));
        _columnsTodos.put("repeatType", new TableInfo.Column("repeatType", "TEXT", true, 0, null, 1));
        _columnsTodos.put("repeatConfig", new TableInfo.Column("repeatConfig", "TEXT", false, 0, null, 1));
        _columnsTodos.put("calendarEventId", new TableInfo.Column("calendarEventId", "INTEGER", false, 0, null, 1));
        _columnsTodos.put("isAlarmEnabled", new TableInfo.Column("isAlarmEnabled", "INTEGER", true, 0, null, 1));
        _columnsTodos.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        _columnsTodos.put("customCategoryId", new TableInfo.Column("customCategoryId", "INTEGER", false, 0, null, 1));
        _columnsTodos.put("parentTaskId", new TableInfo.Column("parentTaskId", "INTEGER", false, 0, null, 1));
        _columnsTodos.put("completedAt", new TableInfo.Column("completedAt", "TEXT", false, 0, null, 1));
        _columnsTodos.put("lastReminderTime", new TableInfo.Column("lastReminderTime", "TEXT", false, 0, null, 1));
        _columnsTodos.put("nextReminderTime", new TableInfo.Column("nextReminderTime", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTodos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTodos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTodos = new TableInfo("todos", _columnsTodos, _foreignKeysTodos, _indicesTodos);
        // Reads the live table's columns, foreign keys and indices; equals compares them with the
        // expected TableInfo built above.
        final TableInfo _existingTodos = TableInfo.read(db, "todos");
        if (!_infoTodos.equals(_existingTodos)) {
          return new RoomOpenHelper.ValidationResult(false, "todos(com.example.anpaandroid.data.model.Todo).\n"
                  + " Expected:\n" + _infoTodos + "\n"
                  + " Found:\n" + _existingTodos);
        }
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(12);
        _columnsEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEvents.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsEvents.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsEvents.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, 1));
        _columnsEvents.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, 1));
        _columnsEvents.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsEvents.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsEvents.put("reminderOffset", new TableInfo.Column("reminderOffset", "INTEGER", true, 0, null, 1));
        _columnsEvents.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
        _columnsEvents.put("systemCalendarEventId", new TableInfo.Column("systemCalendarEventId", "INTEGER", false, 0, null, 1));
        _columnsEvents.put("repeatType", new TableInfo.Column("repeatType", "TEXT", true, 0, null, 1));
        _columnsEvents.put("repeatConfig", new TableInfo.Column("repeatConfig", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final TableInfo _existingEvents = TableInfo.read(db, "events");
        if (!_infoEvents.equals(_existingEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "events(com.example.anpaandroid.data.model.Event).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsSubTasks = new HashMap<String, TableInfo.Column>(9);
        _columnsSubTasks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSubTasks.put("parentTodoId", new TableInfo.Column("parentTodoId", "INTEGER", true, 0, null, 1));
        _columnsSubTasks.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsSubTasks.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, 1));
        _columnsSubTasks.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        _columnsSubTasks.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
        _columnsSubTasks.put("completedAt", new TableInfo.Column("completedAt", "TEXT", false, 0, null, 1));
        _columnsSubTasks.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsSubTasks.put("reminderDate", new TableInfo.Column("reminderDate", "TEXT", false, 0, null, 1));
        // Arguments are referenced table, ON DELETE action, ON UPDATE action, local columns and
        // referenced columns, mirroring the CREATE statement's clause.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubTasks = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSubTasks.add(new TableInfo.ForeignKey("todos", "CASCADE", "NO ACTION", Arrays.asList("parentTodoId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSubTasks = new HashSet<TableInfo.Index>(1);
        // Not unique, ascending on parentTodoId, the same as the CREATE INDEX in createAllTables.
        _indicesSubTasks.add(new TableInfo.Index("index_sub_tasks_parentTodoId", false, Arrays.asList("parentTodoId"), Arrays.asList("ASC")));
        final TableInfo _infoSubTasks = new TableInfo("sub_tasks", _columnsSubTasks, _foreignKeysSubTasks, _indicesSubTasks);
        final TableInfo _existingSubTasks = TableInfo.read(db, "sub_tasks");
        if (!_infoSubTasks.equals(_existingSubTasks)) {
          return new RoomOpenHelper.ValidationResult(false, "sub_tasks(com.example.anpaandroid.data.model.SubTask).\n"
                  + " Expected:\n" + _infoSubTasks + "\n"
                  + " Found:\n" + _existingSubTasks);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomCategories = new HashMap<String, TableInfo.Column>(7);
        _columnsCustomCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCustomCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCustomCategories.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
        _columnsCustomCategories.put("colorHex", new TableInfo.Column("colorHex", "TEXT", true, 0, null, 1));
        _columnsCustomCategories.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        _columnsCustomCategories.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, 1));
        _columnsCustomCategories.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomCategories = new TableInfo("custom_categories", _columnsCustomCategories, _foreignKeysCustomCategories, _indicesCustomCategories);
        final TableInfo _existingCustomCategories = TableInfo.read(db, "custom_categories");
        if (!_infoCustomCategories.equals(_existingCustomCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_categories(com.example.anpaandroid.data.model.CustomCategory).\n"
                  + " Expected:\n" + _infoCustomCategories + "\n"
                  + " Found:\n" + _existingCustomCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsAttachments = new HashMap<String, TableInfo.Column>(14);
        _columnsAttachments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAttachments.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsAttachments.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
        _columnsAttachments.put("originalFileName", new TableInfo.Column("originalFileName", "TEXT", true, 0, null, 1));
        _columnsAttachments.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
        _columnsAttachments.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, 1));
        _columnsAttachments.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, 1));
        _columnsAttachments.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, 1));
        _columnsAttachments.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, 1));
        _columnsAttachments.put("taskId", new TableInfo.Column("taskId", "INTEGER", false, 0, null, 1));
        _columnsAttachments.put("eventId", new TableInfo.Column("eventId", "INTEGER", false, 0, null, 1));
        _columnsAttachments.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
        _columnsAttachments.put("cloudUrl", new TableInfo.Column("cloudUrl", "TEXT", false, 0, null, 1));
        _columnsAttachments.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachments = new HashSet<TableInfo.ForeignKey>(0);
        // Both attachments indices must exist under these exact names; a missing or renamed one
        // fails validation.
        final HashSet<TableInfo.Index> _indicesAttachments = new HashSet<TableInfo.Index>(2);
        _indicesAttachments.add(new TableInfo.Index("index_attachments_taskId", false, Arrays.asList("taskId"), Arrays.asList("ASC")));
        _indicesAttachments.add(new TableInfo.Index("index_attachments_eventId", false, Arrays.asList("eventId"), Arrays.asList("ASC")));
        final TableInfo _infoAttachments = new TableInfo("attachments", _columnsAttachments, _foreignKeysAttachments, _indicesAttachments);
        final TableInfo _existingAttachments = TableInfo.read(db, "attachments");
        if (!_infoAttachments.equals(_existingAttachments)) {
          return new RoomOpenHelper.ValidationResult(false, "attachments(com.example.anpaandroid.data.model.AttachmentItem).\n"
                  + " Expected:\n" + _infoAttachments + "\n"
                  + " Found:\n" + _existingAttachments);
        }
        // Reached only when all five tables match; null means no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7e9dc043da6f5996db939e7e78ca046d", "c817400c20f5ba332e64daca4ce4df33");
    // Both trailing flags are false, so the optional behaviours they enable stay off for this
    // file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
    // The factory from the Room configuration builds the actual SQLite helper, which calls back
    // into _openCallback during create, upgrade and open.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views, so both maps are empty and change tracking uses the table
    // names below directly.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Queries observed through this tracker are notified when any listed table is written.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "todos", "events", "sub_tasks", "custom_categories", "attachments", "sync_meta");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since deleting and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes commit together; an exception skips setTransactionSuccessful and
      // endTransaction rolls everything back.
      super.beginTransaction();
      // Postpones foreign key checks to commit, so intermediate states between these deletes
      // cannot fail.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `todos`");
      _db.execSQL("DELETE FROM `events`");
      _db.execSQL("DELETE FROM `sub_tasks`");
      _db.execSQL("DELETE FROM `custom_categories`");
      _db.execSQL("DELETE FROM `attachments`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends so the WAL content is copied into the main file before
      // VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it comes after endTransaction. It is skipped
      // whenever inTransaction() returns true.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, so Room can check
    // that every one was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TodoDao.class, TodoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubTaskDao.class, SubTaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomCategoryDao.class, CustomCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttachmentDao.class, AttachmentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, so the set is always empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations are declared; version changes rely on migrations supplied through the
    // Room configuration.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public TodoDao todoDao() {
    // Double-checked locking: the fast path skips locking once the DAO exists, and the recheck
    // inside synchronized stops two threads each creating one.
    if (_todoDao != null) {
      return _todoDao;
    } else {
      synchronized(this) {
        if(_todoDao == null) {
          _todoDao = new TodoDao_Impl(this);
        }
        return _todoDao;
      }
    }
  }

  @Override
  public EventDao eventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public SubTaskDao subTaskDao() {
    // Same pattern, guarding _subTaskDao.
    if (_subTaskDao != null) {
      return _subTaskDao;
    } else {
      synchronized(this) {
        if(_subTaskDao == null) {
          _subTaskDao = new SubTaskDao_Impl(this);
        }
        return _subTaskDao;
      }
    }
  }

  @Override
  public CustomCategoryDao customCategoryDao() {
    // Same pattern, guarding _customCategoryDao.
    if (_customCategoryDao != null) {
      return _customCategoryDao;
    } else {
      synchronized(this) {
        if(_customCategoryDao == null) {
          _customCategoryDao = new CustomCategoryDao_Impl(this);
        }
        return _customCategoryDao;
      }
    }
  }

  @Override
  public AttachmentDao attachmentDao() {
    // Same pattern, guarding _attachmentDao; every caller then shares this one instance.
    if (_attachmentDao != null) {
      return _attachmentDao;
    } else {
      synchronized(this) {
        if(_attachmentDao == null) {
          _attachmentDao = new AttachmentDao_Impl(this);
        }
        return _attachmentDao;
      }
    }
  }
}
