/*
 * A player effect that carries a brightness value as a float. Equality uses Float.compare, so two
 * NaN values are equal while 0.0f and -0.0f are not, and Float.hashCode keeps the hash consistent
 * with that.
 */
package app.player;

public final class SetBrightnessAction implements PlayerEffect {
    public final float value;

    public SetBrightnessAction(float value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetBrightnessAction)) {
            return false;
        }
        return Float.compare(this.value, ((SetBrightnessAction) obj).value) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("SetBrightness(value=");
        stringBuilder.append(this.value);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
