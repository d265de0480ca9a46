package app.movies.ui

// Coroutine body launched from MoviesViewModel's init block
internal class ObserveAppearance(private val viewModel: MoviesViewModel) {
    suspend operator fun invoke() {
        // Collects until the view model scope ends, each value going to SettingsCollector kind 0.
        viewModel.observeAppearance().collect(SettingsCollector(viewModel, 0))
    }
}
