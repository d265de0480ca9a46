/*
 * Draws one of two icon buttons again from a stored ImageVector, text and click callback.
 * $r8$classId 0 calls IconActionButton and any other value calls IconLabelButton, each returning
 * Unit.INSTANCE.
 */
package app.player;

import base.Unit;
import functions.Callback;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerHelper;
import vector.ImageVector;

public final class TextOverlayLambda implements Function2 {
    public final int $r8$classId;
    public final ImageVector $unselectedIcon;
    public final String $text;
    public final Callback $onClick;
    public final int $$changed;

    /**
     * The argument order is icon, text, callback, change flags, then the id that picks the button.
     */
    public TextOverlayLambda(ImageVector imageVector, String str, Callback callback, int i, int i2) {
        this.$r8$classId = i2;
        this.$unselectedIcon = imageVector;
        this.$text = str;
        this.$onClick = callback;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.$r8$classId) {
            case 0:
                // Both branches pass $$changed with bit 0 set; the Integer given to invoke is only
                // cast, and a non-Integer throws ClassCastException.
                PlayerOverlayKt.IconActionButton(this.$unselectedIcon, this.$text, this.$onClick, composer, ComposerHelper.updateChangedFlags(this.$$changed | 1));
                unit = Unit.INSTANCE;
                break;
            default:
                PlayerOverlayKt.IconLabelButton(this.$unselectedIcon, this.$text, this.$onClick, composer, ComposerHelper.updateChangedFlags(this.$$changed | 1));
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
