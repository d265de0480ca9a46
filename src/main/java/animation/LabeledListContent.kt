/*
 * Emits one column layout node and, inside it, one SelectableOption row for each (value, title)
 * pair in items. Each row's click action is a remembered SelectOptionAction built from the value,
 * onClick and onSelect, and it is rebuilt only when one of them changes. An empty items list still
 * emits the column with no rows.
 */
package animation

import layout.Arrangements
import layout.ColumnMeasurePolicies
import node.ComposeUiNodes
import options.SelectOptionAction
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerImpl
import ui.Alignment
import ui.ComposedModifiers
import ui.Modifier
import widgets.OptionRows

/**
 * Columna con una opción seleccionable por cada par de [items].
 *
 * [items] Pares (valor, título) a mostrar (puede ser vacía).
 * [itemLabel] Función que extrae del valor el texto secundario.
 * [selected] Valor actualmente seleccionado (se marca como seleccionado).
 * [onSelect] Callback que recibe el valor al tocar una opción.
 * [onClick] Acción que se ejecuta también al tocar una opción.
 */
class LabeledListContent(
    val items: List<Pair<Any?, String>>,
    val itemLabel: (Any?) -> String,
    val selected: Any?,
    val onSelect: (Any?) -> Unit,
    val onClick: () -> Unit
) : (Any?, Any?) -> Any
{
    override fun invoke(
            p1: Any?,
            p2: Any?
    ): Any
    {
        val composer = p1 as ComposerImpl
        val i = (p2 as Number).toInt()

        // The body is skipped only when the masked flags equal 2 and the composer is skipping. Any
        // other combination recomposes every row.
        if((i and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        else {
            // spacedBy(0) stacks the rows with no gap between them.
            val arrangement = Arrangements.spacedBy(0)
            val modifier = Modifier
            val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(
                    arrangement,
                    Alignment.Start,
                    composer,
                    6
            )
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifiers.materialize(composer, modifier)
            val factory = ComposeUiNodes.Constructor
            // The column node is created on first composition and reused afterwards, then
            // configured through the setters that follow.
            composer.startReusableNode()
            if(composer.inserting) {
                composer.createNode(factory)
            }
            else {
                composer.useNode()
            }
            ComposeRuntime.set(composer, measurePolicy, ComposeUiNodes.SetMeasurePolicy)
            ComposeRuntime.set(composer, localMap, ComposeUiNodes.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNodes.SetCompositeKeyHash
            // The key hash is written only on insert or when it differs from the remembered one.
            if(composer.inserting || composer.rememberedValue() != keyHash) {
                android.support.v4.media.c_2.u(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeRuntime.set(composer, materialized, ComposeUiNodes.SetModifier)
            // This group wraps the whole loop, so adding or removing items changes only the slots
            // inside it.
            composer.startReplaceGroup(-2096306225)
            for(item in items)
            {
                val value = item.first
                val title = item.second
                val label = itemLabel.invoke(value)
                // Selection uses ==, so several items with equal values would all show as
                // selected. A null selected matches a null value.
                val isSelected = value == selected
                composer.startReplaceGroup(-1708291669)

                val select = onSelect
                val click = onClick
                // The three checks are combined with or and not with ||, so each one runs every
                // time and keeps the composer's slot reads in the same order.
                val changed = composer.changed(select) or composer.changedInstance(value) or composer.changed(click)
                var remembered = composer.rememberedValue()

                // Composer.Empty marks a slot that has never been written. In that case, or when
                // any input changed, a fresh action is stored.
                if(changed || remembered === Composer.Empty)
                {
                    remembered = SelectOptionAction(value, click, select)
                    composer.updateRememberedValue(remembered)
                }

                // The remembered action is cast back to a no-argument function before it is passed
                // to the row.
                val optionClick = remembered as () -> Any?
                composer.end(false)

                OptionRows.SelectableOption(
                        title,
                        isSelected,
                        optionClick,
                        null,
                        label,
                        null,
                        composer,
                        0
                )

            }
            // end(false) closes the loop group, then end(true) closes the column node opened by
            // startReusableNode.
            composer.end(false)
            composer.end(true)
        }
        return Unit
    }
}
