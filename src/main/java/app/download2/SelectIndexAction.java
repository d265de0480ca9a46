/*
 * A no-argument action that toggles the year filter, held as BrowseFilters in a Compose
 * MutableState, between the stored index and no year.
 */
package app.download2;

import androidx.compose.runtime.MutableState;

public final class SelectIndexAction implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final MutableState stateHolder;

    public SelectIndexAction(int index, MutableState stateHolder) {
        this.index = index;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        BrowseFilters current = (BrowseFilters) this.stateHolder.getValue();
        Integer currentYear = ((BrowseFilters) this.stateHolder.getValue()).getYear();
        final int selected = this.index;
        // Selecting the already chosen year clears it.
        Integer newYear = currentYear != null && currentYear == selected ? null : Integer.valueOf(selected);
        // Only the year changes; genre, minimum rating and sort are carried over. For example,
        // year 2021 with index 2021 becomes null, and year null with index 2021 becomes 2021.
        this.stateHolder.setValue(current.copy(current.getGenreId(), newYear, current.getMinRating(), current.getSort()));
        return kotlin.Unit.INSTANCE;
    }
}
