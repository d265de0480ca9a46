/*
 * Subtitle action with the new enabled flag, printed as SetEnabled(enabled=false).
 */
package subtitle.settings

data class SetEnabledAction(
    val enabled: Boolean
) : SubtitleAction {
    override fun toString(): String = "SetEnabled(enabled=$enabled)"
}
