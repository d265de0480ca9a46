/*
 * Lets a settings control pass an untyped value through a single callback. The integer kind picks
 * the action class, the value is cast to that action's field type, and the result goes to
 * SubtitleViewModel.dispatch.
 */
package subtitle.settings

import com.fentenex.cinema.domain.model.SubtitleBackground
import com.fentenex.cinema.domain.model.SubtitleColor
import com.fentenex.cinema.domain.model.SubtitleEdge
import com.fentenex.cinema.domain.model.SubtitleSize

// Wraps a raw value from the settings UI into the action selected by kind and dispatches it.
class SubtitleActionForwarder(
    private val viewModel: SubtitleViewModel,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Any kind outside 0 to 6 falls to SetEdgeAction. A null value, or a value of the wrong
        // type, throws at the cast before anything is dispatched.
        val action = when (kind) {
            0 -> SetLanguageAction(value as String)
            1 -> SetEnabledAction(value as Boolean)
            2 -> SetSizeAction(value as SubtitleSize)
            3 -> SetBoldAction(value as Boolean)
            4 -> SetFontScaleAction(value as Float)
            5 -> SetColorAction(value as SubtitleColor)
            6 -> SetBackgroundAction(value as SubtitleBackground)
            else -> SetEdgeAction(value as SubtitleEdge)
        }
        viewModel.dispatch(action)
    }
}
