/*
 * Compares two options only by whether each matches the current setting: the tag against
 * contentLanguage in mode 0, otherwise the region code against region.
 */
package app.language

import app.common.ColumnIndexUtil
import com.fentenex.cinema.domain.model.RegionOption

class OptionComparator(
    private val mode: Int,
    private val state: LanguageSelectionUiState
) : Comparator<Any> {
    override fun compare(first: Any, second: Any): Int {
        return when (mode) {
            // Second goes before first, which reverses compareBoolean's order, and an element of
            // the wrong type fails its cast.
            0 -> ColumnIndexUtil.compareBoolean(
                (second as TranslationOption).tag == state.settings.contentLanguage,
                (first as TranslationOption).tag == state.settings.contentLanguage
            )

            else -> ColumnIndexUtil.compareBoolean(
                (second as RegionOption).code == state.settings.region,
                (first as RegionOption).code == state.settings.region
            )
        }
    }
}
