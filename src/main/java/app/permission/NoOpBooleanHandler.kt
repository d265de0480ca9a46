/*
 * A shared Boolean callback that ignores every value it receives.
 */
package app.permission

object NoOpBooleanHandler : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
