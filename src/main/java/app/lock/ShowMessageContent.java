/*
 * A stateless LockEvent in which every instance equals every other, since equals checks only the
 * type.
 */
package app.lock;

import com.fentenex.cinema.R;

public final class ShowMessageContent implements LockEvent {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ShowMessageContent;
    }

    @Override
    public final int hashCode() {
        // The constant hash keeps equal instances hashing alike.
        return Integer.hashCode(R.string.app_lock_updated);
    }

    @Override
    public final String toString() {
        return "ShowMessage(messageRes=R.string.app_lock_updated)";
    }
}
