package app.movies.ui

// Coroutine body launched from MoviesViewModel's init block
internal class ObserveParental(private val viewModel: MoviesViewModel) {
    suspend operator fun invoke() {
        // Collects until the view model scope ends, each value going to SettingsCollector kind 1.
        viewModel.observeParental.observeSettings().collect(SettingsCollector(viewModel, 1))
    }
}
