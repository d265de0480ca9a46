/*
 * Carries a subtitle size, which SettingsUpdater copies into the settings' size.
 */
package subtitle.settings

import com.fentenex.cinema.domain.model.SubtitleSize

data class SetSizeAction(
    val size: SubtitleSize
) : SubtitleAction {

    override fun toString(): String = "SetSize(size=$size)"
}
