/*
 * Every overload ends in the string form. A value is stored through toString, so the number 5 is
 * saved as "5", and an ExtraKey contributes only its name.
 */
package app.search

import app.catalog.ToggleWatchlistUseCase as DataStoreHolder
import app.repository.SettingsRepository

/** Writes one entry of the key-value store as text; null removes it. */
class SetExtraUseCase(val repository: SettingsRepository) {
    suspend operator fun invoke(key: String, value: Any?) = (repository as DataStoreHolder).dataStore.setString(key, value?.toString())

    suspend operator fun invoke(key: ExtraKey<*>, value: Any?) = invoke(key.name, value)

    suspend fun set(key: String, value: String?) = invoke(key, value)
}
