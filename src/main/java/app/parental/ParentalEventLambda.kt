/*
 * Passes a callback value to the view model as the event kind picks: 0 PinEntered, 1 to 3 toggles,
 * others SetKidsMode. A value of the wrong type throws ClassCastException.
 */
package app.parental

internal class ParentalEventLambda(
	private val viewModel: ParentalControlsViewModel,
	private val kind: Int
) : (Any?) -> Unit {
	public override fun invoke(value: Any?) {
		when (kind) {
			0 -> viewModel.onEvent(PinEntered(value as String))
			1 -> viewModel.onEvent(SetEnabled(value as Boolean))
			2 -> viewModel.onEvent(SetHideAdult(value as Boolean))
			3 -> viewModel.onEvent(SetRequirePin(value as Boolean))
			else -> viewModel.onEvent(SetKidsMode(value as Boolean))
		}
	}
}
