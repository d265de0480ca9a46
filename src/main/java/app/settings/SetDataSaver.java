/*
 * Immutable SettingsEvent carrying one boolean flag; two instances are equal exactly when their
 * flags match, and hashCode and toString are derived from that flag alone.
 */
package app.settings;

public final class SetDataSaver implements SettingsEvent {
  public final boolean enabled;

  public SetDataSaver(boolean z) {
    this.enabled = z;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SetDataSaver)) {
      return false;
    }
    return this.enabled == ((SetDataSaver) obj).enabled;
  }

  @Override
  public int hashCode() {
    return Boolean.hashCode(this.enabled);
  }

  @Override
  public String toString() {
    return "SetDataSaver(enabled=" + this.enabled + ")";
  }
}
