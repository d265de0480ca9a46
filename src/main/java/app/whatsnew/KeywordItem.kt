/*
 * Renders one lazy-list entry by index, with kind choosing the branch and deciding which type each
 * element of the untyped list is cast to.
 */
package app.whatsnew

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.fentenex.cinema.domain.model.Keyword
import app.components.ListItemRow

// kind 0 and 1 render release entries, any other kind a keyword row.
internal class KeywordItem(
    val kind: Int,
    val keywords: List<*>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) = when (kind) {
        // Kinds 0 and 1 take the same path, so every element must be a ReleaseNotes or the cast
        // throws ClassCastException.
        0 -> RevealItem(
            item = keywords[index] as ReleaseNotes,
            index = index,
        )

        1 -> RevealItem(
            item = keywords[index] as ReleaseNotes,
            index = index,
        )

        else -> {
            val keyword = keywords[index] as Keyword
            // remember keeps one no-op lambda across recompositions.
            ListItemRow(
                title = keyword.name,
                selected = false,
                onClick = remember { {} },
            )
        }
    }
}
