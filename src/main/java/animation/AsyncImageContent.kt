/*
 * Renders the content of an async image slot by reading the painter's current ImageState from the
 * ImageScope and branching on it. Each branch runs inside its own replace group, so a change of
 * state swaps the emitted content instead of mixing slots. The error branch builds a box layout
 * node by hand: it sets the measure policy, locals, key hash and modifier, then emits the fallback
 * Image as its child. Every path returns Unit.
 */
package animation

import androidx.compose.foundation.layout.FillElement
import components.ComposableFunctions
import graphics.Shapes
import image.Images
import imageloading.ErrorState
import imageloading.ImageScope
import imageloading.ImageState
import imageloading.LoadingState
import imageloading.SubcomposeContent
import layout.BoxMeasurePolicies
import measure.ContentScale
import node.ComposeUiNodes
import runtime.ComposeRuntime
import runtime.ComposerImpl
import theme.AppColors
import theme.ColorLocals
import ui.Alignment
import ui.ComposedModifiers
import widgets.LoadingIndicators

/**
 * Composable lambda que define la UI mostrada dentro de un [ImageScope]
 * según el estado de carga del painter.
 *
 * Incluye tres estados principales:
 *
 * - [LoadingState] → Muestra un indicador de carga a tamaño completo.
 * - [ErrorState] → Muestra la imagen de recurso [variant] sobre un fondo de color de superficie.
 * - Otro estado → Muestra la imagen real con [SubcomposeContent.SubcomposeAsyncImageContent].
 *
 * [variant] Id del recurso de imagen que se muestra en caso de error.
 */
class AsyncImageContent(val variant: Int) : (Any?, Any?, Any?) -> Any
{
    override fun invoke(
            scopeArg: Any?,
            composerArg: Any?,
            changedArg: Any?
    ): Any
    {
        val scope = scopeArg as ImageScope
        val composer = composerArg as ComposerImpl
        // changedArg carries the caller's change bits. When the scope's bits are still unset (i
        // and 6 equal 0), the composer is asked directly, and 4 (changed) or 2 (unchanged) is
        // folded in.
        var i: Int = (changedArg as Number).toInt()
        if ((i and 6) == 0)
        {
            i = i or (if (composer.changed(scope)) 4 else 2)
        }
        // The body is skipped only when the masked flags equal exactly 18 and the composer allows
        // skipping. For example, i = 20 gives 20 and 19 = 16, so the body recomposes.
        if ((i and 19) == 18 && composer.skipping)
        {
            composer.skipToGroupEnd()
        }
        else
        {
            // This cast throws ClassCastException if the painter state is not an ImageState.
            val painterState = scope.painter.state.value as ImageState

            when (painterState)
            {
                is LoadingState ->
                {
                    // Each branch uses a distinct group key, so moving between loading, error and
                    // success replaces that branch's slots.
                    composer.startReplaceGroup(2061938576)
                    LoadingIndicators.LoadingIndicator(androidx.compose.foundation.layout.c_2.c, null, composer, 6, 2)
                    composer.end(false)
                }
                is ErrorState ->
                {
                    composer.startReplaceGroup(2061941574)
                    val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                    composer.startReplaceGroup(-2054561373)
                    // The colour lookup sits in its own nested group, and the surface colour
                    // becomes the box background.
                    val colors = composer.consume(ColorLocals.LocalAppColors) as AppColors
                    composer.end(false)
                    val background = androidx.compose.foundation.a_2.b(fill, colors.surface, Shapes.RectangleShape)
                    val measurePolicy = BoxMeasurePolicies.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materialize(composer, background)
                    val factory = ComposeUiNodes.Constructor
                    // The node is created on first composition (inserting) and reused on later
                    // passes. The setters below then push the measure policy, locals, key hash and
                    // modifier into it before the child Image is emitted.
                    composer.startReusableNode()
                    if (composer.inserting)
                    {
                        composer.createNode(factory)
                    }
                    else
                    {
                        composer.useNode()
                    }
                    ComposeRuntime.set(composer, measurePolicy, ComposeUiNodes.SetMeasurePolicy)
                    ComposeRuntime.set(composer, localMap, ComposeUiNodes.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNodes.SetCompositeKeyHash
                    // The key hash is written only when inserting or when the remembered value
                    // differs, which avoids a redundant update on each recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash)
                    {
                        android.support.v4.media.c_2.u(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeRuntime.set(composer, materialized, ComposeUiNodes.SetModifier)
                    // Crop scaling makes the resource image fill the box and cuts off any overflow
                    // instead of leaving empty bands.
                    Images.Image(
                            ComposableFunctions.painterResource(variant, composer),
                            null,
                            fill,
                            null,
                            ContentScale.Crop,
                            0.0f,
                            null,
                            composer,
                            25008,
                            104
                    )
                    // end(true) closes the node opened by startReusableNode, then end(false)
                    // closes the error replace group. Removing either call leaves the composer's
                    // groups unbalanced.
                    composer.end(true)
                    composer.end(false)
                }
                else ->
                {
                    composer.startReplaceGroup(2061953931)
                    // Only the scope's change bits (i and 14) are forwarded to the success
                    // content.
                    SubcomposeContent.SubcomposeAsyncImageContent(
                            scope,
                            null,
                            null,
                            null,
                            null,
                            null,
                            0.0f,
                            null,
                            false,
                            composer,
                            i and 14
                    )
                    composer.end(false)
                }
            }
        }
        return Unit
    }
}
