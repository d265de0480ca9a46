/*
 * Holds a decoded drawable together with the request that produced it, its data source, its cache
 * keys and two decode flags, and gives it value equality. equals and hashCode cover the same seven
 * fields, so any two results that compare equal also hash alike.
 */
package app.imagerequest

import android.graphics.drawable.Drawable
import app.image2.DataSource
import app.memory.MemoryCacheKey

/**
 * An [ImageResult] holding a [Drawable].
 */
public class DrawableResult(
    override val drawable: Drawable,
    override val request: Request,
    public val dataSource: DataSource,
    public val memoryCacheKey: MemoryCacheKey?,
    public val diskCacheKey: String?,
    public val isSampled: Boolean,
    public val isPlaceholderCached: Boolean,
) : ImageResult() {

    /**
     * Equality is by value across every constructor field; the nullable cache keys count as equal
     * when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DrawableResult &&
            drawable == other.drawable &&
            request == other.request &&
            dataSource == other.dataSource &&
            memoryCacheKey == other.memoryCacheKey &&
            diskCacheKey == other.diskCacheKey &&
            isSampled == other.isSampled &&
            isPlaceholderCached == other.isPlaceholderCached
    }

    /**
     * Folds the fields with multiplier 31 in the same order as equals, and a null key adds 0.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
