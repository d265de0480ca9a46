/*
 * Event value carrying one boolean flag; two events are equal only when their flags match, and the
 * hash and text form follow that flag.
 */
package app.language;

public final class SetEnglishFallbackEvent implements UiEvent {
    public final boolean enabled;

    public SetEnglishFallbackEvent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        // Any other type, including null, gives false.
        return other instanceof SetEnglishFallbackEvent ? this.enabled == ((SetEnglishFallbackEvent)other).enabled : false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "SetEnglishFallback(enabled=" + this.enabled + ")";
    }
}
