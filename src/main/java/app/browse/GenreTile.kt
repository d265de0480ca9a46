/*
 * Holds a genre together with an optional backdrop path and poster paths.
 */
package app.browse

import com.fentenex.cinema.domain.model.Genre

data class GenreTile(
    val genre: Genre,
    val backdropPath: String?,
    val posterPaths: List<String>,
)
