/*
 * Hosts the actor detail destination. It collects the view model's state with lifecycle awareness
 * and shows a top bar with the person's name. Below the bar it shows one of three things: a
 * full-page loader, an error view with retry, or the lazy list of the actor's content. Clicks from
 * the list leave as a Media or a director id, so navigation stays with the caller.
 */
package actordetail

import app.theme.LocalDimens
import com.fentenex.cinema.domain.model.PersonDetail
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.Media
import components.ErrorState
import components.FullPageLoader

/**
 * The ActorDetail destination: the top bar, loading and error around the first commit's actor list
 * (ActorDetailListContent mode 0); a title opens its detail and, for a person who also directs,
 * the directing button opens the director's page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ActorDetailScreen(
    onBack: () -> Unit,
    onMediaClick: (Media) -> Unit,
    onDirectorClick: (Int) -> Unit,
    viewModel: ActorDetailViewModel = hiltViewModel(),
) {
    // The State object itself is kept, not just its value, because the list content takes it and
    // reads it during its own composition.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val state = uiState.value
    // person is null until a load succeeds; until then the title shows an empty string through
    // orEmpty.
    val person = state.person
    val dimens = LocalDimens.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(person?.name.orEmpty()) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.episode_detail_back))
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // The order matters: loading wins over error. A missing person is treated as an error
            // even when error is null, and ErrorState then receives null.
            when {
                state.isLoading -> FullPageLoader()
                state.error != null || person == null -> ErrorState(state.error, onRetry = { viewModel.handleIntent(ActorIntent.Retry) })
                // The first commit's list: header, biography and facts, known-for titles, the
                // directing toggle, the credit filter, the credits and the photos.
                else -> LazyColumn(contentPadding = PaddingValues(bottom = dimens.listBottomPadding)) {
                    // The list content returns a function of the LazyListScope, which is invoked
                    // with this. Its callbacks receive Any, so the casts to Media and PersonDetail
                    // must match what the list emits.
                    ActorDetailListContent(person, dimens, viewModel, uiState, { onMediaClick(it as Media) }, { onDirectorClick((it as PersonDetail).id) })(this)
                }
            }
        }
    }
}
