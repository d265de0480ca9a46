/*
 * Keyed composable lambdas for the toolbar, body and footer, each built once around a fixed
 * content instance.
 */
package app.tvdetail;

import composables.KeyedLambda;

public abstract class ScreenLambdas {
    public static final KeyedLambda toolbarContent = new KeyedLambda(251471053, ScreenContent.CLOSE_BUTTON, false);
    public static final KeyedLambda bodyContent = new KeyedLambda(-396712050, ScreenContent.EMPTY_SCREEN, false);
    public static final KeyedLambda footerContent = new KeyedLambda(-1785283330, ButtonLabelComposable.instance, false);
}
