/*
 * Immutable gesture indicator snapshot, defaulting to kind NONE with zero value and seek fields.
 */
package app.player

data class GestureIndicator(
    val kind: GestureIndicatorState = GestureIndicatorState.NONE,
    val value: Float = 0f,
    val seekTargetMs: Long = 0L,
    val seekDeltaMs: Long = 0L,
)
