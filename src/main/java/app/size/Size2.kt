/*
 * Pairs a width and a height as a value. Equality compares both dimensions, and the hash combines
 * them with a multiplier of 31, so equal sizes share a hash. DEFAULT holds a zero width and a zero
 * height.
 */
package app.size

import j1.Dimension

class Size2(
    val width: Dimension,
    val height: Dimension
) {

    companion object {
        val DEFAULT = Size2(
            DimensionDefaults.zero,
            DimensionDefaults.zero
        )
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is Size2) return false

        if (width != other.width) return false

        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {

        var result = width.hashCode()

        result = 31 * result + height.hashCode()

        return result
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }
}
