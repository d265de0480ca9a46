package app.textfield

import kotlin.jvm.internal.Lambda
import selection.StateHolder

/**
 * Clase encargada de ejecutar las distintas acciones relacionadas
 * con la selección de texto en un componente de entrada.
 *
 * [action] Código que representa la acción a ejecutar:
 * - 0: Cortar; devuelve `true`.
 * - 1: Entrar en modo selección; devuelve `true`.
 * - 2: Copiar; devuelve `true`.
 * - 3: Pegar; devuelve `true`.
 * - 4: Copiar y ocultar la barra de selección.
 * - 5: Pegar y ocultar la barra de selección.
 * - 6: Cortar y ocultar la barra de selección.
 * - Otro valor: Seleccionar todo.
 *
 * [selectionState] Objeto al que se le delegan las acciones reales.
 */
class SelectionActionHandler(
        val selectionState: StateHolder,
        val action: Int
) : Lambda<Any>(0), () -> Any
{
    override fun invoke(): Any
    {
        // Codes 0 to 3 return true; 4 to 6 and the fallback return Unit, since apply yields the
        // holder and is discarded.
        when (action)
        {
            0 -> {
                selectionState.cut()
                return true
            }
            1 -> {
                selectionState.enterSelectionMode(true)
                return true
            }
            2 -> {
                selectionState.copy(true)
                return true
            }
            3 -> {
                selectionState.paste()
                return true
            }

            // Copy runs before the toolbar is hidden, so the selection is still present when
            // copied.
            4 -> selectionState.apply {
                copy(true)
                hideSelectionToolbar()
            }
            5 -> selectionState.apply {
                paste()
                hideSelectionToolbar()
            }
            6 -> selectionState.apply {
                cut()
                hideSelectionToolbar()
            }
            else -> selectionState.selectAll()
        }
        return Unit
    }
}
