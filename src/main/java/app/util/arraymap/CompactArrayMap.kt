package app.util.arraymap

/**
 * Each entry i keeps its key at array[2i] and its value at array[2i + 1], with its hash in
 * hashes[i].
 */
class CompactArrayMap {
    @JvmField
    var hashes = IntArray(0)
    @JvmField
    var array = arrayOfNulls<Any>(0)
    @JvmField
    var size = 0

    /**
     * The null key is looked up under hash 0. Neighbours sharing hash 0 are scanned both ways.
     */
    fun indexOfNull(): Int {
        val N = size
        // Important fast case: if nothing is in here, nothing to look for.
        if (N == 0) {
            return -1
        }

        var index = binarySearchHash(N, 0, hashes)

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index
        }

        // If the key at the returned index matches, that's what we want.
        if (null == array[index shl 1]) {
            return index
        }

        // Search for a matching key after the index.
        var end: Int = index + 1
        while (end < N && hashes[end] == 0) {
            if (null == array[end shl 1]) return end
            end++
        }

        // Search for a matching key before the index.
        var i: Int = index - 1
        while (i >= 0 && hashes[i] == 0) {
            if (null == array[i shl 1]) return i
            i--
        }

        // Key not found -- return negative value indicating where a
        // new entry for this key should go.  We use the end of all
        // hashes matching the key's hash code as the index to put it.
        return end.inv()
    }

    fun indexOf(hash: Int, key: Any?): Int {
        val n = size

        // Important fast case: if nothing is in here, nothing to look for.
        if (n == 0) {
            return -1
        }

        val index = binarySearchHash(n, hash, hashes)

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index
        }

        // If the key at the returned index matches, that's what we want.
        if (key == array[index shl 1]) {
            return index
        }

        // Search for a matching key after the index.
        var end = index + 1
        while (end < n && hashes[end] == hash) {
            if (key == array[end shl 1]) return end
            end++
        }

        // Search for a matching key before the index.
        var i = index - 1
        while (i >= 0 && hashes[i] == hash) {
            if (key == array[i shl 1]) return i
            i--
        }

        // Key not found -- return negative value indicating where a
        // new entry for this key should go.  We use the end of all
        // hashes matching the key's hash code as the index to put it.
        return end.inv()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        try {
            if (other is CompactArrayMap) {
                val map = other
                val mySize = this.size
                if (mySize != map.size) {
                    return false
                }

                for (i in 0..<mySize) {
                    val key = this.array[i shl 1]
                    val mine = this.array[(i shl 1) + 1]
                    val index = if (key == null) map.indexOfNull() else map.indexOf(key.hashCode(), key)
                    val theirs = if (index >= 0) map.array[(index shl 1) + 1] else null
                    // A null value must still match an existing key, so a missing key is not
                    // mistaken for a key mapped to null.
                    if (mine == null) {
                        if (theirs != null ||
                            (if (key == null) map.indexOfNull() else map.indexOf(key.hashCode(), key)) < 0
                        ) {
                            return false
                        }
                    } else if (mine != theirs) {
                        return false
                    }
                }

                return true
            } else if (other is Map<*, *>) {
                val map = other
                if (this.size != map.size) {
                    return false
                }
                val mySize = this.size

                for (i in 0..<mySize) {
                    val key = this.array[i shl 1]
                    val mine = this.array[(i shl 1) + 1]
                    val theirs = map[key]
                    if (mine == null) {
                        if (theirs != null || !map.containsKey(key)) {
                            return false
                        }
                    } else if (mine != theirs) {
                        return false
                    }
                }

                return true
            }
        } catch (ignored: NullPointerException) {
        } catch (ignored: ClassCastException) {
        }
        return false
    }

    override fun hashCode(): Int {
        val hashes = this.hashes
        val array = this.array
        var result = 0
        var i = 0
        var v = 1
        val s = this.size

        while (i < s) {
            val value = array[v]
            // Sum of hash xor value hash per entry, so the result does not depend on entry order.
            result += hashes[i] xor (value?.hashCode() ?: 0)
            i++
            v += 2
        }

        return result
    }

    override fun toString(): String {
        if (size <= 0) {
            return "{}"
        }

        // Capacity is a rough guess of 28 characters per entry.
        val buffer = StringBuilder(size * 28)
        buffer.append('{')
        for (i in 0..<size) {
            if (i > 0) {
                buffer.append(", ")
            }
            val key = this.array[i shl 1]
            // A map holding itself prints a placeholder instead of recursing forever.
            if (key !== this) {
                buffer.append(key)
            } else {
                buffer.append("(this Map)")
            }
            buffer.append('=')
            val value = this.array[(i shl 1) + 1]
            if (value !== this) {
                buffer.append(value)
            } else {
                buffer.append("(this Map)")
            }
        }
        buffer.append('}')
        return buffer.toString()
    }
}
