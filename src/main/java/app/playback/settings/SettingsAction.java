/*
 * Empty marker type with no methods, implemented by every settings action value class here.
 */
package app.playback.settings;

public interface SettingsAction {
}
