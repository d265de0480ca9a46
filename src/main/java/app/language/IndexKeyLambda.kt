/*
 * Serves as a content-type lambda for lazy lists: it takes an item index and returns null. Before
 * returning, it reads items at that index, so an out-of-range index throws
 * IndexOutOfBoundsException and a non-numeric argument throws ClassCastException. Every code, 0
 * through 28 and the else branch, does exactly the same thing, so param never changes the result.
 * Because the type is null for each index, all rows built with one instance share a single content
 * type.
 */
package app.language

/** Content-type lambdas for lazy lists: touch the item at the index and report no content type. */
class IndexKeyLambda(
    @JvmField val param: Int,
    @JvmField val items: List<*>
) : (Any?) -> Any? {
    /**
     * The argument is cast to Number and truncated by toInt, so 2.9 reads index 2. The element
     * that is read is discarded.
     */
    override fun invoke(p1: Any?): Any? {
        return when (param) {
            // Each branch, like this one, returns null whatever the item holds.
            0 -> { items[(p1 as Number).toInt()]; null }
            1 -> { items[(p1 as Number).toInt()]; null }
            2 -> { items[(p1 as Number).toInt()]; null }
            3 -> { items[(p1 as Number).toInt()]; null }
            4 -> { items[(p1 as Number).toInt()]; null }
            5 -> { items[(p1 as Number).toInt()]; null }
            6 -> { items[(p1 as Number).toInt()]; null }
            7 -> { items[(p1 as Number).toInt()]; null }
            8 -> { items[(p1 as Number).toInt()]; null }
            9 -> { items[(p1 as Number).toInt()]; null }
            10 -> { items[(p1 as Number).toInt()]; null }
            11 -> { items[(p1 as Number).toInt()]; null }
            12 -> { items[(p1 as Number).toInt()]; null }
            13 -> { items[(p1 as Number).toInt()]; null }
            14 -> { items[(p1 as Number).toInt()]; null }
            15 -> { items[(p1 as Number).toInt()]; null }
            16 -> { items[(p1 as Number).toInt()]; null }
            17 -> { items[(p1 as Number).toInt()]; null }
            18 -> { items[(p1 as Number).toInt()]; null }
            19 -> { items[(p1 as Number).toInt()]; null }
            20 -> { items[(p1 as Number).toInt()]; null }
            21 -> { items[(p1 as Number).toInt()]; null }
            22 -> { items[(p1 as Number).toInt()]; null }
            23 -> { items[(p1 as Number).toInt()]; null }
            24 -> { items[(p1 as Number).toInt()]; null }
            25 -> { items[(p1 as Number).toInt()]; null }
            26 -> { items[(p1 as Number).toInt()]; null }
            27 -> { items[(p1 as Number).toInt()]; null }
            28 -> { items[(p1 as Number).toInt()]; null }
            else -> { items[(p1 as Number).toInt()]; null }
        }
    }
}
