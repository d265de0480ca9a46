/*
 * Immutable SettingsEvent carrying an int count that the constructor stores as given; two
 * instances are equal exactly when their counts match, and hashCode and toString use only count.
 */
package app.settings;

public final class SetParallelDownloads implements SettingsEvent {
  public final int count;

  public SetParallelDownloads(int i) {
    this.count = i;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SetParallelDownloads)) {
      return false;
    }
    return this.count == ((SetParallelDownloads) obj).count;
  }

  @Override
  public int hashCode() {
    return Integer.hashCode(this.count);
  }

  @Override
  public String toString() {
    return "SetParallelDownloads(count=" + this.count + ")";
  }
}
