/*
 * Pairs SQL text with a callback that binds its arguments to a statement.
 */
package app.db;

public interface SqlQuery {
    String getSql();
    void bindTo(SqlBindings statement);
}
