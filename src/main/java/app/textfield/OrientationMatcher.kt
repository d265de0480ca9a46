package app.textfield

import gestures.Orientation
import kotlin.jvm.internal.Lambda

/**
 * Función de guardado (n.º de argumentos 2) para [TextFieldScrollerPosition].
 *
 * Devuelve una lista con el desplazamiento actual y si la orientación
 * es [Orientation.Vertical].
 */
class OrientationMatcher(arity: Int) : Lambda<Any>(arity), (Any?, Any?) -> Any
{
    override fun invoke(scope: Any?, position: Any?): Any
    {
        // Saved as [offset, isVertical]; the restore side must read the list in this same order.
        val scrollerPosition = position as TextFieldScrollerPosition
        return listOf(
            scrollerPosition.offsetState.floatValue,
            scrollerPosition.orientationState.value as Orientation == Orientation.Vertical
        )
    }

    companion object
    {
        @JvmField
        val INSTANCE = OrientationMatcher(2)
    }
}
