/*
 * Mutable pair of flags, visible and enabled, both false until set.
 */
package app.model;

public final class ToggleState {
    public boolean visible;
    public boolean enabled;
}
