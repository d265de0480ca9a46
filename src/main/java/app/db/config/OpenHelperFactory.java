/*
 * Builds a SqlOpenHelper from a DatabaseConfig.
 */
package app.db.config;

public interface OpenHelperFactory {
   SqlOpenHelper create(DatabaseConfig configuration);
}
