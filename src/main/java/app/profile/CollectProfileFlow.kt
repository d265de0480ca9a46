package app.profile

import app.catalog.DataStoreHolder
import app.search.NotificationHolder

/** Collects [NotificationHolder] profile settings into the [ProfileViewModel]. */
suspend fun collectProfileFlow(source: NotificationHolder, viewModel: ProfileViewModel) {
    (source.repository as DataStoreHolder).flow.collect(
        ProfileStateCollector(viewModel, 0),
    )
}
