/*
 * Immutable action holding the requested enabled flag. Instances with the same flag are equal and
 * share a hash, and toString prints, for example, SetEnabled(enabled=true).
 */
package app.parental;

public final class SetEnabledAction implements ParentalSettingsAction {
    public final boolean enabled;

    public SetEnabledAction(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SetEnabledAction)) {
            return false;
        }
        return this.enabled == ((SetEnabledAction) object).enabled;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so equal actions always hash
        // alike.
        return java.lang.Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SetEnabled(enabled=");
        sb.append(this.enabled);
        sb.append(")");
        return sb.toString();
    }
}
