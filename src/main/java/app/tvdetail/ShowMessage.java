/*
 * Detail event carrying the resource id of a message to show.
 */
package app.tvdetail;

public final class ShowMessage implements DetailEvent {
    public final int messageRes;

    public ShowMessage(int messageRes) {
        this.messageRes = messageRes;
    }

    public boolean equals(Object obj) {
        boolean same;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowMessage)) {
            return false;
        }
        ShowMessage showMessage = (ShowMessage) obj;
        int own = this.messageRes;
        int other = showMessage.messageRes;
        // Equality and hashing use only messageRes, so events with the same id match in sets and
        // comparisons.
        if (own == other) {
            same = true;
        } else {
            same = false;
        }
        return same;
    }

    public int hashCode() {
        return Integer.hashCode(this.messageRes);
    }

    public String toString() {
        return new StringBuilder("ShowMessage(messageRes=").append(this.messageRes).append(")").toString();
    }
}
