/*
 * Query that supplies its SQL text and binds its own arguments to a StatementBinder.
 */
package app.db.config;

public interface SupportSqlQuery {
   String getSql();

   void bindTo(StatementBinder statement);
}
