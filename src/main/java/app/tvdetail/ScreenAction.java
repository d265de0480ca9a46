/*
 * Marker type for screen actions, with two fixed instances that compare by identity.
 */
package app.tvdetail;

public interface ScreenAction {
    ScreenAction ClearResumeKey = new ScreenAction() {};
    ScreenAction ClearPending = new ScreenAction() {};
}
