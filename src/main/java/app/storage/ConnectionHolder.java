/*
 * Mutable holder for one DatabaseConnection, null until something assigns it.
 */
package app.storage;

public final class ConnectionHolder {
    public DatabaseConnection connection = null;
}
