package app.search

import repository.GenreRepositoryHolder

/**
 * Holds the genre repository holder.
 */
class ProfileHolder2(val repository: GenreRepositoryHolder)
