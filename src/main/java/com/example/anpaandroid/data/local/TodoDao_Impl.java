package com.example.anpaandroid.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.example.anpaandroid.data.model.Todo;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Holds the prepared adapters and shared statements for every write method. All of them are
 * created in the constructor and reused by each call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TodoDao_Impl implements TodoDao {
  // Every statement, transaction and query runs against this database. It is set once in the
  // constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Todo> __insertionAdapterOfTodo;

  // Converts LocalDate, LocalDateTime and List<String> values to text when binding, and back when
  // reading. Using one instance keeps both directions consistent.
  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<Todo> __deletionAdapterOfTodo;

  private final EntityDeletionOrUpdateAdapter<Todo> __updateAdapterOfTodo;

  // Each SharedSQLiteStatement from here down backs one targeted write method. A statement
  // obtained with acquire() must go back through release() when that method ends, so the compiled
  // statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCompletedTodos;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTodos;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCompletionStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCategory;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReminderTimes;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCalendarEventId;

  private final SharedSQLiteStatement __preparedStmtOfClearEffectiveCategory;

  public TodoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTodo = new EntityInsertionAdapter<Todo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL so SQLite assigns a new key, while a nonzero id
        // is written as given. Under OR REPLACE, an existing row with that id is deleted and
        // replaced by the whole new row.
        return "INSERT OR REPLACE INTO `todos` (`id`,`title`,`dueDate`,`isCompleted`,`createdAt`,`priority`,`subTasks`,`notes`,`reminderDate`,`repeatType`,`repeatConfig`,`calendarEventId`,`isAlarmEnabled`,`category`,`customCategoryId`,`parentTaskId`,`completedAt`,`lastReminderTime`,`nextReminderTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Todo entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        final String _tmp = __converters.fromLocalDate(entity.getDueDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // The flag is stored as 1 for true and 0 for false. The cursor converter reads any nonzero
        // value back as true.
        final int _tmp_1 = entity.isCompleted() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final String _tmp_2 = __converters.fromLocalDateTime(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        statement.bindLong(6, entity.getPriority());
        // The subtask list is stored as a single text value from fromStringList. A null result is
        // stored as SQL NULL.
        final String _tmp_3 = __converters.fromStringList(entity.getSubTasks());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        if (entity.getNotes() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNotes());
        }
        // reminderDate is stored as date-time text. The reminder queries below compare this text
        // directly.
        final String _tmp_4 = __converters.fromLocalDateTime(entity.getReminderDate());
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_4);
        }
        statement.bindString(10, entity.getRepeatType());
        if (entity.getRepeatConfig() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getRepeatConfig());
        }
        if (entity.getCalendarEventId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getCalendarEventId());
        }
        // isAlarmEnabled uses the same 1-or-0 encoding as isCompleted.
        final int _tmp_5 = entity.isAlarmEnabled() ? 1 : 0;
        statement.bindLong(13, _tmp_5);
        statement.bindString(14, entity.getCategory());
        // customCategoryId and parentTaskId at index 16 are nullable Longs. Absence is stored as
        // SQL NULL, never as 0.
        if (entity.getCustomCategoryId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getCustomCategoryId());
        }
        if (entity.getParentTaskId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getParentTaskId());
        }
        // completedAt, lastReminderTime and nextReminderTime are optional date-times. Each becomes
        // NULL when its converter returns null.
        final String _tmp_6 = __converters.fromLocalDateTime(entity.getCompletedAt());
        if (_tmp_6 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_6);
        }
        final String _tmp_7 = __converters.fromLocalDateTime(entity.getLastReminderTime());
        if (_tmp_7 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_7);
        }
        final String _tmp_8 = __converters.fromLocalDateTime(entity.getNextReminderTime());
        if (_tmp_8 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_8);
        }
      }
    };
    this.__deletionAdapterOfTodo = new EntityDeletionOrUpdateAdapter<Todo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `todos` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Todo entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfTodo = new EntityDeletionOrUpdateAdapter<Todo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The update sets all 19 columns from the entity and uses a 20th parameter, the id again,
        // to pick the row. An unknown id changes nothing, and OR ABORT aborts the statement on a
        // constraint failure.
        return "UPDATE OR ABORT `todos` SET `id` = ?,`title` = ?,`dueDate` = ?,`isCompleted` = ?,`createdAt` = ?,`priority` = ?,`subTasks` = ?,`notes` = ?,`reminderDate` = ?,`repeatType` = ?,`repeatConfig` = ?,`calendarEventId` = ?,`isAlarmEnabled` = ?,`category` = ?,`customCategoryId` = ?,`parentTaskId` = ?,`completedAt` = ?,`lastReminderTime` = ?,`nextReminderTime` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Todo entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        final String _tmp = __converters.fromLocalDate(entity.getDueDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final int _tmp_1 = entity.isCompleted() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final String _tmp_2 = __converters.fromLocalDateTime(entity.getCreatedAt());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        statement.bindLong(6, entity.getPriority());
        final String _tmp_3 = __converters.fromStringList(entity.getSubTasks());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        if (entity.getNotes() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNotes());
        }
        final String _tmp_4 = __converters.fromLocalDateTime(entity.getReminderDate());
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_4);
        }
        statement.bindString(10, entity.getRepeatType());
        if (entity.getRepeatConfig() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getRepeatConfig());
        }
        if (entity.getCalendarEventId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getCalendarEventId());
        }
        final int _tmp_5 = entity.isAlarmEnabled() ? 1 : 0;
        statement.bindLong(13, _tmp_5);
        statement.bindString(14, entity.getCategory());
        if (entity.getCustomCategoryId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getCustomCategoryId());
        }
        if (entity.getParentTaskId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getParentTaskId());
        }
        final String _tmp_6 = __converters.fromLocalDateTime(entity.getCompletedAt());
        if (_tmp_6 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_6);
        }
        final String _tmp_7 = __converters.fromLocalDateTime(entity.getLastReminderTime());
        if (_tmp_7 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_7);
        }
        final String _tmp_8 = __converters.fromLocalDateTime(entity.getNextReminderTime());
        if (_tmp_8 == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmp_8);
        }
        // The WHERE id is bound last. It must stay at index 20, after all 19 SET values.
        statement.bindLong(20, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteCompletedTodos = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches only rows whose flag was stored as exactly 1. The adapters and
        // updateCompletionStatus bind true as 1.
        final String _query = "DELETE FROM todos WHERE isCompleted = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTodos = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM todos";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCompletionStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter 1 is the new flag and parameter 2 the row id. updateCompletionStatus binds
        // them in that order.
        final String _query = "UPDATE todos SET isCompleted = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCategory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameters are the category text, then the custom category id or NULL, then the row id.
        // Both category columns are replaced together.
        final String _query = "UPDATE todos SET category = ?, customCategoryId = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReminderTimes = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The two reminder columns are written from caller-supplied strings. Parameter 3 is the
        // row id.
        final String _query = "UPDATE todos SET lastReminderTime = ?, nextReminderTime = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCalendarEventId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE todos SET calendarEventId = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearEffectiveCategory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Resets the category to 'none' and customCategoryId to NULL on every row that matches
        // either the name (parameter 1) or the custom id (parameter 2). For example, with name
        // "Work" and id 7, a row with ("Work", NULL) matches by name and a row with ("Other", 7)
        // matches by id; both end as ('none', NULL). The predicate must stay in step with
        // countByEffectiveCategory.
        final String _query = "\n        UPDATE todos\n        SET category = 'none', customCategoryId = NULL\n        WHERE category = ?\n        OR (customCategoryId IS NOT NULL AND customCategoryId = ?)\n    ";
        return _query;
      }
    };
  }

  @Override
  public Object insertTodo(final Todo todo, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // Commits only if the insert returns normally. If it throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfTodo.insertAndReturnId(todo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateTodo(final Todo todo, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTodo.handle(todo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes by id alone, inside a transaction.
  @Override
  public Object deleteTodo(final Todo todo, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfTodo.handle(todo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCompletedTodos(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction's try block, so the outer finally
        // releases it whether the delete or the commit fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCompletedTodos.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteCompletedTodos.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties the table with the same acquire, transaction, release pattern as deleteCompletedTodos.
  @Override
  public Object deleteAllTodos(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTodos.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllTodos.release(_stmt);
        }
      }
    }, $completion);
  }

  // Changes only isCompleted. Other columns, including completedAt, keep their stored values, so a
  // caller that needs them changed must write them separately.
  @Override
  public Object updateCompletionStatus(final long id, final boolean completed, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCompletionStatus.acquire();
        int _argIndex = 1;
        // true binds as 1 and false as 0, the same encoding the adapters use. deleteCompletedTodos
        // and the isCompleted filters rely on it.
        final int _tmp = completed ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateCompletionStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Replaces both category columns on one row. The category string is bound with bindString and so
  // must be non-null, while a null customCategoryId stores NULL.
  @Override
  public Object updateCategory(final long id, final String category, final Long customCategoryId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCategory.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, category);
        _argIndex = 2;
        if (customCategoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, customCategoryId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateCategory.release(_stmt);
        }
      }
    }, $completion);
  }

  // Stores both strings exactly as given, without going through Converters. They must already be
  // in the text form the cursor converter hands to toLocalDateTime, and null stores NULL.
  @Override
  public Object updateReminderTimes(final long id, final String lastReminderTime, final String nextReminderTime, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReminderTimes.acquire();
        int _argIndex = 1;
        if (lastReminderTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lastReminderTime);
        }
        _argIndex = 2;
        if (nextReminderTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, nextReminderTime);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateReminderTimes.release(_stmt);
        }
      }
    }, $completion);
  }

  // Links or unlinks a row's calendar event. A null eventId stores NULL, which the `=` test in
  // getTodoByCalendarEventId never matches.
  @Override
  public Object updateCalendarEventId(final long id, final Long eventId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCalendarEventId.acquire();
        int _argIndex = 1;
        if (eventId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, eventId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateCalendarEventId.release(_stmt);
        }
      }
    }, $completion);
  }

  // The method receives the id first but binds the name to parameter 1 and the id to parameter 2,
  // following the order of the placeholders in the SQL.
  @Override
  public Object clearEffectiveCategory(final long customCategoryId, final String categoryName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearEffectiveCategory.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, categoryName);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, customCategoryId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearEffectiveCategory.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Todo>> getAllTodos() {
    final String _sql = "SELECT * FROM todos ORDER BY createdAt DESC";
    // Each emission of the Flow reuses this query object. It is released only in finalize, not
    // after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"todos"}, new Callable<List<Todo>>() {
      @Override
      @NonNull
      public List<Todo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Todo> _result = new ArrayList<Todo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterTodo(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Todo>> getTodayTodos(final LocalDate today) {
    // `dueDate <= today` also keeps earlier due dates; a NULL dueDate fails the comparison, so
    // those rows are left out. The CASE key is 0 for rows with a reminder and 1 for rows without,
    // so reminders at 09:00, none and 08:00 come out as 08:00, 09:00, then the row without one.
    final String _sql = "SELECT * FROM todos WHERE dueDate <= ? ORDER BY CASE WHEN reminderDate IS NULL THEN 1 ELSE 0 END, reminderDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null conversion binds NULL. The comparison is then never true and the Flow emits empty
    // lists.
    final String _tmp = __converters.fromLocalDate(today);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"todos"}, new Callable<List<Todo>>() {
      @Override
      @NonNull
      public List<Todo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Todo> _result = new ArrayList<Todo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterTodo(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Todo>> getIncompleteTodos() {
    // Only incomplete rows are kept. The CASE key puts rows without a dueDate after dated ones,
    // then dueDate ascending orders the rest, with reminderDate breaking ties on the same due
    // date.
    final String _sql = "SELECT * FROM todos WHERE isCompleted = 0 ORDER BY CASE WHEN dueDate IS NULL THEN 1 ELSE 0 END, dueDate ASC, reminderDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"todos"}, new Callable<List<Todo>>() {
      @Override
      @NonNull
      public List<Todo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Todo> _result = new ArrayList<Todo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterTodo(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A one-shot lookup with a cancellation signal. It resumes with null when no row has this id.
  @Override
  public Object getTodoById(final long id, final Continuation<? super Todo> $completion) {
    final String _sql = "SELECT * FROM todos WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Todo>() {
      @Override
      @Nullable
      public Todo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Todo _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverterTodo(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs once, so its statement is released alongside the cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTodoByCalendarEventId(final long eventId, final Continuation<? super Todo> $completion) {
    final String _sql = "SELECT * FROM todos WHERE calendarEventId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Todo>() {
      @Override
      @Nullable
      public Todo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Todo _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverterTodo(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Todo>> getTodosByCategory(final String category) {
    // Filters on the exact category text only. Rows tied to a category solely through
    // customCategoryId are not included, unlike in countByEffectiveCategory.
    final String _sql = "SELECT * FROM todos WHERE category = ? ORDER BY CASE WHEN dueDate IS NULL THEN 1 ELSE 0 END, dueDate ASC, reminderDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, category);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"todos"}, new Callable<List<Todo>>() {
      @Override
      @NonNull
      public List<Todo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Todo> _result = new ArrayList<Todo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterTodo(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Todo>> getTodosByCustomCategory(final long categoryId) {
    // Filters on customCategoryId alone, with the same ordering as the other category list.
    final String _sql = "SELECT * FROM todos WHERE customCategoryId = ? ORDER BY CASE WHEN dueDate IS NULL THEN 1 ELSE 0 END, dueDate ASC, reminderDate ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"todos"}, new Callable<List<Todo>>() {
      @Override
      @NonNull
      public List<Todo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Todo> _result = new ArrayList<Todo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterTodo(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getCategoryStats(final Continuation<? super List<CategoryStat>> $completion) {
    final String _sql = "SELECT category, COUNT(*) as count FROM todos GROUP BY category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CategoryStat>>() {
      @Override
      @NonNull
      public List<CategoryStat> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by the names in the SELECT, including the `count` alias. Renaming
          // the alias in the SQL would make this lookup throw.
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final List<CategoryStat> _result = new ArrayList<CategoryStat>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryStat _item;
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            // The arguments are the category text and its count, in the order of CategoryStat's
            // constructor.
            _item = new CategoryStat(_tmpCategory,_tmpCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTodosToRemind(final String currentTime, final Continuation<? super List<Todo>> $completion) {
    final String _sql = "SELECT * FROM todos WHERE reminderDate IS NOT NULL AND isCompleted = 0 AND reminderDate = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, currentTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Todo>>() {
      @Override
      @NonNull
      public List<Todo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Todo> _result = new ArrayList<Todo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterTodo(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Todo>> getTodosWithReminders() {
    final String _sql = "SELECT * FROM todos WHERE reminderDate IS NOT NULL ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"todos"}, new Callable<List<Todo>>() {
      @Override
      @NonNull
      public List<Todo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Todo> _result = new ArrayList<Todo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterTodo(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Todo>> getAlarmEnabledTodos() {
    // Needs both the alarm flag stored as 1 and a reminderDate. A row with only one of the two is
    // not returned.
    final String _sql = "SELECT * FROM todos WHERE isAlarmEnabled = 1 AND reminderDate IS NOT NULL ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"todos"}, new Callable<List<Todo>>() {
      @Override
      @NonNull
      public List<Todo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Todo> _result = new ArrayList<Todo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterTodo(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Todo>> getRepeatingTodos() {
    // Keeps rows whose repeatType is anything other than the literal 'none'. The adapters bind
    // repeatType as non-null text.
    final String _sql = "SELECT * FROM todos WHERE repeatType != 'none' ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"todos"}, new Callable<List<Todo>>() {
      @Override
      @NonNull
      public List<Todo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Todo> _result = new ArrayList<Todo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterTodo(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Todo>> getChildTodos(final long parentId) {
    final String _sql = "SELECT * FROM todos WHERE parentTaskId = ? ORDER BY createdAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"todos"}, new Callable<List<Todo>>() {
      @Override
      @NonNull
      public List<Todo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Todo> _result = new ArrayList<Todo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterTodo(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Todo>> getSyncedTodos() {
    final String _sql = "SELECT * FROM todos WHERE id IN (SELECT localId FROM sync_meta WHERE entityType = 'task') ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"todos", "sync_meta"}, new Callable<List<Todo>>() {
      @Override
      @NonNull
      public List<Todo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Todo> _result = new ArrayList<Todo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterTodo(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllTodosSync(final Continuation<? super List<Todo>> $completion) {
    // A one-shot snapshot with the highest id first. It does not follow later changes the way
    // getAllTodos does.
    final String _sql = "SELECT * FROM todos ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Todo>>() {
      @Override
      @NonNull
      public List<Todo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Todo> _result = new ArrayList<Todo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterTodo(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object countByEffectiveCategory(final long customCategoryId, final String categoryName,
      final Continuation<? super Integer> $completion) {
    // Uses the same either-name-or-id predicate as clearEffectiveCategory, so it counts exactly
    // the rows that call would reset. Parameter 1 is the name and parameter 2 the id.
    final String _sql = "\n        SELECT COUNT(*) FROM todos\n        WHERE category = ?\n        OR (customCategoryId IS NOT NULL AND customCategoryId = ?)\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, categoryName);
    _argIndex = 2;
    _statement.bindLong(_argIndex, customCategoryId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields one row, and column 0 holds the count. The fallback of 0 applies only
          // if the cursor comes back empty.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  private Todo __entityCursorConverterTodo(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
    final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
    final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
    final int _cursorIndexOfSubTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "subTasks");
    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
    final int _cursorIndexOfReminderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDate");
    final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
    final int _cursorIndexOfRepeatConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatConfig");
    final int _cursorIndexOfCalendarEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarEventId");
    final int _cursorIndexOfIsAlarmEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlarmEnabled");
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
    final int _cursorIndexOfCustomCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "customCategoryId");
    final int _cursorIndexOfParentTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentTaskId");
    final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
    final int _cursorIndexOfLastReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReminderTime");
    final int _cursorIndexOfNextReminderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "nextReminderTime");
    final Todo _entity;
    final long _tmpId;
    _tmpId = _cursor.getLong(_cursorIndexOfId);
    final String _tmpTitle;
    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
    final LocalDate _tmpDueDate;
    final String _tmp;
    if (_cursor.isNull(_cursorIndexOfDueDate)) {
      _tmp = null;
    } else {
      _tmp = _cursor.getString(_cursorIndexOfDueDate);
    }
    // dueDate is optional, so a NULL column becomes a null LocalDate without any check.
    _tmpDueDate = __converters.toLocalDate(_tmp);
    final boolean _tmpIsCompleted;
    final int _tmp_1;
    _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
    // Any nonzero stored value reads as true, and 0 reads as false.
    _tmpIsCompleted = _tmp_1 != 0;
    final LocalDateTime _tmpCreatedAt;
    final String _tmp_2;
    if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
      _tmp_2 = null;
    } else {
      _tmp_2 = _cursor.getString(_cursorIndexOfCreatedAt);
    }
    // createdAt is the one required date-time. A NULL column or a null conversion throws
    // IllegalStateException and fails the whole query.
    final LocalDateTime _tmp_3 = __converters.toLocalDateTime(_tmp_2);
    if (_tmp_3 == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
    } else {
      _tmpCreatedAt = _tmp_3;
    }
    final int _tmpPriority;
    _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
    final List<String> _tmpSubTasks;
    final String _tmp_4;
    if (_cursor.isNull(_cursorIndexOfSubTasks)) {
      _tmp_4 = null;
    } else {
      _tmp_4 = _cursor.getString(_cursorIndexOfSubTasks);
    }
    // The stored text is turned back into the subtask list by the counterpart of fromStringList.
    _tmpSubTasks = __converters.toStringList(_tmp_4);
    final String _tmpNotes;
    if (_cursor.isNull(_cursorIndexOfNotes)) {
      _tmpNotes = null;
    } else {
      _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
    }
    final LocalDateTime _tmpReminderDate;
    final String _tmp_5;
    if (_cursor.isNull(_cursorIndexOfReminderDate)) {
      _tmp_5 = null;
    } else {
      _tmp_5 = _cursor.getString(_cursorIndexOfReminderDate);
    }
    // reminderDate, completedAt, lastReminderTime and nextReminderTime are all optional and pass
    // through as null when their columns are NULL.
    _tmpReminderDate = __converters.toLocalDateTime(_tmp_5);
    final String _tmpRepeatType;
    _tmpRepeatType = _cursor.getString(_cursorIndexOfRepeatType);
    final String _tmpRepeatConfig;
    if (_cursor.isNull(_cursorIndexOfRepeatConfig)) {
      _tmpRepeatConfig = null;
    } else {
      _tmpRepeatConfig = _cursor.getString(_cursorIndexOfRepeatConfig);
    }
    final Long _tmpCalendarEventId;
    if (_cursor.isNull(_cursorIndexOfCalendarEventId)) {
      _tmpCalendarEventId = null;
    } else {
      // The isNull check keeps nullable Long ids null instead of reading 0 from a NULL column.
      _tmpCalendarEventId = _cursor.getLong(_cursorIndexOfCalendarEventId);
    }
    final boolean _tmpIsAlarmEnabled;
    final int _tmp_6;
    _tmp_6 = _cursor.getInt(_cursorIndexOfIsAlarmEnabled);
    _tmpIsAlarmEnabled = _tmp_6 != 0;
    final String _tmpCategory;
    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
    final Long _tmpCustomCategoryId;
    if (_cursor.isNull(_cursorIndexOfCustomCategoryId)) {
      _tmpCustomCategoryId = null;
    } else {
      _tmpCustomCategoryId = _cursor.getLong(_cursorIndexOfCustomCategoryId);
    }
    final Long _tmpParentTaskId;
    if (_cursor.isNull(_cursorIndexOfParentTaskId)) {
      _tmpParentTaskId = null;
    } else {
      _tmpParentTaskId = _cursor.getLong(_cursorIndexOfParentTaskId);
    }
    final LocalDateTime _tmpCompletedAt;
    final String _tmp_7;
    if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
      _tmp_7 = null;
    } else {
      _tmp_7 = _cursor.getString(_cursorIndexOfCompletedAt);
    }
    _tmpCompletedAt = __converters.toLocalDateTime(_tmp_7);
    final LocalDateTime _tmpLastReminderTime;
    final String _tmp_8;
    if (_cursor.isNull(_cursorIndexOfLastReminderTime)) {
      _tmp_8 = null;
    } else {
      _tmp_8 = _cursor.getString(_cursorIndexOfLastReminderTime);
    }
    _tmpLastReminderTime = __converters.toLocalDateTime(_tmp_8);
    final LocalDateTime _tmpNextReminderTime;
    final String _tmp_9;
    if (_cursor.isNull(_cursorIndexOfNextReminderTime)) {
      _tmp_9 = null;
    } else {
      _tmp_9 = _cursor.getString(_cursorIndexOfNextReminderTime);
    }
    _tmpNextReminderTime = __converters.toLocalDateTime(_tmp_9);
    _entity = new Todo(_tmpId,_tmpTitle,_tmpDueDate,_tmpIsCompleted,_tmpCreatedAt,_tmpPriority,_tmpSubTasks,_tmpNotes,_tmpReminderDate,_tmpRepeatType,_tmpRepeatConfig,_tmpCalendarEventId,_tmpIsAlarmEnabled,_tmpCategory,_tmpCustomCategoryId,_tmpParentTaskId,_tmpCompletedAt,_tmpLastReminderTime,_tmpNextReminderTime);
    return _entity;
  }

  // Returns an empty list, so nothing has to be supplied from outside; the Converters field is
  // created directly.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
