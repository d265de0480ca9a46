/*
 * Holds the genre screen state, with movie and TV tiles kept apart so switching type keeps loaded
 * tiles.
 */
package app.browse

import app.data.ErrorReason
import com.fentenex.cinema.domain.model.MediaType

internal data class GenresUiState(
    val mediaType: MediaType,
    val movieTiles: List<GenreTile>,
    val tvTiles: List<GenreTile>,
    val isLoading: Boolean,
    val error: ErrorReason?,
) {
    fun getTiles(): List<GenreTile> = if (mediaType == MediaType.TV) tvTiles else movieTiles
}
