package app.ui.dispatch

/** Function reference forwarding a focus direction and a rect to the host view. */
class FocusSearchFunction(
    private val receiver: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Bad argument types fail with ClassCastException. The rect argument may be null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = I0.A_2.g(
        receiver as I0.A_2,
        p1 as n0.b_2,
        p2 as o0.d_2?,
    )
}
