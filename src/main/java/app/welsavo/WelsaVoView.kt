/*
 * Exposes a WelsaVo as a MutableSet, so every change writes straight into that storage.
 * Single-element calls are passed to the storage. addAll and removeAll loop over the input and
 * report a change by comparing size before and after. retainAll scans the control-byte words eight
 * slots at a time and removes each full slot whose element the given collection lacks.
 */
package app.welsavo

import app.iteration.WelsaVoIterator

// High bit of every byte in a metadata word
private const val MASK: Long = -0x7f7f7f7f7f7f7f80L

/**
 * MutableSet view that reads and writes the given WelsaVo directly. Every change lands in that
 * set.
 */
internal class WelsaVoView(val mutableStorage: WelsaVo) : MutableSet<Any?> {
    val readStorage: WelsaVo
        get() = mutableStorage

    override fun add(element: Any?): Boolean = mutableStorage.add(element)

    /**
     * Each element is written into the slot that findInsertIndex returns. Adding only elements
     * that are already present leaves size unchanged, so the method returns false.
     */
    override fun addAll(elements: Collection<Any?>): Boolean {
        val mutableSet = mutableStorage
        val initialSize = mutableSet.size
        for (element in elements) {
            val index = mutableSet.findInsertIndex(element)
            mutableSet.elements[index] = element
        }

        return initialSize != mutableSet.size
    }

    override fun clear() {
        mutableStorage.clear()
    }

    override fun iterator() = WelsaVoIterator(mutableStorage)

    override fun remove(element: Any?): Boolean = mutableStorage.remove(element)

    /**
     * Each removal is tried on its own. Absent or repeated elements change nothing, so the size
     * comparison counts only real removals.
     */
    override fun removeAll(elements: Collection<Any?>): Boolean {
        val mutableSet = mutableStorage
        val initialSize = mutableSet.size
        for (element in elements) {
            mutableSet.remove(element)
        }

        return initialSize != mutableSet.size
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        val mutableSet = mutableStorage
        var changed = false

        val metadata = mutableSet.controlBytes
        val lastIndex = metadata.size - 2
        if (lastIndex < 0) {
            return false
        }

        for (i in 0..lastIndex) {
            // slot is a local copy of the word, so a removeAt in the inner loop does not alter the
            // bytes still being scanned for this group.
            var slot = metadata[i]
            // Skip groups whose slots are all empty or deleted
            if ((slot.inv() shl 7) and slot and MASK == MASK) {
                continue
            }

            val last = if (i == lastIndex) 7 else 8
            for (k in 0 until last) {
                // A byte below 0x80 marks a full slot
                if (slot and 0xFFL < 0x80L) {
                    // Each Long holds eight slots, so byte k of word i maps to element index
                    // i*8+k; for example, word 2, byte 3 gives index 19.
                    val index = (i shl 3) + k
                    if (!elements.contains(mutableSet.elements[index])) {
                        changed = true
                        mutableSet.removeAt(index)
                    }
                }

                slot = slot shr 8
            }
        }

        return changed
    }

    override val size: Int
        get() = readStorage.size

    override fun contains(element: Any?): Boolean {
        return readStorage.contains(element)
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
        for (element in elements) {
            if (!readStorage.contains(element)) {
                return false
            }
        }

        return true
    }

    override fun isEmpty(): Boolean {
        return readStorage.isEmpty()
    }
}
