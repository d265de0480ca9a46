/*
 * Immutable SettingsEvent carrying one boolean flag for Wi-Fi-only downloads; two instances are
 * equal exactly when their flags match, and hashCode and toString are derived from that flag
 * alone.
 */
package app.settings;

public final class SetWifiOnlyDownloads implements SettingsEvent {
  public final boolean enabled;

  public SetWifiOnlyDownloads(boolean z) {
    this.enabled = z;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SetWifiOnlyDownloads)) {
      return false;
    }
    return this.enabled == ((SetWifiOnlyDownloads) obj).enabled;
  }

  @Override
  public int hashCode() {
    return Boolean.hashCode(this.enabled);
  }

  @Override
  public String toString() {
    return "SetWifiOnlyDownloads(enabled=" + this.enabled + ")";
  }
}
