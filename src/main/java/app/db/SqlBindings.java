/*
 * Binds values to numbered statement parameters; bindBlob and bindDouble take the value first,
 * then the index.
 */
package app.db;

import java.io.Closeable;

public interface SqlBindings extends Closeable {
    void bindLong(int index, long value);
    void bindBlob(byte[] value, int index);
    void bindString(int index, String value);
    void bindDouble(double value, int index);
    void bindNull(int index);
}
