/*
 * Holds the arguments for one of two single-argument actions, picked by the constructor used. The
 * text path runs only when collapsed is false and hasFocus is true, and returns false otherwise.
 * It applies finish-composing and commit commands through the edit processor when an input session
 * exists, or otherwise splices the string into value's text, and both routes end in onValueChange.
 * The sheet path wraps its argument in a new SheetState.
 */
package app.textfield

import input.CommitTextCommand
import input.EditCommand
import input.FinishComposingTextCommand
import input.TextFieldValue
import kotlin.jvm.internal.Lambda
import material.SheetState
import material.SheetValue
import semantics.SemanticsConfiguration
import text.AnnotatedString
import text.TextRanges
import unit.Density

/**
 * Lambda de un argumento con dos variantes:
 *
 * - variant=0 ➜ Sustituye el texto seleccionado por el recibido, a través de la
 *   sesión de entrada si existe o directamente sobre [value]. Devuelve si se aplicó.
 * - variant=1 ➜ Crea un [SheetState] a partir del [SheetValue] recibido.
 */
class TextReplacer : Lambda<Any>, (Any?) -> Any
{
    val variant: Int
    val collapsed: Boolean
    // A LockUiState in variant 0 and a Density in variant 1.
    val state: Any
    // A TextFieldValue in variant 0 and the confirm-change callback in variant 1.
    val value: Any
    val hasFocus: Boolean

    // Sheet constructor; collapsed and hasFocus are passed through as SheetState's first and last
    // arguments.
    constructor(
            collapsed: Boolean,
            state: Density,
            value: (Any?) -> Any?,
            hasFocus: Boolean
    ) : super(1) {
        this.variant = 1
        this.collapsed = collapsed
        this.state = state
        this.value = value
        this.hasFocus = hasFocus
    }

    constructor(
            collapsed: Boolean,
            hasFocus: Boolean,
            state: LockUiState,
            touchManager: SemanticsConfiguration,
            value: TextFieldValue
    ) : super(1)
    {
        this.variant = 0
        this.collapsed = collapsed
        this.hasFocus = hasFocus
        this.state = state
        this.value = value
    }

    // The result is a Boolean for variant 0 and a SheetState for variant 1.
    override fun invoke(p1: Any?): Any = when(variant)
    {
        0 ->
        {
            val replacement = p1 as AnnotatedString

            if (!collapsed && hasFocus)
            {
                val editState = state as LockUiState
                val touchManager = editState.inputSession
                val textMenu = editState.onValueChange

                // With an input session the composition is finished and the replacement committed
                // over the selection, so the IME sees one new state.
                touchManager?.let { session ->
                    val newValue = editState.processor.apply(
                            listOf<EditCommand>(
                                    FinishComposingTextCommand(),
                                    CommitTextCommand(replacement, 1)
                            )
                    )

                    // The session receives only the new value, with null passed as the first
                    // argument, and then the same value goes to onValueChange.
                    session.updateState(null, newValue)
                    textMenu.invoke(newValue)
                    Unit
                } ?: run {
                    val currentValue = value as TextFieldValue
                    val text = currentValue.annotatedString.text
                    val selection = currentValue.selection
                    // La selección va empaquetada: inicio en los 32 bits altos, fin en los bajos.
                    val start = (selection shr 32).toInt()
                    val end = (selection and 0xffffffffL).toInt()
                    // A reversed selection is not reordered here; it throws instead.
                    if (end < start)
                    {
                        throw IndexOutOfBoundsException("End index ($end) is less than start index ($start).")
                    }
                    // Example: text "hello world" with selection 6 to 11 and replacement "there"
                    // gives "hello there".
                    val newTextDiscarded = StringBuilder()
                            .append(text, 0, start)
                            .append(replacement)
                            .append(text, end, text.length)
                            .toString()

                    // In that example the cursor lands at 5 + 6 = 11, right after the inserted
                    // text.
                    val newCursorPosition = replacement.text.length + start

                    // The new value has a collapsed selection at the cursor, built from plain text
                    // so the replacement's annotations are not kept.
                    textMenu.invoke(
                            TextFieldValue(
                                    newTextDiscarded,
                                    4,
                                    TextRanges.create(newCursorPosition, newCursorPosition)
                            )
                    )
                }

                // true is returned on both paths whenever the replacement was attempted.
                true
            }
            else false
        }

        else ->
        {
            // The argument becomes the sheet's initial value, and value is cast back to the
            // confirm callback.
            val sheetValue = p1 as SheetValue
            val confirmValueChange = value as (Any?) -> Any?

            SheetState(
                    collapsed,
                    state as Density,
                    sheetValue,
                    confirmValueChange,
                    hasFocus
            )
        }
    }
}
