/*
 * Holds a MovieRepository as a public property, with no methods.
 */
package app.search

import app.repository.MovieRepository

class CatalogHolder(
    val repository: MovieRepository,
) {}
