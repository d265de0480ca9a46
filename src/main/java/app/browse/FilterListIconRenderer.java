/*
 * Draws the filter icon as a two-argument function taking a W.p_2 value and an int, with a tint
 * that depends on active. The vector is built on first use, stored in z0.c_2.l and reused on later
 * calls. The label comes from R.string.filter.
 */
package app.browse;

import a4.Unit;
import com.fentenex.cinema.R;
import n4.Function2;
import v0.ImageVector;

public final class FilterListIconRenderer implements Function2 {
    public final boolean active;

    public FilterListIconRenderer(boolean active) {
        this.active = active;
    }

    @Override // n4.Function2
    public final Object invoke(Object composer, Object obj) {
        W.p_2 composer2 = (W.p_2) composer;
        // Drawing is skipped only when the int's low two bits equal 2 and getSkipping() is true.
        // For example, 6 gives 6&3 = 2 and may skip, while 7 gives 3 and always draws.
        if ((((Number) obj).intValue() & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            ImageVector imageVector = z0.c_2.l;
            // Null means no vector has been stored yet, so this call builds it and later calls
            // skip the construction.
            if (imageVector == null) {
                v0.d_2 imageVectorBuilder = new v0.d_2("Filled.FilterList", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int defaultTint = v0.F_2.a;
                p0.U_2 solidBrush = new p0.U_2(p0.u_2.b);
                W.R0_2 pathBuilder = new W.R0_2(2);
                pathBuilder.i(10.0f, 18.0f);
                pathBuilder.f(4.0f);
                pathBuilder.m(-2.0f);
                pathBuilder.f(-4.0f);
                pathBuilder.m(2.0f);
                pathBuilder.b();
                pathBuilder.i(3.0f, 6.0f);
                pathBuilder.m(2.0f);
                pathBuilder.f(18.0f);
                pathBuilder.g(21.0f, 6.0f);
                pathBuilder.g(3.0f, 6.0f);
                pathBuilder.b();
                pathBuilder.i(6.0f, 13.0f);
                pathBuilder.f(12.0f);
                pathBuilder.m(-2.0f);
                pathBuilder.g(6.0f, 11.0f);
                pathBuilder.m(2.0f);
                pathBuilder.b();
                v0.d_2.a(imageVectorBuilder, pathBuilder.d, 0, solidBrush);
                imageVector = z0.c_2.l = imageVectorBuilder.b();
            }
            String stringResource = z0.c_2.G(R.string.filter, composer2);
            long tint;
            // When active is true, field a of the consumed value is used; otherwise field o is
            // used.
            if (this.active) {
                composer2.U(-548863078);
                tint = ((S.x_2) composer2.consume(S.z_2.a)).a;
            } else {
                composer2.U(-548861825);
                tint = ((S.x_2) composer2.consume(S.z_2.a)).o;
            }
            composer2.p(false);
            S.U_2.a(imageVector, stringResource, null, tint, composer2, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
