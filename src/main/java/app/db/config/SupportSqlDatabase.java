/*
 * Closeable database handle covering statement compilation, transaction control, open and
 * read-only checks, raw SQL execution, and cursor queries. Queries can come from plain SQL or a
 * SupportSqlQuery, optionally with a CancellationSignal, and updates take ContentValues plus bind
 * arguments.
 */
package app.db.config;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SupportSqlDatabase extends Closeable {
   Statement compileStatement(String sql);

   void beginTransaction();

   void beginTransactionNonExclusive();

   void endTransaction();

   void setTransactionSuccessful();

   boolean inTransaction();

   boolean isOpen();

   boolean isReadOnly();

   void execSQL(String sql);

   void execSQLWithArgs(Object[] bindArgs);

   Cursor query(String sql);

   Cursor queryWithSignal(SupportSqlQuery query, CancellationSignal cancellationSignal);

   Cursor queryCompiled(SupportSqlQuery query);

   int update(ContentValues values, Object[] bindArgs);
}
