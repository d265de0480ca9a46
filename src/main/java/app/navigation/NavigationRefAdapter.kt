/*
 * Turns navigation calls and view-model handlers into plain function values through bound
 * references. Screens can then take callbacks without holding the NavController or the view model.
 * Each adapter passes its argument unchanged to one target.
 */
package app.navigation

import androidx.navigation.NavController
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PlaybackRequest
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.presentation.navigation.navigateToMedia
import com.fentenex.cinema.presentation.navigation.navigateToPlayer
import kotlinx.coroutines.CancellableContinuation
import search.SearchAction
import app.search2.SearchViewModel
import settings.SettingsEvent
import settings.SettingsViewModel

/**
 * The declared function type picks which navigateToPlayer applies. The same name is bound for
 * WatchProgress and DownloadItem below.
 */
internal fun playbackRequestNavigation(navController: NavController): (PlaybackRequest) -> Unit =
    navController::navigateToPlayer

internal fun watchProgressNavigation(navController: NavController): (WatchProgress) -> Unit =
    navController::navigateToPlayer

internal fun mediaNavigation(navController: NavController): (Media) -> Unit =
    navController::navigateToMedia

internal fun downloadNavigation(navController: NavController): (DownloadItem) -> Unit =
    navController::navigateToPlayer

/**
 * The reference binds this exact view model instance, so the callback keeps it reachable for as
 * long as the lambda is held.
 */
internal fun settingsEventHandler(viewModel: SettingsViewModel): (SettingsEvent) -> Unit =
    viewModel::onEvent

internal fun searchActionHandler(viewModel: SearchViewModel): (SearchAction) -> Unit =
    viewModel::onAction

/**
 * Passes the cause straight to cancel, even when it is null. A null cause cancels without a
 * specific exception.
 */
internal fun cancellationHandler(continuation: CancellableContinuation<*>): (Throwable?) -> Unit =
    { cause -> continuation.cancel(cause) }
