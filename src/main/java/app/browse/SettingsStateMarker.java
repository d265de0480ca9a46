/*
 * Declares no members, so implementing it requires no methods.
 */
package app.browse;

public interface SettingsStateMarker {
}
