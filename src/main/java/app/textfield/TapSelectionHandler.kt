package app.textfield

import focus.FocusDirection
import focus.FocusRequester
import geometry.Offset
import input.OffsetMapping
import input.TextFieldValue
import kotlin.jvm.internal.Lambda
import platform.DelegatingSoftwareKeyboardController
import selection.StateHolder
import text.TextRanges

/**
 * Manejador de pulsaciones para un TextField seleccionable.
 *
 * Pide el foco si no lo tiene (o muestra el teclado), y con foco coloca el cursor
 * en la posición pulsada o, en modo selección, quita la selección.
 */
class TapSelectionHandler(
        val state: LockUiState,
        val focusRequester: FocusRequester,
        val readOnly: Boolean,
        val enabled: Boolean,
        val StateHolder: StateHolder,
        val offsetMapping: OffsetMapping
) : Lambda<Any>(1), (Any?) -> Any
{
    override fun invoke(offset: Any?): Any
    {
        val position = (offset as Offset).packedValue
        // Without focus the tap only requests it; focus state is read again below, so a tap that
        // gains focus can also move the cursor.
        if (!state.hasFocus())
        {
            focusRequester.requestFocus(FocusDirection.Enter)
        }
        else if (!readOnly)
        {
            // When focused and not read-only, the tap only brings the keyboard back.
            val keyboardController = state.keyboardController
            if (keyboardController != null)
            {
                (keyboardController as DelegatingSoftwareKeyboardController).show()
            }
        }

        // Cursor placement needs focus and an enabled field; otherwise the tap has no further
        // effect.
        if (state.hasFocus() && enabled)
        {
            if (state.handleState() != HandleState.Selection)
            {
                val layoutResult = state.layoutResult()
                if (layoutResult != null)
                {
                    // The tap maps to an offset in the displayed (transformed) text, which must be
                    // converted back to the original text.
                    val transformedOffset = layoutResult.getOffsetForPosition(position, true)
                    val offsetInOriginal = offsetMapping.transformedToOriginal(transformedOffset)
                    // A collapsed range at the tapped offset places the cursor without selecting
                    // anything.
                    val newValue = TextFieldValue.copy(
                        state.processor.value as TextFieldValue,
                        null,
                        TextRanges.create(offsetInOriginal, offsetInOriginal),
                        5
                    )
                    state.onValueChange.invoke(newValue)

                    // The cursor handle is shown only for non-empty text.
                    if (state.textDelegate.text.text.length > 0)
                    {
                        state.handleStateHolder.value = HandleState.Cursor
                    }
                }
            }
            else
            {
                // In selection mode a tap clears the selection at that point instead of moving the
                // cursor.
                StateHolder.deselect(Offset(position))
            }
        }
        return Unit
    }
}
