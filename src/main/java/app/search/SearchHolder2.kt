/*
 * Keeps a SettingsRepository exposed as a property, adding no methods.
 */
package app.search

import app.repository.SettingsRepository

class SearchHolder2(
    val repository: SettingsRepository,
) {}
