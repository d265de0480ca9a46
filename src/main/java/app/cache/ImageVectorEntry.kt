package app.cache

import v0.ImageVector

/**
 * A single ImageVector cache entry.
 *
 * @param imageVector The cached ImageVector
 * @param configFlags The configuration flags set in which [imageVector] was created
 */
data class ImageVectorEntry(
    val imageVector: ImageVector,
    val configFlags: Int
)
