package app.language

/**
 * Forwards a UI callback to [viewModel]: [kind] 0 passes query text, any other value the fallback toggle.
 */
class LanguageSettingsCallbacks(
    val viewModel: LanguageSettingsViewModel,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Any kind other than 0 is treated as the fallback toggle, so a non-Boolean argument then
     * fails the cast.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 expects a String; any other argument type throws ClassCastException.
        0 -> viewModel.handleEvent(QueryChanged(p1 as String))
        else -> viewModel.handleEvent(SetEnglishFallbackEvent(p1 as Boolean))
    }
}
