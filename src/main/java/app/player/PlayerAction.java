package app.player;

/**
 * Marker type for user or gesture actions sent to the player.
 */
public abstract interface PlayerAction {
}
