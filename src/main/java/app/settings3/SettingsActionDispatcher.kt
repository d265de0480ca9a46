/*
 * Adapts a single-value UI callback into a settings action on the view model, with kind choosing
 * which setting the value changes.
 */
package app.settings3

import com.fentenex.cinema.domain.model.AccentColor
import com.fentenex.cinema.domain.model.AppTheme
import com.fentenex.cinema.domain.model.PosterDensity

class SettingsActionDispatcher(
    val viewModel: AppearanceViewModel,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Kinds 0 to 5 map to theme, accent, density, ratings, titles and genres, and any other
        // kind sends a runtime toggle. A value of the wrong type fails its cast with
        // ClassCastException before anything is dispatched.
        when (kind) {
            0 -> viewModel.dispatch(SetThemeAction(theme = value as AppTheme))
            1 -> viewModel.dispatch(SetAccentColorAction(accent = value as AccentColor))
            2 -> viewModel.dispatch(SetPosterDensityAction(density = value as PosterDensity))
            3 -> viewModel.dispatch(SetShowRatingsAction(value as Boolean))
            4 -> viewModel.dispatch(SetShowTitlesAction(value as Boolean))
            5 -> viewModel.dispatch(SetShowGenresAction(enabled = value as Boolean))
            else -> viewModel.dispatch(SetShowRuntimeAction(enabled = value as Boolean))
        }
    }
}
