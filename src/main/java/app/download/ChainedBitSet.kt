/*
 * Serves one of four jobs picked by the constructor: a bit list in chained 64-bit buckets, a drag
 * accumulator measured against a touch slop, a three-second window of byte counts for speed, or a
 * holder for a source. Every job reuses bits and next for its own data, and each method casts next
 * to the type its job expects, so only the methods matching the chosen constructor may be called.
 */
package app.download

import okio.BufferedSource
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.math.abs
import kotlin.math.sign

/**
 * Holder whose role depends on [kind]: kind 2 is a 64-bit bucket chained to further buckets,
 * kind 3 accumulates a drag against a touch slop, kind 1 wraps a source, and any other kind
 * keeps a sliding window of transferred byte counts.
 */
class ChainedBitSet {
    private val kind: Int
    private var bits: Long = 0L
    private var next: Any? = null

    constructor(source: BufferedSource) {
        kind = 1
        next = source
        bits = 262144L
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> bits = 0L
            else -> next = ArrayDeque<Pair<Long, Long>>()
        }
    }

    constructor(orientation: Orientation?) {
        kind = 3
        next = orientation
        bits = 0L
    }

    fun addSample(bytes: Long) {
        val now = System.currentTimeMillis()
        @Suppress("UNCHECKED_CAST")
        val samples = next as ArrayDeque<Pair<Long, Long>>
        // bits keeps the running sum of the byte counts still in the queue.
        samples.addLast(Pair(now, bytes))
        bits += bytes
        // Drop samples older than three seconds
        while (!samples.isEmpty() && now - samples.first().first > 3000L) {
            bits -= samples.removeFirst().second
        }
    }

    fun addPointerInputChange(change: PointerInputChange, touchSlop: Float): Offset? {
        // The total drag is packed as two float bit patterns, with x in the high 32 bits and y in
        // the low 32.
        val total = Offset(Float.fromBits((bits ushr 32).toInt()), Float.fromBits(bits.toInt())) + (change.position - change.previousPosition)
        bits = (total.x.toRawBits().toLong() shl 32) or (total.y.toRawBits().toLong() and 0xFFFFFFFFL)
        val orientation = next as Orientation?
        val distance = if (orientation == null) {
            total.getDistance()
        } else {
            abs(if (orientation == Orientation.Horizontal) total.x else total.y)
        }
        // At or past the slop, the slop length is taken off along the measured direction and the
        // rest is returned; below it the result is null. Example: a free drag of (6, 8) with slop
        // 5 gives (3, 4), and a horizontal drag of (10, 3) with slop 8 gives (2, 3).
        return if (distance >= touchSlop) {
            if (orientation == null) {
                total - (total / total.getDistance()) * touchSlop
            } else {
                val mainAxis = if (orientation == Orientation.Horizontal) total.x else total.y
                val adjusted = mainAxis - sign(mainAxis) * touchSlop
                val crossAxis = if (orientation == Orientation.Horizontal) total.y else total.x
                if (orientation == Orientation.Horizontal) Offset(adjusted, crossAxis) else Offset(crossAxis, adjusted)
            }
        } else {
            null
        }
    }

    /**
     * Positions from 64 go to the next bucket minus 64; reading there adds empty buckets, so those
     * bits read as false.
     */
    fun getBit(position: Int): Boolean {
        if (position >= 64) {
            ensureNext()
            return (next as ChainedBitSet).getBit(position - 64)
        }
        return (bits and (1L shl position)) != 0L
    }

    fun setBit(position: Int) {
        if (position >= 64) {
            ensureNext()
            (next as ChainedBitSet).setBit(position - 64)
        } else {
            bits = bits or (1L shl position)
        }
    }

    fun clearBit(position: Int) {
        if (position >= 64) {
            (next as ChainedBitSet?)?.clearBit(position - 64)
        } else {
            bits = bits and (1L shl position).inv()
        }
    }

    /**
     * Counts the set bits below position across the chain; with bits 0, 2 and 70 set, position 71
     * gives 2 here plus 1 in the next bucket.
     */
    fun countOnesBefore(position: Int): Int {
        val nextBucket = next as ChainedBitSet?
        if (nextBucket == null) {
            // Guarding 64 and up also avoids a shift by 64, which would wrap to a shift by 0.
            if (position >= 64) {
                return java.lang.Long.bitCount(bits)
            }
            return java.lang.Long.bitCount(bits and (1L shl position) - 1L)
        }
        if (position < 64) {
            return java.lang.Long.bitCount(bits and (1L shl position) - 1L)
        }
        return java.lang.Long.bitCount(bits) + nextBucket.countOnesBefore(position - 64)
    }

    fun insertBit(position: Int, value: Boolean) {
        if (position >= 64) {
            ensureNext()
            (next as ChainedBitSet).insertBit(position - 64, value)
        } else {
            val carryOut = (bits and Long.MIN_VALUE) != 0L
            val mask = (1L shl position) - 1L
            bits = (bits and mask.inv() shl 1) or (bits and mask)
            if (value) setBit(position) else clearBit(position)
            // An existing next bucket must shift too, even when the carry is 0; a new bucket is
            // added only when a set bit would fall off the top.
            if (carryOut || next != null) {
                ensureNext()
                (next as ChainedBitSet).insertBit(0, carryOut)
            }
        }
    }

    fun removeBit(position: Int): Boolean {
        if (position >= 64) {
            ensureNext()
            return (next as ChainedBitSet).removeBit(position - 64)
        }
        val bitMask = 1L shl position
        val value = (bits and bitMask) != 0L
        bits = bits and bitMask.inv()
        val carryMask = bitMask - 1L
        // Low bits stay and the high part rotates right by one, wrapping the cleared bit in as 0;
        // bits 1011 at position 1 become 101.
        bits = bits and carryMask or java.lang.Long.rotateRight(bits and carryMask.inv(), 1)
        val nextBucket = next as ChainedBitSet?
        if (nextBucket != null) {
            // The next bucket's bit 0 moves into bit 63 before that bucket shifts itself down.
            if (nextBucket.getBit(0)) setBit(63)
            nextBucket.removeBit(0)
        }
        return value
    }

    fun clearAll() {
        bits = 0L
        (next as ChainedBitSet?)?.clearAll()
    }

    private fun ensureNext() {
        if (next == null) next = ChainedBitSet(2)
    }

    /**
     * Returns the sum times 1000 over the span between the oldest and newest sample, at least 1
     * ms: 6000 bytes over 2000 ms gives 3000. Fewer than two samples give 0.
     */
    fun bytesPerSecond(): Long {
        @Suppress("UNCHECKED_CAST")
        val samples = next as ArrayDeque<Pair<Long, Long>>
        if (samples.size < 2) {
            return 0L
        }
        val elapsed = (samples.last().first - samples.first().first).coerceAtLeast(1L)
        return bits * 1000 / elapsed
    }

    /**
     * Prints the successors first, then "xx", then this word in binary without leading zeros.
     */
    override fun toString(): String {
        return when (kind) {
            2 -> if (next == null) {
                java.lang.Long.toBinaryString(bits)
            } else {
                "$next" + "xx" + java.lang.Long.toBinaryString(bits)
            }
            else -> super.toString()
        }
    }
}
