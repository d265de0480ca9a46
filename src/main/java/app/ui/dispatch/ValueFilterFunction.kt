package app.ui.dispatch

/** Predicate over focus targets for [target]'s direction; an undecided result counts as true. */
class ValueFilterFunction(
    private val target: n0.b_2,
    private val mode: Int,
) : Function1<Any?, Any?> {
    /**
     * Both modes evaluate the same way. A null result from C becomes true, so the candidate
     * passes.
     */
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> n0.d_2.C(p1 as n0.r_2, target.a) ?: true
        else -> n0.d_2.C(p1 as n0.r_2, target.a) ?: true
    }
}
