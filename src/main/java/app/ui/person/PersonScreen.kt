package app.ui.person

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.Media
import components.ErrorState
import components.FullPageLoader as LoadingState
import components.OverlayIconButton
import actordetail.PersonViewModel
import person.personDetailContent
import app.theme.CardShape
import app.theme.LocalDimens

// The person (director) page and its card: the app's own pieces of PersonScreenKt.kt, moved here
// unchanged (the rest of that merged class is library code and stays out).

/**
 * Person detail screen: loading, error with retry, or the person's directed titles,
 * with a back button laid over the content.
 */
@Composable
internal fun PersonScreen(
    onBack: () -> Unit,
    onMediaClick: (Media) -> Unit,
    onActorView: (Int) -> Unit,
    viewModel: PersonViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    val dimens = LocalDimens.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
    ) {
        // The order matters: loading wins over error, and error wins over person. If none of them
        // holds, only the back button is drawn.
        when {
            state.isLoading -> LoadingState()
            state.error != null -> ErrorState(
                error = state.error!!,
                onRetry = { viewModel.retry() },
            )
            state.person != null -> {
                val person = state.person!!
                // One entry per title, even when the person has several directing credits on it
                val directedMedia = person.directingCredits
                    .map { it.media }
                    .distinctBy { "${it.mediaType}_${it.id}" }
                    .sortedByDescending { it.releaseDate }

                LazyColumn(
                    contentPadding = PaddingValues(bottom = dimens.listBottomPadding),
                ) {
                    personDetailContent(
                        directedMedia = directedMedia,
                        person = person,
                        dimens = dimens,
                        viewModel = viewModel,
                        state = state,
                        onMediaClick = onMediaClick,
                        onActorView = onActorView,
                    )
                }
            }
        }

        // Declared after the content so it is drawn on top in every state.
        OverlayIconButton(
            icon = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back),
            onClick = onBack,
            modifier = Modifier
                .align(Alignment.TopStart)
                .statusBarsPadding()
                .padding(dimens.screenPadding),
        )
    }
}

@Composable
fun SurfaceCard(content: @Composable ColumnScope.() -> Unit) {
    val dimens = LocalDimens.current
    // Clip comes before background so the fill takes the card shape, and padding comes after so it
    // stays inside.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(CardShape)
            .background(MaterialTheme.colorScheme.surface)
            .padding(dimens.cardPadding),
    ) {
        content()
    }
}
