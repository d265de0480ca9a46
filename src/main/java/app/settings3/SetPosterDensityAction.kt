package app.settings3

import com.fentenex.cinema.domain.model.PosterDensity

/**
 * An action requesting a new poster density for grids and the preview.
 */
data class SetPosterDensityAction(val density: PosterDensity) : SettingsAction {
    override fun toString(): String = "SetPosterDensity(density=$density)"
}
