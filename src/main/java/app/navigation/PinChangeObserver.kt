/*
 * Counts the active downloads in each emission and stores the count as activeDownloadCount, so a
 * list of three items gives 3.
 */
package app.navigation

import app.search.ObserveActiveDownloadsUseCase
import kotlinx.coroutines.flow.map

internal class PinChangeObserver(
    private val securitySource: ObserveActiveDownloadsUseCase,
    private val viewModel: UpdateViewModel
) {
    suspend operator fun invoke() {
        securitySource.observeActiveDownloads().map { it.size }
            .collect(AppStateCollector(viewModel, 2))
    }
}
