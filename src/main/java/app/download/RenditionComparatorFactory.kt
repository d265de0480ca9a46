/*
 * Sorting a list with it puts the best rendition at index 0.
 */
package app.download

import app.playback.HlsVariant

/**
 * Orders HLS variants best first: taller picture first, then higher bandwidth.
 */
internal class RenditionComparatorFactory(val kind: Int) : Comparator<HlsVariant> {
    /**
     * The arguments are swapped for descending order: heights 1080 and 720 put 1080 first, and
     * equal heights fall back to bandwidth.
     */
    override fun compare(a: HlsVariant, b: HlsVariant): Int =
        compareValues(b.height, a.height).takeIf { it != 0 } ?: compareValues(b.bandwidth, a.bandwidth)
}
