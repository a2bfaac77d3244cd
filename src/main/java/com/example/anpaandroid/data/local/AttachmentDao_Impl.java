/*
 * Reads and writes AttachmentItem objects as rows of the SQLite table attachments through Room:
 * whole-entity insert, update and delete, targeted deletes by task, event or all rows, a sync-flag
 * update, and several queries. Each write runs through CoroutinesRoom.execute with the
 * in-transaction flag set, and wraps its statement in beginTransaction, setTransactionSuccessful
 * and endTransaction, so an exception before setTransactionSuccessful rolls the change back. Reads
 * either return a Flow that re-runs its query whenever the attachments table is invalidated, or
 * run once as a suspending call with a CancellationSignal. The constructor prepares every write
 * statement up front against the single RoomDatabase it receives, and every write method reuses
 * those statements. Every read maps rows the same way: columns are looked up by name, SQL NULL
 * becomes Java null for the optional columns, and the isSynced integer becomes a boolean.
 */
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

import com.example.anpaandroid.data.model.AttachmentItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Unchecked warnings come from the raw EntityInsertionAdapter, EntityDeletionOrUpdateAdapter and
 * Continuation types used in the fields and method signatures below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttachmentDao_Impl implements AttachmentDao {
  // The database that every statement is built against and every transaction runs on; each method
  // routes its work through this one instance.
  private final RoomDatabase __db;

  // Writes a full AttachmentItem with INSERT OR REPLACE and reports the resulting row id; used
  // only by insertAttachment.
  private final EntityInsertionAdapter __insertionAdapterOfAttachmentItem;

  // Deletes the row whose id equals the entity's id; every other field of the passed item is
  // ignored.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAttachmentItem;

  // Rewrites all fourteen columns of the row whose id equals the entity's id; used only by
  // updateAttachment.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAttachmentItem;

  // Reusable DELETE keyed on taskId; each call acquires it, binds the task id, runs it and
  // releases it in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAttachmentsByTaskId;

  // Reusable DELETE keyed on eventId, handled with the same acquire, bind, run and release cycle
  // as the task variant.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAttachmentsByEventId;

  // Reusable UPDATE that flags one row as synced and stores its cloud URL; its two placeholders
  // are bound in the order cloudUrl, then id.
  private final SharedSQLiteStatement __preparedStmtOfMarkAsSynced;

  // Reusable DELETE with no WHERE clause and no parameters, so it empties the whole attachments
  // table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAttachments;

  // Only supplies SQL text and binding rules for each statement; the constructor itself does not
  // run SQL against the database.
  public AttachmentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Statement and binder for insertAttachment; the bind method must fill the placeholders in
    // exactly the column order listed in createQuery.
    this.__insertionAdapterOfAttachmentItem = new EntityInsertionAdapter<AttachmentItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a new item built with id 0 lets the
        // table assign its key when id is an integer primary key, for example receiving 7 instead
        // of being stored as 0. OR REPLACE means a conflicting existing row is removed and
        // replaced by the new values rather than failing the insert.
        return "INSERT OR REPLACE INTO `attachments` (`id`,`type`,`fileName`,`originalFileName`,`fileSize`,`mimeType`,`width`,`height`,`duration`,`taskId`,`eventId`,`isSynced`,`cloudUrl`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds all fourteen placeholders by position: 1 id, 2 type, 3 fileName, 4 originalFileName,
      // 5 fileSize, 6 mimeType, 7 width, 8 height, 9 duration, 10 taskId, 11 eventId, 12 isSynced,
      // 13 cloudUrl, 14 createdAt. Shifting a column in the SQL without shifting the index here
      // writes values into the wrong columns.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AttachmentItem entity) {
        // The id is bound as-is; the nullif in the SQL, not this code, decides that 0 means assign
        // a new id.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getType());
        statement.bindString(3, entity.getFileName());
        statement.bindString(4, entity.getOriginalFileName());
        statement.bindLong(5, entity.getFileSize());
        statement.bindString(6, entity.getMimeType());
        // The width, height, duration, taskId, eventId and cloudUrl values are nullable, so each
        // one binds SQL NULL when absent instead of unboxing a null and throwing.
        if (entity.getWidth() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getWidth());
        }
        if (entity.getHeight() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getHeight());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getDuration());
        }
        if (entity.getTaskId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getTaskId());
        }
        if (entity.getEventId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getEventId());
        }
        // SQLite has no boolean type, so the flag is stored as the integer 1 for true and 0 for
        // false; the readers below reverse this with != 0.
        final int _tmp = entity.isSynced() ? 1 : 0;
        statement.bindLong(12, _tmp);
        if (entity.getCloudUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCloudUrl());
        }
        // createdAt is a primitive long and always bound; the query methods sort on this column.
        statement.bindLong(14, entity.getCreatedAt());
      }
    };
    // Delete binder: only the primary key is bound, so an item with stale field values still
    // deletes the row that matches its id.
    this.__deletionAdapterOfAttachmentItem = new EntityDeletionOrUpdateAdapter<AttachmentItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // When no row has the given id, zero rows are deleted and no error is raised.
        return "DELETE FROM `attachments` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AttachmentItem entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Update binder: the first fourteen placeholders repeat the insert binding, and the fifteenth
    // selects the row to change.
    this.__updateAdapterOfAttachmentItem = new EntityDeletionOrUpdateAdapter<AttachmentItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement with an exception, and because
        // the caller never reaches setTransactionSuccessful the whole transaction rolls back. The
        // id appears both in SET and in WHERE.
        return "UPDATE OR ABORT `attachments` SET `id` = ?,`type` = ?,`fileName` = ?,`originalFileName` = ?,`fileSize` = ?,`mimeType` = ?,`width` = ?,`height` = ?,`duration` = ?,`taskId` = ?,`eventId` = ?,`isSynced` = ?,`cloudUrl` = ?,`createdAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AttachmentItem entity) {
        // Positions 1 to 14 follow the same column order and null handling as the insertion binder
        // above; the two must stay in step with their SQL.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getType());
        statement.bindString(3, entity.getFileName());
        statement.bindString(4, entity.getOriginalFileName());
        statement.bindLong(5, entity.getFileSize());
        statement.bindString(6, entity.getMimeType());
        if (entity.getWidth() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getWidth());
        }
        if (entity.getHeight() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getHeight());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getDuration());
        }
        if (entity.getTaskId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getTaskId());
        }
        if (entity.getEventId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getEventId());
        }
        final int _tmp = entity.isSynced() ? 1 : 0;
        statement.bindLong(12, _tmp);
        if (entity.getCloudUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCloudUrl());
        }
        statement.bindLong(14, entity.getCreatedAt());
        // Position 15 is the WHERE id, bound to the same value as SET id at position 1, so the key
        // itself never changes: an item with id 12 rewrites row 12 and keeps id 12.
        statement.bindLong(15, entity.getId());
      }
    };
    // Deletes every attachment linked to one task id.
    this.__preparedStmtOfDeleteAttachmentsByTaskId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows whose taskId is NULL never match, because NULL = ? is not true in SQL, so
        // event-only attachments survive this delete.
        final String _query = "DELETE FROM attachments WHERE taskId = ?";
        return _query;
      }
    };
    // Deletes every attachment linked to one event id; rows with a NULL eventId are left
    // untouched.
    this.__preparedStmtOfDeleteAttachmentsByEventId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM attachments WHERE eventId = ?";
        return _query;
      }
    };
    // Statement behind markAsSynced.
    this.__preparedStmtOfMarkAsSynced = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets isSynced to 1 on every call and overwrites cloudUrl with whatever is bound,
        // including NULL; no other column changes.
        final String _query = "UPDATE attachments SET isSynced = 1, cloudUrl = ? WHERE id = ?";
        return _query;
      }
    };
    // Statement behind deleteAllAttachments.
    this.__preparedStmtOfDeleteAllAttachments = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause every row is removed, whatever its task, event or sync state.
        final String _query = "DELETE FROM attachments";
        return _query;
      }
    };
  }

  // Returns an empty list because every AttachmentItem field maps directly to an SQLite integer or
  // text column, so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Suspending insert; the Long it resolves to is the row id reported by the insert, for example 7
  // when an item with id 0 receives a new key.
  @Override
  public Object insertAttachment(final AttachmentItem attachment,
      final Continuation $completion) {
    // The true flag asks Room to run the block in its transaction context; the explicit begin and
    // end below then mark the actual transaction.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // insertAndReturnId binds the item through the insertion adapter, runs the INSERT OR
        // REPLACE and returns the row id of the written row.
        final Long _result = __insertionAdapterOfAttachmentItem.insertAndReturnId(attachment);
        // Marking success before endTransaction is what commits the insert; if insertAndReturnId
        // throws, this line is skipped and endTransaction rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  // Suspending delete of one item by its id; resolves to Unit whether or not a row matched.
  @Override
  public Object deleteAttachment(final AttachmentItem attachment,
      final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // handle returns the number of affected rows, which is discarded here, so callers cannot
        // tell a delete of an unknown id from a real one.
        __deletionAdapterOfAttachmentItem.handle(attachment);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  // Suspending full-row update of one item by its id; resolves to Unit.
  @Override
  public Object updateAttachment(final AttachmentItem attachment,
      final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // If no row has this id, the UPDATE changes nothing and completes quietly; a constraint
        // failure instead throws and the transaction is rolled back.
        __updateAdapterOfAttachmentItem.handle(attachment);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  // Suspending bulk delete of all attachments for one task id; resolves to Unit.
  @Override
  public Object deleteAttachmentsByTaskId(final long taskId,
      final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      // The shared statement is acquired and bound before the transaction starts; the outer
      // finally must release it whatever happens later.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAttachmentsByTaskId.acquire();
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, taskId);
      try {
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows, which is ignored; deleting for
          // a task with no attachments simply removes nothing.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      } finally {
        // Releasing in the outer finally returns the statement for reuse even when the transaction
        // throws, so a later acquire is not blocked by a leaked statement.
        __preparedStmtOfDeleteAttachmentsByTaskId.release(_stmt);
      }
    }, $completion);
  }

  // Suspending bulk delete of all attachments for one event id, with the same acquire, transaction
  // and release order as the task version.
  @Override
  public Object deleteAttachmentsByEventId(final long eventId,
      final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAttachmentsByEventId.acquire();
      int _argIndex = 1;
      // The event id is bound to the only placeholder, index 1, before the transaction begins.
      _stmt.bindLong(_argIndex, eventId);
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
        __preparedStmtOfDeleteAttachmentsByEventId.release(_stmt);
      }
    }, $completion);
  }

  // Suspending delete of every attachment row; takes no arguments and resolves to Unit.
  @Override
  public Object deleteAllAttachments(final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      // No bind step here, because the DELETE has no placeholders.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAttachments.acquire();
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
        __preparedStmtOfDeleteAllAttachments.release(_stmt);
      }
    }, $completion);
  }

  // Returns a Flow of one task's attachments, oldest first by createdAt.
  @Override
  public Flow<List<AttachmentItem>> getAttachmentsByTaskId(final long taskId) {
    // The query object is acquired with one argument slot and bound once here; every later
    // emission of the Flow reuses this same bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM attachments WHERE taskId = ? ORDER BY createdAt ASC", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    // false means the query does not run inside a transaction. The table list makes Room re-run
    // the query whenever attachments is invalidated, so a write for any task, not only this one,
    // triggers a fresh query and emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"attachments"}, new Callable<List<AttachmentItem>>() {
      @Override
      @NonNull
      public List<AttachmentItem> call() {
        // Runs the bound query and returns a cursor, which the finally block closes after every
        // emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once, before the loop, so the row reads do not
          // depend on the column order that SELECT * returns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndex(_cursor, "fileName");
          final int _cursorIndexOfOriginalFileName = CursorUtil.getColumnIndex(_cursor, "originalFileName");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndex(_cursor, "fileSize");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndex(_cursor, "mimeType");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndex(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndex(_cursor, "height");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndex(_cursor, "taskId");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndex(_cursor, "eventId");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndex(_cursor, "isSynced");
          final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndex(_cursor, "cloudUrl");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
          // The list is sized from the cursor's row count, so no regrowth is needed while the rows
          // are copied.
          final List<AttachmentItem> _result = new ArrayList<AttachmentItem>(_cursor.getCount());
          // Each row becomes one AttachmentItem; an empty result produces an empty list, never
          // null.
          while (_cursor.moveToNext()) {
            final AttachmentItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final String _tmpOriginalFileName;
            _tmpOriginalFileName = _cursor.getString(_cursorIndexOfOriginalFileName);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final String _tmpMimeType;
            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            final Integer _tmpWidth;
            // Nullable integer columns are checked with isNull first, because getInt would return
            // 0 for SQL NULL and erase the difference between no width and zero width.
            if (_cursor.isNull(_cursorIndexOfWidth)) {
              _tmpWidth = null;
            } else {
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            }
            final Integer _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final Long _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
            }
            final Long _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            }
            final boolean _tmpIsSynced;
            final int _tmp;
            // Reverses the 1/0 encoding used when binding: any non-zero value reads as true, so a
            // stored 1 yields isSynced true.
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            final String _tmpCloudUrl;
            if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
              _tmpCloudUrl = null;
            } else {
              _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            // The constructor arguments follow the same column order as the binders, from id
            // through createdAt.
            _item = new AttachmentItem(_tmpId,_tmpType,_tmpFileName,_tmpOriginalFileName,_tmpFileSize,_tmpMimeType,_tmpWidth,_tmpHeight,_tmpDuration,_tmpTaskId,_tmpEventId,_tmpIsSynced,_tmpCloudUrl,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when the callable is finalized, not after each call, because
      // the Flow runs call() again on every invalidation and needs the bound query each time.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of one event's attachments, oldest first; it uses the same invalidation,
  // mapping and release rules as the task version above.
  @Override
  public Flow<List<AttachmentItem>> getAttachmentsByEventId(final long eventId) {
    // One slot, bound below to the event id; rows whose eventId is NULL never match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM attachments WHERE eventId = ? ORDER BY createdAt ASC", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"attachments"}, new Callable<List<AttachmentItem>>() {
      @Override
      @NonNull
      public List<AttachmentItem> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndex(_cursor, "fileName");
          final int _cursorIndexOfOriginalFileName = CursorUtil.getColumnIndex(_cursor, "originalFileName");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndex(_cursor, "fileSize");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndex(_cursor, "mimeType");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndex(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndex(_cursor, "height");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndex(_cursor, "taskId");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndex(_cursor, "eventId");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndex(_cursor, "isSynced");
          final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndex(_cursor, "cloudUrl");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
          final List<AttachmentItem> _result = new ArrayList<AttachmentItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AttachmentItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final String _tmpOriginalFileName;
            _tmpOriginalFileName = _cursor.getString(_cursorIndexOfOriginalFileName);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final String _tmpMimeType;
            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            final Integer _tmpWidth;
            if (_cursor.isNull(_cursorIndexOfWidth)) {
              _tmpWidth = null;
            } else {
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            }
            final Integer _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final Long _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
            }
            final Long _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            }
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            final String _tmpCloudUrl;
            if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
              _tmpCloudUrl = null;
            } else {
              _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new AttachmentItem(_tmpId,_tmpType,_tmpFileName,_tmpOriginalFileName,_tmpFileSize,_tmpMimeType,_tmpWidth,_tmpHeight,_tmpDuration,_tmpTaskId,_tmpEventId,_tmpIsSynced,_tmpCloudUrl,_tmpCreatedAt);
            _result.add(_item);
          }
          // The list handed to the collector is rebuilt from scratch on each emission.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of every attachment, newest first, because this query sorts createdAt in
  // descending order.
  @Override
  public Flow<List<AttachmentItem>> getAllAttachments() {
    // Zero argument slots, since the query has no placeholders, so nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM attachments ORDER BY createdAt DESC", 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"attachments"}, new Callable<List<AttachmentItem>>() {
      @Override
      @NonNull
      public List<AttachmentItem> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndex(_cursor, "fileName");
          final int _cursorIndexOfOriginalFileName = CursorUtil.getColumnIndex(_cursor, "originalFileName");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndex(_cursor, "fileSize");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndex(_cursor, "mimeType");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndex(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndex(_cursor, "height");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndex(_cursor, "taskId");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndex(_cursor, "eventId");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndex(_cursor, "isSynced");
          final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndex(_cursor, "cloudUrl");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
          final List<AttachmentItem> _result = new ArrayList<AttachmentItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AttachmentItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final String _tmpOriginalFileName;
            _tmpOriginalFileName = _cursor.getString(_cursorIndexOfOriginalFileName);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final String _tmpMimeType;
            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            final Integer _tmpWidth;
            if (_cursor.isNull(_cursorIndexOfWidth)) {
              _tmpWidth = null;
            } else {
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            }
            final Integer _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final Long _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
            }
            final Long _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            }
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            final String _tmpCloudUrl;
            if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
              _tmpCloudUrl = null;
            } else {
              _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new AttachmentItem(_tmpId,_tmpType,_tmpFileName,_tmpOriginalFileName,_tmpFileSize,_tmpMimeType,_tmpWidth,_tmpHeight,_tmpDuration,_tmpTaskId,_tmpEventId,_tmpIsSynced,_tmpCloudUrl,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot suspending read of every attachment, oldest first; this is the reverse of the
  // newest-first order of getAllAttachments.
  @Override
  public Object getAllAttachmentsSync(final Continuation $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM attachments ORDER BY createdAt ASC", 0);
    // The signal lets Room cancel the query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means no transaction; the callable runs once and resolves the suspended call with its
    // list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AttachmentItem>>() {
      @Override
      @NonNull
      public List<AttachmentItem> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndex(_cursor, "fileName");
          final int _cursorIndexOfOriginalFileName = CursorUtil.getColumnIndex(_cursor, "originalFileName");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndex(_cursor, "fileSize");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndex(_cursor, "mimeType");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndex(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndex(_cursor, "height");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndex(_cursor, "taskId");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndex(_cursor, "eventId");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndex(_cursor, "isSynced");
          final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndex(_cursor, "cloudUrl");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
          final List<AttachmentItem> _result = new ArrayList<AttachmentItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AttachmentItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final String _tmpOriginalFileName;
            _tmpOriginalFileName = _cursor.getString(_cursorIndexOfOriginalFileName);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final String _tmpMimeType;
            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            final Integer _tmpWidth;
            if (_cursor.isNull(_cursorIndexOfWidth)) {
              _tmpWidth = null;
            } else {
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            }
            final Integer _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final Long _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
            }
            final Long _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            }
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            final String _tmpCloudUrl;
            if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
              _tmpCloudUrl = null;
            } else {
              _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new AttachmentItem(_tmpId,_tmpType,_tmpFileName,_tmpOriginalFileName,_tmpFileSize,_tmpMimeType,_tmpWidth,_tmpHeight,_tmpDuration,_tmpTaskId,_tmpEventId,_tmpIsSynced,_tmpCloudUrl,_tmpCreatedAt);
            _result.add(_item);
          }
          // An empty table gives an empty list, not null.
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow readers, this query runs only once, so it is released right after the
          // cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow of attachments whose isSynced is 0, oldest first; a later markAsSynced on one
  // of them invalidates the table and the next emission leaves that item out.
  @Override
  public Flow<List<AttachmentItem>> getUnsyncedAttachments() {
    // Filters on the stored integer 0, which matches the encoding written by the binders for
    // false.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM attachments WHERE isSynced = 0 ORDER BY createdAt ASC", 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"attachments"}, new Callable<List<AttachmentItem>>() {
      @Override
      @NonNull
      public List<AttachmentItem> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndex(_cursor, "fileName");
          final int _cursorIndexOfOriginalFileName = CursorUtil.getColumnIndex(_cursor, "originalFileName");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndex(_cursor, "fileSize");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndex(_cursor, "mimeType");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndex(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndex(_cursor, "height");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndex(_cursor, "taskId");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndex(_cursor, "eventId");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndex(_cursor, "isSynced");
          final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndex(_cursor, "cloudUrl");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
          final List<AttachmentItem> _result = new ArrayList<AttachmentItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AttachmentItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final String _tmpOriginalFileName;
            _tmpOriginalFileName = _cursor.getString(_cursorIndexOfOriginalFileName);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final String _tmpMimeType;
            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            final Integer _tmpWidth;
            if (_cursor.isNull(_cursorIndexOfWidth)) {
              _tmpWidth = null;
            } else {
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            }
            final Integer _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final Long _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
            }
            final Long _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            }
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            final String _tmpCloudUrl;
            if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
              _tmpCloudUrl = null;
            } else {
              _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new AttachmentItem(_tmpId,_tmpType,_tmpFileName,_tmpOriginalFileName,_tmpFileSize,_tmpMimeType,_tmpWidth,_tmpHeight,_tmpDuration,_tmpTaskId,_tmpEventId,_tmpIsSynced,_tmpCloudUrl,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released when the callable is finalized, as in the other Flow readers, because the query
        // stays in use for every re-emission.
        _statement.release();
      }
    });
  }

  // Suspending lookup of a single attachment by id; resolves to null when no row matches.
  @Override
  public Object getAttachmentById(final long id,
      final Continuation $completion) {
    // One slot for the id, bound below before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM attachments WHERE id = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AttachmentItem>() {
      @Override
      @Nullable
      public AttachmentItem call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndex(_cursor, "fileName");
          final int _cursorIndexOfOriginalFileName = CursorUtil.getColumnIndex(_cursor, "originalFileName");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndex(_cursor, "fileSize");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndex(_cursor, "mimeType");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndex(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndex(_cursor, "height");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndex(_cursor, "duration");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndex(_cursor, "taskId");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndex(_cursor, "eventId");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndex(_cursor, "isSynced");
          final int _cursorIndexOfCloudUrl = CursorUtil.getColumnIndex(_cursor, "cloudUrl");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
          final AttachmentItem _result;
          // moveToFirst is false on an empty result; otherwise only the first row is mapped and
          // any further rows are ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final String _tmpOriginalFileName;
            _tmpOriginalFileName = _cursor.getString(_cursorIndexOfOriginalFileName);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final String _tmpMimeType;
            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            final Integer _tmpWidth;
            if (_cursor.isNull(_cursorIndexOfWidth)) {
              _tmpWidth = null;
            } else {
              _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            }
            final Integer _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final Long _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
            }
            final Long _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            }
            final boolean _tmpIsSynced;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            final String _tmpCloudUrl;
            if (_cursor.isNull(_cursorIndexOfCloudUrl)) {
              _tmpCloudUrl = null;
            } else {
              _tmpCloudUrl = _cursor.getString(_cursorIndexOfCloudUrl);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result = new AttachmentItem(_tmpId,_tmpType,_tmpFileName,_tmpOriginalFileName,_tmpFileSize,_tmpMimeType,_tmpWidth,_tmpHeight,_tmpDuration,_tmpTaskId,_tmpEventId,_tmpIsSynced,_tmpCloudUrl,_tmpCreatedAt);
          } else {
            // An unknown id yields null rather than an exception, so callers must handle the null
            // case.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query object is released after its single use, in the same finally block as the
          // cursor.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending count of the attachments linked to one task; for example a task with three
  // attachments resolves to 3.
  @Override
  public Object getAttachmentCountByTaskId(final long taskId,
      final Continuation $completion) {
    // COUNT(*) returns one row with the tally in column 0, which is why the value is read by
    // position rather than by name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM attachments WHERE taskId = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // When the cursor has a row its integer becomes the result; if moveToFirst fails, the
          // count falls back to 0.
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

  // Suspending count of the attachments linked to one event, read and defaulted exactly like the
  // task count.
  @Override
  public Object getAttachmentCountByEventId(final long eventId,
      final Continuation $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM attachments WHERE eventId = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // A count of zero matching rows arrives here as 0 in the single COUNT row.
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

  // Suspending update that sets isSynced to 1 and stores cloudUrl on the row with the given id;
  // resolves to Unit.
  @Override
  public Object markAsSynced(final long id, final String cloudUrl,
      final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsSynced.acquire();
      int _argIndex = 1;
      // A null cloudUrl binds SQL NULL, so the row is still flagged as synced but its stored URL
      // is cleared.
      if (cloudUrl == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, cloudUrl);
      }
      // Placeholder 2 is the WHERE id; the cloudUrl-then-id order must match the SQL built in the
      // constructor.
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      try {
        __db.beginTransaction();
        try {
          // An id with no row updates nothing and raises no error; the affected-row count is
          // discarded.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      } finally {
        // The shared statement is released even if the update or transaction throws, so the next
        // markAsSynced call can acquire it.
        __preparedStmtOfMarkAsSynced.release(_stmt);
      }
    }, $completion);
  }
}
