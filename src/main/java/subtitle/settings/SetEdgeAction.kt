/*
 * Carries a subtitle edge style, which SettingsUpdater copies into the settings' edge.
 */
package subtitle.settings

import com.fentenex.cinema.domain.model.SubtitleEdge

data class SetEdgeAction(
    val edge: SubtitleEdge
) : SubtitleAction {

    override fun toString(): String = "SetEdge(edge=$edge)"
}
