package app.player

/** What the gesture indicator shows; NONE hides it. */
enum class GestureIndicatorState {
    NONE,
    SEEK,
    BRIGHTNESS,
    VOLUME,
}
