/*
 * Re-runs the rating filter whenever parental settings emit, ignoring the value.
 */
package app.moviedetail

private suspend fun MovieDetailViewModel.observeAvailability() {
    observeParentalUseCase().collect {
        refreshRatingFilter()
    }
}
