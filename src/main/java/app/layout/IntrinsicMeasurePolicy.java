/*
 * Derives all four intrinsic sizes from the one abstract measure call. Each default pairs scope
 * with its layout direction and wraps measurable in F0.k_2, whose codes tell min (1) from max (2)
 * and width (1) from height (2). It then builds constraints from size and returns i() for widths
 * or d() for heights.
 */
package app.layout;

import H0.S_2;
import H0.m_2;

public interface IntrinsicMeasurePolicy extends m_2 {
    F0.I_2 measure(F0.J_2 scope, F0.G_2 measurable, long constraints);

    default int minIntrinsicWidth(S_2 scope, F0.G_2 measurable, int size) {
        return measure(new F0.q_2(scope, scope.getLayoutDirection()), new F0.k_2(measurable, 1, 1, 2), P.e_2.b(0, size, 7)).i();
    }

    default int minIntrinsicHeight(S_2 scope, F0.G_2 measurable, int size) {
        return measure(new F0.q_2(scope, scope.getLayoutDirection()), new F0.k_2(measurable, 1, 2, 2), P.e_2.b(size, 0, 13)).d();
    }

    default int maxIntrinsicHeight(S_2 scope, F0.G_2 measurable, int size) {
        return measure(new F0.q_2(scope, scope.getLayoutDirection()), new F0.k_2(measurable, 2, 2, 2), P.e_2.b(size, 0, 13)).d();
    }

    default int maxIntrinsicWidth(S_2 scope, F0.G_2 measurable, int size) {
        return measure(new F0.q_2(scope, scope.getLayoutDirection()), new F0.k_2(measurable, 2, 1, 2), P.e_2.b(0, size, 7)).i();
    }
}
