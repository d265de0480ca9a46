/*
 * A player effect that carries a volume value as a float. Float.compare decides equality, so NaN
 * equals NaN but 0.0f differs from -0.0f, and Float.hashCode matches that rule.
 */
package app.player;

public final class SetVolumeAction implements PlayerEffect {
    public final float value;

    public SetVolumeAction(float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetVolumeAction)) {
            return false;
        }
        return Float.compare(this.value, ((SetVolumeAction) obj).value) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("SetVolume(value=");
        stringBuilder.append(this.value);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
