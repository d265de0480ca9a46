/*
 * Adds the director page's rows to a LazyListScope rather than drawing them itself, so the caller
 * supplies the list. The rows appear in a fixed order. The state is wrapped with
 * rememberUpdatedState so the biography item reads the latest value, and clicks go out through
 * onMediaClick and onActorView.
 */
package person

import actordetail.ActorDetailUiState
import actordetail.KnownForDepartmentItem
import actordetail.KnownForSection
import actordetail.PersonViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.ScenaDimens
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PersonDetail

/**
 * The director page's list: the person's header, biography and facts, the toggle to the acting page for a
 * person who also acts, then the directed titles; a title opens its detail.
 */
internal fun LazyListScope.personDetailContent(
    directedMedia: List<Media>,
    person: PersonDetail,
    dimens: ScenaDimens,
    viewModel: PersonViewModel,
    state: ActorDetailUiState,
    onMediaClick: (Media) -> Unit,
    onActorView: (Int) -> Unit,
) {
    // KnownForDepartmentItem returns a composable lambda, which is invoked here with this item's
    // scope as its receiver.
    item { KnownForDepartmentItem(person, 1)(this) }
    // rememberUpdatedState hands the item a State that always holds the newest state passed to
    // this function.
    item { CrewBiographyItem(person, rememberUpdatedState(state), viewModel, dimens) }
    // The toggle to the acting page exists only for a person with at least one cast credit.
    if (person.castCredits.isNotEmpty()) {
        // The callback's argument is cast to PersonDetail to read its id, so any other argument
        // type would throw ClassCastException.
        item { KnownForSection(dimens, { onActorView((it as PersonDetail).id) }, person, 2)(this) }
    }
    item {
        Text(
            stringResource(R.string.person_directed_titles),
            Modifier.padding(horizontal = dimens.screenPadding, vertical = dimens.spacingSmall),
            style = MaterialTheme.typography.titleMedium,
        )
    }
    // The key joins type and id, so a film and a show that share an id such as 5001 still get
    // distinct keys.
    items(directedMedia, key = { "${it.mediaType}_${it.id}" }) { media ->
        Column(Modifier.fillMaxWidth().clickable { onMediaClick(media) }.padding(horizontal = dimens.screenPadding, vertical = dimens.spacingSmall)) {
            Text(media.title, style = MaterialTheme.typography.bodyLarge)
            Text(media.year, style = MaterialTheme.typography.bodySmall)
        }
    }
}
