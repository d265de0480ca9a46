/*
 * Runs the statement from the owner's downloadPool with rowId at placeholder 1 and key at
 * placeholder 2 inside a transaction, and returns Unit. The transaction commits only if the
 * statement completes. The statement is released back to the pool in a finally block whether or
 * not the update succeeds.
 */
package app.dao;

import com.fentenex.cinema.data.local.ScenaDatabase_Impl;

import core.Unit;

import db.SqlStatement;

import java.util.concurrent.Callable;

import store.RoomHolder;

public final class KeyedUpdateCallable implements Callable {
   public final RoomHolder owner;
   public final long rowId;
   public final String key;

   public KeyedUpdateCallable(RoomHolder owner, long rowId, String key) {
      this.owner = owner;
      this.rowId = rowId;
      this.key = key;
   }

   @Override
   public Object call() {
      DownloadStatementPool pool = (DownloadStatementPool)this.owner.downloadPool;
      ScenaDatabase_Impl database = (ScenaDatabase_Impl)this.owner.database;
      SqlStatement statement = pool.acquire();
      // The binding order must match the statement's placeholders: first the numeric row id, then
      // the string key.
      statement.bindLong(1, this.rowId);
      statement.bindString(2, this.key);

      try {
         database.beginTransaction();

         try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
         } finally {
            database.endTransaction();
         }
      } finally {
         pool.release(statement);
      }

      return Unit.INSTANCE;
   }
}
