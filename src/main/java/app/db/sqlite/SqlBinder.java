/*
 * Closeable target for binding SQL parameters by index, one method per storable value type plus
 * NULL.
 */
package app.db.sqlite;

import java.io.Closeable;

public interface SqlBinder extends Closeable {

    void bindLong(int index, long value);

    void bindBlob(int index, byte[] bytes);

    void bindDouble(int index, double value);

    void bindNull(int index);

    void bindString(int index, String value);
}
