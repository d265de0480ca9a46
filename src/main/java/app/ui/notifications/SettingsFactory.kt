/*
 * Builds one of three things from the stored Context, chosen by callback. With 0, it opens the
 * system notification settings screen for this app's package and returns Unit. With 1, it builds a
 * Coil memory cache sized at 28% of the app's available memory. Any other value builds a Coil disk
 * cache in an image_cache folder under the cache directory.
 */
package app.ui.notifications

import android.content.Context
import android.content.Intent
import coil.disk.DiskCache.Builder as DiskCacheBuilder
import coil.memory.MemoryCache.Builder as ImageLoaderBuilder
import java.io.File

class SettingsFactory(val opt: Context, val callback: Int) : () -> Any? {
    override fun invoke(): Any? {
        val context = opt
        return when (callback) {
            0 -> {
                context.startActivity(
                    Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.packageName)
                )
            }
            1 -> {
                val builder = ImageLoaderBuilder(context)
                // 0.28 is a fraction of available memory, so 28% of it goes to cached images.
                builder.maxSizePercent(0.28)
                builder.build()
            }
            else -> {
                val builder = DiskCacheBuilder()
                val file = File(context.cacheDir, "image_cache")
                val separator = File.separator
                builder.directory(file)
                builder.maxSizePercent(0.0)
                // 320 × 1024 × 1024 = 335,544,320 bytes, a fixed byte cap set after the
                // percent-based size is zeroed.
                builder.maxSizeBytes(320L * 1024L * 1024L)
                builder.build()
            }
        }
    }
}
