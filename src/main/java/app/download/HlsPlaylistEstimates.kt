package app.download

import app.playback.HlsMediaPlaylist

/**
 * Total size guessed from the mean size of the [done] segments fetched so far ([bytes]).
 */
internal fun HlsMediaPlaylist.estimateTotalBytes(done: Int, bytes: Long): Long =
    if (done <= 0) -1L else bytes / done * segments.size
