/*
 * Result of fetchCatalog: files when found, otherwise an error reason.
 */
package app.playback

import app.data.ErrorReason

internal data class CatalogResult(
    val files: List<ResolvedFile> = emptyList(),
    val error: ErrorReason? = null,
)
