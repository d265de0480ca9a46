/*
 * Four shared, stateless instances of one two-argument callback, each drawing a single element
 * chosen by variant. Variant 0 passes EpisodesLoader.icon() to U_2.a, and variants 1 to 3 pass a
 * string from z0.c_2.G to j2_2.b. Every branch first checks the low two bits of the second
 * argument together with B() and calls O() instead of drawing when both hold. ProfileComposables
 * stores these instances in its static fields.
 */
package app.profile;

import S.U_2;
import S.j2_2;
import S.o2_2;
import S.p2_2;

import episodes.EpisodesLoader;

public final class ProfileScreenLambda implements n4.e_2 {
    public static final ProfileScreenLambda iconContent = new ProfileScreenLambda(0);
    public static final ProfileScreenLambda styledTextContent = new ProfileScreenLambda(1);
    public static final ProfileScreenLambda plainTextContent = new ProfileScreenLambda(2);
    public static final ProfileScreenLambda alternateTextContent = new ProfileScreenLambda(3);
    public final int variant;

    public ProfileScreenLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                W.p_2 composer = (W.p_2) obj;
                // The second argument 2 or 6 gives 2 after masking, so O() runs if B() is true,
                // while 0, 1 or 3 always draw.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    U_2.a(EpisodesLoader.icon(), z0.c_2.G(2131755873, composer), null, ((S.x_2) composer.k(S.z_2.a)).o, composer, 0, 4);
                }
                return a4.G_2.a;
            case 1:
                W.p_2 composer2 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.B()) {
                    composer2.O();
                } else {
                    // Variant 1 uses the same string id as variant 0 and adds, as its style
                    // argument, the g field of the o2_2 value read through k(p2_2.a).
                    String title = z0.c_2.G(2131755873, composer2);
                    Q0.K_2 style = ((o2_2) composer2.k(p2_2.a)).g;
                    j2_2.b(title, null, ((S.x_2) composer2.k(S.z_2.a)).o, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer2, 0, 0, 65530);
                }
                return a4.G_2.a;
            case 2:
                W.p_2 composer3 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.B()) {
                    composer3.O();
                } else {
                    // Variants 2 and 3 differ only in the int passed to z0.c_2.G. Neither supplies
                    // the S.x_2 colour field or the style that variant 1 passes, so those
                    // arguments stay at 0L and null.
                    j2_2.b(z0.c_2.G(2131755871, composer3), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return a4.G_2.a;
            default:
                W.p_2 composer4 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.B()) {
                    composer4.O();
                } else {
                    j2_2.b(z0.c_2.G(2131755872, composer4), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                }
                return a4.G_2.a;
        }
    }
}
