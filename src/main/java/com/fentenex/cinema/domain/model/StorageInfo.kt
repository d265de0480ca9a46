/*
 * Snapshot of device storage and download usage; the derived values return zero when the total is
 * not positive.
 */
package com.fentenex.cinema.domain.model

data class StorageInfo(
    val totalBytes: Long,
    val freeBytes: Long,
    val downloadsBytes: Long,
    val cacheBytes: Long,
    val movieCount: Int,
    val episodeCount: Int,
    val movieBytes: Long,
    val episodeBytes: Long
) {
    val downloadsFraction: Float
        get() = if (totalBytes > 0) (downloadsBytes.toFloat() / totalBytes).coerceIn(0f, 1f) else 0f
    /**
     * Clamped at zero, so free space above the total never gives negative usage.
     */
    val usedBytes: Long
        get() = (totalBytes - freeBytes).coerceAtLeast(0)
    val usedFraction: Float
        get() = if (totalBytes > 0) (usedBytes.toFloat() / totalBytes).coerceIn(0f, 1f) else 0f
    /**
     * Low means under 5% free: 100 GB total with 4 GB free is low.
     */
    val isLow: Boolean
        get() = totalBytes > 0 && freeBytes < totalBytes * 0.05

    companion object {
        val Empty = StorageInfo(0, 0, 0, 0, 0, 0, 0, 0)
    }
}
