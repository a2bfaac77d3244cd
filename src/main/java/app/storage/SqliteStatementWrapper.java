/*
 * Adapts an Android SQLiteStatement to the SqlStatement interface, handing the same statement
 * object to SqliteProgramWrapper as well.
 */
package app.storage;

import android.database.sqlite.SQLiteStatement;
import app.db.SqlStatement;

public final class SqliteStatementWrapper extends SqliteProgramWrapper implements SqlStatement {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public final long executeInsert() {
        return this.statement.executeInsert();
    }

    @Override
    public final int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }
}
