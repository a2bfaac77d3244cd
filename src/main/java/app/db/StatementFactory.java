/*
 * Builds a ParcelWrapper from an SqlConfig through a single create call.
 */
package app.db;

public interface StatementFactory {
    ParcelWrapper create(SqlConfig config);
}
