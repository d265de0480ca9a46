/*
 * Marker type shared by screen events such as filter and sort changes.
 */
package app.episode.ui;

public interface ScreenEvent {
}
