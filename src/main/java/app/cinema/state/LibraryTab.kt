/*
 * Declaration order fixes the ordinals: IN_PROGRESS is 0 and HISTORY is 1.
 */
package app.cinema.state

/** The two tabs of the continue-watching screen. */
enum class LibraryTab {
    IN_PROGRESS,
    HISTORY,
}
