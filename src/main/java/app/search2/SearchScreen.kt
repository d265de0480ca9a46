/*
 * Builds the search screen in Compose. The text field, filter chips, recent searches and retry
 * turn user actions into SearchUiEvent values sent to SearchViewModel. The body is chosen from the
 * collected SearchUiState. A blank query shows a three-column suggestion grid. Otherwise the body
 * is an error view, skeleton rows, an empty message or a LazyColumn of results. The result list's
 * scroll state drives a derived flag that sends LoadMore when the last row becomes visible, so
 * paging relies on the view model appending to state.results. PersonCard and MediaDetailCard each
 * draw one result row and report taps only through the callbacks passed in.
 */
package app.search2

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import animation.SearchFilterChip
import app.data.ImageUrls
import app.recent.RecentSearches
import app.recent.RecentSearchesUiState
import com.fentenex.cinema.domain.model.SearchFilter
import components.EmptyState
import components.ImageType
import components.PosterImage
import components.SkeletonRow
import app.data.MediaFormats
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.SearchResult
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MediaType
import com.fentenex.cinema.domain.model.PersonSummary

/**
 * Grid shown while the query is blank.
 */
@Composable
fun SearchList(
    state: SearchUiState,
    onEvent: (SearchUiEvent) -> Unit,
    onMediaClick: (Media) -> Unit,
) {
    // The grid has exactly three columns with equal spacing both ways, and each poster fills the
    // width of its cell.
    val dimens = currentDimens()
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        contentPadding = PaddingValues(
            start = dimens.screenPadding,
            end = dimens.screenPadding,
            bottom = dimens.contentBottomPadding,
        ),
        verticalArrangement = Arrangement.spacedBy(dimens.spacingMd),
        horizontalArrangement = Arrangement.spacedBy(dimens.spacingMd),
    ) {
        // Draws one clickable poster per entry in state.suggestions, in list order, so an empty
        // list gives an empty grid.
        items(state.suggestions) { media ->
            PosterImage(
                url = ImageUrls.buildW780Url(media.posterPath),
                contentDescription = media.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(PosterShape)
                    .clickable { onMediaClick(media) },
                imageType = ImageType.POSTER,
            )
        }
    }
}

/**
 * Search screen.
 *
 * Supports:
 * - Media and person search results
 * - Loading, error and empty states
 */
@Composable
fun SearchScreen(
    onMediaClick: (Media) -> Unit,
    onPersonClick: (PersonSummary) -> Unit,
    viewModel: SearchViewModel = hiltViewModel(),
) {
    // The State object is kept alongside the delegated value below because SearchFilterChip is
    // handed the holder itself rather than a snapshot of the state.
    val stateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    val state by stateHolder
    val dimens = currentDimens()
    val focusRequester = remember { FocusRequester() }
    // The keyboard controller can be null when no controller is present, which is why onSearch
    // calls hide() through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // This scroll state is remembered across recompositions and given only to the results
    // LazyColumn, so shouldLoadMore reads that list's layout and nothing else.
    val listState = rememberLazyListState()

    // True once the last loaded result is on screen.
    val shouldLoadMore by remember {
        // derivedStateOf recomputes whenever layoutInfo changes but notifies readers only when the
        // Boolean flips. Example: with 20 items and last visible index 19, 19 >= 19 is true; with
        // last visible index 15 it is false.
        derivedStateOf {
            // With no visible items, for example before the list is laid out or when it is empty,
            // the flag is false, so an empty list never asks for more.
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                ?: return@derivedStateOf false
            lastVisible >= listState.layoutInfo.totalItemsCount - 1
        }
    }

    // The key is the remembered listState, which stays the same object, so this collector starts
    // once and runs for as long as the screen stays in composition.
    LaunchedEffect(listState) {
        // snapshotFlow drops repeated equal values, so LoadMore is sent once each time the flag
        // turns true rather than on every scroll frame. It fires again only after the flag has
        // gone false and then true.
        snapshotFlow { shouldLoadMore }.collect { loadMore ->
            if (loadMore) viewModel.onEvent(SearchUiEvent.LoadMore)
        }
    }

    // Stacks the header, search field, chips, recent searches and body from top to bottom, and
    // statusBarsPadding keeps all of it below the status bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .statusBarsPadding(),
    ) {
        // Header
        Text(
            text = stringResource(R.string.cd_search),
            modifier = Modifier.padding(horizontal = dimens.screenPadding, vertical = dimens.spacingMd),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.headlineLarge,
        )

        // Search field
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimens.screenPadding)
                .height(dimens.searchBarHeight)
                .clip(SearchBarShape)
                .background(MaterialTheme.colorScheme.surface)
                .padding(horizontal = dimens.spacingLg),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Leading search icon, tinted with the theme's onSurfaceVariant color.
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = stringResource(R.string.search_icon_description),
                modifier = Modifier.size(dimens.iconSize),
                tint = currentColors().onSurfaceVariant,
            )
            Spacer(Modifier.width(dimens.spacingMd))
            // weight(1f) gives the field all the width left over by the icon and the trailing
            // buttons. The Box overlays the placeholder text under BasicTextField, which draws no
            // placeholder of its own.
            Box(modifier = Modifier.weight(1f)) {
                // The placeholder checks isEmpty, so a query made only of spaces hides it, even
                // though the isBlank checks elsewhere treat that same query as blank.
                if (state.query.isEmpty()) {
                    Text(
                        text = stringResource(R.string.lorem_ipsu_m),
                        color = currentColors().placeholder,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
                // The field is controlled: its value comes from state.query and each edit is sent
                // as QueryChanged, so the shown text changes only after the view model updates the
                // state. The Search IME action hides the keyboard before sending Submit.
                BasicTextField(
                    value = state.query,
                    onValueChange = { viewModel.onEvent(SearchUiEvent.QueryChanged(it)) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    textStyle = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(
                        onSearch = {
                            keyboardController?.hide()
                            viewModel.onEvent(SearchUiEvent.Submit)
                        },
                    ),
                    singleLine = true,
                    cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                )
            }
            // The spinner shows only while loading with a non-blank query, so a load still running
            // after the field is cleared shows no spinner.
            androidx.compose.animation.AnimatedVisibility(
                visible = state.isLoading && state.query.isNotBlank(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                CircularProgressIndicator(modifier = Modifier.size(dimens.iconSize))
            }
            // The clear button appears only for a non-blank query, so a query of spaces alone
            // shows no button.
            androidx.compose.animation.AnimatedVisibility(
                visible = state.query.isNotBlank(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Clearing sends QueryChanged("") through the same path as typing rather than
                // changing any local state.
                IconButton(onClick = { viewModel.onEvent(SearchUiEvent.QueryChanged("")) }) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        modifier = Modifier.size(dimens.iconSize),
                    )
                }
            }
        }

        Spacer(Modifier.height(dimens.spacingMd))

        // Filter chips
        LazyRow(
            contentPadding = PaddingValues(horizontal = dimens.screenPadding),
            horizontalArrangement = Arrangement.spacedBy(dimens.spacingSm),
        ) {
            // Adds one chip per SearchFilter entry. Each chip gets the full entries list plus its
            // index, the view model and the state holder, so it can find its own filter by index.
            items(SearchFilter.entries.size) { SearchFilterChip(SearchFilter.entries, viewModel, stateHolder, it) }
        }

        // Recent searches, while the field is empty
        if (state.query.isBlank() && state.recentQueries.isNotEmpty()) {
            // Shown only when the query is blank and at least one recent query exists.
            Box(modifier = Modifier.padding(horizontal = dimens.screenPadding)) {
                // Events from RecentSearches are cast to SearchEvent before reaching the view
                // model, so an event of any other type would throw ClassCastException here.
                RecentSearches(RecentSearchesUiState(state.recentQueries), { viewModel.onEvent(it as SearchEvent) }, dimens)
            }
        }

        Spacer(Modifier.height(dimens.spacingMd))

        // Branches are tried in order and the first match wins. A blank query always shows
        // suggestions, even when an error is set. Error and loading views replace the list only
        // while results are empty, so a failure or load during paging keeps existing rows.
        // Example: query "dune" with 20 results and an error set falls through to the list of 20
        // rows.
        when {
            state.query.isBlank() -> {
                SearchList(
                    state = state,
                    onEvent = viewModel::onEvent,
                    onMediaClick = onMediaClick,
                )
            }

            // Show error
            state.error != null && state.results.isEmpty() -> {
                // The !! relies on the branch condition having just checked error for non-null. A
                // delegated property cannot be smart-cast, which is why the operator is written
                // out.
                ErrorState(
                    message = state.error!!,
                    onRetry = { viewModel.onEvent(SearchUiEvent.Retry) },
                )
            }

            // Show loading
            state.isLoading && state.results.isEmpty() -> {
                Column(modifier = Modifier.fillMaxSize()) {
                    // Draws six fixed placeholder rows while the first page of results is loading.
                    repeat(6) {
                        SkeletonRow()
                    }
                }
            }

            // Nothing found
            state.query.isNotBlank() &&
                state.searchedQuery.isNotBlank() &&
                !state.isLoading &&
                state.results.isEmpty() &&
                state.error == null -> {
                // This branch also requires a non-blank searchedQuery, so the empty message stays
                // hidden until a search has run. Before that, an empty non-loading state drops to
                // the list branch and shows nothing.
                EmptyState(
                    icon = Icons.Default.SearchOff,
                    title = stringResource(R.string.search2_search2_ondviydot3amo_screen),
                    message = stringResource(R.string.search2_search__decei2_discerm),
                )
            }

            // Show search results
            else -> {
                // Only this list is bound to listState, so the load-more trigger observes the
                // results list alone.
                LazyColumn(
                    state = listState,
                    contentPadding = PaddingValues(bottom = dimens.contentBottomPadding),
                ) {
                    // MovieResult and TvResult both render through MediaDetailCard with the
                    // wrapped media, and PersonResult renders through PersonCard. Each tap goes to
                    // the matching screen-level callback.
                    items(state.results) { result ->
                        when (result) {
                            is SearchResult.MovieResult -> MediaDetailCard(
                                media = result.media,
                                onClick = { onMediaClick(result.media) },
                            )

                            is SearchResult.TvResult -> MediaDetailCard(
                                media = result.media,
                                onClick = { onMediaClick(result.media) },
                            )

                            is SearchResult.PersonResult -> PersonCard(
                                person = result.person,
                                onClick = { onPersonClick(result.person) },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Horizontal person card for search results.
 */
@Composable
fun PersonCard(
    person: PersonSummary,
    onClick: () -> Unit,
) {
    val dimens = oscuroDimens()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = dimens.screenPadding, vertical = dimens.spacingSm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The avatar is a circle posterWidth wide on each side, and its surfaceVariant background
        // shows behind either the image or the fallback icon.
        Box(
            modifier = Modifier
                .size(dimens.posterWidth)
                .clip(CircleShape)
                .background(scenaColors().surfaceVariant),
            contentAlignment = Alignment.Center,
        ) {
            val profilePath = person.profilePath
            // A null or blank profile path shows the generic Person icon instead of loading an
            // image.
            if (profilePath != null && profilePath.isNotBlank()) {
                PosterImage(
                    url = ImageUrls.buildSmallImageUrl(person.profilePath),
                    contentDescription = stringResource(R.string.lorem_ipsum_dolor_sit_am, person.name),
                    modifier = Modifier.fillMaxSize(),
                    imageType = ImageType.PROFILE,
                )
            } else {
                Icon(
                    imageVector = Icons.Default.Person,
                    contentDescription = null,
                    tint = scenaColors().placeholder,
                )
            }
        }
        Spacer(Modifier.width(dimens.spacingLg))
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = person.name,
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
            )
            Spacer(Modifier.height(dimens.spacingXs))
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimens.spacingSm),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The badge label is always the person type, and the department text sits beside
                // it.
                TypeBadge(stringResource(R.string.media_type_person))
                Text(
                    text = person.knownForDepartment,
                    color = scenaColors().onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            // Joins the titles in knownFor with ", ". Example: titles A and B give "A, B", cut to
            // one line with an ellipsis. An empty list gives "", so the line and its spacer are
            // skipped.
            val knownFor = person.knownFor.joinToString(", ") { it.title }
            if (knownFor.isNotBlank()) {
                Spacer(Modifier.height(dimens.spacingXs))
                Text(
                    text = knownFor,
                    color = scenaColors().onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Draws one movie or TV result row: a poster of posterWidth by posterHeight, a one-line title, a
 * type badge, an optional year and rating, and up to two lines of overview. The whole row is
 * clickable through onClick.
 */
@Composable
fun MediaDetailCard(
    media: Media,
    onClick: () -> Unit,
) {
    val dimens = oscuroDimens()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = dimens.screenPadding, vertical = dimens.spacingSm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The poster URL is built with buildW780Url, the same builder the suggestion grid uses.
        PosterImage(
            url = ImageUrls.buildW780Url(media.posterPath),
            contentDescription = stringResource(R.string.lorem_ipsum_dolo, media.title),
            modifier = Modifier
                .size(dimens.posterWidth, dimens.posterHeight)
                .clip(PosterShape),
            imageType = ImageType.POSTER,
        )
        Spacer(Modifier.width(dimens.spacingLg))
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = media.title,
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
            )
            Spacer(Modifier.height(dimens.spacingXs))
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimens.spacingSm),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TypeBadge(
                    if (media.mediaType == MediaType.TV) {
                        stringResource(R.string.media_type_tv)
                    } else {
                        stringResource(R.string.media_type_movie)
                    },
                )
                // The year is left out when blank, so the badge can stand alone in the row.
                if (media.year.isNotBlank()) {
                    Text(
                        text = media.year,
                        color = scenaColors().onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
                // The star icon and the formatted voteAverage are shown together, and only when
                // hasRating is true.
                if (media.hasRating) {
                    Icon(
                        imageVector = Icons.Default.Star,
                        contentDescription = null,
                        modifier = Modifier.size(dimens.iconSizeSmall),
                        tint = scenaColors().rating,
                    )
                    Text(
                        text = MediaFormats.formatRating(media.voteAverage),
                        color = scenaColors().onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
            // The overview and its spacer are left out when blank, and longer text is cut at two
            // lines with an ellipsis.
            if (media.overview.isNotBlank()) {
                Spacer(Modifier.height(dimens.spacingXs))
                Text(
                    text = media.overview,
                    color = scenaColors().onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
