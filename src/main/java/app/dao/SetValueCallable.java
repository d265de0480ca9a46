/*
 * Binds the int value to placeholder 1 of a statement from the owner's statementPool and executes
 * it inside a transaction, returning Unit. The commit happens only if the statement completes
 * without throwing. The finally block returns the statement to the pool on both success and
 * failure.
 */
package app.dao;

import com.fentenex.cinema.data.local.ScenaDatabase_Impl;

import core.Unit;

import db.SqlStatement;

import java.util.concurrent.Callable;

import store.RoomHolder;

public final class SetValueCallable implements Callable {
   public final RoomHolder owner;
   public final int value;

   public SetValueCallable(RoomHolder owner, int value) {
      this.owner = owner;
      this.value = value;
   }

   @Override
   public Object call() {
      ScenaDatabase_Impl database = (ScenaDatabase_Impl)this.owner.database;
      DownloadStatementPool pool = (DownloadStatementPool)this.owner.statementPool;
      SqlStatement statement = pool.acquire();
      // The value is bound before the transaction begins, so only the execution itself runs inside
      // the transaction.
      statement.bindLong(1, this.value);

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
