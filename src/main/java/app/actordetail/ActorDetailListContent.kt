package actordetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.PersonDetail
import downloads.ActiveDownloadsHeader
import downloads.CompletedDownloadsHeader
import app.profile.ContentRowRenderer
import downloads.DownloadProgressViewModel
import downloads.DownloadsTopBar
import app.downloads.DownloadsUiState
import animation.ListItemContent
import downloads.SectionDivider
import app.downloads.ShowGroup
import downloads.ShowGroupHeader
import app.theme.ScenaDimens

// Mode 0 fills the actor detail list, mode 1 the downloads list.
internal class ActorDetailListContent private constructor(
    private val mode: Int,
    private val payload: Any,
    private val detailDimens: ScenaDimens,
    private val viewModel: ViewModel,
    private val uiState: State<*>,
    private val onPersonClick: (Any) -> Unit,
    private val onDownloadClick: (Any) -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * Actor detail mode: the payload is the person and the view model must be an
     * ActorDetailViewModel, since mode 0 casts both back.
     */
    constructor(
        person: PersonDetail,
        detailDimens: ScenaDimens,
        viewModel: ActorDetailViewModel,
        uiState: State<ActorDetailUiState>,
        onPersonClick: (Any) -> Unit,
        onDownloadClick: (Any) -> Unit,
    ) : this(0, person, detailDimens, viewModel, uiState, onPersonClick, onDownloadClick)

    /**
     * Downloads mode: the payload is the back callback and the view model slot holds the
     * DownloadProgressViewModel.
     */
    constructor(
        onBack: () -> Unit,
        uiState: State<DownloadsUiState>,
        onPersonClick: (Any) -> Unit,
        downloadsState: DownloadProgressViewModel,
        detailDimens: ScenaDimens,
        onDownloadClick: (Any) -> Unit,
    ) : this(1, onBack, detailDimens, downloadsState, uiState, onPersonClick, onDownloadClick)

    /**
     * Each branch casts payload, viewModel and uiState to the types its constructor stored, so a
     * mismatched mode fails with a ClassCastException.
     */
    override fun invoke(LazyColumn: LazyListScope) {
        if (mode == 0) {
            val personLocal = payload as PersonDetail
            LazyColumn.item {
                KnownForDepartmentItem(personLocal, 0)(this)
            }
            val actorViewModel = viewModel as ActorDetailViewModel
            LazyColumn.item {
                ActorBiography(detailDimens, personLocal, actorViewModel, uiState)
            }
            // The carousel item is skipped entirely when the person has no known-for credits.
            if (!personLocal.knownFor.isEmpty()) {
                LazyColumn.item {
                    KnownForSection(personLocal, onPersonClick, detailDimens)(this)
                }
            }
            // Reads the person from the current state rather than the payload, so the directing
            // entry follows later state updates once the list is rebuilt.
            val currentCheck = (uiState.value as ActorDetailUiState).person?.directingCredits
            if (currentCheck != null && !currentCheck.isEmpty()) {
                LazyColumn.item {
                    // Mode 1 draws the directing toggle button instead of the carousel.
                    KnownForSection(
                        detailDimens,
                        onDownloadClick,
                        personLocal,
                        1,
                    )(this)
                }
            }
            LazyColumn.item {
                CreditFilterChips(detailDimens, uiState, actorViewModel)
            }
            val filtered = (uiState.value as ActorDetailUiState).filteredCast
            // The key matches the distinctBy key in filteredCast, so keys are unique; the same id
            // under a different media type stays a separate row.
            LazyColumn.items(filtered, key = { credit -> "${credit.media.mediaType}_${credit.media.id}" }) { credit ->
                DetailListItem(credit, onPersonClick)
            }
            // Photos appear only with more than one image, since a single image adds nothing
            // beyond the header.
            if (personLocal.images.size > 1) {
                LazyColumn.item {
                    ActorPhotosSection(detailDimens, personLocal)
                }
            }
        } else {
            val onBack = payload as () -> Unit
            val downloadsState = viewModel as DownloadProgressViewModel
            LazyColumn.item {
                DownloadsTopBar(onBack, uiState)
            }
            // The active header, rows and divider appear together only when there is at least one
            // download.
            if (!(uiState.value as DownloadsUiState).downloads().isEmpty()) {
                LazyColumn.item {
                    ActiveDownloadsHeader(uiState)
                }
                val completed = (uiState.value as DownloadsUiState).downloads()
                // Download ids act as lazy keys and must be unique across every items call in this
                // list, including the episode rows below.
                LazyColumn.items(completed, key = { download -> download.id }) { download ->
                    ContentRowRenderer(
                        download,
                        onPersonClick,
                        downloadsState,
                        uiState,
                    )
                }
                LazyColumn.item {
                    SectionDivider(detailDimens)
                }
            }
            // The completed section needs at least one completed entry; otherwise the header and
            // groups are skipped.
            if ((uiState.value as DownloadsUiState).completed.any { download -> download.isCompleted }) {
                LazyColumn.item {
                    CompletedDownloadsHeader(detailDimens, uiState, downloadsState)
                }
                val nonEpisodes = (uiState.value as DownloadsUiState).groups()
                    .filter { download -> !download.isEpisode }
                LazyColumn.items(nonEpisodes, key = { download -> download.id }) { download ->
                    ListItemContent(download, onDownloadClick, downloadsState)
                }
                // Episodes are grouped by mediaId, and each group takes its title and poster from
                // its first entry; groupBy keeps first-seen order, so shows appear in list order.
                val episodeGroups = (uiState.value as DownloadsUiState).groups()
                    .filter { download -> download.isEpisode }
                    .groupBy { download -> download.mediaId }
                    .map { entry ->
                        ShowGroup(
                            entry.value.first().title,
                            entry.value.first().posterPath,
                            entry.value.sortedWith(
                                compareBy<DownloadItem>(
                                    { download -> download.seasonNumber },
                                    { download -> download.episodeNumber },
                                ),
                            ),
                        )
                    }
                episodeGroups.forEach { showGroup ->
                    LazyColumn.item(key = showGroup.showTitle) {
                        ShowGroupHeader(showGroup, downloadsState, uiState)
                    }
                    // Episode rows are emitted only while the show title is in expandedShows; the
                    // header stays visible either way.
                    if ((uiState.value as DownloadsUiState).expandedShows.contains(showGroup.showTitle)) {
                        val episodeRows = showGroup.episodes
                        LazyColumn.items(episodeRows, key = { download -> download.id }) { download ->
                            ListItemContent(
                                download,
                                onDownloadClick,
                                downloadsState,
                            )
                        }
                    }
                }
            }
        }
        return Unit
    }
}
