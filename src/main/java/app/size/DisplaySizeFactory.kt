/*
 * Builds a square Size2 whose two sides both equal the larger of the display's width and height in
 * pixels, ignoring the given constraints. Two factories are equal when their contexts are equal.
 */
package app.size

import android.content.Context
import app.size.Pixels
import l2.SizeConstraints

class DisplaySizeFactory(
    private val context: Context
) : MovieDetailRecomposeScope {

    override fun createSize(constraints: SizeConstraints): Size2 {

        val displayMetrics = context.resources.displayMetrics

        // Both sides use the larger screen dimension.
        val maxDimension = Pixels(
            maxOf(displayMetrics.widthPixels,displayMetrics.heightPixels)
        )

        return Size2(maxDimension, maxDimension)
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is DisplaySizeFactory) return false

        return context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
