/*
 * Renders a fixed string as text in one of three looks chosen by kind. Kind 0 uses the body style
 * with the colour scheme's onSurface colour, kind 1 the body style with the default colour, and
 * any other kind the label style. Each branch skips when the low two flag bits equal 2 and the
 * composer allows skipping.
 */
package app.ui.detail;

import text.TextStyle;
import material.ColorScheme;
import material.LocalColorScheme;
import material.LocalTypography;
import material.TextComposables;
import material.Typography;
import runtime.Composer;
import core.Unit;
import functions.Function2;

public final class ThemedTextLabel implements Function2 {
    public final String text;
    /**
     * Chosen at construction; it is never changed afterwards.
     */
    public final int kind;

    public ThemedTextLabel(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                // A skipped pass keeps the earlier text output unchanged.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextStyle textStyle = ((Typography) composer.consume(LocalTypography.current)).body;
                    long color = ((ColorScheme) composer.consume(LocalColorScheme.current)).onSurface;
                    // Mask 65530 has bits 0, 2 and 16 clear, matching the text, the colour and the
                    // style passed here. Kinds 1 and 2 pass no colour, so their 65534 also keeps
                    // bit 2 set.
                    TextComposables.text(this.text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    TextStyle textStyle2 = ((Typography) composer2.consume(LocalTypography.current)).body;
                    TextComposables.text(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer2, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Every kind other than 0 and 1, including negative ones, reaches this branch
                    // and uses the label style instead of body.
                    TextStyle textStyle3 = ((Typography) composer3.consume(LocalTypography.current)).label;
                    TextComposables.text(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle3, composer3, 0, 0, 65534);
                }
                return Unit.INSTANCE;
        }
    }
}
