/*
 * Three shared Function2 instances hold the bodies of small composable pieces, chosen by kind.
 * Kind 0 shows the regional content preferences string, kind 1 draws an icon tinted with the
 * theme's textMedium color, and any other kind draws a clear icon with a localized description.
 * Each invoke casts its first argument to W.p_2 and its second to a Number of changed flags, and
 * returns Unit.
 */
package app.language;

import com.fentenex.cinema.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.AppThemeKt;
import theme.ExtendedColors;

public final class ComposeLambdas implements Function2 {
    public static final ComposeLambdas CONTENT = new ComposeLambdas(0);
    public static final ComposeLambdas REGION = new ComposeLambdas(1);
    public static final ComposeLambdas ICON = new ComposeLambdas(2);
    /**
     * Picks the branch in invoke; only 0 and 1 have their own cases, so 2 or any other value falls
     * to the clear-icon branch.
     */
    public final int kind;

    public ComposeLambdas(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                W.p_2 composer = (W.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // With changed = 6, 6 & 3 is 2, so if composer.B() is also true only composer.O()
                // runs and no text is emitted; with changed = 1 the text is always emitted.
                if (((changed & 3) == 2) && composer.B()) {
                    composer.O();
                } else {
                    S.j2_2.b(z0.c_2.G(R.string.regional_content_preferences, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }
            case 1: {
                W.p_2 composer = (W.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (((changed & 3) == 2) && composer.B()) {
                    composer.O();
                } else {
                    // Otherwise the icon from P.b_2.s() is drawn with a null description, the
                    // theme colors being read between the paired composer.U and composer.p(false)
                    // calls.
                    v0.e_2 icon = P.b_2.s();
                    composer.U(-2054561373);
                    ExtendedColors colors = (ExtendedColors) composer.k(AppThemeKt.LocalExtendedColors);
                    composer.p(false);
                    S.U_2.a(icon, null, null, colors.textMedium, composer, 0x30, 0x4);
                }
                return unit;
            }
            default: {
                W.p_2 composer = (W.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (((changed & 3) == 2) && composer.B()) {
                    composer.O();
                } else {
                    // The clear icon is built on first use and cached afterwards.
                    v0.e_2 icon = p4.a_2.g;
                    if (icon == null) {
                        v0.d_2 builder = new v0.d_2("Filled.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = v0.F_2.a;
                        p0.U_2 brush = new p0.U_2(p0.u_2.b);
                        W.R0_2 path = new W.R0_2(2);
                        path.i(19.0f, 6.41f);
                        path.g(17.59f, 5.0f);
                        path.g(12.0f, 10.59f);
                        path.g(6.41f, 5.0f);
                        path.g(5.0f, 6.41f);
                        path.g(10.59f, 12.0f);
                        path.g(5.0f, 17.59f);
                        path.g(6.41f, 19.0f);
                        path.g(12.0f, 13.41f);
                        path.g(17.59f, 19.0f);
                        path.g(19.0f, 17.59f);
                        path.g(13.41f, 12.0f);
                        path.b();
                        // The finished path is added to the builder with the brush made above, and
                        // builder.b() yields the icon that is stored for reuse.
                        v0.d_2.a(builder, path.d, 0, brush);
                        icon = builder.b();
                        p4.a_2.g = icon;
                    }
                    String description = z0.c_2.G(R.string.action_clear_search, composer);
                    composer.U(-2054561373);
                    ExtendedColors colors = (ExtendedColors) composer.k(AppThemeKt.LocalExtendedColors);
                    composer.p(false);
                    // Unlike kind 1, the icon gets the clear-search string as its description and
                    // passes 0 where kind 1 passes 0x30.
                    S.U_2.a(icon, description, null, colors.textMedium, composer, 0, 0x4);
                }
                return unit;
            }
        }
    }
}
