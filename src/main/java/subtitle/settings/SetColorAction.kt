/*
 * Carries a subtitle color, which SettingsUpdater writes into the settings' color.
 */
package subtitle.settings

import com.fentenex.cinema.domain.model.SubtitleColor

data class SetColorAction(
    val color: SubtitleColor
) : SubtitleAction {

    override fun toString(): String = "SetColor(color=$color)"
}
