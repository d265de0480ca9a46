/*
 * Carries the requested hide-adult flag as a final value. Equality compares only that flag, and
 * toString renders, for example, SetHideAdult(enabled=false).
 */
package app.parental;

public final class SetHideAdultAction implements ParentalSettingsAction {
    public final boolean enabled;

    public SetHideAdultAction(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SetHideAdultAction)) {
            return false;
        }
        // Because the class is final, the instanceof check admits only this type, so equality is
        // symmetric and rests on the flag alone.
        return this.enabled == ((SetHideAdultAction) object).enabled;
    }

    @Override
    public final int hashCode() {
        return java.lang.Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SetHideAdult(enabled=");
        sb.append(this.enabled);
        sb.append(")");
        return sb.toString();
    }
}
