/*
 * Two composable bodies, chosen by kind. Kind 0 renders a text label from a string resource, and
 * any other kind renders an icon. Both skip their work when the flags and the composer allow it.
 */
package app.tvdetail;

import app.common.ResultKt;
import app.input2.ResourceStrings;

import lang.Unit;

import material.IconImage;
import material.TextLabel;

import runtime.ComposeSession;

public final class ScreenContent implements functions.Function2 {
    public static final ScreenContent CLOSE_BUTTON = new ScreenContent(0);
    public static final ScreenContent EMPTY_SCREEN = new ScreenContent(1);
    public final int kind;

    public ScreenContent(int kind) {
        this.kind = kind;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ComposeSession composer = (ComposeSession) obj;
                // Skips the group only when the low two bits of the flags equal 2 and the composer
                // is skipping. For example, flags 6 give 2 and may skip, while flags 3 give 3 and
                // always render.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipGroup();
                } else {
                    TextLabel.render(ResourceStrings.stringResource(2131755911, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            default:
                // Applies the same skip rule, with the two checks in the opposite order.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposeSession composer2 = (ComposeSession) obj;
                    if (composer2.isSkipping()) {
                        composer2.skipGroup();
                        return unit;
                    }
                }
                IconImage.render(ResultKt.icon(), null, null, 0L, (ComposeSession) obj, 48, 12);
                return unit;
        }
    }
}
