/*
 * Renders one row of a settings list built from (value, title) pairs. It marks the row whose value
 * matches selected and passes that value to onSelect on tap. Page 0 compares raw values by
 * equality. Other pages expect each value to be a TrackOption or null, and selected to be a String
 * id or null.
 */
package app.player

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.data.MediaFormats

/** Row content for a list of (value, title) pairs; any page other than 0 lists audio options. */
internal class TrailerCallbacks(
    private val items: List<Pair<*, String>>,
    private val selected: Any?,
    private val onSelect: (Any?) -> Unit,
    private val page: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        if (page == 0) {
            val (value, title) = items[index]
            SettingsRow(
                title = title,
                subtitle = null,
                selected = value == selected,
                onClick = { onSelect(value) },
            )
        } else {
            val (entry, title) = items[index]
            // A null entry is allowed and counts as selected when the selected id is also null; a
            // non-TrackOption entry throws here.
            val value = entry as TrackOption?
            val selectedId = selected as String?
            val subtitle = value?.language
                ?.let { MediaFormats.formatLanguageName(it)?.takeIf { language -> language != title } }
            // The subtitle is the formatted language name, and it is dropped when that name is
            // missing or equal to the title; for example, a row whose title already reads the
            // language name shows no subtitle.
            SettingsRow(
                title = title,
                subtitle = subtitle,
                selected = value?.id == selectedId,
                onClick = { onSelect(value) },
            )
        }
    }
}
