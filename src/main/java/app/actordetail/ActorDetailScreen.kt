package actordetail

import app.theme.LocalDimens
import com.fentenex.cinema.domain.model.PersonDetail
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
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
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.components.SelectableChip
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.Media
import components.ErrorState
import components.FullPageLoader
import components.MediaCard

/**
 * The ActorDetail destination: the person with their biography, known-for titles and credits; a
 * title opens its detail and, for a person who also directs, the directing button opens the
 * director's page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ActorDetailScreen(
    onBack: () -> Unit,
    onMediaClick: (Media) -> Unit,
    onDirectorClick: (Int) -> Unit,
    viewModel: ActorDetailViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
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
            when {
                state.isLoading -> FullPageLoader()
                state.error != null || person == null -> ErrorState(state.error, onRetry = { viewModel.handleIntent(ActorIntent.Retry) })
                else -> LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    item { KnownForDepartmentItem(person, 0)(this) }
                    if (person.biography.isNotBlank()) {
                        item {
                            // Collapsed, the biography shows its first lines; a tap toggles it.
                            Text(
                                person.biography,
                                Modifier.clickable { viewModel.handleIntent(ActorIntent.ToggleBiography) },
                                maxLines = if (state.biographyExpanded) Int.MAX_VALUE else 4,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }
                    if (person.knownFor.isNotEmpty()) {
                        item { KnownForSection(person, { onMediaClick(it as Media) }, dimens)(this) }
                    }
                    // A person who also directs gets the toggle to the director page.
                    if (person.directingCredits.isNotEmpty()) {
                        item { KnownForSection(dimens, { onDirectorClick((it as PersonDetail).id) }, person, 1)(this) }
                    }
                    item {
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            PersonFilter.entries.forEach { filter ->
                                SelectableChip(stringResource(filter.label()), state.filter == filter, { viewModel.handleIntent(ActorIntent.SetFilter(filter)) })
                            }
                        }
                    }
                    items(state.filteredCast, key = { "${it.media.mediaType}_${it.media.id}" }) { credit ->
                        Column(Modifier.fillMaxWidth().clickable { onMediaClick(credit.media) }) {
                            Text(credit.media.title, style = MaterialTheme.typography.bodyLarge)
                            Text(listOf(credit.media.year, credit.character).filter { it.isNotBlank() }.joinToString("  ·  "), style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }
    }
}

private fun PersonFilter.label(): Int = when (this) {
    PersonFilter.ALL -> R.string.person_filter_all
    PersonFilter.MOVIES -> R.string.person_filter_movies
    PersonFilter.TV -> R.string.person_filter_tv
}
