/*
 * Marker type for settings actions such as ShowResetDialogAction. It declares no members.
 */
package app.ui.detail;

public interface SettingsAction {
}
