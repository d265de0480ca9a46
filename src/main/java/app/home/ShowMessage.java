/*
 * A value holder for a message resource id, compared and hashed by that id alone.
 */
package app.home;


public final class ShowMessage {
    public final int messageRes;

    public ShowMessage(int messageRes) {
        this.messageRes = messageRes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowMessage)) {
            return false;
        }
        ShowMessage showMessage = (ShowMessage) other;
        // Equality depends only on messageRes, so two ShowMessage objects with the same id are
        // treated as equal in maps and sets.
        return this.messageRes == showMessage.messageRes;
    }

    @Override
    public final int hashCode() {
        // Matches equals because both use only messageRes.
        return Integer.hashCode(this.messageRes);
    }

    @Override
    public final String toString() {
        // Produces text such as ShowMessage(messageRes=5) for id 5.
        return "ShowMessage(messageRes=" + this.messageRes + ")";
    }
}
