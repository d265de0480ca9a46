/*
 * Draws chips that each write one field of the shared BrowseFilters state: sort options set sort,
 * genre chips set genreId, and the all chip clears it. Every chip reads its selected flag from
 * that same state, so a write redraws the set with the new choice.
 */
package app.download2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.components.SelectableChip
import app.labels.sortLabelRes
import com.fentenex.cinema.domain.model.Genre
import com.fentenex.cinema.domain.model.SortOption
import com.fentenex.cinema.R

/** Kind 0 lists sort options, kind 1 an "all" chip followed by the genres. */
internal class SortGenreChipsContent private constructor(
    private val state: MutableState<BrowseFilters>,
    items: List<*>,
    private val kind: Int
) {

    /**
     * The element type depends on kind, which the two public constructors fix, so the unchecked
     * casts in Content stay valid.
     */
    private val items: List<*> = items

    constructor(state: MutableState<BrowseFilters>, genres: List<Genre>) : this(state, genres, 1)

    /**
     * The parameters come in the opposite order to the genre constructor because both lists erase
     * to List on the JVM, and the two signatures would otherwise clash.
     */
    constructor(options: List<SortOption>, state: MutableState<BrowseFilters>) : this(state, options, 0)

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                for (option in items as List<SortOption>) {
                    val label = stringResource(sortLabelRes(option))
                    val selected = state.value.sort == option
                    // Keyed by state and option so each chip keeps one click lambda across
                    // recompositions; tapping the current sort writes the same value again rather
                    // than clearing it.
                    val onOptionClick = remember(state, option) {
                        { state.value = state.value.copy(sort = option) }
                    }
                    SelectableChip(text = label, selected = selected, onClick = onOptionClick)
                }
            }

            else -> {
                val allLabel = stringResource(R.string.browse_scope_all)
                val allSelected = state.value.genreId == null
                val onAllClick = remember(state) {
                    { state.value = state.value.copy(genreId = null) }
                }
                SelectableChip(text = allLabel, selected = allSelected, onClick = onAllClick)
                for (genre in items as List<Genre>) {
                    val name = genre.name
                    val selected = state.value.genreId == genre.id
                    val onGenreClick = remember(state, genre) {
                        { state.value = state.value.copy(genreId = genre.id) }
                    }
                    SelectableChip(text = name, selected = selected, onClick = onGenreClick)
                }
            }
        }
    }
}
