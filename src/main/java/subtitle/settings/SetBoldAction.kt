/*
 * Subtitle action with the new bold flag, printed as SetBold(bold=true).
 */
package subtitle.settings

data class SetBoldAction(
    val bold: Boolean
) : SubtitleAction {
    override fun toString(): String = "SetBold(bold=$bold)"
}
