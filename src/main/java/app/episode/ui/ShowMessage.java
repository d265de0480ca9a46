/*
 * Action carrying a message resource id. Two instances are equal exactly when their ids match, and
 * the hash is the id's integer hash, so ShowMessage(5) and ShowMessage(5) are equal and hash
 * alike.
 */
package app.episode.ui;

public final class ShowMessage implements DetailAction {
    public final int messageRes;

    public ShowMessage(int i) {
        this.messageRes = i;
    }

    @Override
    public final String toString() {
        return "ShowMessage(messageRes=" + this.messageRes + ")";
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.messageRes);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowMessage)) {
            return false;
        }
        ShowMessage showMessage = (ShowMessage) obj;
        return this.messageRes == showMessage.messageRes;
    }
}
