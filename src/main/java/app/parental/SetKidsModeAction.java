/*
 * Immutable action with the requested kids-mode flag. Equality and hashing depend only on that
 * flag, and toString gives, for example, SetKidsMode(enabled=true).
 */
package app.parental;

public final class SetKidsModeAction implements ParentalSettingsAction {
    public final boolean enabled;

    public SetKidsModeAction(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SetKidsModeAction)) {
            return false;
        }
        // Two separately built SetKidsModeAction(true) objects compare equal here, and both hash
        // to 1231.
        return this.enabled == ((SetKidsModeAction) object).enabled;
    }

    @Override
    public final int hashCode() {
        return java.lang.Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SetKidsMode(enabled=");
        sb.append(this.enabled);
        sb.append(")");
        return sb.toString();
    }
}
