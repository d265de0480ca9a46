/*
 * Draws one of three fixed screens, chosen by kind, passing on only the composer from the first
 * argument and the adjusted changed flags.
 */
package animation;

import app.nav.ScreenComponents;
import panels.SimplePanel;
import screens.SimpleScreen;

public final class DispatchLambda implements n4.e_2 {

    // selects which content is drawn
    public final int kind;

    public final int changed;

    /**
     * Parameter order is changed first and kind second, the reverse of the field order, so callers
     * must not swap them.
     */
    public DispatchLambda(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        W.p_2 composer = (W.p_2) obj;
        switch (kind) {
            case 0:
                ScreenComponents.EmptyScreen(W.d_2.Z(this.changed | 1), composer);
                return a4.G_2.a;
            case 1:
                SimpleScreen.Content(W.d_2.Z(this.changed | 1), composer);
                return a4.G_2.a;
            // Any kind other than 0 or 1, negative values included, lands here, so an unknown
            // value still draws SimplePanel.Content.
            default:
                SimplePanel.Content(W.d_2.Z(this.changed | 1), composer);
                return a4.G_2.a;
        }
    }
}
