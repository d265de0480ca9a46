/*
 * Draws a settings text row again from a stored title, label, enabled flag and callback.
 * $r8$classId 0 calls OptionHeader and any other value calls SettingsRow, both with the same
 * arguments, and the result is Unit.INSTANCE.
 */
package app.player;

import base.Unit;
import functions.Callback;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerHelper;

public final class TextContentLambda implements Function2 {
    public final int $r8$classId;
    public final String $title;
    public final String $label;
    public final boolean $enabled;
    public final Callback $callback;
    public final int $$changed;

    /**
     * The first String becomes $title and the second $label; the final int picks the target, and
     * the one before it holds the change flags.
     */
    public TextContentLambda(String str, String str2, boolean z, Callback callback, int i, int i2) {
        this.$r8$classId = i2;
        this.$title = str;
        this.$label = str2;
        this.$enabled = z;
        this.$callback = callback;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.$r8$classId) {
            case 0:
                boolean z = this.$enabled;
                Callback callback = this.$callback;
                // The stored $$changed gets bit 0 set before updateChangedFlags; the Integer
                // passed to invoke is only cast.
                PlayerSettingsUi.OptionHeader(this.$title, this.$label, z, callback, composer, ComposerHelper.updateChangedFlags(this.$$changed | 1));
                obj3 = Unit.INSTANCE;
                break;
            default:
                boolean z2 = this.$enabled;
                Callback callback2 = this.$callback;
                PlayerSettingsUi.SettingsRow(this.$title, this.$label, z2, callback2, composer, ComposerHelper.updateChangedFlags(this.$$changed | 1));
                obj3 = Unit.INSTANCE;
                break;
        }
        return obj3;
    }
}
