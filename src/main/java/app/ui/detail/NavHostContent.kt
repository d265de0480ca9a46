package app.ui.detail

import android.content.Context
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
// import app.list.ListUiState (pending: the list content below)
// import app.list.ListViewModel
// import app.navigation.AppLifecycleObserver (pending: the lifecycle effect below)
// import app.navigation.MainViewModel
import app.theme.ScenaDimens
// import com.fentenex.cinema.MainActivity
import androidx.navigation.NavOptionsBuilder
import app.content.ContentListScreen
import app.episodedetail.MediaScreens
import app.navigation.ExportContinuation
import app.navigation.aboutDestination
import app.navigation.GenreActions
import app.navigation.NavRouteLambda
import app.navigation.PinAction
import app.navigation.RouteActions
import app.navigation.RouteNavigator
import app.navigation.SeasonGenreActions
import app.navigation.TrailerEpisodeActions
import app.playback.settings.PlaybackSettingsScreen
import app.splash.NavigateToHome
import app.splash.NavigateToOnboarding
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.PlaybackRequest
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.presentation.navigation.navigateToMedia
import com.fentenex.cinema.presentation.navigation.navigateToPlayer
import kotlinx.coroutines.flow.StateFlow
// imports: browse
import app.browse.CategoryScreen
import app.browse.GenreBrowseScreen
import app.browse.MediaTypeSelectionScreen
import app.browse.NowPlayingScreen
import app.browse.PopularScreen
import app.browse.TopRatedScreen
import app.browse.TrendingScreen
import app.browse.UpcomingScreen
import app.home.showHomeScreen
import app.movies.ui.MoviesScreen
import ui.shows.ShowsScreen
// imports: library
import app.binge.BingeQueueScreen
import app.library.ContinueWatchingScreen
import app.library.LibraryScreen
import app.library.WatchlistScreen
import app.search2.SearchScreen
import app.watchstats.WatchStatsScreen
import com.fentenex.cinema.domain.model.PersonSummary
// imports: detail
import app.episode.ui.SeasonDetailScreen
import app.ui.person.PersonScreen
import actordetail.ActorDetailScreen
import app.moviedetail.MovieDetailScreen
import app.common.CollectionDetailScreen
import app.episodedetail.MediaDetailScreen
import app.tvdetail.TvDetailScreen
// imports: player
import app.audio.AudioSettingsScreen
import app.player.PlayerScreen
import subtitle.settings.SubtitleSettingsScreen
// imports: downloads
import app.downloads.DownloadProgressScreen
import app.library.DownloadsScreen
import app.storage.StorageScreen
import offline.OfflineScreen
// imports: settings
import app.backup.BackupRestoreScreen
import app.language.LanguageSelectionScreen
import app.lock.AppLockScreen
import app.parental.ParentalControlsScreen
import app.profile.BrowseContent
import app.settings.NetworkSettingsScreen
import app.settings.SettingsScreen
import app.settings3.AppearanceSettingsScreen
import app.ui.notifications.NotificationSettingsScreen
import app.whatsnew.WhatsNewScreen
import com.fentenex.cinema.domain.model.UserSettings
import com.fentenex.cinema.presentation.navigation.ScenaRoute

/* pending settings (SettingsViewModel and the five Settings*Item composables are missing):
/**
 * Content of the settings list: five fixed items, each built from the
 * current [settings] and the callback that publishes changed settings.
 */
internal fun settingsContent(
    scope: LazyListScope,
    dimens: ScenaDimens,
    settings: UserSettings,
    onSettingsChange: (UserSettings) -> Unit,
    viewModel: SettingsViewModel,
    uiState: State<*>,
) {
    // The five items are added in a fixed order without keys, so each item's position is its
    // identity; inserting or reordering items shifts any state remembered inside them.
    scope.item { SettingsOverviewItem(settings, onSettingsChange, dimens) }
    scope.item { SettingsPreferencesItem(dimens, settings, onSettingsChange, viewModel) }
    scope.item { SettingsOptionsItem(dimens, onSettingsChange, settings) }
    scope.item { SettingsStateItem(dimens, onSettingsChange, settings, uiState) }
    scope.item { SettingsActionsItem(dimens, onSettingsChange, viewModel, uiState) }
}
*/

/* pending (AppLifecycleObserver is missing; the compose root registers LifecycleResumeObserver, which opens the biometric prompt on resume):
/**
 * Registers a lifecycle observer on [lifecycleOwner] while this effect is
 * in the composition and removes it again on dispose.
 */
@Composable
internal fun MainLifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    viewModel: MainViewModel,
    activity: MainActivity,
    context: Context,
    onEvent: () -> Unit,
) {
    // Keying on lifecycleOwner disposes the old observer and registers a new one when the owner
    // changes. A change to the other parameters alone does not re-register, so the observer keeps
    // the values it was built with.
    DisposableEffect(lifecycleOwner) {
        val observer = AppLifecycleObserver(viewModel, activity, context, onEvent)
        // An observer added to a lifecycle that has already started is brought up to the current
        // state right away, so it receives the events it missed.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose keeps the lifecycle from holding on to the activity and
        // context after this effect leaves the composition.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
*/

/**
 * Registers every `ScenaRoute` destination. Routes without explicit
 * transitions use the NavHost defaults; where only enter/exit are given,
 * the pop transitions fall back to them.
 */
internal fun NavGraphBuilder.scenaNavGraph(
    navController: NavHostController,
    pipMode: StateFlow<Boolean>,
    onSplashFinished: () -> Unit,
    onMainEvent: (PinAction) -> Unit,
    onAllow: () -> Unit,
) {
    composable<ScenaRoute.Splash>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
    ) {
        // The splash leaves once for Onboarding or Home, clearing itself from the back stack, and
        // lets the system splash go; deep links and the notification prompt are allowed once Home
        // is reached.
        ContentListScreen({ effect ->
            onSplashFinished()
            val target = if (effect == NavigateToOnboarding) ScenaRoute.Onboarding else ScenaRoute.Home
            navController.navigate(target, NavRouteLambda(if (effect == NavigateToHome) 21 else 20) as NavOptionsBuilder.() -> Unit)
            if (effect == NavigateToHome) onAllow()
        })
    }

    composable<ScenaRoute.Onboarding>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
    ) {
        MediaScreens.OnboardingScreen({
            navController.navigate(ScenaRoute.Home, NavRouteLambda(24) as NavOptionsBuilder.() -> Unit)
            onAllow()
        })
    }

    // Nothing navigates to Main and no screen is named for it; it is registered so every route resolves.
    composable<ScenaRoute.Main> { }

    // Home sets popEnterTransition explicitly; without it the pop-enter transition would fall back
    // to enterTransition, which is the same fadeIn here.
    composable<ScenaRoute.Home>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
        popEnterTransition = { fadeIn() },
    ) { showHomeScreen(navController::navigateToMedia, RouteActions(navController, 1), { p: WatchProgress -> navController.navigateToPlayer(p) }, RouteActions(navController, 2)) }

    composable<ScenaRoute.Movies>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
    ) { MoviesScreen(navController::navigateToMedia, { RouteNavigator(navController, 0).invoke() }, { RouteNavigator(navController, 1).invoke() }) }

    composable<ScenaRoute.Shows>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
    ) { ShowsScreen(navController::navigateToMedia, { RouteNavigator(navController, 2).invoke() }, { RouteNavigator(navController, 3).invoke() }) }

    composable<ScenaRoute.Search>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
    ) { SearchScreen(navController::navigateToMedia, { p: PersonSummary -> navController.navigate(ScenaRoute.ActorDetail(p.id)) }) }

    composable<ScenaRoute.Library>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
    ) { LibraryScreen(RouteActions(navController, 4), navController::navigateToMedia, { p: WatchProgress -> navController.navigateToPlayer(p) }, { d: DownloadItem -> navController.navigateToPlayer(d) }, { RouteNavigator(navController, 4).invoke() }) }

    // Detail routes give no transitions and use the NavHost defaults.
    composable<ScenaRoute.MovieDetail> { MovieDetailScreen({ navController.popBackStack() }, { r: PlaybackRequest -> navController.navigateToPlayer(r) }, TrailerEpisodeActions(navController, 0), navController::navigateToMedia, RouteActions(navController, 5), RouteActions(navController, 6), GenreActions(navController, 0), RouteActions(navController, 7)) }
    composable<ScenaRoute.TvDetail> { TvDetailScreen({ navController.popBackStack() }, { r: PlaybackRequest -> navController.navigateToPlayer(r) }, TrailerEpisodeActions(navController, 1), navController::navigateToMedia, RouteActions(navController, 8), SeasonGenreActions(navController, 0), TrailerEpisodeActions(navController, 2), GenreActions(navController, 1), RouteActions(navController, 9)) }
    composable<ScenaRoute.SeasonDetail> { SeasonDetailScreen({ navController.popBackStack() }, { r: PlaybackRequest -> navController.navigateToPlayer(r) }, TrailerEpisodeActions(navController, 3), RouteActions(navController, 10), RouteActions(navController, 11)) }
    composable<ScenaRoute.EpisodeDetail> { MediaDetailScreen({ navController.popBackStack() }, { r: PlaybackRequest -> navController.navigateToPlayer(r) }, TrailerEpisodeActions(navController, 4), RouteActions(navController, 12), TrailerEpisodeActions(navController, 5), RouteActions(navController, 13)) }

    // popExitTransition is set explicitly; without it the pop-exit transition would fall back to
    // exitTransition, which is the same fadeOut here.
    composable<ScenaRoute.Player>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
        popExitTransition = { fadeOut() },
    ) { PlayerScreen(navController, pipMode) }

    composable<ScenaRoute.Downloads> { DownloadsScreen({ navController.popBackStack() }, { d: DownloadItem -> navController.navigateToPlayer(d) }, RouteActions(navController, 14), { RouteNavigator(navController, 6).invoke() }, { RouteNavigator(navController, 7).invoke() }) }
    composable<ScenaRoute.DownloadProgress> { DownloadProgressScreen({ navController.popBackStack() }, { d: DownloadItem -> navController.navigateToPlayer(d) }, navController::navigateToMedia) }
    composable<ScenaRoute.Watchlist> { WatchlistScreen({ navController.popBackStack() }, navController::navigateToMedia, { RouteNavigator(navController, 8).invoke() }) }
    composable<ScenaRoute.ContinueWatching> { ContinueWatchingScreen({ navController.popBackStack() }, { p: WatchProgress -> navController.navigateToPlayer(p) }, navController::navigateToMedia, { RouteNavigator(navController, 9).invoke() }) }
    composable<ScenaRoute.BingeQueue> { BingeQueueScreen({ navController.popBackStack() }, { r: PlaybackRequest -> navController.navigateToPlayer(r) }) }
    composable<ScenaRoute.WatchStats> { WatchStatsScreen({ navController.popBackStack() }, { p: WatchProgress -> navController.navigateToPlayer(p) }, navController::navigateToMedia) }
    composable<ScenaRoute.AppLock> { AppLockScreen({ navController.popBackStack() }, { onMainEvent(ExportContinuation) }) }
    composable<ScenaRoute.BackupRestore> { BackupRestoreScreen({ navController.popBackStack() }) }
    composable<ScenaRoute.Settings> { SettingsScreen({ navController.popBackStack() }, RouteActions(navController, 15)) }
    composable<ScenaRoute.AppearanceSettings> { AppearanceSettingsScreen({ navController.popBackStack() }) }
    composable<ScenaRoute.NetworkSettings> { NetworkSettingsScreen({ navController.popBackStack() }) }
    composable<ScenaRoute.PlaybackSettings> { PlaybackSettingsScreen(navController) }
    composable<ScenaRoute.NotificationSettings> { NotificationSettingsScreen({ navController.popBackStack() }) }
    composable<ScenaRoute.StorageSettings> { StorageScreen({ navController.popBackStack() }, { RouteNavigator(navController, 12).invoke() }) }
    composable<ScenaRoute.About>(content = aboutDestination(navController) { RouteNavigator(navController, 13).invoke() })
    composable<ScenaRoute.WhatsNew> { WhatsNewScreen({ navController.popBackStack() }) }
    composable<ScenaRoute.Profile> { BrowseContent({ navController.popBackStack() }, RouteActions(navController, 16), { p: WatchProgress -> navController.navigateToPlayer(p) }, SeasonGenreActions(navController, 1)) }
    composable<ScenaRoute.ParentalControls> { ParentalControlsScreen({ navController.popBackStack() }) }
    composable<ScenaRoute.LanguageSelection> { LanguageSelectionScreen({ navController.popBackStack() }) }
    composable<ScenaRoute.SubtitleSettings> { SubtitleSettingsScreen(navController) }
    composable<ScenaRoute.AudioSettings> { AudioSettingsScreen(navController) }
    composable<ScenaRoute.Genres> { MediaTypeSelectionScreen({ navController.popBackStack() }, SeasonGenreActions(navController, 2)) }
    composable<ScenaRoute.GenreBrowse> { GenreBrowseScreen({ navController.popBackStack() }, navController::navigateToMedia) }
    composable<ScenaRoute.ActorDetail> { ActorDetailScreen({ navController.popBackStack() }, navController::navigateToMedia, RouteActions(navController, 17)) }
    composable<ScenaRoute.DirectorDetail> { PersonScreen({ navController.popBackStack() }, navController::navigateToMedia, RouteActions(navController, 18)) }
    composable<ScenaRoute.CollectionDetail> { CollectionDetailScreen({ navController.popBackStack() }, navController::navigateToMedia) }
    composable<ScenaRoute.TopRated> { TopRatedScreen({ navController.popBackStack() }, navController::navigateToMedia) }
    composable<ScenaRoute.Trending> { TrendingScreen({ navController.popBackStack() }, navController::navigateToMedia) }
    composable<ScenaRoute.Upcoming> { UpcomingScreen({ navController.popBackStack() }, navController::navigateToMedia) }
    composable<ScenaRoute.NowPlaying> { NowPlayingScreen({ navController.popBackStack() }, navController::navigateToMedia) }
    composable<ScenaRoute.Popular> { PopularScreen({ navController.popBackStack() }, navController::navigateToMedia) }
    composable<ScenaRoute.Category> { CategoryScreen({ navController.popBackStack() }, navController::navigateToMedia) }

    composable<ScenaRoute.Offline>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
    ) { OfflineScreen({ d: DownloadItem -> navController.navigateToPlayer(d) }, { navController.popBackStack() }) }
}

/* pending (ListUiState, ListViewModel, ListHeader, ListEntryRow and ListFooter are missing):
/**
 * Content of a paged list: a header, one row per entry of the current
 * state and, while the state asks for it, a trailing footer item.
 */
internal fun listContent(
    scope: LazyListScope,
    dimens: ScenaDimens,
    state: State<ListUiState>,
    viewModel: ListViewModel,
    onItemClick: (Any?) -> Unit,
    onItemAction: (Any?) -> Unit,
) {
    // The header is always the first item, even when the state holds no entries.
    scope.item { ListHeader(dimens, state) }
    // The list is read once while the content is built, so rows follow the state value as of this
    // call. A new list shows up only when the caller runs this function again.
    val entries = state.value.items
    // Keys come from each entry's id, and LazyColumn rejects two items with the same key at
    // runtime, so ids must be unique within one state's list. Stable keys also keep a row's
    // remembered state attached to its entry when items are inserted or reordered.
    scope.items(entries, key = { it.id }) { entry ->
        ListEntryRow(entry, viewModel, onItemClick, onItemAction)
    }
    // The footer item is added only while the state reports loading more, so a finished or failed
    // page load removes it the next time this content is built.
    if (state.value.isLoadingMore) {
        scope.item { ListFooter(dimens) }
    }
}
*/
