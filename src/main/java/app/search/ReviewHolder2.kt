package app.search

import domain.StreamSourceProvider

/**
 * Only holds the stream source provider; this class has no methods.
 */
class ReviewHolder2(val repository: StreamSourceProvider) {}
