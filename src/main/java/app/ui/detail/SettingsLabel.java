/*
 * Renders one of two fixed settings strings as text. Kind 0 (headerText) shows the developed-by
 * string in the colour scheme's accent, and kind 1 (footerText) shows the licenses string with
 * default styling. Both instances are created once during static initialisation and shared.
 */
package app.ui.detail;

import material.ColorScheme;
import material.LocalColorScheme;
import material.TextComposables;
import runtime.Composer;
import core.Unit;
import app.input2.ResourceStrings;
import com.fentenex.cinema.R;
import functions.Function2;

public final class SettingsLabel implements Function2 {
    public static final SettingsLabel headerText;
    public static final SettingsLabel footerText;
    public final int kind;

    static {
        int i = 0;
        headerText = new SettingsLabel(i);
        footerText = new SettingsLabel(1);
    }

    public SettingsLabel(int i) {
        this.kind = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the flags equal 2 and the composer allows skipping, the
                // earlier output is kept and nothing is emitted.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // In the final mask each set bit matches a parameter left at its default.
                    // 131070 defaults everything but the text (bit 0), and 131066 also clears bit
                    // 2 because the accent colour is passed in third position.
                    TextComposables.text(ResourceStrings.stringResource(R.string.settings_developed_by, composer), null, ((ColorScheme) composer.consume(LocalColorScheme.current)).accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            // Any kind other than 0 renders the licenses line.
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // No colour is passed here, so only bit 0 is clear in the mask.
                    TextComposables.text(ResourceStrings.stringResource(R.string.settings_about_licenses, composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
