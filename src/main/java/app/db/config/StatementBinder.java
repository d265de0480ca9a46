/*
 * Binds typed values, or null, to a statement's parameters by index; being Closeable, the holder
 * is expected to close it when done.
 */
package app.db.config;

import java.io.Closeable;

public interface StatementBinder extends Closeable {
   void bindNull(int index);

   void bindLong(int index, long value);

   void bindDouble(int index, double value);

   void bindString(int index, String value);

   void bindBlob(int index, byte[] value);
}
