/*
 * Carries a language code, stored as settings.language when dispatched.
 */
package subtitle.settings

data class SetLanguageAction(
    val code: String
) : SubtitleAction {

    override fun toString(): String = "SetLanguage(code=$code)"
}
