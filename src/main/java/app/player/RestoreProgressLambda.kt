package app.player

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Restore saved progress from the repository and prompt the user if meaningful.
 *
 * If significant progress exists (> 30s, not completed), shows a resume prompt.
 * Sources are resolved afterwards.
 */
internal suspend fun PlayerViewModel.restoreProgress() {
    val request = uiState.value.request
    // Restore saved progress (skip if caller explicitly set a start position)
    if (rememberPosition && request.startPositionMs <= 0) {
        // A prompt is shown only for unfinished progress past 30 s; 30 s exactly does not count.
        getProgress.observeHistoryByKey(request.progressKey).first()?.let { progress ->
            if (progress.completed.not() && progress.positionMs > 30_000L) {
                _uiState.update {
                    it.copy(
                        awaitingResumeChoice = true,
                        resumeChoicePositionMs = progress.positionMs,
                    )
                }
            }
        }
    }

    // Sources are resolved whether or not a resume prompt was set.
    resolve()
}
