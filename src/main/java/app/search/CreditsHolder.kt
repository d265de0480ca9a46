/*
 * Keeps a MovieRepository reference exposed as a property and nothing more.
 */
package app.search

import app.repository.MovieRepository

class CreditsHolder(
    val repository: MovieRepository,
) {}
