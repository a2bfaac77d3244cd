/*
 * Stores, changes and reads sub-task rows in the sub_tasks table of a Room database, mapping each
 * row to a SubTask. The constructor builds three entity adapters and four shared statements around
 * one RoomDatabase, and every method afterwards reuses them. Each write hands a Callable to
 * CoroutinesRoom.execute, which resumes the given Continuation with the result, and runs its SQL
 * between beginTransaction and endTransaction. Each read decodes cursor columns by name in the
 * same way. Booleans are stored as 1 or 0, and dates as text made by one shared Converters
 * instance. Two reads return a Flow that queries again whenever sub_tasks changes; the rest read
 * once.
 */
package com.example.anpaandroid.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.anpaandroid.data.model.SubTask;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Owns the database handle, the adapters and shared statements built from it, and a single
 * Converters instance. LocalDateTime values only become column text, and text only becomes
 * LocalDateTime values, through that Converters instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubTaskDao_Impl implements SubTaskDao {
  // The constructor passes this same database to every adapter and shared statement, and all
  // transactions and queries below run against it.
  private final RoomDatabase __db;

  // Used for both single and list inserts. Its SQL is INSERT OR REPLACE, so a SubTask that
  // conflicts with an existing row on a uniqueness rule replaces that row instead of failing.
  private final EntityInsertionAdapter<SubTask> __insertionAdapterOfSubTask;

  // Matches rows by id alone, so only the id of the passed SubTask matters for a delete.
  private final EntityDeletionOrUpdateAdapter<SubTask> __deletionAdapterOfSubTask;

  // Rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<SubTask> __updateAdapterOfSubTask;

  // The same instance encodes dates on insert, update and updateCompletionStatus and decodes them
  // on every read. A change to its text format therefore changes both what is written and what is
  // parsed back.
  private final Converters __converters = new Converters();

  // Each SharedSQLiteStatement holds one SQL text. acquire() hands out a statement for it and
  // release() returns it for reuse, so every method that acquires one releases it in a finally
  // block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSubTasksByTodoId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCompletionStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSortOrder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSubTasks;

  // Only supplies SQL text and binding rules through the createQuery() and bind() overrides; each
  // statement runs later, when a DAO method uses it.
  public SubTaskDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubTask = new EntityInsertionAdapter<SubTask>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a new SubTask whose id is still 0 is
        // not written with the literal key 0. An id of 7 is kept as 7, and OR REPLACE then
        // replaces any row it conflicts with.
        return "INSERT OR REPLACE INTO `sub_tasks` (`id`,`parentTodoId`,`title`,`isCompleted`,`sortOrder`,`createdAt`,`completedAt`,`notes`,`reminderDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      // Bind indexes follow the column list of createQuery(): 1 is id, 2 parentTodoId and so on up
      // to 9 for reminderDate. Changing one order without the other would put values into the
      // wrong columns.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SubTask entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getParentTodoId());
        statement.bindString(3, entity.getTitle());
        // The flag is stored as the integer 1 or 0, and the readers below turn any nonzero value
        // back into true.
        final int _tmp = entity.isCompleted() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getSortOrder());
        // Each date is first turned into text by __converters. When the converter returns null,
        // SQL NULL is bound instead, so the column is left empty rather than holding a string.
        final String _tmp_1 = __converters.fromLocalDateTime(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        final String _tmp_2 = __converters.fromLocalDateTime(entity.getCompletedAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        // notes is optional text, so a null value binds SQL NULL.
        if (entity.getNotes() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNotes());
        }
        final String _tmp_3 = __converters.fromLocalDateTime(entity.getReminderDate());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
      }
    };
    // The WHERE clause uses only the id, so a copy of the SubTask with stale fields but the right
    // id still removes the row.
    this.__deletionAdapterOfSubTask = new EntityDeletionOrUpdateAdapter<SubTask>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sub_tasks` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SubTask entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // UPDATE OR ABORT changes an existing row only. If no row has the id, nothing is created. If a
    // constraint fails, the statement is aborted.
    this.__updateAdapterOfSubTask = new EntityDeletionOrUpdateAdapter<SubTask>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `sub_tasks` SET `id` = ?,`parentTodoId` = ?,`title` = ?,`isCompleted` = ?,`sortOrder` = ?,`createdAt` = ?,`completedAt` = ?,`notes` = ?,`reminderDate` = ? WHERE `id` = ?";
      }

      // Parameters 1 to 9 are bound exactly as in the insertion adapter, with the same null
      // handling for the three dates and notes.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SubTask entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getParentTodoId());
        statement.bindString(3, entity.getTitle());
        final int _tmp = entity.isCompleted() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getSortOrder());
        final String _tmp_1 = __converters.fromLocalDateTime(entity.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        final String _tmp_2 = __converters.fromLocalDateTime(entity.getCompletedAt());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        if (entity.getNotes() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNotes());
        }
        final String _tmp_3 = __converters.fromLocalDateTime(entity.getReminderDate());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
        // Parameter 10 feeds the WHERE clause. A SubTask with id 5 both sets id to 5 and selects
        // row 5, so the key itself never changes through this adapter.
        statement.bindLong(10, entity.getId());
      }
    };
    // Removes every sub-task of one parent in a single statement, whatever their number.
    this.__preparedStmtOfDeleteSubTasksByTodoId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sub_tasks WHERE parentTodoId = ?";
        return _query;
      }
    };
    // Touches only the two completion columns. Title, order, notes and the other dates stay as
    // they are, unlike the update adapter, which writes all nine columns.
    this.__preparedStmtOfUpdateCompletionStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sub_tasks SET isCompleted = ?, completedAt = ? WHERE id = ?";
        return _query;
      }
    };
    // Changes only the position of one row. No other row is renumbered, so two rows of a parent
    // can end up with equal sortOrder values.
    this.__preparedStmtOfUpdateSortOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sub_tasks SET sortOrder = ? WHERE id = ?";
        return _query;
      }
    };
    // Has no WHERE clause and clears the whole table for every parent.
    this.__preparedStmtOfDeleteAllSubTasks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sub_tasks";
        return _query;
      }
    };
  }

  // The explicit transaction commits only when insertAndReturnId returns normally. An exception
  // reaches endTransaction without setTransactionSuccessful having run, so the insert is rolled
  // back.
  @Override
  public Object insertSubTask(final SubTask subTask, final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Holds the row id of the stored row. For a SubTask passed with id 0, this is the id the
          // database chose, since nullif bound NULL.
          final Long _result = __insertionAdapterOfSubTask.insertAndReturnId(subTask);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // All entities are inserted in one transaction, so a failure on any one of them leaves none
  // written. An empty list commits with nothing inserted and returns an empty id list.
  @Override
  public Object insertSubTasks(final List<SubTask> subTasks,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Contains one id for each input entity, in the order of the input list.
          final List<Long> _result = __insertionAdapterOfSubTask.insertAndReturnIdsList(subTasks);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, (Continuation) $completion);
  }

  // Runs the full-row UPDATE for this one entity. The count of affected rows is not returned, so
  // the result cannot show whether a row with that id existed.
  @Override
  public Object updateSubTask(final SubTask subTask, final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfSubTask.handle(subTask);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deleting an id that is not in the table changes nothing and raises no error.
  @Override
  public Object deleteSubTask(final SubTask subTask, final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSubTask.handle(subTask);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The parent id is bound before the transaction opens. The statement is released in the outer
  // finally, after endTransaction, so it is returned even when the delete or the commit throws.
  @Override
  public Object deleteSubTasksByTodoId(final long todoId,
      final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubTasksByTodoId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, todoId);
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
          __preparedStmtOfDeleteSubTasksByTodoId.release(_stmt);
        }
      }
    }, $completion);
  }

  // completedAt arrives as epoch milliseconds, not as a LocalDateTime, and may be null.
  // isCompleted and completedAt are written together in one statement.
  @Override
  public Object updateCompletionStatus(final long id, final boolean isCompleted,
      final Long completedAt, final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCompletionStatus.acquire();
        int _argIndex = 1;
        // Encodes the flag as 1 or 0, the same way the entity adapters do, so the readers' nonzero
        // test still holds.
        final int _tmp = isCompleted ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // A null completedAt binds SQL NULL. Otherwise the epoch milliseconds are written as the
        // local date-time text, through __converters as the entity adapters write this column.
        if (completedAt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // Example: completedAt 0 on a device whose default zone is UTC+2 becomes
          // 1970-01-01T02:00 before conversion. The same instant therefore produces different
          // stored text under different device zones.
          _stmt.bindString(_argIndex, __converters.fromLocalDateTime(LocalDateTime.ofInstant(Instant.ofEpochMilli(completedAt), ZoneId.systemDefault())));
        }
        _argIndex = 3;
        // The id fills the third placeholder, which belongs to the WHERE clause. An unknown id
        // updates no row.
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

  // Each call commits in its own transaction, so several calls that renumber the rows of one
  // parent are not atomic as a group.
  @Override
  public Object updateSortOrder(final long id, final int sortOrder,
      final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binds sortOrder first and id second, in the order of the placeholders in the SET and
        // WHERE parts.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSortOrder.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sortOrder);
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
          __preparedStmtOfUpdateSortOrder.release(_stmt);
        }
      }
    }, $completion);
  }

  // Nothing is bound, because the statement has no placeholders. As with the other writes, the
  // statement is released after the transaction ends.
  @Override
  public Object deleteAllSubTasks(final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSubTasks.acquire();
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
          __preparedStmtOfDeleteAllSubTasks.release(_stmt);
        }
      }
    }, $completion);
  }

  // The parent id is bound once, outside the Callable, and the same bound statement is run again
  // on each re-query. createFlow watches sub_tasks, so any committed write to that table makes
  // collectors receive a fresh list sorted by sortOrder.
  @Override
  public Flow<List<SubTask>> getSubTasksByTodoId(final long todoId) {
    final String _sql = "SELECT * FROM sub_tasks WHERE parentTodoId = ? ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, todoId);
    // The false flag runs each re-query outside a transaction. The table name array decides which
    // table's changes trigger a re-query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sub_tasks"}, new Callable<List<SubTask>>() {
      @Override
      public List<SubTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are found by name on every run, so their position in the table does not
          // matter. A missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentTodoId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentTodoId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfReminderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDate");
          // The capacity comes from the row count. With no matching rows, the loop never runs and
          // an empty list is returned, not null.
          final List<SubTask> _result = new ArrayList<SubTask>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SubTask _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpParentTodoId;
            _tmpParentTodoId = _cursor.getLong(_cursorIndexOfParentTodoId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final boolean _tmpIsCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
            // Any nonzero integer reads as true: 1 gives true and 0 gives false.
            _tmpIsCompleted = _tmp != 0;
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final LocalDateTime _tmpCreatedAt;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // createdAt is required. A NULL column, or text for which the converter returns null,
            // throws IllegalStateException and fails the whole list, not only this row.
            final LocalDateTime _tmp_2 = __converters.toLocalDateTime(_tmp_1);
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
            } else {
              _tmpCreatedAt = _tmp_2;
            }
            final LocalDateTime _tmpCompletedAt;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCompletedAt);
            }
            // completedAt and reminderDate may stay null after conversion, since no check follows
            // for them.
            _tmpCompletedAt = __converters.toLocalDateTime(_tmp_3);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final LocalDateTime _tmpReminderDate;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfReminderDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfReminderDate);
            }
            _tmpReminderDate = __converters.toLocalDateTime(_tmp_4);
            // Arguments are passed in the column order of the table, which must match the
            // parameter order of this SubTask constructor.
            _item = new SubTask(_tmpId,_tmpParentTodoId,_tmpTitle,_tmpIsCompleted,_tmpSortOrder,_tmpCreatedAt,_tmpCompletedAt,_tmpNotes,_tmpReminderDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The finally block of call() closes only the cursor and leaves _statement in place.
      // _statement is passed to release() only when this callable is finalized, unlike the one-shot
      // queries, which do that at the end of every call.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns null when no row has that id. Like the other one-shot reads, this runs outside a
  // transaction.
  @Override
  public Object getSubTaskById(final long id,
      final Continuation $completion) {
    final String _sql = "SELECT * FROM sub_tasks WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // A new signal is made for each call and handed to CoroutinesRoom.execute together with the
    // Callable.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SubTask>() {
      @Override
      public SubTask call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentTodoId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentTodoId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfReminderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDate");
          final SubTask _result;
          // Only the first row is read. An id that matches no row takes the else branch and yields
          // null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpParentTodoId;
            _tmpParentTodoId = _cursor.getLong(_cursorIndexOfParentTodoId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final boolean _tmpIsCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp != 0;
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final LocalDateTime _tmpCreatedAt;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final LocalDateTime _tmp_2 = __converters.toLocalDateTime(_tmp_1);
            if (_tmp_2 == null) {
              // Fails this lookup when the stored createdAt is NULL or does not convert, rather
              // than returning a SubTask without a creation date.
              throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
            } else {
              _tmpCreatedAt = _tmp_2;
            }
            final LocalDateTime _tmpCompletedAt;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCompletedAt);
            }
            _tmpCompletedAt = __converters.toLocalDateTime(_tmp_3);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final LocalDateTime _tmpReminderDate;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfReminderDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfReminderDate);
            }
            _tmpReminderDate = __converters.toLocalDateTime(_tmp_4);
            _result = new SubTask(_tmpId,_tmpParentTodoId,_tmpTitle,_tmpIsCompleted,_tmpSortOrder,_tmpCreatedAt,_tmpCompletedAt,_tmpNotes,_tmpReminderDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released with the cursor, because this one-shot statement is never run again.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSubTasksByTodoIdOnce(final long todoId,
      final Continuation $completion) {
    // Same query as getSubTasksByTodoId, but it is read once instead of being returned as the Flow
    // that the observing variant gives.
    final String _sql = "SELECT * FROM sub_tasks WHERE parentTodoId = ? ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, todoId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Builds and releases its own statement on each call, so the list reflects the table only at
    // the moment of the query and is not updated later.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SubTask>>() {
      @Override
      public List<SubTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentTodoId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentTodoId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfReminderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDate");
          final List<SubTask> _result = new ArrayList<SubTask>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SubTask _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpParentTodoId;
            _tmpParentTodoId = _cursor.getLong(_cursorIndexOfParentTodoId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final boolean _tmpIsCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp != 0;
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final LocalDateTime _tmpCreatedAt;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final LocalDateTime _tmp_2 = __converters.toLocalDateTime(_tmp_1);
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
            } else {
              _tmpCreatedAt = _tmp_2;
            }
            final LocalDateTime _tmpCompletedAt;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCompletedAt);
            }
            // Decodes each row in the same way as getSubTasksByTodoId, including the
            // IllegalStateException for a missing createdAt.
            _tmpCompletedAt = __converters.toLocalDateTime(_tmp_3);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final LocalDateTime _tmpReminderDate;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfReminderDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfReminderDate);
            }
            _tmpReminderDate = __converters.toLocalDateTime(_tmp_4);
            _item = new SubTask(_tmpId,_tmpParentTodoId,_tmpTitle,_tmpIsCompleted,_tmpSortOrder,_tmpCreatedAt,_tmpCompletedAt,_tmpNotes,_tmpReminderDate);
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

  // Counts only rows whose isCompleted is exactly 0. For example, a parent with three sub-tasks,
  // one of them completed, gives 2.
  @Override
  public Object getIncompleteSubTaskCount(final long todoId,
      final Continuation $completion) {
    final String _sql = "SELECT COUNT(*) FROM sub_tasks WHERE parentTodoId = ? AND isCompleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, todoId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // COUNT(*) returns one row even when nothing matches, giving 0. The else branch also
          // returns 0 if the cursor were empty.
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

  // Subtracting getIncompleteSubTaskCount from this gives the completed count: 5 in total with 2
  // incomplete means 3 completed.
  @Override
  public Object getTotalSubTaskCount(final long todoId,
      final Continuation $completion) {
    final String _sql = "SELECT COUNT(*) FROM sub_tasks WHERE parentTodoId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, todoId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // Reads the single unnamed result column by position, since COUNT(*) has no column
            // name to look up.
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

  // Selects incomplete sub-tasks of every parent that have a reminder date. Marking one complete
  // through updateCompletionStatus drops it from the next emission, because that write changes
  // sub_tasks and triggers a re-query.
  @Override
  public Flow<List<SubTask>> getSubTasksWithReminders() {
    // Has no ORDER BY, so the list order is whatever order SQLite returns and is not defined by
    // sortOrder.
    final String _sql = "SELECT * FROM sub_tasks WHERE reminderDate IS NOT NULL AND isCompleted = 0";
    // Has zero arguments, so nothing is bound before the Flow starts.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sub_tasks"}, new Callable<List<SubTask>>() {
      @Override
      public List<SubTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentTodoId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentTodoId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfReminderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDate");
          final List<SubTask> _result = new ArrayList<SubTask>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SubTask _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpParentTodoId;
            _tmpParentTodoId = _cursor.getLong(_cursorIndexOfParentTodoId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final boolean _tmpIsCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp != 0;
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final LocalDateTime _tmpCreatedAt;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final LocalDateTime _tmp_2 = __converters.toLocalDateTime(_tmp_1);
            // A row with a reminder but a NULL or unconvertible createdAt still makes this
            // emission fail as a whole.
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
            } else {
              _tmpCreatedAt = _tmp_2;
            }
            final LocalDateTime _tmpCompletedAt;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCompletedAt);
            }
            _tmpCompletedAt = __converters.toLocalDateTime(_tmp_3);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final LocalDateTime _tmpReminderDate;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfReminderDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfReminderDate);
            }
            _tmpReminderDate = __converters.toLocalDateTime(_tmp_4);
            _item = new SubTask(_tmpId,_tmpParentTodoId,_tmpTitle,_tmpIsCompleted,_tmpSortOrder,_tmpCreatedAt,_tmpCompletedAt,_tmpNotes,_tmpReminderDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getSubTasksByTodoId, the cursor is closed on each call and _statement is passed to
      // release() only on finalize.
      @Override
      public void finalize() {
        // Releases the statement only when this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllSubTasksSync(
      final Continuation $completion) {
    // Sorts by parent first, then by sortOrder within each parent. For example, rows (parent 2,
    // order 0), (1, 5) and (1, 1) come back as (1, 1), (1, 5), (2, 0).
    final String _sql = "SELECT * FROM sub_tasks ORDER BY parentTodoId, sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Returns every row of the table in a single list read once. The size of the result grows with
    // the whole table, not with one parent.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SubTask>>() {
      @Override
      public List<SubTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentTodoId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentTodoId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completedAt");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfReminderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDate");
          final List<SubTask> _result = new ArrayList<SubTask>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SubTask _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpParentTodoId;
            _tmpParentTodoId = _cursor.getLong(_cursorIndexOfParentTodoId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final boolean _tmpIsCompleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp != 0;
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final LocalDateTime _tmpCreatedAt;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final LocalDateTime _tmp_2 = __converters.toLocalDateTime(_tmp_1);
            // A single row with a bad createdAt makes this call throw instead of returning the
            // other rows.
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
            } else {
              _tmpCreatedAt = _tmp_2;
            }
            final LocalDateTime _tmpCompletedAt;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCompletedAt);
            }
            _tmpCompletedAt = __converters.toLocalDateTime(_tmp_3);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final LocalDateTime _tmpReminderDate;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfReminderDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfReminderDate);
            }
            _tmpReminderDate = __converters.toLocalDateTime(_tmp_4);
            _item = new SubTask(_tmpId,_tmpParentTodoId,_tmpTitle,_tmpIsCompleted,_tmpSortOrder,_tmpCreatedAt,_tmpCompletedAt,_tmpNotes,_tmpReminderDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally, so the statement is returned even when the createdAt check above
          // throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list, so no converter has to be supplied to the database from outside for
  // this class. It builds its own Converters in the __converters field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
