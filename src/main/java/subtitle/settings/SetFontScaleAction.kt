/*
 * Subtitle action with a font scale, printed as SetFontScale(scale=1.25).
 */
package subtitle.settings

data class SetFontScaleAction(
    val scale: Float
) : SubtitleAction {
    override fun toString(): String = "SetFontScale(scale=$scale)"
}
