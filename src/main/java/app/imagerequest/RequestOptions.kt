/*
 * Bundles the settings of one image pipeline run: decode config and color space, sizing and scale,
 * cache key, headers, tags, parameters and three cache policies. It also defines value equality
 * and hashing over them, so two option sets built separately compare equal when their fields
 * match. This lets them serve as keys in hashed collections.
 */
package app.imagerequest

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build
import app.size.Scale
import app.size.Size2
import app.util.Headers

/**
 * Immutable configuration applied to an image pipeline execution.
 */
public class RequestOptions(
    public val context: Context,

    public val config: Bitmap.Config,
    public val colorSpace: ColorSpace?,
    public val sizeResolver: Size2,
    public val scale: Scale,
    public val premultiplied: Boolean,
    public val allowHardware: Boolean,
    public val allowRgb565: Boolean,
    public val memoryCacheKey: String?,
    public val headers: Headers,
    public val tags: Tags,
    public val parameters: Parameters,
    public val memoryCachePolicy: CachePolicy,
    public val diskCachePolicy: CachePolicy,
    public val networkCachePolicy: CachePolicy,
) {

    /**
     * Compares every field by value, except the color space on older platforms.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The SDK check short-circuits the color space term: below API 26 it is always true, so
        // two options that differ only in color space are equal there.
        return other is RequestOptions &&
            context == other.context &&
            config == other.config &&
            // The color space is only compared from API 26 on
            (Build.VERSION.SDK_INT < 26 || colorSpace == other.colorSpace) &&
            sizeResolver == other.sizeResolver &&
            scale == other.scale &&
            premultiplied == other.premultiplied &&
            allowHardware == other.allowHardware &&
            allowRgb565 == other.allowRgb565 &&
            memoryCacheKey == other.memoryCacheKey &&
            headers == other.headers &&
            tags == other.tags &&
            parameters == other.parameters &&
            memoryCachePolicy == other.memoryCachePolicy &&
            diskCachePolicy == other.diskCachePolicy &&
            networkCachePolicy == other.networkCachePolicy
    }

    /**
     * Combines the fields in declaration order, each step being 31 times the running value plus
     * the next field's hash. For example, after context hash a and config hash b the running value
     * is 31*a + b. The nullable colorSpace and memoryCacheKey contribute 0 when null.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + (colorSpace?.hashCode() ?: 0)
        result = 31 * result + sizeResolver.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + premultiplied.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + headers.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + parameters.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        return result
    }
}
