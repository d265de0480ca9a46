/*
 * Exposes a watch history repository as a public property, nothing more.
 */
package app.search

import app.repository.WatchHistoryRepository

class ObserveWatchHistoryUseCase(val repository: WatchHistoryRepository)
