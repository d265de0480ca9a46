/*
 * Immutable SettingsAction carrying an enabled flag for skipping silence. Value equality rests on
 * that single field.
 */
package app.audio;

public final class SetSkipSilence implements SettingsAction {
    public final boolean enabled;

    public SetSkipSilence(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetSkipSilence)) {
            return false;
        }
        SetSkipSilence other = (SetSkipSilence) o;
        return enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(enabled);
    }

    @Override
    public final String toString() {
        // toString gives text such as SetSkipSilence(enabled=true), naming the class and its flag.
        return new StringBuilder("SetSkipSilence(enabled=").append(enabled).append(")").toString();
    }
}
