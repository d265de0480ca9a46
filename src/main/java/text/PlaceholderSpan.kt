/*
 * A replacement span that draws nothing and reports the width and height it recorded during
 * measuring. getSize sets laidOut, stores the paint's font metrics and copies them into the line
 * metrics. Reading width or height before the first getSize call throws IllegalStateException.
 * Reading fontMetrics before that call fails as an uninitialized lateinit.
 */
package text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil

class PlaceholderSpan : ReplacementSpan() {
    var height: Int = 0
        get() {
            check(laidOut) { "PlaceholderSpan is not laid out yet." }
            return field
        }
        private set
    lateinit var fontMetrics: Paint.FontMetricsInt
        private set
    var laidOut = false
        private set
    var width: Int = 0
        get() {
            check(laidOut) { "PlaceholderSpan is not laid out yet." }
            return field
        }
        private set

    override fun draw(
        canvas: Canvas,
        text: CharSequence, start: Int, end: Int,
        x: Float,
        top: Int, y: Int, bottom: Int,
        paint: Paint
    ) {
    }

    override fun getSize(
        paint: Paint, text: CharSequence, start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        laidOut = true
        paint.textSize
        fontMetrics = paint.fontMetricsInt
        require(fontMetrics.descent > fontMetrics.ascent) { "Invalid fontMetrics: line height can not be negative." }


        width = ceil(0f).toInt()
        height = ceil(0f).toInt()
        fm?.apply {
            ascent = fontMetrics.ascent
            descent = fontMetrics.descent
            leading = fontMetrics.leading
            // Ascent is negative above the baseline, so a span taller than the font's ascent
            // raises it; for example, ascent -12 with height 20 becomes -20.
            if (ascent > -this@PlaceholderSpan.height) {
                ascent = -this@PlaceholderSpan.height
            }
            top = fontMetrics.top.coerceAtMost(ascent)
            bottom = fontMetrics.bottom.coerceAtLeast(descent)
        }
        return width
    }
}
