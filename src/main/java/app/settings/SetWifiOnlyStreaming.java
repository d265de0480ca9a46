/*
 * Immutable SettingsEvent carrying one boolean flag for Wi-Fi-only streaming; two instances are
 * equal exactly when their flags match, and hashCode and toString are derived from that flag
 * alone.
 */
package app.settings;

public final class SetWifiOnlyStreaming implements SettingsEvent {
  public final boolean enabled;

  public SetWifiOnlyStreaming(boolean z) {
    this.enabled = z;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SetWifiOnlyStreaming)) {
      return false;
    }
    return this.enabled == ((SetWifiOnlyStreaming) obj).enabled;
  }

  @Override
  public int hashCode() {
    return Boolean.hashCode(this.enabled);
  }

  @Override
  public String toString() {
    return "SetWifiOnlyStreaming(enabled=" + this.enabled + ")";
  }
}
