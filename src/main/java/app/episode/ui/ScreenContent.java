/*
 * Supplies two fixed composable bodies selected by variant. Variant 0 draws text loaded from a
 * string resource, and any other variant draws the default icon. One shared instance exists per
 * body through the static fields, and each call returns Unit.
 */
package app.episode.ui;

import material.IconKt;
import material.TextKt;

import app.common.ResultKt;
import app.input2.ResourceStrings;

import runtime.Composer;

import functions.Function2;

import kotlin.Unit;

public final class ScreenContent implements Function2 {
    public static final ScreenContent bodyContent = new ScreenContent(1);
    public static final ScreenContent titleContent = new ScreenContent(0);
    public final int variant;

    public ScreenContent(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument carries change flags. When their low two bits equal 2 and
                // the composer is skipping, drawing is skipped and the composer jumps to the group
                // end. For example, flags 6 (binary 110) skip, while flags 1 draw.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextKt.Text(ResourceStrings.stringResource(2131755911, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                // Uses the same skip test as variant 0, applied to the icon.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    IconKt.Icon(ResultKt.getDefaultIcon(), null, null, 0L, composer2, 48, 12);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
