/*
 * Depending on the constructor used, builds either the scroll modifier for a text field or a
 * slider thumb. The scroll path chains three remembered values in order: a delta callback tied to
 * the scroller position, a DefaultScrollableState created once that forwards deltas through a
 * rememberUpdatedState holder, and a TextFieldScrollableState wrapper rebuilt when either input
 * changes. The scroll path returns that modifier, and the slider path draws SliderDefaults.Thumb
 * and returns Unit.
 */
package app.textfield

import callbacks.ScrollDeltaCallback
import gestures.DefaultScrollableState
import gestures.Orientation
import gestures.ScrollableState
import interaction.MutableInteractionSource
import kotlin.jvm.internal.Lambda
import material.SliderColors
import material.SliderDefaults
import platform.CompositionLocals
import platform.ScrollDeltaForwarder
import runtime.ComposeRuntime
import runtime.Composer
import runtime.ComposerImpl
import ui.Modifier
import unit.LayoutDirection

/**
 * Lambda de tres argumentos con dos variantes:
 *
 * 1. variant=0  ➜ Modificador de desplazamiento del campo de texto.
 *    Recuerda un [ScrollableState] ligado a [TextFieldScrollerPosition] y lo aplica
 *    con la orientación guardada; el sentido se invierte salvo en horizontal con RTL.
 *
 * 2. variant=1  ➜ Dibuja el pulgar de un slider con [SliderDefaults.Thumb]
 *    usando los colores guardados en [state].
 */
class TextFieldModifier : Lambda<Any>, (Any?, Any?, Any?) -> Any {

    /**
     * Set only by the constructors: 0 for the scroll modifier and 1 for the slider thumb.
     */
    val variant: Int

    val interactionSource: MutableInteractionSource

    /** [TextFieldScrollerPosition] en la variante 0, [SliderColors] en la variante 1. */
    val state: Any

    /** Indica si el desplazamiento o el pulgar están habilitados. */
    val enabled: Boolean

    /**
     * Slider constructor; stores the colours in state and selects variant 1.
     */
    constructor(interactionSource: MutableInteractionSource, colors: SliderColors, enabled: Boolean) : super(3) {
        variant = 1
        this.interactionSource = interactionSource
        state = colors
        this.enabled = enabled
    }

    /**
     * Scroll constructor; stores the scroller position in state and selects variant 0.
     */
    constructor(scrollerPosition: TextFieldScrollerPosition, enabled: Boolean, interactionSource: MutableInteractionSource) : super(3) {
        variant = 0
        state = scrollerPosition
        this.enabled = enabled
        this.interactionSource = interactionSource
    }

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        return when (variant) {
            0 -> {
                val composer = composerArg as ComposerImpl
                composer.startReplaceGroup(805428266)
                // The layout direction is read on each composition, so switching to RTL recomputes
                // the direction flag.
                val isRtl = composer.consume(CompositionLocals.LocalLayoutDirection) == LayoutDirection.Rtl
                val scrollerPosition = state as TextFieldScrollerPosition
                // Vertical gives true. Horizontal with LTR gives true. Only horizontal with RTL
                // gives false.
                val reverseDirection =
                    scrollerPosition.orientationState.value as Orientation == Orientation.Vertical || !isRtl
                val positionChanged = composer.changed(scrollerPosition)
                var deltaCallback = composer.rememberedValue()
                val empty = Composer.Empty
                // rememberedValue reads the next slot in order, so these three remember steps must
                // keep the same order on every composition.
                if (positionChanged || deltaCallback === empty) {
                    deltaCallback = ScrollDeltaCallback(17, scrollerPosition)
                    composer.updateRememberedValue(deltaCallback)
                }
                // El estado recordado siempre llama a la versión más reciente del callback.
                val currentDeltaCallback = ComposeRuntime.rememberUpdatedState(deltaCallback as (Any?) -> Any?, composer)
                var scrollableState = composer.rememberedValue()
                // Unlike the other two, this state is created only once. Later callback changes
                // reach it through currentDeltaCallback rather than by rebuilding it.
                if (scrollableState === empty) {
                    val onDelta = ScrollDeltaForwarder(2, currentDeltaCallback)
                    val defaultState = DefaultScrollableState(onDelta)
                    composer.updateRememberedValue(defaultState)
                    scrollableState = defaultState
                }
                val rememberedState = scrollableState as ScrollableState
                val stateChanged = composer.changed(rememberedState) or composer.changed(scrollerPosition)
                var wrappedState = composer.rememberedValue()
                if (stateChanged || wrappedState === empty) {
                    wrappedState = TextFieldScrollableState(rememberedState, scrollerPosition)
                    composer.updateRememberedValue(wrappedState)
                }
                val textFieldScrollableState = wrappedState as TextFieldScrollableState
                // Scrolling is active only when enabled is true and maximumState is nonzero. For
                // example, a maximum of 0.0f disables it even when enabled is true.
                val modifier = androidx.compose.foundation.gestures.a_2.b(
                    Modifier,
                    textFieldScrollableState,
                    scrollerPosition.orientationState.value as Orientation,
                    null,
                    enabled && scrollerPosition.maximumState.floatValue != 0.0f,
                    reverseDirection,
                    null,
                    interactionSource,
                    null
                )
                // Closes the scroll replace group before the modifier is returned.
                composer.end(false)
                modifier
            }
            else -> {
                val composer = composerArg as ComposerImpl
                val colors = state as SliderColors
                // No group is opened here, and the thumb uses the stored interaction source,
                // colours and enabled flag.
                SliderDefaults.Thumb(interactionSource, null, colors, enabled, 0L, composer, 196608)
                Unit
            }
        }
    }
}
