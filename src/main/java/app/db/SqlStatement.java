/*
 * A bindable compiled statement that runs either as an insert or as an update/delete.
 */
package app.db;

public interface SqlStatement extends SqlBindings {
    long executeInsert();
    int executeUpdateDelete();
}
