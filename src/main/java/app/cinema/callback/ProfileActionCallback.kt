/*
 * Each tap passes the fixed code to onAction, so one handler can serve many rows.
 */
package app.cinema.callback

/** A library row's click: hands its code to the screen's action handler. */
class ProfileActionCallback(
    private val code: Int,
    private val onAction: (Any?) -> Unit,
) : () -> Unit {
    override fun invoke() = onAction(code)
}
