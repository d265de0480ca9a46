/*
 * Replays one of two progress draws built from a fraction and a modifier: kind 0 goes to
 * MediaComponents.FractionProgress, kind 1 to CommonComponents.ProgressBar. The two constructors
 * differ only in the order of modifier and number, and that order alone selects the kind.
 */
package animation;

import common.CommonComponents;
import media.MediaComponents;

public final class FractionLambda implements n4.e_2 {

    // 0: media fraction progress, 1: common progress bar
    public final int kind;

    public final double fraction;

    // changed flags for kind 0, a value passed on for kind 1
    public final int number;

    public final i0.o_2 modifier;

    // default flags for kind 0, changed flags for kind 1
    public final int flags;

    public FractionLambda(double fraction, i0.o_2 modifier, int number, int flags) {
        this.kind = 0;
        this.fraction = fraction;
        this.modifier = modifier;
        this.number = number;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                W.p_2 composer = (W.p_2) obj;
                // Here number is the changed value that gets bit 0 set, while flags is passed on
                // unchanged as defaults.
                int changedFlags = W.d_2.Z(this.number | 1);
                MediaComponents.FractionProgress(this.fraction, changedFlags, this.flags, composer, this.modifier);
                return a4.G_2.a;
            }
            default: {
                W.p_2 composer = (W.p_2) obj;
                // Roles swap in this branch: flags is the one adjusted and number is a plain
                // argument, so number 3 and flags 6 send 3 and W.d_2.Z(7).
                int changedFlags = W.d_2.Z(this.flags | 1);
                CommonComponents.ProgressBar(this.fraction, this.number, changedFlags, composer, this.modifier);
                return a4.G_2.a;
            }
        }
    }

    public FractionLambda(double fraction, int number, i0.o_2 modifier, int flags) {
        this.kind = 1;
        this.fraction = fraction;
        this.number = number;
        this.modifier = modifier;
        this.flags = flags;
    }
}
