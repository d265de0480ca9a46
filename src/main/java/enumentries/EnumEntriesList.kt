package enumentries

import java.io.Serializable

/**
 * A read-only `List` built over an array of enum entries.
 */
internal class EnumEntriesList<T : Enum<T>>(
    internal val entries: Array<T>,
) : AbstractList<T>(), EnumEntries<T>, Serializable {

    /**
     * Size is fixed by the backing array; the list never grows or shrinks.
     */
    override val size: Int
        get() = entries.size

    /**
     * An entry's ordinal is its position in the array, so one lookup plus a reference check
     * answers membership; an out-of-range ordinal yields null and so false.
     */
    override operator fun contains(element: T): Boolean =
        entries.getOrNull(element.ordinal) === element

    override operator fun get(index: Int): T {
        val length = entries.size
        // Explicit bounds check so a bad index reports both index and size instead of the array's
        // own message.
        if (index !in 0..<length)
            throw IndexOutOfBoundsException("index: $index, size: $length")
        return entries[index]
    }

    /**
     * Returns the index of the [element] in the list, or `-1` if the [element] is not in the list.
     * Uses [Enum.ordinal] to take the index of the element from the underlying array,
     * re-checking for reference equality to the [element] at that position for safety.
     */
    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Returns the index of the [element] in the list, or `-1` if the [element] is not in the list.
     * Entries are unique, so this is the same as [indexOf].
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
