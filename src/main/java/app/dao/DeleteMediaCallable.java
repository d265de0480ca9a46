/*
 * Executes one parameterized statement that targets a single media item, identified by id and
 * type, inside a transaction, and returns Unit. Both variants bind mediaId to placeholder 1 and
 * the string form of mediaType to placeholder 2. They differ only in how the owner's statementPool
 * is cast: DownloadStatementPool for variant 0 and WatchlistStatementPool for any other value.
 * Both branches cast the owner to DownloadRoomHolder.
 */
package app.dao;

import com.fentenex.cinema.data.local.ScenaDatabase_Impl;
import com.fentenex.cinema.domain.model.MediaType;

import converter.DateConverter;

import core.Unit;

import db.SqlStatement;

import java.util.concurrent.Callable;

import local.DownloadRoomHolder;

public final class DeleteMediaCallable implements Callable {
   public final int variant;
   /**
    * Declared as Object, but every branch of call casts it to DownloadRoomHolder, so an owner of
    * any other type fails with ClassCastException when call runs.
    */
   public final Object owner;
   public final int mediaId;
   public final MediaType mediaType;

   public DeleteMediaCallable(Object owner, int mediaId, MediaType mediaType, int variant) {
      this.variant = variant;
      this.owner = owner;
      this.mediaId = mediaId;
      this.mediaType = mediaType;
   }

   @Override
   public Object call() {
      switch (this.variant) {
         case 0:
            DownloadStatementPool pool = (DownloadStatementPool)((DownloadRoomHolder)this.owner).statementPool;
            ScenaDatabase_Impl database = (ScenaDatabase_Impl)((DownloadRoomHolder)this.owner).database;
            SqlStatement statement = pool.acquire();
            statement.bindLong(1, this.mediaId);
            // Converted through DateConverter.mediaTypeToString, the same conversion the insertion
            // adapters use for media_type, so the bound text matches what they store.
            statement.bindString(2, DateConverter.mediaTypeToString(this.mediaType));

            try {
               database.beginTransaction();

               // The commit mark comes after executeUpdateDelete, so an exception leaves the
               // transaction uncommitted when endTransaction runs.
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
         default:
            // Reads the same statementPool field but expects a WatchlistStatementPool, so the
            // variant must match the pool type the owner actually holds.
            WatchlistStatementPool watchlistPool = (WatchlistStatementPool)((DownloadRoomHolder)this.owner).statementPool;
            ScenaDatabase_Impl watchlistDatabase = (ScenaDatabase_Impl)((DownloadRoomHolder)this.owner).database;
            SqlStatement watchlistStatement = watchlistPool.acquire();
            watchlistStatement.bindLong(1, this.mediaId);
            watchlistStatement.bindString(2, DateConverter.mediaTypeToString(this.mediaType));

            try {
               watchlistDatabase.beginTransaction();

               try {
                  watchlistStatement.executeUpdateDelete();
                  watchlistDatabase.setTransactionSuccessful();
               } finally {
                  watchlistDatabase.endTransaction();
               }
            } finally {
               // Released in the outer finally, so the statement returns to the pool even when the
               // transaction fails.
               watchlistPool.release(watchlistStatement);
            }

            return Unit.INSTANCE;
      }
   }
}
