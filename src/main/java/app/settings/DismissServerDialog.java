/*
 * Stateless SettingsEvent shared through INSTANCE; any two DismissServerDialog objects compare
 * equal, so all of them return the same fixed hash code.
 */
package app.settings;

public final class DismissServerDialog implements SettingsEvent {
  public static final DismissServerDialog INSTANCE = new DismissServerDialog();

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    return obj instanceof DismissServerDialog;
  }

  @Override
  public int hashCode() {
    return -1360286659;
  }

  @Override
  public String toString() {
    return "DismissServerDialog";
  }
}
