/*
 * Immutable settings action carrying the hardware-decoding flag; instances with the same flag
 * behave alike as map keys or set members.
 */
package app.playback.settings;


public final class SetHardwareDecoding implements SettingsAction {
    public final boolean enabled;

    public SetHardwareDecoding(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SetHardwareDecoding) {
            return this.enabled == ((SetHardwareDecoding) obj).enabled;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash derives only from the flag, so equal instances always hash alike.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return new StringBuilder("SetHardwareDecoding(enabled=").append(this.enabled).append(")").toString();
    }
}
