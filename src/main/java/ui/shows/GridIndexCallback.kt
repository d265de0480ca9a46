/*
 * Reads the entry at the given Int position from the enum entries and always returns null. Every
 * kind does the same, and a non-Int or out-of-range index throws.
 */
package ui.shows

import kotlin.enums.EnumEntries

internal class GridIndexCallback(
    private val grid: EnumEntries<*>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        return when (kind) {
            0 -> {
                grid[index as Int]
                null
            }
            1 -> {
                grid[index as Int]
                null
            }
            else -> {
                grid[index as Int]
                null
            }
        }
    }
}
