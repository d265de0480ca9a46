/*
 * Builds the actor detail screen as a LazyColumn body. Invoking an instance with a LazyListScope
 * adds items in a fixed order: header, biography, optional known-for and directing sections,
 * filter chips, one row per filtered cast credit, and an optional photo section. The person is
 * captured when the object is built. The directing check and the credit rows read the current
 * ActorDetailUiState instead, so the list must be rebuilt for them to follow state changes.
 */
package actordetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import com.fentenex.cinema.domain.model.PersonDetail
import app.theme.ScenaDimens

// Mode 0 fills the actor detail list; mode 1, the downloads list, is app.downloads.DownloadsListContent.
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
     * Fixes mode to 0 and stores the typed view model and state, which invoke later casts back to
     * their concrete types.
     */
    constructor(
        person: PersonDetail,
        detailDimens: ScenaDimens,
        viewModel: ActorDetailViewModel,
        uiState: State<ActorDetailUiState>,
        onPersonClick: (Any) -> Unit,
        onDownloadClick: (Any) -> Unit,
    ) : this(0, person, detailDimens, viewModel, uiState, onPersonClick, onDownloadClick)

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
            // An empty knownFor list adds no item at all, rather than an empty carousel.
            if (!personLocal.knownFor.isEmpty()) {
                LazyColumn.item {
                    KnownForSection(personLocal, onPersonClick, detailDimens)(this)
                }
            }
            val currentCheck = (uiState.value as ActorDetailUiState).person?.directingCredits
            // Directing credits come from the state's person, not the captured one. A null person,
            // a null list or an empty list skips the section. Tapping the section's button calls
            // onDownloadClick with the PersonDetail.
            if (currentCheck != null && !currentCheck.isEmpty()) {
                LazyColumn.item {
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
            // The key joins media type and id, the same key filteredCast deduplicates by, so keys
            // stay unique as Compose requires; a media type T with id 7 gives "T_7".
            LazyColumn.items(filtered, key = { credit -> "${credit.media.mediaType}_${credit.media.id}" }) { credit ->
                DetailListItem(credit, onPersonClick)
            }
            // Zero or one image leaves the photos section out.
            if (personLocal.images.size > 1) {
                LazyColumn.item {
                    ActorPhotosSection(detailDimens, personLocal)
                }
            }
        }
        // Mode 1, the downloads list, is built as app.downloads.DownloadsListContent.
        return Unit
    }
}
