package app.cache

import android.content.res.Resources

/**
 * A key which points to a cache entry.
 *
 * @param theme A reference to the [Resources.Theme] from which the ImageVector will be parsed
 * @param id The resource id of the vector asset
 */
data class Key(
    val theme: Resources.Theme,
    val id: Int
)
