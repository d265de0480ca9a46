/*
 * Holds image-loading helpers: converting a dimension to a pixel size, guessing a MIME type from a
 * URI string, choosing a bitmap config by OS version, closing streams without raising checked
 * exceptions, and detecting asset file URIs.
 */
package app.image4

import I4.w_2
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import app.dimension.Dimension
import app.size.PixelDimension
import app.size.Scale
import java.io.Closeable
import java.util.ArrayList

/**
 * Only PixelDimension carries a concrete size; any other dimension becomes an extreme sentinel
 * picked by the scale.
 */
fun Dimension.resolveSize(scale: Scale): Int = when (this) {
    is PixelDimension -> px
    else -> when (scale) {
        Scale.FILL -> Int.MIN_VALUE
        Scale.FIT -> Int.MAX_VALUE
    }
}

object ImageUtils {

    fun getMimeType(map: MimeTypeMap, uri: String?): String?{
        if (uri.isNullOrBlank()) {
            return null
        }
        // Drops the fragment and query, keeps the last path segment, then the text after its last
        // dot; for example "a/b.png?x=1#y" gives "png", and a name with no dot gives an empty
        // extension.
        return map.getMimeTypeFromExtension(uri.substringBefore('#').substringBefore('?').substringAfterLast('/', uri.substringBefore('#').substringBefore('?')).substringAfterLast('.', ""))
    }

    /**
     * Hardware bitmaps need API 26 (O) or later.
     */
    val BITMAP_CONFIG = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Bitmap.Config.HARDWARE
    } else {
        Bitmap.Config.ARGB_8888
    }

    val HEADERS = w_2(ArrayList<String>(20).toTypedArray())

    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (e: Exception) {
            // Do nothing.
        }
    }

    fun isAndroidAssetUri(data: Uri): Boolean {
        return data.scheme == "file" && data.pathSegments.first() == "android_asset"
    }
}
