/*
 * Drives the home screen by keeping one immutable HomeUiState in a StateFlow. It fills that state
 * from a hero loader, two genre loaders and one loader per category row. It also folds in six
 * long-lived streams (history, watchlist, appearance, profile, parental settings and reachability)
 * through SettingsUpdater. Every write goes through update, so coroutines running at the same time
 * merge their changes instead of overwriting each other's snapshot. refresh keeps a single active
 * load job. Genres should be in the state before the hero is built, and the hero before the
 * trending row, because each later step reads what the earlier one left there.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.ErrorResult
import app.data.Idle
import app.data.SuccessResult
import app.search.GetMovieGenres
import app.search.GetMoviesByGenre
import app.search.NowPlayingUseCase
import app.search.LoadPopularTvUseCase
import app.search.PopularMoviesLoader
import app.search.NotificationHolder
import app.search.ObserveCachedMediaUseCase
import app.search.ObserveDownloadHistoryUseCase
import app.search.ObserveFavoritesUseCase
import app.search.ObserveGenresUseCase
import app.search.ObserveHomeUseCase
import app.search.WatchlistSource
import app.search.ProfileHolder2
import app.search.WatchHistoryCleaner
import app.search.SettingsFlowProvider
import app.search.DownloadsFlowProvider
import app.search.ToggleWatchlistUseCase
import app.search.WatchHistoryQuery
import com.fentenex.cinema.R
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.MediaType
import netcheck.NetworkMonitor
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.search.getOrNull
import app.home.HomeSection as CategoryRow
import app.home.SectionKind as HomeCategory
import app.search.invoke

/**
 * Use cases are taken under role names; loadCategory picks one per row kind, while the observing
 * sources are only collected in init.
 */
class HomeViewModel(
    private val getTrendingAll: ObserveFavoritesUseCase,
    private val getPopularMovies: PopularMoviesLoader,
    private val getPopularTv: LoadPopularTvUseCase,
    private val getTopRatedMovies: ObserveGenresUseCase,
    private val getNowPlaying: NowPlayingUseCase,
    private val getUpcoming: ObserveDownloadHistoryUseCase,
    private val getAiringToday: ProfileHolder2,
    private val getMoviesByGenre: GetMoviesByGenre,
    private val getTvByGenre: ObserveCachedMediaUseCase,
    private val getMovieGenres: GetMovieGenres,
    private val getTvGenres: ObserveHomeUseCase,
    private val observeContinueWatching: WatchHistoryQuery,
    private val observeWatchlist: WatchlistSource,
    private val observeAppearance: DownloadsFlowProvider,
    private val observeProfile: NotificationHolder,
    private val observeParental: SettingsFlowProvider,
    private val toggleWatchlist: ToggleWatchlistUseCase,
    private val removeProgress: WatchHistoryCleaner,
    private val networkMonitor: NetworkMonitor,
) : ViewModel() {

    /**
     * The starting state already holds every row from categories(), so later updates only rewrite
     * existing rows. The initial greeting comes from the hour at creation. Both helpers read no
     * instance fields, which lets them run inside this property initializer.
     */
    @JvmField internal val _uiState = MutableStateFlow(
        HomeUiState(
            emptyList(),
            true,
            null,
            0,
            true,
            emptyList(),
            emptyList(),
            categories(),
            emptyList(),
            emptyList(),
            false,
            false,
            false,
            true,
            greetingResId(),
            "",
            null,
            null,
        )
    )
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()

    /**
     * The buffered channel lets sends proceed without suspending until the buffer fills, and
     * receiveAsFlow hands each queued event to only one collector.
     */
    private val _events = Channel<HomeIntent>(Channel.BUFFERED)
    val events: Flow<HomeIntent> = _events.receiveAsFlow()

    /**
     * Entries take the form "<mediaType>_<id>", the same string loadHeroItems builds to mark a
     * slide as already in the watchlist.
     */
    @JvmField internal var watchlistKeys: Set<String> = emptySet()
    /**
     * Read by filterWithPosters on every load; while false, titles flagged adult are dropped from
     * hero and rows.
     */
    @JvmField internal var includeAdult: Boolean = false
    /**
     * Holds the running refresh so the next refresh can cancel it first.
     */
    private var loadJob: Job? = null

    init {
        // Each stream runs in its own coroutine so a stream that never completes cannot block the
        // others, and the index passed to SettingsUpdater tells it which stream it is handling.
        viewModelScope.launch {
            observeContinueWatching.observeRecentHistory(20).collect(SettingsUpdater(this@HomeViewModel, 0))
        }
        viewModelScope.launch {
            observeWatchlist().collect(SettingsUpdater(this@HomeViewModel, 1))
        }
        viewModelScope.launch {
            observeAppearance().collect(SettingsUpdater(this@HomeViewModel, 2))
        }
        viewModelScope.launch {
            observeProfile().collect(SettingsUpdater(this@HomeViewModel, 3))
        }
        viewModelScope.launch {
            val parental = SettingsUpdater(this@HomeViewModel, 4)
            // includeAdult is read before and after the settings are applied, so only an actual
            // flip of the flag forces a reload. Repeated identical settings leave the loaded
            // content alone.
            observeParental.observeSettings().collect { details ->
                val previous = includeAdult
                parental.emit(details)
                if (previous != includeAdult) {
                    refresh(forceRefresh = true)
                }
            }
        }
        viewModelScope.launch {
            networkMonitor.reachable.collect(SettingsUpdater(this@HomeViewModel, 5))
        }
        // Starts the first load with forceRefresh set to true.
        refresh(forceRefresh = true)
    }

    fun onEvent(event: HomeIntent) {
        when (event) {
            // Refresh and Retry differ only in the forceRefresh flag they pass.
            Refresh -> refresh(forceRefresh = false)
            Retry -> refresh(forceRefresh = true)
            ClearError -> _uiState.update { it.copy(fatalError = null) }
            is HeroPageChanged -> _uiState.update { it.copy(heroPage = event.page) }
            is ToggleHeroWatchlist -> viewModelScope.launch {
                // The item is the hero slide the user toggled.
                val target = event.item
                toggleWatchlist(target.media)
            }
            is RetrySectionRequest -> viewModelScope.launch { loadCategory(event.kind) }
            is RequestRemoveProgress -> _uiState.update { it.copy(pendingRemoval = event.progress) }
            CancelPendingRemoval -> _uiState.update { it.copy(pendingRemoval = null) }
            ConfirmRemoveProgress -> {
                // With nothing pending, the confirmation is ignored.
                val job = _uiState.value.pendingRemoval ?: return
                // Clearing happens before the removal is launched, so a second confirm arriving
                // meanwhile finds null and returns instead of removing twice.
                _uiState.update { it.copy(pendingRemoval = null) }
                viewModelScope.launch {
                    removeProgress(job.key)
                }
            }
        }
    }

    fun refresh(forceRefresh: Boolean) {
        // Cancelling the previous job means overlapping refreshes never both write results, and
        // only the latest continues. Rows retried through RetrySectionRequest run in their own
        // coroutines and are not cancelled here.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            refreshHome(forceRefresh)
        }
    }

    internal suspend fun loadHeroItems() {
        when (val result = getTrendingAll()) {
            is SuccessResult -> {
                // Hero slides need a poster and a backdrop; people are never shown there
                val filtered = filterWithPosters(result.data.results)
                    .filter { !it.backdropPath.isNullOrBlank() && it.mediaType != MediaType.PERSON }.take(8)
                // Example: 20 trending results, of which 11 have a poster and a backdrop and are
                // not a person, give 8 slides, taken in their original order.
                val heroItems = filtered.map { item ->
                    val movieGenreMap = _uiState.value.movieGenres
                    val tvGenreMap = _uiState.value.tvGenres
                    // Each id is looked up in the TV or the movie genre list according to the
                    // item's type, and ids with no match are dropped. If genres are not loaded
                    // yet, both lists are empty and every slide gets no names.
                    val genreNames = item.genreIds.mapNotNull { genreId ->
                        val genres = if (item.mediaType == MediaType.TV) tvGenreMap else movieGenreMap
                        genres.firstOrNull { it.id == genreId }?.name
                    }.take(3)
                    HeroItem(media = item, genreNames = genreNames, inWatchlist = "${item.mediaType}_${item.id}" in watchlistKeys)
                }
                // A success also clears any earlier hero error; Idle below leaves the state
                // untouched.
                _uiState.update { it.copy(hero = heroItems, heroLoading = false, heroError = null) }
            }
            is ErrorResult -> _uiState.update { it.copy(heroLoading = false, heroError = result.error) }
            Idle -> Unit
        }
    }

    internal suspend fun loadGenres() {
        val movieGenres = getMovieGenres().getOrNull()
        val tvGenres = getTvGenres().getOrNull()
        // When getOrNull yields null for a list, the list already in state is kept, so a failed
        // fetch does not wipe genres loaded earlier.
        _uiState.update { it.copy(movieGenres = movieGenres ?: it.movieGenres, tvGenres = tvGenres ?: it.tvGenres) }
    }

    internal suspend fun loadCategory(key: HomeCategory) {
        // The row is marked loading and its old error cleared before the fetch; its current items
        // stay visible meanwhile.
        updateCategory(key) { it.copy(loading = true, error = null) }
        // Each kind maps to exactly one loader. The genre ids match those declared in
        // categories(), and DRAMA goes to the TV-by-genre loader, matching its row's
        // genreMediaType of TV.
        val page = when (key) {
            HomeCategory.TRENDING -> getTrendingAll()
            HomeCategory.POPULAR_MOVIES -> getPopularMovies()
            HomeCategory.POPULAR_SHOWS -> getPopularTv()
            HomeCategory.TOP_RATED -> getTopRatedMovies()
            HomeCategory.NEW_RELEASES -> getNowPlaying()
            HomeCategory.UPCOMING -> getUpcoming()
            HomeCategory.AIRING_TODAY -> getAiringToday()
            HomeCategory.ACTION -> getMoviesByGenre(28)
            HomeCategory.COMEDY -> getMoviesByGenre(35)
            HomeCategory.DRAMA -> getTvByGenre(18)
            HomeCategory.THRILLER -> getMoviesByGenre(53)
            HomeCategory.HORROR -> getMoviesByGenre(27)
            HomeCategory.SCIENCE_FICTION -> getMoviesByGenre(878)
            HomeCategory.ANIMATION -> getMoviesByGenre(16)
            HomeCategory.ROMANCE -> getMoviesByGenre(10749)
            HomeCategory.DOCUMENTARY -> getMoviesByGenre(99)
            HomeCategory.FAMILY -> getMoviesByGenre(10751)
        }
        when (page) {
            is SuccessResult -> {
                // Same poster and adult filter as the hero, but without the backdrop requirement.
                val items = filterWithPosters(page.data.results).filter { it.mediaType != MediaType.PERSON }
                // Trending leaves out titles already in the hero, unless nothing would remain
                val filtered = if (key == HomeCategory.TRENDING) {
                    // Hero titles are matched by id only. Example: if the hero holds ids 1–8 and
                    // trending returns 1–20, the row shows 9–20. If trending returned only 1–8,
                    // the filter would leave nothing and the full list is kept.
                    val heroIds = _uiState.value.hero.map { it.media.id }.toSet()
                    items.filter { it.id !in heroIds }.ifEmpty { items }
                } else items
                updateCategory(key) { category ->
                    category.copy(loading = false, items = filtered, error = null)
                }
            }
            is ErrorResult -> updateCategory(key) { category ->
                category.copy(loading = false, error = page.error)
            }
            Idle -> Unit
        }
    }

    private inline fun updateCategory(key: HomeCategory, transform: (CategoryRow) -> CategoryRow) {
        // Only the row whose kind equals key is transformed; if no row matches, sections keep the
        // same contents. update may rerun the lambda when another writer races it, so transform
        // must have no side effects.
        _uiState.update { state ->
            state.copy(sections = state.sections.map { category ->
                if (category.kind == key) transform(category) else category
            })
        }
    }

    // Drops items without a poster and, unless allowed, adult titles
    private fun filterWithPosters(items: List<Media>): List<Media> =
        items.filter {
            // A blank path counts as missing, and an adult item passes only while includeAdult is
            // true.
            !it.posterPath.isNullOrBlank() &&
                (includeAdult || !it.adult)
        }

    /**
     * Example: hour 4 gives night, 11 gives morning, 12 gives afternoon, 21 gives evening and 22
     * gives night.
     */
    internal fun greetingResId(): Int =
        when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
            in 5..11 -> R.string.greeting_morning
            in 12..16 -> R.string.greeting_afternoon
            in 17..21 -> R.string.greeting_evening
            else -> R.string.greeting_night
        }

    /**
     * Every kind appears once, which keeps updateCategory to one row per call. The genreId and
     * genreMediaType values mirror the loaders chosen in loadCategory.
     */
    internal fun categories(): List<CategoryRow> =
        listOf(
            CategoryRow(HomeCategory.TRENDING, CardVariant.POSTER_RANKED),
            CategoryRow(HomeCategory.POPULAR_MOVIES, CardVariant.POSTER),
            CategoryRow(HomeCategory.POPULAR_SHOWS, CardVariant.POSTER),
            CategoryRow(HomeCategory.TOP_RATED, CardVariant.POSTER_LARGE),
            CategoryRow(HomeCategory.NEW_RELEASES, CardVariant.BACKDROP),
            CategoryRow(HomeCategory.ACTION, CardVariant.POSTER, genreId = 28),
            CategoryRow(HomeCategory.COMEDY, CardVariant.POSTER, genreId = 35),
            CategoryRow(HomeCategory.DRAMA, CardVariant.POSTER, genreId = 18, genreMediaType = MediaType.TV),
            CategoryRow(HomeCategory.THRILLER, CardVariant.BACKDROP, genreId = 53),
            CategoryRow(HomeCategory.UPCOMING, CardVariant.POSTER),
            CategoryRow(HomeCategory.AIRING_TODAY, CardVariant.BACKDROP),
            CategoryRow(HomeCategory.HORROR, CardVariant.POSTER, genreId = 27),
            CategoryRow(HomeCategory.SCIENCE_FICTION, CardVariant.POSTER, genreId = 878),
            CategoryRow(HomeCategory.ANIMATION, CardVariant.POSTER, genreId = 16),
            CategoryRow(HomeCategory.ROMANCE, CardVariant.POSTER, genreId = 10749),
            CategoryRow(HomeCategory.DOCUMENTARY, CardVariant.POSTER, genreId = 99),
            CategoryRow(HomeCategory.FAMILY, CardVariant.POSTER, genreId = 10751),
        )
}
