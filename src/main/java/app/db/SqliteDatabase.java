/*
 * Abstracts a SQLite database: raw and argument-bound queries that return Android cursors, one of
 * which can be cancelled through a CancellationSignal, plain and argument-bound SQL execution,
 * compiled statements, and transaction control.
 */
package app.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SqliteDatabase extends Closeable {
    boolean inTransaction();
    Cursor queryWithSignal(SqlQuery query, CancellationSignal signal);
    boolean isWriteAheadLoggingEnabled();
    void beginTransaction();
    void execSqlWithArgs(String sql, Object[] bindArgs);
    void endTransaction();
    Cursor rawQuery(String sql);
    void clearCache();
    void setTransactionSuccessful();
    Cursor queryWithArgs(String sql, Object[] bindArgs);
    boolean isOpen();
    void execSql(String sql);
    SqlStatement compileStatement(String sql);
    Cursor queryWithQuery(SqlQuery query);
}
