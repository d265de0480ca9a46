/*
 * Immutable action holding whether a PIN should be required. It is equal to another instance
 * exactly when the flags match, with a hash from Boolean.hashCode.
 */
package app.parental;

public final class SetRequirePinAction implements ParentalSettingsAction {
    public final boolean enabled;

    public SetRequirePinAction(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SetRequirePinAction)) {
            return false;
        }
        return this.enabled == ((SetRequirePinAction) object).enabled;
    }

    @Override
    public final int hashCode() {
        return java.lang.Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        // The output has the form SetRequirePin(enabled=true), naming the class without its Action
        // suffix.
        StringBuilder sb = new StringBuilder("SetRequirePin(enabled=");
        sb.append(this.enabled);
        sb.append(")");
        return sb.toString();
    }
}
