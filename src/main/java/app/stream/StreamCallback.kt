package app.stream

import com.fentenex.cinema.domain.model.StreamProvider
import com.fentenex.cinema.domain.model.StreamRendition

/** A tap on a quality row of [provider]: hands [rendition] to [callback]. */
class StreamCallback(
    private val callback: (StreamRendition) -> Unit,
    private val provider: StreamProvider,
    private val rendition: StreamRendition,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = callback(rendition)
}
