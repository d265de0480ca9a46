package app.download2

import androidx.compose.runtime.MutableState

/** Selects the rating, or clears it when it is already selected. */
internal class SetRatingAction(
    private val rating: Float,
    private val state: MutableState<BrowseFilters>
) : () -> Unit {

    override fun invoke() {
        val value = state.value
        val current = state.value.minRating
        // Equality on Float is exact, so the toggle clears only when the same rating value is
        // passed again.
        state.value = value.copy(minRating = if (current == rating) null else rating)
    }
}
