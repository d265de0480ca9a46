/*
 * Holds a settings repository for callers; defines no own behaviour.
 */
package app.search

import app.repository.SettingsRepository

class ReviewHolder(val repository: SettingsRepository)
