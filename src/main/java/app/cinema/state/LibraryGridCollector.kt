/*
 * Pipes the repository flow into the view model updater, tagged 0; any repository besides
 * NotificationRepositoryImpl fails the cast.
 */
package app.cinema.state

import app.data.NotificationRepositoryImpl
import app.search.NotificationHolder

suspend fun LibraryGridCollector(source: NotificationHolder, viewModel: LibraryViewModel) {
    (source.repository as NotificationRepositoryImpl).flow.collect(StateUpdateCollector(viewModel, 0))
}
