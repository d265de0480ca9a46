/*
 * Draws one entry of a lazy list or grid by choosing a card from an integer type code and casting
 * the entry at the given index to the matching model. Codes 0 to 5 map to watch progress, cast,
 * crew, person credit, download list item and watchlist card, and any other code falls back to a
 * download row. Callers create one instance and invoke it straight away with a scope and index;
 * the scope argument is never read.
 */
package app.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.common.CastCard
import components.MediaCard
import app.downloads.DownloadItemRow
import app.episodedetail.CreditRow
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.CastMember
import com.fentenex.cinema.domain.model.CrewMember
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.PersonCredit
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.domain.model.WatchlistItem

/**
 * Renders one entry of a lazy list or grid.
 *
 * [type] tells which kind of entry [items] holds and which card draws it.
 * Each click lambda is remembered per callback and entry so it stays stable.
 */
internal class MediaItemContent(
    private val items: List<*>,
    private val onItemClick: (Any?) -> Unit,
    private val type: Int
) {
    /** Renders the entry at [index]. */
    @Composable
    operator fun invoke(scope: Any, index: Int) {
        // The code and the element type of items must agree: each branch casts without a check, so
        // a mismatched entry throws ClassCastException and a bad index throws
        // IndexOutOfBoundsException.
        when (type) {
            0 -> {
                val progress = items[index] as WatchProgress
                // This lambda takes one ignored argument to fit WatchProgressCard's click shape,
                // and keying on progress yields a new lambda whenever the entry changes.
                val onClick = remember(onItemClick, progress) { { _: Any? -> onItemClick(progress) } }
                WatchProgressCard(
                    progress = progress,
                    onClick = onClick
                )
            }
            4 -> {
                val download = items[index] as DownloadItem
                val onClick = remember(onItemClick, download) { { onItemClick(download) } }
                DownloadListItem(
                    download = download,
                    onClick = onClick
                )
            }
            5 -> {
                val item = items[index] as WatchlistItem
                // Watchlist entries become a media model and get onItemClick with no remembered
                // wrapper, so the click argument is whatever MediaCard passes.
                val media = item.toMedia()
                MediaCard(
                    media = media,
                    onClick = onItemClick,
                    showTitle = true,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            1 -> {
                val cast = items[index] as CastMember
                val name = cast.name
                val character = cast.character
                val profilePath = cast.profilePath
                val onClick = remember(onItemClick, cast) {
                    { onItemClick(cast) }
                }
                CastCard(
                    name = name,
                    role = character,
                    profilePath = profilePath,
                    onClick = onClick
                )
            }
            2 -> {
                val crew = items[index] as CrewMember
                val name = crew.name
                val job = crew.job
                val profilePath = crew.profilePath
                val onClick = remember(onItemClick, crew) {
                    { onItemClick(crew) }
                }
                // Crew reuses the cast card, showing the job in the role slot.
                CastCard(
                    name = name,
                    role = job,
                    profilePath = profilePath,
                    onClick = onClick
                )
            }
            3 -> {
                val credit = items[index] as PersonCredit
                // A null or blank character gives an empty role text; a non-blank one is formatted
                // through the episode_as_character string resource.
                val roleText = credit.character?.takeIf { it.isNotBlank() }?.let {
                    stringResource(R.string.episode_as_character, it)
                } ?: ""
                val onClick = remember(onItemClick, credit) {
                    { onItemClick(credit) }
                }
                CreditRow(
                    credit = credit,
                    roleText = roleText,
                    onClick = onClick
                )
            }
            else -> {
                // Codes outside 0 to 5 land here and, like code 4, expect a DownloadItem, but draw
                // it with DownloadItemRow.
                val download = items[index] as DownloadItem
                val onClick = remember(onItemClick, download) { { onItemClick(download) } }
                DownloadItemRow(download, onClick)
            }
        }
    }
}
