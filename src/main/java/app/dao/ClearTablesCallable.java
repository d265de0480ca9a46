/*
 * Runs one prepared statement, taken from the owner's pools, inside a database transaction and
 * returns Unit. Variant 0 uses statementPool and executes the statement without binding anything;
 * any other variant uses secondaryPool and binds the constant 15 to its first placeholder first.
 * In both cases the transaction commits only if the statement runs without throwing, and the
 * statement goes back to its pool afterward.
 */
package app.dao;

import com.fentenex.cinema.data.local.ScenaDatabase_Impl;

import core.Unit;

import db.SqlStatement;

import java.util.concurrent.Callable;

import local.DownloadRoomHolder;

public final class ClearTablesCallable implements Callable {
   public final int variant;
   public final DownloadRoomHolder owner;

   public ClearTablesCallable(DownloadRoomHolder owner, int variant) {
      this.variant = variant;
      this.owner = owner;
   }

   @Override
   public Object call() {
      switch (this.variant) {
         case 0:
            DownloadStatementPool pool = (DownloadStatementPool)this.owner.statementPool;
            ScenaDatabase_Impl database = (ScenaDatabase_Impl)this.owner.database;
            // Acquired outside the try so that the outer finally releases only a statement that
            // was actually obtained.
            SqlStatement statement = pool.acquire();

            try {
               database.beginTransaction();

               try {
                  statement.executeUpdateDelete();
                  // Marked successful only after executeUpdateDelete returns; if it throws,
                  // endTransaction closes the transaction without this mark, so the change is not
                  // committed.
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }
            } finally {
               pool.release(statement);
            }

            return Unit.INSTANCE;
         default:
            DownloadStatementPool secondaryPool = (DownloadStatementPool)this.owner.secondaryPool;
            ScenaDatabase_Impl secondaryDatabase = (ScenaDatabase_Impl)this.owner.database;
            SqlStatement secondaryStatement = secondaryPool.acquire();
            // The parameter is bound before the transaction opens, so the statement is complete by
            // the time it executes.
            secondaryStatement.bindLong(1, 15);

            try {
               secondaryDatabase.beginTransaction();

               try {
                  secondaryStatement.executeUpdateDelete();
                  secondaryDatabase.setTransactionSuccessful();
               } finally {
                  secondaryDatabase.endTransaction();
               }
            } finally {
               // Returned to the pool even when the transaction throws, so a failed run does not
               // keep the statement out of the pool.
               secondaryPool.release(secondaryStatement);
            }

            return Unit.INSTANCE;
      }
   }
}
