package app.profile

import androidx.lifecycle.viewModelScope
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.domain.model.ProfileSettings
import com.fentenex.cinema.domain.model.WatchStats
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Feeds each emitted value into the state of [viewModel].
 *
 * [kind] picks the payload it forwards:
 *  0 = profile settings · 1 = watch stats · 2 = watchlist count · 3 = downloads list (its size) ·
 *  any other = watch history (the first 12 after sorting become recentlyWatched).
 */
class ProfileStateCollector(
    private val viewModel: ProfileViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if this collector gets a flow whose values
                // are not of the type for its kind.
                val settings = value as ProfileSettings
                viewModel.state.update { current ->
                    // Settings without a first-launch time also trigger a profile update.
                    if (settings.firstLaunchAt == 0L) {
                        // This is called from inside the update lambda, which can run more than
                        // once if the state changes at the same time.
                        viewModel.viewModelScope.launch { viewModel.updateProfile { it.copy(firstLaunchAt = System.currentTimeMillis()) } }
                    }
                    current.copy(profile = settings)
                }
            }

            1 -> {
                val stats = value as WatchStats
                viewModel.state.update { it.copy(stats = stats) }
            }

            2 -> {
                val count = value as Int
                viewModel.state.update { it.copy(watchlistCount = count) }
            }

            3 -> {
                // Only the list's size is used, so the element type does not matter.
                val count = (value as List<*>).size
                viewModel.state.update { it.copy(downloadsCount = count) }
            }

            else -> {
                // Newest first by watch time. A list shorter than 12 is kept whole, and an empty
                // one clears recentlyWatched.
                val recent = (value as List<WatchProgress>)
                    .sortedByDescending { it.lastWatchedAt }
                    .take(12)
                viewModel.state.update { it.copy(recentlyWatched = recent) }
            }
        }
    }
}
