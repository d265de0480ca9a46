package app.tvdetail;

/**
 * Marker type for user actions sent to the TV detail view model.
 */
public interface ScreenAction {
}
