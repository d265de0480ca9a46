package app.ui.person

import actordetail.KnownForDepartmentItem
import actordetail.KnownForSection
import app.theme.LocalDimens
import com.fentenex.cinema.domain.model.PersonDetail
import actordetail.PersonViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.Media
import components.ErrorState
import components.FullPageLoader

/**
 * The DirectorDetail destination: the person's directed titles, one entry per title, newest
 * first; a title opens its detail and the actor button opens the person's acting page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DirectorDetailScreen(
    onBack: () -> Unit,
    onMediaClick: (Media) -> Unit,
    onActorView: (Int) -> Unit,
    viewModel: PersonViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val person = state.person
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
            when {
                state.isLoading -> FullPageLoader()
                state.error != null || person == null -> ErrorState(state.error, onRetry = { viewModel.retry() })
                else -> {
                    // One entry per title, even when the person has several directing credits on it.
                    val directedMedia = person.directingCredits
                        .map { it.media }
                        .distinctBy { "${it.mediaType}_${it.id}" }
                        .sortedByDescending { it.releaseDate }
                    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        item { KnownForDepartmentItem(person, 1)(this) }
                        // A person who also acts gets the toggle to the acting page.
                        if (person.castCredits.isNotEmpty()) {
                            item { KnownForSection(LocalDimens.current, { onActorView((it as PersonDetail).id) }, person, 2)(this) }
                        }
                        item { Text(stringResource(R.string.person_directed_titles), style = MaterialTheme.typography.titleMedium) }
                        items(directedMedia, key = { "${it.mediaType}_${it.id}" }) { media ->
                            Column(Modifier.fillMaxWidth().clickable { onMediaClick(media) }) {
                                Text(media.title, style = MaterialTheme.typography.bodyLarge)
                                Text(media.year, style = MaterialTheme.typography.bodySmall)
                            }
                        }
                    }
                }
            }
        }
    }
}
