/*
 * Carries the chosen subtitle background, which SettingsUpdater copies into the settings'
 * background field.
 */
package subtitle.settings

import com.fentenex.cinema.domain.model.SubtitleBackground

data class SetBackgroundAction(
    val background: SubtitleBackground
) : SubtitleAction {

    override fun toString(): String = "SetBackground(background=$background)"
}
