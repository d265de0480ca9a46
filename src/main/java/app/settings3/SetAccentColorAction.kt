package app.settings3

import com.fentenex.cinema.domain.model.AccentColor

/**
 * An action requesting a new accent color; its toString uses the shorter SetAccent label.
 */
data class SetAccentColorAction(val accent: AccentColor) : SettingsAction {
    override fun toString(): String = "SetAccent(accent=$accent)"
}
