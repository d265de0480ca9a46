/*
 * Carries a TimeWindow typed as a SettingsMarker; equality compares only the window.
 */
package app.browse

import com.fentenex.cinema.domain.model.TimeWindow

data class SetWindow(val window: TimeWindow) : SettingsMarker
