package app.download2;

import W.X_2;

public final class SelectIndexAction implements n4.a_2 {
    public final int index;
    public final X_2 stateHolder;

    public SelectIndexAction(int index, X_2 stateHolder) {
        this.index = index;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        BrowseFilters current = (BrowseFilters) this.stateHolder.getValue();
        Integer currentYear = ((BrowseFilters) this.stateHolder.getValue()).year;
        final int selected = this.index;
        // Selecting the already chosen year clears it.
        Integer newYear = currentYear != null && currentYear == selected ? null : Integer.valueOf(selected);
        // The bitmask 13 (binary 1101) goes with passing only the year, so the other three
        // arguments are given as null.
        this.stateHolder.setValue(BrowseFilters.copy$default(current, null, newYear, null, null, 13));
        return a4.G_2.a;
    }
}
