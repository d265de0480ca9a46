package app.ui.dispatch

/** Property reference reading a value from [receiver], chosen by [kind]. */
class ValueGetterFunction(
    private val kind: Int,
    private val receiver: Any?,
) : Function0<Any?> {
    /**
     * Kind 0 reads the layout direction. Every other kind reads value from W.X_2.
     */
    fun get(): Any? = when (kind) {
        0 -> (receiver as I0.A_2).getLayoutDirection_2()
        else -> (receiver as W.X_2).value
    }

    override fun invoke(): Any? = get()
}
