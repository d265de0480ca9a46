/*
 * Empty interface that declares no methods, constants or type parameters.
 */
package app.browse;

public interface SettingsMarker {
}
