package app.home

import app.repository.ProfileRepositoryImpl

/** Forwards profile updates to [HomeFlowCollector]. */
internal suspend fun HomeViewModel.observeProfileUpdates() {
    (profile.repository as ProfileRepositoryImpl).updates.collect(HomeFlowCollector(this, 3))
}
