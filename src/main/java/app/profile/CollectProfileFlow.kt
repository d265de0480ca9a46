package app.profile

import app.search.NotificationHolder

/** Collects [NotificationHolder] profile settings into the [ProfileViewModel]. */
suspend fun collectProfileFlow(source: NotificationHolder, viewModel: ProfileViewModel) {
    source().collect(
        ProfileStateCollector(viewModel, 0),
    )
}
