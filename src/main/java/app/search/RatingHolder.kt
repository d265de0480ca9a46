/*
 * Holds a settings repository for callers; defines no own behaviour.
 */
package app.search

import app.repository.SettingsRepository

class RatingHolder(val repository: SettingsRepository)
