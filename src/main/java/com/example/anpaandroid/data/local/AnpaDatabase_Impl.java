package com.example.anpaandroid.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase.Callback;
import androidx.room.RoomOpenHelper;

import app.db.a_2;
import app.db.d_2;

import app.storage.h_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import v5.f_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnpaDatabase_Impl extends AnpaDatabase {
  // volatile, so a DAO created inside the synchronized block is seen fully built by threads that
  // read the field without the lock.
  private volatile TodoDao _todoDao;

  private volatile EventDao _eventDao;

  private volatile SubTaskDao _subTaskDao;

  private volatile CustomCategoryDao _customCategoryDao;

  private volatile AttachmentDao _attachmentDao;

  @Override
  public d_2 createOpenHelper(final DatabaseConfiguration config) {
    // The 8 is the schema version. Changing any table below without raising it and providing a
    // migration makes the stored identity hash stop matching.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(final a_2 db) {
        // Column names, types and NOT NULL flags here must mirror the expected map in
        // onValidateSchema, or schema validation fails.
        db.k("CREATE TABLE IF NOT EXISTS `todos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `dueDate` TEXT, `isCompleted` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `priority` INTEGER NOT NULL, `subTasks` TEXT NOT NULL, `notes` TEXT, `reminderDate` TEXT, `repeatType` TEXT NOT NULL, `repeatConfig` TEXT, `calendarEventId` INTEGER, `isAlarmEnabled` INTEGER NOT NULL, `category` TEXT NOT NULL, `customCategoryId` INTEGER, `parentTaskId` INTEGER, `completedAt` TEXT, `lastReminderTime` TEXT, `nextReminderTime` TEXT)");
        db.k("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `date` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT, `location` TEXT, `notes` TEXT, `reminderOffset` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `systemCalendarEventId` INTEGER, `repeatType` TEXT NOT NULL, `repeatConfig` TEXT)");
        db.k("CREATE TABLE IF NOT EXISTS `sub_tasks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentTodoId` INTEGER NOT NULL, `title` TEXT NOT NULL, `isCompleted` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `completedAt` TEXT, `notes` TEXT, `reminderDate` TEXT, FOREIGN KEY(`parentTodoId`) REFERENCES `todos`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexing parentTodoId lets the cascade find child rows without scanning all of
        // sub_tasks.
        db.k("CREATE INDEX IF NOT EXISTS `index_sub_tasks_parentTodoId` ON `sub_tasks` (`parentTodoId`)");
        db.k("CREATE TABLE IF NOT EXISTS `custom_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `colorHex` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)");
        db.k("CREATE TABLE IF NOT EXISTS `attachments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `fileName` TEXT NOT NULL, `originalFileName` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, `width` INTEGER, `height` INTEGER, `duration` INTEGER, `taskId` INTEGER, `eventId` INTEGER, `isSynced` INTEGER NOT NULL, `cloudUrl` TEXT, `createdAt` INTEGER NOT NULL)");
        db.k("CREATE INDEX IF NOT EXISTS `index_attachments_taskId` ON `attachments` (`taskId`)");
        db.k("CREATE INDEX IF NOT EXISTS `index_attachments_eventId` ON `attachments` (`eventId`)");
        // Only one row is kept here. Its hash must equal the first hash passed to RoomOpenHelper
        // below, or the identity check fails on open.
        db.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7e9dc043da6f5996db939e7e78ca046d')");
      }

      @Override
      public void dropAllTables(final a_2 db) {
        // Only the five app tables are dropped. Callbacks are told afterwards, so they see the
        // emptied schema.
        db.k("DROP TABLE IF EXISTS `todos`");
        db.k("DROP TABLE IF EXISTS `events`");
        db.k("DROP TABLE IF EXISTS `sub_tasks`");
        db.k("DROP TABLE IF EXISTS `custom_categories`");
        db.k("DROP TABLE IF EXISTS `attachments`");
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final a_2 db) {
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final a_2 db) {
        mDatabase = db;
        // SQLite starts every connection with foreign-key enforcement off. Without this line the
        // sub_tasks cascade never fires.
        db.k("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final a_2 db) {}

      @Override
      public void onPreMigrate(final a_2 db) throws IOException {
        f_2.l(db);
      }

      // Compares each table's live columns, foreign keys and indices with the expected ones,
      // stopping at the first mismatch. A false result carries both descriptions so the difference
      // can be read off, and the database does not open.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final a_2 db) throws IOException {
        final HashMap<String, d5.a_2> _columnsTodos = new HashMap<String, d5.a_2>(19);
        _columnsTodos.put("id", new d5.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsTodos.put("title", new d5.a_2(0, 1, "title", "TEXT", null, true));
        _columnsTodos.put("dueDate", new d5.a_2(0, 1, "dueDate", "TEXT", null, false));
        _columnsTodos.put("isCompleted", new d5.a_2(0, 1, "isCompleted", "INTEGER", null, true));
        _columnsTodos.put("createdAt", new d5.a_2(0, 1, "createdAt", "TEXT", null, true));
        _columnsTodos.put("priority", new d5.a_2(0, 1, "priority", "INTEGER", null, true));
        _columnsTodos.put("subTasks", new d5.a_2(0, 1, "subTasks", "TEXT", null, true));
        _columnsTodos.put("notes", new d5.a_2(0, 1, "notes", "TEXT", null, false));
        _columnsTodos.put("reminderDate", new d5.a_2(0, 1, "reminderDate", "TEXT", null, false));
        _columnsTodos.put("repeatType", new d5.a_2(0, 1, "repeatType", "TEXT", null, true));
        _columnsTodos.put("repeatConfig", new d5.a_2(0, 1, "repeatConfig", "TEXT", null, false));
        _columnsTodos.put("calendarEventId", new d5.a_2(0, 1, "calendarEventId", "INTEGER", null, false));
        _columnsTodos.put("isAlarmEnabled", new d5.a_2(0, 1, "isAlarmEnabled", "INTEGER", null, true));
        _columnsTodos.put("category", new d5.a_2(0, 1, "category", "TEXT", null, true));
        _columnsTodos.put("customCategoryId", new d5.a_2(0, 1, "customCategoryId", "INTEGER", null, false));
        _columnsTodos.put("parentTaskId", new d5.a_2(0, 1, "parentTaskId", "INTEGER", null, false));
        _columnsTodos.put("completedAt", new d5.a_2(0, 1, "completedAt", "TEXT", null, false));
        _columnsTodos.put("lastReminderTime", new d5.a_2(0, 1, "lastReminderTime", "TEXT", null, false));
        _columnsTodos.put("nextReminderTime", new d5.a_2(0, 1, "nextReminderTime", "TEXT", null, false));
        final HashSet<d5.b_2> _foreignKeysTodos = new HashSet<d5.b_2>(0);
        final HashSet<d5.d_2> _indicesTodos = new HashSet<d5.d_2>(0);
        final d5.e _infoTodos = new d5.e("todos", _columnsTodos, _foreignKeysTodos, _indicesTodos);
        final d5.e _existingTodos = d5.e.a(db, "todos");
        if (!_infoTodos.equals(_existingTodos)) {
          return new RoomOpenHelper.ValidationResult(false, "todos(com.example.anpaandroid.data.model.Todo).\n"
                  + " Expected:\n" + _infoTodos + "\n"
                  + " Found:\n" + _existingTodos);
        }
        final HashMap<String, d5.a_2> _columnsEvents = new HashMap<String, d5.a_2>(12);
        _columnsEvents.put("id", new d5.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsEvents.put("title", new d5.a_2(0, 1, "title", "TEXT", null, true));
        _columnsEvents.put("date", new d5.a_2(0, 1, "date", "TEXT", null, true));
        _columnsEvents.put("startTime", new d5.a_2(0, 1, "startTime", "TEXT", null, true));
        _columnsEvents.put("endTime", new d5.a_2(0, 1, "endTime", "TEXT", null, false));
        _columnsEvents.put("location", new d5.a_2(0, 1, "location", "TEXT", null, false));
        _columnsEvents.put("notes", new d5.a_2(0, 1, "notes", "TEXT", null, false));
        _columnsEvents.put("reminderOffset", new d5.a_2(0, 1, "reminderOffset", "INTEGER", null, true));
        _columnsEvents.put("createdAt", new d5.a_2(0, 1, "createdAt", "TEXT", null, true));
        _columnsEvents.put("systemCalendarEventId", new d5.a_2(0, 1, "systemCalendarEventId", "INTEGER", null, false));
        _columnsEvents.put("repeatType", new d5.a_2(0, 1, "repeatType", "TEXT", null, true));
        _columnsEvents.put("repeatConfig", new d5.a_2(0, 1, "repeatConfig", "TEXT", null, false));
        final HashSet<d5.b_2> _foreignKeysEvents = new HashSet<d5.b_2>(0);
        final HashSet<d5.d_2> _indicesEvents = new HashSet<d5.d_2>(0);
        final d5.e _infoEvents = new d5.e("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final d5.e _existingEvents = d5.e.a(db, "events");
        if (!_infoEvents.equals(_existingEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "events(com.example.anpaandroid.data.model.Event).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        final HashMap<String, d5.a_2> _columnsSubTasks = new HashMap<String, d5.a_2>(9);
        _columnsSubTasks.put("id", new d5.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsSubTasks.put("parentTodoId", new d5.a_2(0, 1, "parentTodoId", "INTEGER", null, true));
        _columnsSubTasks.put("title", new d5.a_2(0, 1, "title", "TEXT", null, true));
        _columnsSubTasks.put("isCompleted", new d5.a_2(0, 1, "isCompleted", "INTEGER", null, true));
        _columnsSubTasks.put("sortOrder", new d5.a_2(0, 1, "sortOrder", "INTEGER", null, true));
        _columnsSubTasks.put("createdAt", new d5.a_2(0, 1, "createdAt", "TEXT", null, true));
        _columnsSubTasks.put("completedAt", new d5.a_2(0, 1, "completedAt", "TEXT", null, false));
        _columnsSubTasks.put("notes", new d5.a_2(0, 1, "notes", "TEXT", null, false));
        _columnsSubTasks.put("reminderDate", new d5.a_2(0, 1, "reminderDate", "TEXT", null, false));
        final HashSet<d5.b_2> _foreignKeysSubTasks = new HashSet<d5.b_2>(1);
        _foreignKeysSubTasks.add(new d5.b_2("todos", "CASCADE", "NO ACTION", Arrays.asList("parentTodoId"), Arrays.asList("id")));
        final HashSet<d5.d_2> _indicesSubTasks = new HashSet<d5.d_2>(1);
        // The index name and column must match the CREATE INDEX statement exactly, or this table
        // fails validation.
        _indicesSubTasks.add(new d5.d_2("index_sub_tasks_parentTodoId", false, Arrays.asList("parentTodoId"), Arrays.asList("ASC")));
        final d5.e _infoSubTasks = new d5.e("sub_tasks", _columnsSubTasks, _foreignKeysSubTasks, _indicesSubTasks);
        final d5.e _existingSubTasks = d5.e.a(db, "sub_tasks");
        if (!_infoSubTasks.equals(_existingSubTasks)) {
          return new RoomOpenHelper.ValidationResult(false, "sub_tasks(com.example.anpaandroid.data.model.SubTask).\n"
                  + " Expected:\n" + _infoSubTasks + "\n"
                  + " Found:\n" + _existingSubTasks);
        }
        final HashMap<String, d5.a_2> _columnsCustomCategories = new HashMap<String, d5.a_2>(7);
        _columnsCustomCategories.put("id", new d5.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsCustomCategories.put("name", new d5.a_2(0, 1, "name", "TEXT", null, true));
        _columnsCustomCategories.put("icon", new d5.a_2(0, 1, "icon", "TEXT", null, true));
        _columnsCustomCategories.put("colorHex", new d5.a_2(0, 1, "colorHex", "TEXT", null, true));
        _columnsCustomCategories.put("sortOrder", new d5.a_2(0, 1, "sortOrder", "INTEGER", null, true));
        _columnsCustomCategories.put("isHidden", new d5.a_2(0, 1, "isHidden", "INTEGER", null, true));
        _columnsCustomCategories.put("createdAt", new d5.a_2(0, 1, "createdAt", "INTEGER", null, true));
        final HashSet<d5.b_2> _foreignKeysCustomCategories = new HashSet<d5.b_2>(0);
        final HashSet<d5.d_2> _indicesCustomCategories = new HashSet<d5.d_2>(0);
        final d5.e _infoCustomCategories = new d5.e("custom_categories", _columnsCustomCategories, _foreignKeysCustomCategories, _indicesCustomCategories);
        final d5.e _existingCustomCategories = d5.e.a(db, "custom_categories");
        if (!_infoCustomCategories.equals(_existingCustomCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_categories(com.example.anpaandroid.data.model.CustomCategory).\n"
                  + " Expected:\n" + _infoCustomCategories + "\n"
                  + " Found:\n" + _existingCustomCategories);
        }
        final HashMap<String, d5.a_2> _columnsAttachments = new HashMap<String, d5.a_2>(14);
        _columnsAttachments.put("id", new d5.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsAttachments.put("type", new d5.a_2(0, 1, "type", "TEXT", null, true));
        _columnsAttachments.put("fileName", new d5.a_2(0, 1, "fileName", "TEXT", null, true));
        _columnsAttachments.put("originalFileName", new d5.a_2(0, 1, "originalFileName", "TEXT", null, true));
        _columnsAttachments.put("fileSize", new d5.a_2(0, 1, "fileSize", "INTEGER", null, true));
        _columnsAttachments.put("mimeType", new d5.a_2(0, 1, "mimeType", "TEXT", null, true));
        _columnsAttachments.put("width", new d5.a_2(0, 1, "width", "INTEGER", null, false));
        _columnsAttachments.put("height", new d5.a_2(0, 1, "height", "INTEGER", null, false));
        _columnsAttachments.put("duration", new d5.a_2(0, 1, "duration", "INTEGER", null, false));
        _columnsAttachments.put("taskId", new d5.a_2(0, 1, "taskId", "INTEGER", null, false));
        _columnsAttachments.put("eventId", new d5.a_2(0, 1, "eventId", "INTEGER", null, false));
        _columnsAttachments.put("isSynced", new d5.a_2(0, 1, "isSynced", "INTEGER", null, true));
        _columnsAttachments.put("cloudUrl", new d5.a_2(0, 1, "cloudUrl", "TEXT", null, false));
        _columnsAttachments.put("createdAt", new d5.a_2(0, 1, "createdAt", "INTEGER", null, true));
        final HashSet<d5.b_2> _foreignKeysAttachments = new HashSet<d5.b_2>(0);
        final HashSet<d5.d_2> _indicesAttachments = new HashSet<d5.d_2>(2);
        // Both attachment indices must be listed, matching the names in createAllTables.
        _indicesAttachments.add(new d5.d_2("index_attachments_taskId", false, Arrays.asList("taskId"), Arrays.asList("ASC")));
        _indicesAttachments.add(new d5.d_2("index_attachments_eventId", false, Arrays.asList("eventId"), Arrays.asList("ASC")));
        final d5.e _infoAttachments = new d5.e("attachments", _columnsAttachments, _foreignKeysAttachments, _indicesAttachments);
        final d5.e _existingAttachments = d5.e.a(db, "attachments");
        if (!_infoAttachments.equals(_existingAttachments)) {
          return new RoomOpenHelper.ValidationResult(false, "attachments(com.example.anpaandroid.data.model.AttachmentItem).\n"
                  + " Expected:\n" + _infoAttachments + "\n"
                  + " Found:\n" + _existingAttachments);
        }
        // Reached only when all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7e9dc043da6f5996db939e7e78ca046d", "c817400c20f5ba332e64daca4ce4df33");
    final f5.b_2 _sqliteConfig = new f5.b_2(config.context, config.name, _openCallback, false, false);
    final d_2 _helper = config.sqliteOpenHelperFactory.c(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty. Only the tables named here
    // notify observers of changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "todos", "events", "sub_tasks", "custom_categories", "attachments");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below can take a long
    // time.
    super.assertNotMainThread();
    final a_2 _db = ((h_2) super.getOpenHelper()).e();
    try {
      super.beginTransaction();
      _db.k("PRAGMA defer_foreign_keys = TRUE");
      _db.k("DELETE FROM `todos`");
      _db.k("DELETE FROM `events`");
      _db.k("DELETE FROM `sub_tasks`");
      _db.k("DELETE FROM `custom_categories`");
      _db.k("DELETE FROM `attachments`");
      // Without this, endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps run even when a delete threw. The checkpoint's result cursor is closed without
      // being read.
      _db.O("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it comes after endTransaction. It is skipped
      // whenever A() returns true.
      if (!_db.A()) {
        _db.k("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TodoDao.class, TodoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubTaskDao.class, SubTaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomCategoryDao.class, CustomCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttachmentDao.class, AttachmentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<c5.a_2> getAutoMigrations(
      final Map<Class<Object>, Object> autoMigrationSpecs) {
    // Both auto-migration collections are empty, so no schema change is migrated automatically.
    final List<c5.a_2> _autoMigrations = new ArrayList<c5.a_2>();
    return _autoMigrations;
  }

  @Override
  public TodoDao todoDao() {
    // Double-checked locking. The unlocked read is the fast path, and the second check under the
    // lock stops two threads from creating separate instances.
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
