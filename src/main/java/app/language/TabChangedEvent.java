/*
 * Event value naming a ResetDialogVisibility tab; equality, hashCode and toString all depend on
 * that tab alone.
 */
package app.language;

public final class TabChangedEvent implements UiEvent {
    public final ResetDialogVisibility tab;

    public TabChangedEvent(ResetDialogVisibility tab) {
        this.tab = tab;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        // Tabs are compared with ==, so two events match only when they hold the same tab
        // instance.
        return other instanceof TabChangedEvent ? this.tab == ((TabChangedEvent)other).tab : false;
    }

    @Override
    public final int hashCode() {
        return this.tab.hashCode();
    }

    @Override
    public final String toString() {
        return "TabChanged(tab=" + this.tab + ")";
    }
}
