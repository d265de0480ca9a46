/*
 * Empty marker type shared by profile actions such as ToggleFavoriteGenre.
 */
package app.profile;

public interface ProfileAction {
}
