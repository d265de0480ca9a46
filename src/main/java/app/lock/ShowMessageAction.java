/*
 * Stateless composable content that shows one line of text read from the same string resource id
 * ScreenRenderer uses for its dialog message.
 */
package app.lock;

import compose.ComposerContext;

import core.UnitValue;

import functions.BiCallback;

import material.TextComponents;

import app.input2.ResourceStrings;

public final class ShowMessageAction implements BiCallback {
    /**
     * Shared single instance, wrapped by ComposableCache.lambda3.
     */
    public static final ShowMessageAction INSTANCE = new ShowMessageAction();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerContext composer = (ComposerContext) obj;
        // Skipped when the low two bits of the second argument are 2 and the composer can skip.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd();
        } else {
            TextComponents.Text(ResourceStrings.stringResource(2131755114, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return UnitValue.INSTANCE;
    }
}
