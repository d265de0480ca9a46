package app.binge

/** Actions of the binge queue screen (PlayEntry, RemoveEntry, ClearQueue); the files name it ErrorCategory. */
interface ErrorCategory

/** Empty the whole queue. */
object ClearQueue : ErrorCategory
