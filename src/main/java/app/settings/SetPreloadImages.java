/*
 * Immutable SettingsEvent carrying one boolean flag for image preloading; two instances are equal
 * exactly when their flags match, and hashCode and toString use only that flag.
 */
package app.settings;

public final class SetPreloadImages implements SettingsEvent {
  public final boolean enabled;

  public SetPreloadImages(boolean z) {
    this.enabled = z;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SetPreloadImages)) {
      return false;
    }
    return this.enabled == ((SetPreloadImages) obj).enabled;
  }

  @Override
  public int hashCode() {
    return Boolean.hashCode(this.enabled);
  }

  @Override
  public String toString() {
    return "SetPreloadImages(enabled=" + this.enabled + ")";
  }
}
