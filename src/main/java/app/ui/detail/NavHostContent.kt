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
import app.list.ListUiState
import app.list.ListViewModel
import app.navigation.AppLifecycleObserver
import app.navigation.MainViewModel
import app.theme.ScenaDimens
import com.fentenex.cinema.MainActivity
import com.fentenex.cinema.domain.model.UserSettings
import com.fentenex.cinema.presentation.navigation.ScenaRoute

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

/**
 * Registers every `ScenaRoute` destination. Routes without explicit
 * transitions use the NavHost defaults; where only enter/exit are given,
 * the pop transitions fall back to them.
 */
internal fun NavGraphBuilder.scenaNavGraph(
    onSplashFinished: () -> Unit,
    navController: NavHostController,
    appState: State<*>,
    playerScope: B4.T_2,
    onUnlock: (Boolean) -> Unit,
) {
    composable<ScenaRoute.Splash>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
    ) { SplashScreen(onSplashFinished, navController, appState) }

    composable<ScenaRoute.Onboarding>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
    ) { OnboardingScreen(navController, appState) }

    // Home sets popEnterTransition explicitly; without it the pop-enter transition would fall back
    // to enterTransition, which is the same fadeIn here.
    composable<ScenaRoute.Home>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
        popEnterTransition = { fadeIn() },
    ) { HomeScreen(navController) }

    composable<ScenaRoute.Movies>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
    ) { MoviesScreen(navController) }

    composable<ScenaRoute.Shows>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
    ) { ShowsScreen(navController) }

    composable<ScenaRoute.Search>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
    ) { SearchScreen(navController) }

    composable<ScenaRoute.Library>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
    ) { LibraryScreen(navController) }

    // Detail routes give no transitions and use the NavHost defaults.
    composable<ScenaRoute.MovieDetail> { MovieDetailScreen(navController) }
    composable<ScenaRoute.TvDetail> { TvDetailScreen(navController) }
    composable<ScenaRoute.SeasonDetail> { SeasonDetailScreen(navController) }
    composable<ScenaRoute.EpisodeDetail> { EpisodeDetailScreen(navController) }

    // popExitTransition is set explicitly; without it the pop-exit transition would fall back to
    // exitTransition, which is the same fadeOut here.
    composable<ScenaRoute.Player>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
        popExitTransition = { fadeOut() },
    ) { PlayerScreen(navController, playerScope) }

    composable<ScenaRoute.Downloads> { DownloadsScreen(navController) }
    composable<ScenaRoute.DownloadProgress> { DownloadProgressScreen(navController) }
    composable<ScenaRoute.Watchlist> { WatchlistScreen(navController) }
    composable<ScenaRoute.ContinueWatching> { ContinueWatchingScreen(navController) }
    composable<ScenaRoute.BingeQueue> { BingeQueueScreen(navController) }
    composable<ScenaRoute.WatchStats> { WatchStatsScreen(navController) }
    composable<ScenaRoute.AppLock> { AppLockScreen(navController, onUnlock) }
    composable<ScenaRoute.BackupRestore> { BackupRestoreScreen(navController) }
    composable<ScenaRoute.Settings> { SettingsScreen(navController) }
    composable<ScenaRoute.AppearanceSettings> { AppearanceSettingsScreen(navController) }
    composable<ScenaRoute.NetworkSettings> { NetworkSettingsScreen(navController) }
    composable<ScenaRoute.PlaybackSettings> { PlaybackSettingsScreen(navController) }
    composable<ScenaRoute.NotificationSettings> { NotificationSettingsScreen(navController) }
    composable<ScenaRoute.StorageSettings> { StorageSettingsScreen(navController) }
    composable<ScenaRoute.About> { AboutScreen(navController) }
    composable<ScenaRoute.WhatsNew> { WhatsNewScreen(navController) }
    composable<ScenaRoute.Profile> { ProfileScreen(navController) }
    composable<ScenaRoute.ParentalControls> { ParentalControlsScreen(navController) }
    composable<ScenaRoute.LanguageSelection> { LanguageSelectionScreen(navController) }
    composable<ScenaRoute.SubtitleSettings> { SubtitleSettingsScreen(navController) }
    composable<ScenaRoute.AudioSettings> { AudioSettingsScreen(navController) }
    composable<ScenaRoute.Genres> { GenresScreen(navController) }
    composable<ScenaRoute.GenreBrowse> { GenreBrowseScreen(navController) }
    composable<ScenaRoute.ActorDetail> { ActorDetailScreen(navController) }
    composable<ScenaRoute.DirectorDetail> { DirectorDetailScreen(navController) }
    composable<ScenaRoute.CollectionDetail> { CollectionDetailScreen(navController) }
    composable<ScenaRoute.TopRated> { TopRatedScreen(navController) }
    composable<ScenaRoute.Trending> { TrendingScreen(navController) }
    composable<ScenaRoute.Upcoming> { UpcomingScreen(navController) }
    composable<ScenaRoute.NowPlaying> { NowPlayingScreen(navController) }
    composable<ScenaRoute.Popular> { PopularScreen(navController) }
    composable<ScenaRoute.Category> { CategoryScreen(navController) }

    composable<ScenaRoute.Offline>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
    ) { OfflineScreen(navController) }
}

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
