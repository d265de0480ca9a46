package app.settings3

import com.fentenex.cinema.domain.model.AppTheme

/**
 * An action requesting a new app theme from the appearance settings.
 */
data class SetThemeAction(val theme: AppTheme) : SettingsAction {
    override fun toString(): String = "SetTheme(theme=$theme)"
}
