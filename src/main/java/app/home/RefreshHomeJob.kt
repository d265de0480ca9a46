package app.home

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Loads genres and hero items in parallel, then every section in its own
 * coroutine. With [forceRefresh] the hero and the sections are reset first;
 * otherwise only the refresh indicator is switched on.
 */
internal suspend fun HomeViewModel.refreshHome(forceRefresh: Boolean) {
    coroutineScope {
        // Only a forced refresh resets hero and sections; a plain refresh keeps the current
        // content visible under the refresh indicator.
        _uiState.update { state ->
            if (forceRefresh) {
                state.copy(
                    heroLoading = true,
                    heroError = null,
                    sections = categories(),
                    greetingRes = greetingResId(),
                    fatalError = null,
                )
            } else {
                state.copy(isRefreshing = true, greetingRes = greetingResId())
            }
        }
        // Genres and hero items load in parallel; sections start only
        // after both have finished.
        val genereJob = launch { loadGenres() }
        val heroJob = launch { loadHeroItems() }
        // Both joins finish before any section starts, so sections see the loaded genres.
        genereJob.join()
        heroJob.join()

        // Fan out each section in its own coroutine.
        val jobs = SectionKind.entries.map { kind ->
            launch { loadCategory(kind) }
        }
        // isRefreshing is cleared only after every section coroutine has finished.
        jobs.joinAll()
        _uiState.update { it.copy(isRefreshing = false) }
        // The hero error becomes fatal only when there is nothing to render.
        val s = _uiState.value
        // The check reads a snapshot taken after the last update, so an error with content on
        // screen stays non-fatal.
        if (!s.hasAnyContent && s.heroError != null) {
            _uiState.update { it.copy(fatalError = s.heroError) }
        }
    }
}
