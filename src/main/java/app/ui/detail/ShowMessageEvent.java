/*
 * Event with a fixed message resource. Any two ShowMessageEvent instances are equal, the hash
 * comes from the reset-done string id, and toString names that resource.
 */
package app.ui.detail;

import com.fentenex.cinema.R;

public final class ShowMessageEvent implements ErrorCategory {

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowMessageEvent)) {
            return false;
        }
        ((ShowMessageEvent) obj).getClass();
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(R.string.settings_reset_done);
    }

    public final String toString() {
        return "ShowMessage(messageRes=R.string.settings_reset_done)";
    }
}
