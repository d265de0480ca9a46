package app.image

import app.imagekey.SizeKey
import app.imagerequest.Request

/**
 * Builds a key from an image request and a size key. Equality compares a fixed set of request
 * fields plus the size key, and hashCode mixes the same fields so that equal keys hash alike.
 * loaderConfig is stored but takes part in neither equals nor hashCode.
 */
class ImageRequestKey(
    val request: Request,
    val loaderConfig: ImageLoadConfig,
    val sizeKey: SizeKey,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ImageRequestKey) {
            return false
        }

        val a = request
        val b = other.request
        // Because of how the parentheses group, the size keys must match even when both keys hold
        // the very same request. bitmapConfig, the three cache policies, scale and precision are
        // compared by reference, and the remaining fields by ==.
        return (
            a === b ||
                (
                    (a.context == b.context && a.data == b.data) &&
                        (a.bitmapConfig === b.bitmapConfig) &&
                        (a.transformations == b.transformations) &&
                        (a.headers == b.headers) &&
                        (
                            (a.allowConversionToBitmap == b.allowConversionToBitmap) &&
                                (a.allowHardware == b.allowHardware) &&
                                (a.allowRgb565 == b.allowRgb565) &&
                                (a.premultipliedAlpha == b.premultipliedAlpha)
                            ) &&
                        (a.memoryCachePolicy === b.memoryCachePolicy) &&
                        (a.diskCachePolicy === b.diskCachePolicy) &&
                        (a.networkCachePolicy === b.networkCachePolicy) &&
                        (
                            (a.sizeResolver == b.sizeResolver) &&
                                (a.scale === b.scale) &&
                                (a.precision === b.precision) &&
                                (a.parameters == b.parameters)
                            )
                    )
            ) &&
            (sizeKey == other.sizeKey)
    }

    /**
     * Uses the usual 31-multiplier polynomial: for example, a context hash of 1 and a data hash of
     * 2 give 31*1+2 = 33 before the later fields are folded in.
     */
    override fun hashCode(): Int {
        var result = request.context.hashCode()
        result = 31 * result + request.data.hashCode()
        // three request fields that are always null only shift the hash
        result = 31 * 31 * 31 * result
        result = 31 * result + request.bitmapConfig.hashCode()
        // another always-null field
        result = 31 * result
        result = 31 * result + request.transformations.hashCode()
        // This hashes the array contents, because an array's own hashCode depends on identity;
        // equals compares the headers with ==.
        result = 31 * result + request.headers.namesAndValues.contentHashCode()
        result = 31 * result + request.allowConversionToBitmap.hashCode()
        result = 31 * result + request.allowHardware.hashCode()
        result = 31 * result + request.allowRgb565.hashCode()
        result = 31 * result + request.premultipliedAlpha.hashCode()
        result = 31 * result + request.memoryCachePolicy.hashCode()
        result = 31 * result + request.diskCachePolicy.hashCode()
        result = 31 * result + request.networkCachePolicy.hashCode()
        result = 31 * result + request.sizeResolver.hashCode()
        result = 31 * result + request.scale.hashCode()
        result = 31 * result + request.precision.hashCode()
        // Parameters are hashed through their entry set.
        result = 31 * result + request.parameters.entries.hashCode()
        // The size key is mixed in last, matching the final check in equals.
        result = 31 * result + sizeKey.hashCode()
        return result
    }
}
