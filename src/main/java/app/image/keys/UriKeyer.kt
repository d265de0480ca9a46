/*
 * Builds image cache keys from URIs; only android.resource URIs also carry the current night-mode
 * setting.
 */
package app.image.keys

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer
import coil.request.Options as RequestOptions

class UriKeyer : Keyer<Uri> {
    override fun key(data: Uri, options: RequestOptions): String {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Masking with UI_MODE_NIGHT_MASK keeps only the night-mode bits, so light and dark
            // resources are cached separately.
            data.toString() + '-' + options.context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)
        } else {
            data.toString()
        }
    }
}
