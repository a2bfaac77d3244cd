/*
 * Stores, changes and reads Event rows in the `events` table through Room. Whole-entity writes use
 * three adapters built once in the constructor: insert-or-replace, update by id, and delete by id.
 * A shared statement handles bulk deletion, and every write runs inside a database transaction on
 * Room's coroutine path. Reads either return a Flow that Room re-runs whenever `events` changes,
 * or run once as a suspend call. All reads build Event objects through one private cursor
 * converter, and every java.time value crosses the database boundary as text made and parsed by
 * the same Converters instance.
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
import com.example.anpaandroid.data.model.Event;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Holds one prepared adapter or statement per kind of write. Each is created in the constructor
 * and reused for the life of this DAO instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl implements EventDao {
  // Every statement, transaction and query runs against this database. It is set once in the
  // constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

  // The same instance turns LocalDate, LocalTime and LocalDateTime values into text for binding,
  // and turns stored text back into those types when reading. Stored and parsed forms therefore
  // come from one pair of methods.
  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<Event> __deletionAdapterOfEvent;

  private final EntityDeletionOrUpdateAdapter<Event> __updateAdapterOfEvent;

  // A reusable DELETE statement. Each acquire() must be matched by a release() so the compiled
  // statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEvents;

  public EventDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter compiles its SQL once and binds one Event per call. Fields are bound in
    // the exact column order of the INSERT text.
    this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list fixes bind indexes 1 to 12 below. nullif(?, 0) stores an id of 0 as
        // NULL, which lets SQLite pick a fresh key for a new Event; a nonzero id is written as
        // given. Under OR REPLACE, a row that clashes on a unique key such as that id is deleted
        // and the new row takes its place.
        return "INSERT OR REPLACE INTO `events` (`id`,`title`,`date`,`startTime`,`endTime`,`location`,`notes`,`reminderOffset`,`createdAt`,`systemCalendarEventId`,`repeatType`,`repeatConfig`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Event entity) {
        // The raw id is bound even when it is 0, because the nullif in the SQL makes the 0-to-NULL
        // decision.
        statement.bindLong(1, entity.getId());
        // title here and repeatType at index 11 are bound with bindString and no null branch, so
        // the Event must carry non-null values for both.
        statement.bindString(2, entity.getTitle());
        // The converter may return null. In that case SQL NULL is bound instead of passing null to
        // bindString.
        final String _tmp = __converters.fromLocalDate(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = __converters.fromLocalTime(entity.getStartTime());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        final String _tmp_2 = __converters.fromLocalTime(entity.getEndTime());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        if (entity.getLocation() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLocation());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNotes());
        }
        // reminderOffset is a primitive number, so it has no null branch and is always bound as an
        // integer.
        statement.bindLong(8, entity.getReminderOffset());
        final String _tmp_3 = __converters.fromLocalDateTime(entity.getCreatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
        // systemCalendarEventId is a nullable Long. Its absence is stored as SQL NULL, not as a
        // sentinel number.
        if (entity.getSystemCalendarEventId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getSystemCalendarEventId());
        }
        statement.bindString(11, entity.getRepeatType());
        if (entity.getRepeatConfig() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRepeatConfig());
        }
      }
    };
    // Only the id is bound, so every other field of the Event passed to deleteEvent is ignored. An
    // id that matches no row deletes nothing.
    this.__deletionAdapterOfEvent = new EntityDeletionOrUpdateAdapter<Event>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `events` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Event entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfEvent = new EntityDeletionOrUpdateAdapter<Event>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Parameters 1 to 12 set every column and parameter 13 selects the row. An Event whose id
        // is not in the table changes nothing, and OR ABORT makes a constraint failure abort this
        // statement.
        return "UPDATE OR ABORT `events` SET `id` = ?,`title` = ?,`date` = ?,`startTime` = ?,`endTime` = ?,`location` = ?,`notes` = ?,`reminderOffset` = ?,`createdAt` = ?,`systemCalendarEventId` = ?,`repeatType` = ?,`repeatConfig` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Event entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        final String _tmp = __converters.fromLocalDate(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = __converters.fromLocalTime(entity.getStartTime());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        final String _tmp_2 = __converters.fromLocalTime(entity.getEndTime());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        if (entity.getLocation() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLocation());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNotes());
        }
        statement.bindLong(8, entity.getReminderOffset());
        final String _tmp_3 = __converters.fromLocalDateTime(entity.getCreatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
        if (entity.getSystemCalendarEventId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getSystemCalendarEventId());
        }
        statement.bindString(11, entity.getRepeatType());
        if (entity.getRepeatConfig() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRepeatConfig());
        }
        // The id is bound a second time for the WHERE clause. It must stay the final index, after
        // the twelve SET values.
        statement.bindLong(13, entity.getId());
      }
    };
    // Backs deleteAllEvents. The SQL has no parameters, so nothing is bound between acquire and
    // execute.
    this.__preparedStmtOfDeleteAllEvents = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM events";
        return _query;
      }
    };
  }

  // Runs the insert inside a transaction on Room's coroutine path. It resumes with the row id
  // SQLite reports for the written row, which is the new key when the Event was passed with id 0.
  @Override
  public Object insertEvent(final Event event, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The begin, mark-successful, end sequence commits only if the write returns normally. If
        // it throws, setTransactionSuccessful is skipped and endTransaction in the finally block
        // rolls the change back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfEvent.insertAndReturnId(event);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes every column of the given Event over the row with the same id. The affected-row count
  // from handle is not returned, so callers cannot tell whether a row matched.
  @Override
  public Object updateEvent(final Event event, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfEvent.handle(event);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row whose id equals event.getId(), using the same transaction pattern as the other
  // writes.
  @Override
  public Object deleteEvent(final Event event, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfEvent.handle(event);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Clears the whole table. Any Flow query on `events` is invalidated and re-emits an empty list.
  @Override
  public Object deleteAllEvents(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction's try block. Its outer finally then
        // returns the statement to the shared slot even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEvents.acquire();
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
          __preparedStmtOfDeleteAllEvents.release(_stmt);
        }
      }
    }, $completion);
  }

  // The Flow re-runs this query each time Room reports a change to `events`. Rows are ordered by
  // the stored text of date, then of startTime.
  @Override
  public Flow<List<Event>> getAllEvents() {
    final String _sql = "SELECT * FROM events ORDER BY date ASC, startTime ASC";
    // One query object serves every re-run of the Flow. It is released in finalize below rather
    // than after each run, because a later emission still needs the bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"events"}, new Callable<List<Event>>() {
      @Override
      @NonNull
      public List<Event> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the cursor's row count, so adding rows does not regrow it.
          final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterEvent(_cursor));
          }
          return _result;
        } finally {
          // The cursor is closed after each run even if converting a row throws. The statement
          // stays open for the next emission.
          _cursor.close();
        }
      }

      // Releases the shared query object once the callable is no longer referenced and the garbage
      // collector finalizes it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Matches rows whose stored date text equals the converted `today`, ordered by start time. The
  // SQL is identical to getEventsByDate.
  @Override
  public Flow<List<Event>> getTodayEvents(final LocalDate today) {
    final String _sql = "SELECT * FROM events WHERE date = ? ORDER BY startTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null conversion result binds NULL. `date = NULL` is never true in SQL, so such a Flow
    // emits empty lists.
    final String _tmp = __converters.fromLocalDate(today);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"events"}, new Callable<List<Event>>() {
      @Override
      @NonNull
      public List<Event> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterEvent(_cursor));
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
  public Flow<List<Event>> getUpcomingEvents(final LocalDate today) {
    // The `>=` comparison keeps events dated `today` itself along with later ones. Both the filter
    // and the ordering compare stored text.
    final String _sql = "SELECT * FROM events WHERE date >= ? ORDER BY date ASC, startTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __converters.fromLocalDate(today);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"events"}, new Callable<List<Event>>() {
      @Override
      @NonNull
      public List<Event> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterEvent(_cursor));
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

  // BETWEEN includes both ends, so events on startDate and on endDate are returned. If startDate's
  // text sorts after endDate's, no row can satisfy both bounds and the list is empty.
  @Override
  public Flow<List<Event>> getEventsInRange(final LocalDate startDate, final LocalDate endDate) {
    final String _sql = "SELECT * FROM events WHERE date BETWEEN ? AND ? ORDER BY date ASC, startTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = __converters.fromLocalDate(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Index 2 is the upper bound. The two parameters must stay in start, end order to match
    // `BETWEEN ? AND ?`.
    _argIndex = 2;
    final String _tmp_1 = __converters.fromLocalDate(endDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"events"}, new Callable<List<Event>>() {
      @Override
      @NonNull
      public List<Event> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterEvent(_cursor));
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

  // A one-shot read. The cancellation signal lets a cancelled coroutine stop the query, and the
  // call resumes with null when no row has this id.
  @Override
  public Object getEventById(final long id, final Continuation<? super Event> $completion) {
    final String _sql = "SELECT * FROM events WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Event>() {
      @Override
      @Nullable
      public Event call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Event _result;
          // moveToFirst is false for an empty cursor. That case yields null instead of calling the
          // converter.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverterEvent(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs exactly once, so the statement is released with the cursor, unlike the
          // Flow queries.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Event>> getEventsByDate(final LocalDate date) {
    final String _sql = "SELECT * FROM events WHERE date = ? ORDER BY startTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __converters.fromLocalDate(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"events"}, new Callable<List<Event>>() {
      @Override
      @NonNull
      public List<Event> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterEvent(_cursor));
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

  // A one-shot snapshot of every event, with the highest id first. Unlike getAllEvents, it does
  // not react to later changes.
  @Override
  public Object getAllEventsSync(final Continuation<? super List<Event>> $completion) {
    final String _sql = "SELECT * FROM events ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Event>>() {
      @Override
      @NonNull
      public List<Event> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverterEvent(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Builds one Event from the cursor's current row. Column indexes are looked up by name on each
  // call, so the order of the SELECT * result does not matter, and a missing column throws.
  private Event __entityCursorConverterEvent(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
    final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
    final int _cursorIndexOfReminderOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderOffset");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
    final int _cursorIndexOfSystemCalendarEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemCalendarEventId");
    final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
    final int _cursorIndexOfRepeatConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatConfig");
    final Event _entity;
    final long _tmpId;
    _tmpId = _cursor.getLong(_cursorIndexOfId);
    final String _tmpTitle;
    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
    final LocalDate _tmpDate;
    final String _tmp;
    if (_cursor.isNull(_cursorIndexOfDate)) {
      _tmp = null;
    } else {
      _tmp = _cursor.getString(_cursorIndexOfDate);
    }
    // date is required. A NULL column, or a conversion that returns null, throws
    // IllegalStateException and fails the whole query rather than skipping the row.
    final LocalDate _tmp_1 = __converters.toLocalDate(_tmp);
    if (_tmp_1 == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
    } else {
      _tmpDate = _tmp_1;
    }
    final LocalTime _tmpStartTime;
    final String _tmp_2;
    if (_cursor.isNull(_cursorIndexOfStartTime)) {
      _tmp_2 = null;
    } else {
      _tmp_2 = _cursor.getString(_cursorIndexOfStartTime);
    }
    // startTime is required in the same way as date.
    final LocalTime _tmp_3 = __converters.toLocalTime(_tmp_2);
    if (_tmp_3 == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.time.LocalTime', but it was NULL.");
    } else {
      _tmpStartTime = _tmp_3;
    }
    final LocalTime _tmpEndTime;
    final String _tmp_4;
    if (_cursor.isNull(_cursorIndexOfEndTime)) {
      _tmp_4 = null;
    } else {
      _tmp_4 = _cursor.getString(_cursorIndexOfEndTime);
    }
    // endTime may be null, so a NULL column passes through as a null LocalTime with no check.
    _tmpEndTime = __converters.toLocalTime(_tmp_4);
    final String _tmpLocation;
    if (_cursor.isNull(_cursorIndexOfLocation)) {
      _tmpLocation = null;
    } else {
      _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
    }
    final String _tmpNotes;
    if (_cursor.isNull(_cursorIndexOfNotes)) {
      _tmpNotes = null;
    } else {
      _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
    }
    final int _tmpReminderOffset;
    _tmpReminderOffset = _cursor.getInt(_cursorIndexOfReminderOffset);
    final LocalDateTime _tmpCreatedAt;
    final String _tmp_5;
    if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
      _tmp_5 = null;
    } else {
      _tmp_5 = _cursor.getString(_cursorIndexOfCreatedAt);
    }
    // createdAt is the third required value. A row without it throws, just as a missing date or
    // startTime does.
    final LocalDateTime _tmp_6 = __converters.toLocalDateTime(_tmp_5);
    if (_tmp_6 == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
    } else {
      _tmpCreatedAt = _tmp_6;
    }
    // The isNull check keeps the nullable Long as null instead of reading 0 from a NULL column.
    final Long _tmpSystemCalendarEventId;
    if (_cursor.isNull(_cursorIndexOfSystemCalendarEventId)) {
      _tmpSystemCalendarEventId = null;
    } else {
      _tmpSystemCalendarEventId = _cursor.getLong(_cursorIndexOfSystemCalendarEventId);
    }
    final String _tmpRepeatType;
    _tmpRepeatType = _cursor.getString(_cursorIndexOfRepeatType);
    final String _tmpRepeatConfig;
    if (_cursor.isNull(_cursorIndexOfRepeatConfig)) {
      _tmpRepeatConfig = null;
    } else {
      _tmpRepeatConfig = _cursor.getString(_cursorIndexOfRepeatConfig);
    }
    // The arguments must follow the parameter order of Event's constructor. Several share a type,
    // so a swap would still compile.
    _entity = new Event(_tmpId,_tmpTitle,_tmpDate,_tmpStartTime,_tmpEndTime,_tmpLocation,_tmpNotes,_tmpReminderOffset,_tmpCreatedAt,_tmpSystemCalendarEventId,_tmpRepeatType,_tmpRepeatConfig);
    return _entity;
  }

  // Returns an empty list, meaning nothing has to be supplied from outside; the Converters field
  // above is created directly.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
