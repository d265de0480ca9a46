/*
 * Holds a TvRepository as a public property, with no behavior.
 */
package app.search

import app.repository.TvRepository

class TvHolder(
    val repository: TvRepository,
) {}
