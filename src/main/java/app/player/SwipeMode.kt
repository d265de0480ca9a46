package app.player

/** Direction a drag on the player locked into: seek, or brightness (left) / volume (right). */
enum class SwipeMode {
    NONE,
    HORIZONTAL,
    VERTICAL_LEFT,
    VERTICAL_RIGHT,
}
