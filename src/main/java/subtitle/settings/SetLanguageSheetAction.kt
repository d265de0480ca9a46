/*
 * The settings screen sends true to open the language sheet and false to close it.
 */
package subtitle.settings

data class SetLanguageSheetAction(
    val show: Boolean
) : SubtitleAction {
    override fun toString(): String = "SetLanguageSheet(show=$show)"
}
