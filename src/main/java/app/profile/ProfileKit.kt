package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.data.ImageUrls
import app.settings.ActionSettingRow
import app.theme.LocalDimens
import app.theme.ScenaDimens
import app.theme.ScenaExtendedColors
import app.player.PlayerUiState
import androidx.compose.ui.graphics.Color
import components.ImageType
import components.PosterImage
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.Genre
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.R

/** The panel behind a row's chip (the raised card colour). */
internal val ScenaExtendedColors.colorBackgroundPanel: Color get() = cardBackground

/** The quality row's pending choice: the pinned rendition. */
internal val PlayerUiState.selectedRenditionId: String? get() = pinnedRenditionId

/** Label and placeholder of the profile's name field. */
internal object ProfileComposables {
    val fieldLabel: @Composable () -> Unit = { Text(stringResource(R.string.profile_display_name)) }
    val fieldPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.profile_display_name_hint)) }
}

/** Change-PIN event of the profile's actions; the profile view model has no PIN to change. */
data object ChangePin : ProfileAction

/** The avatar choices of the edit dialog: one button per avatar, the chosen one tinted. */
internal class ChipsFlowContent(
    private val selectedIndex: Int,
    private val dimens: ScenaDimens,
    private val onSelect: (Int) -> Unit,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        genreIcons.forEachIndexed { index, icon ->
            IconButton(onClick = { onSelect(index) }) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = if (index == selectedIndex) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                )
            }
        }
    }
}

/** One stat of the profile: its value over its label (the stat tile). */
@Composable
internal fun StatCell(value: String, label: String, modifier: Modifier) = SectionTitle(value, label, modifier)

/** A recently watched title: artwork, title and how far it was watched; a tap hands the entry on. */
@Composable
internal fun WatchProgressCard(progress: WatchProgress, onClick: (Any?) -> Unit) {
    val dimens = LocalDimens.current
    Column(Modifier.width(dimens.backdropCardWidth).clickable { onClick(progress) }) {
        PosterImage(ImageUrls.buildImageUrl(progress.artworkPath), progress.title, Modifier.fillMaxWidth().height(dimens.backdropCardHeight), ImageType.BACKDROP)
        LinearProgressIndicator(progress = { progress.progress }, modifier = Modifier.fillMaxWidth())
        Text(progress.title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
    }
}

/** A download of a list: title and subtitle; a tap opens it. */
@Composable
internal fun DownloadListItem(download: DownloadItem, onClick: () -> Unit) =
    ActionSettingRow(download.title, download.subtitle.ifBlank { null }, onClick = onClick)

/**
 * Item content of the profile's lists; [type] tells what [items] holds: 0 recently watched entries,
 * 4 favourite genres as rows, 2 and 5 genres as chips. A tap hands the entry to [onItemClick].
 */
internal class EpisodeClicked(
    private val items: List<*>,
    private val onItemClick: (Nothing) -> Unit,
    private val type: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any, index: Int) {
        val onClick = onItemClick as (Any?) -> Unit
        when (type) {
            0 -> {
                val progress = items[index] as WatchProgress
                ActionSettingRow(progress.title, progress.subtitle.ifBlank { null }, onClick = { onClick(progress) })
            }
            4 -> {
                val genre = items[index] as Genre
                ActionSettingRow(genre.name, onClick = { onClick(genre) })
            }
            else -> {
                val genre = items[index] as Genre
                AssistChip(onClick = { onClick(genre) }, label = { Text(genre.name) })
            }
        }
    }
}
