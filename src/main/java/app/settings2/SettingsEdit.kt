package app.settings2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit as editPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Writes the settings on the IO dispatcher: DataStore runs each transform in its caller's context,
 * so a write started on a main thread that no longer runs would hold every later write back.
 */
suspend fun DataStore<Preferences>.edit(transform: suspend (MutablePreferences) -> Unit): Preferences =
    withContext(Dispatchers.IO) { editPreferences(transform) }
