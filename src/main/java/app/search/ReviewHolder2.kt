package app.search

import app.repository.StreamSourceProvider

/**
 * Holds a StreamSourceProvider as a public property and defines nothing else.
 */
class ReviewHolder2(val repository: StreamSourceProvider) {}
