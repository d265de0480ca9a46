/*
 * Renders a button whose click handler is kept in the composer's slot table. Kind 0 builds the
 * handler from the captured callback alone and shows the content held in ComposableCache.lambda1;
 * any other kind also tracks the state holder and shows ComposableLambdas.lambdaOne. Both branches
 * can skip all work and both return the unit instance.
 */
package app.lock;

import compose.ComposeKeyHolder;
import compose.ComposerContext;
import compose.ComposerSlots;

import core.UnitValue;

import functions.BiCallback;
import functions.Callback;
import functions.ValueCallback;

import material.ScrollbarHost;

import app.settings.ComposableLambdas;

public final class ButtonRenderer implements BiCallback {
    public final int kind;
    public final ValueCallback callback;
    public final ComposeKeyHolder state;

    public ButtonRenderer(int kind, ComposeKeyHolder composeKeyHolder, ValueCallback valueCallback) {
        this.kind = kind;
        this.callback = valueCallback;
        this.state = composeKeyHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ComposerContext composer = (ComposerContext) obj;
                // Skipped only when the low two bits of the second argument are 2 and the composer
                // agrees, e.g. 6 & 3 = 2 may skip, while 7 & 3 = 3 always renders.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd();
                } else {
                    // startGroup and endGroup stay paired around the slot read and write.
                    composer.startGroup(-616552829);
                    ValueCallback valueCallback = this.callback;
                    boolean changed = composer.changed(valueCallback);
                    ComposeKeyHolder composeKeyHolder = this.state;
                    Object slot = composer.nextSlot();
                    // A new CallbackLambda is built only when the slot still holds EMPTY or the
                    // callback differs from the one last compared; otherwise the stored handler is
                    // reused.
                    if (changed || slot == ComposerSlots.EMPTY) {
                        slot = new CallbackLambda(0, composeKeyHolder, valueCallback);
                        composer.setSlot(slot);
                    }
                    composer.endGroup(false);
                    ScrollbarHost.Button((Callback) slot, null, false, null, null, null, null, null, null, ComposableCache.lambda1, composer, 805306368, 510);
                }
                return UnitValue.INSTANCE;
            default:
                ComposerContext composer2 = (ComposerContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.canSkip()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startGroup(979596771);
                    ValueCallback valueCallback2 = this.callback;
                    // The non-short-circuit OR runs both comparisons on every pass, so a change in
                    // either the callback or the state holder rebuilds the handler.
                    boolean changed2 = composer2.changed(valueCallback2) | composer2.changed(this.state);
                    ComposeKeyHolder composeKeyHolder2 = this.state;
                    Object slot2 = composer2.nextSlot();
                    if (changed2 || slot2 == ComposerSlots.EMPTY) {
                        slot2 = new CallbackLambda(2, composeKeyHolder2, valueCallback2);
                        composer2.setSlot(slot2);
                    }
                    composer2.endGroup(false);
                    ScrollbarHost.Button((Callback) slot2, null, false, null, null, null, null, null, null, ComposableLambdas.lambdaOne, composer2, 805306368, 510);
                }
                return UnitValue.INSTANCE;
        }
    }
}
