package app.welsavo

import app.iteration.WelsaVoIterator

// High bit of every byte in a metadata word
private const val MASK: Long = -0x7f7f7f7f7f7f7f80L

/**
 * Lazily yields each full slot's element. iterator.index is set before each yield so it names the
 * slot just yielded.
 */
internal suspend fun SequenceScope<Any?>.setIteratorSuspend(
    self: WelsaVo,
    iterator: WelsaVoIterator
) {
    val metadata = self.controlBytes
    val lastIndex = metadata.size - 2
    if (lastIndex < 0) {
        return
    }

    for (i in 0..lastIndex) {
        var slot = metadata[i]
        // Skip groups whose slots are all empty or deleted
        if ((slot.inv() shl 7) and slot and MASK == MASK) {
            continue
        }

        // Only seven slots of the final word are visited.
        val last = if (i == lastIndex) 7 else 8
        for (k in 0 until last) {
            // A byte below 0x80 marks a full slot
            if (slot and 0xFFL < 0x80L) {
                // Each word holds eight slots, so word 2, byte 3 is slot 19.
                val index = (i shl 3) + k
                iterator.index = index
                yield(self.elements[index])
            }
            slot = slot shr 8
        }
    }
}
