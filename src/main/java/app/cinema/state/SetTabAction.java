/*
 * History event that selects which library tab is shown; two events are equal exactly when they
 * hold the same tab constant, and the hash is the tab's own hash.
 */
package app.cinema.state;

public final class SetTabAction implements HistoryEvent {
    public final LibraryTab tab;

    public SetTabAction(LibraryTab libraryTab) {
        this.tab = libraryTab;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SetTabAction) {
            return this.tab == ((SetTabAction) other).tab;
        }
        return false;
    }

    public int hashCode() {
        return this.tab.hashCode();
    }

    public String toString() {
        return "SetTab(tab=" + this.tab + ")";
    }
}
