/*
 * Builds horizontal rows of people. CastRow adapts cast members to the generic PeopleRow, which
 * draws a section title over a lazily composed row. Each card's click passes its entry back, and
 * CastRow narrows that entry to the member's id.
 */
package app.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import app.browse.MappingFunction
import app.profile.MediaItemContent
import app.theme.LocalDimens
import app.ui.components.SectionTitle
import com.fentenex.cinema.domain.model.CastMember

/** A titled row of cast photos with each member's name and role; a tap passes the person's id. */
@Composable
fun CastRow(title: String, cast: List<CastMember>, onClick: (Int) -> Unit) {
    // An empty cast draws nothing, heading included.
    if (cast.isEmpty()) return
    // The first commit's cast key (id, order, character): one person in two roles stays two cards.
    PeopleRow(title, cast, { MappingFunction(1)(it)!! }, 1) { onClick((it as CastMember).id) }
}

/** A titled row of people, each the first commit's MediaItemContent card of [kind] (1 cast, 2 crew); a tap hands the entry to [onClick]. */
@Composable
internal fun <T : Any> PeopleRow(title: String, people: List<T>, key: (T) -> Any, kind: Int, onClick: (Any?) -> Unit) {
    val dimens = LocalDimens.current
    Column {
        SectionTitle(title)
        LazyRow(
            contentPadding = PaddingValues(horizontal = dimens.screenPadding, vertical = dimens.spacingSmall),
            horizontalArrangement = Arrangement.spacedBy(dimens.spacingMedium),
        ) {
            // Keys come from the caller's key function, one per index. Compose requires them to be
            // unique within the row and throws on duplicates, so two cards must never share a key.
            items(people.size, key = { key(people[it]) }) { MediaItemContent(people, onClick, kind)(this, it) }
        }
    }
}
