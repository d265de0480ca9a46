/*
 * Compiled statement that adds two execute calls, returning int and long results, to argument
 * binding.
 */
package app.db.config;

public interface Statement extends StatementBinder {
   int executeUpdateDelete();

   long executeInsert();
}
