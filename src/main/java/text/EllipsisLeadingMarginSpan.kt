/*
 * A leading-margin span that reserves no margin and draws nothing; it only translates the canvas
 * it is given horizontally. The shift happens only on the layout's last line, and only when that
 * line is ellipsized. Its size is the sum of the two widths measured by SourceMapper.
 */
package text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.common.SourceMapper

class EllipsisLeadingMarginSpan : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int = 0

    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (layout != null && p != null) {
            val line = layout.getLineForOffset(start)
            if (line == layout.lineCount - 1 && layout.getEllipsisCount(line) > 0) {
                // Shift the ellipsized last line by the padding left around the ellipsis
                val ellipsisStart = SourceMapper.measureEllipsisStart(layout, line, p)
                val ellipsisEnd = SourceMapper.measureEllipsisEnd(layout, line, p)
                var bullet = ellipsisStart + ellipsisEnd
                // A zero total leaves the canvas untouched.
                if (bullet != 0f) {
                    c!!.translate(bullet, 0f)
                }
            }
        }
    }
}
