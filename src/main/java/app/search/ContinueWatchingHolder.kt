/*
 * Holds a settings repository for callers to reach; defines no behaviour.
 */
package app.search

import app.repository.SettingsRepository

class ContinueWatchingHolder(val repository: SettingsRepository)
