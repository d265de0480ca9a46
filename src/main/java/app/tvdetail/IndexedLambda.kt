/*
 * A single function object whose behavior is fixed by caseIndex at construction. Most cases take
 * the element of the list in source at the position given by the numeric input, pass it to
 * callback and return what callback returns. The other cases cast callback and source to specific
 * types and run placement, drawing, size lookup or registration steps, and several of them ignore
 * input. Nothing is checked at construction, so a mismatch between caseIndex and the supplied
 * objects fails with ClassCastException only when invoke runs.
 */
package app.tvdetail

import B.A0_2
import W.S0_2
import v.t0_2
import v.u0_2

// One class shared by several captured lambdas; caseIndex selects which body runs.
class IndexedLambda(
    val callback: Any?,
    val source: Any?,
    val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // Any caseIndex outside 0 to 28, negatives included, takes the list path of the else
        // branch.
        return when (caseIndex) {
            // The input must be a Number whose int value is a valid index, else the lookup throws;
            // input 2 on a three-element list passes the last element.
            0 -> (callback as (Any?) -> Any?)((source as List<*>)[(input as Number).toInt()])
            1 -> (callback as (Any?) -> Any?)((source as List<*>)[(input as Number).toInt()])
            2 -> (callback as (Any?) -> Any?)((source as List<*>)[(input as Number).toInt()])
            // Unlike the plain list cases, 3 and 17 require source to be an ArrayList
            // specifically.
            3 -> (callback as (Any?) -> Any?)((source as ArrayList<*>)[(input as Number).toInt()])
            4 -> (callback as (Any?) -> Any?)((source as List<*>)[(input as Number).toInt()])
            // Cases 5 and 6 differ only in the source type and the field read as the layer block.
            5 -> {
                val scope = input as F0.P_2
                val layerBlock = (source as p0.o_2).q
                F0.P_2.i(scope, callback as F0.Q, layerBlock)
                Unit
            }
            6 -> {
                val scope = input as F0.P_2
                val layerBlock = (source as p0.T_2).G
                F0.P_2.i(scope, callback as F0.Q, layerBlock)
                Unit
            }
            7 -> (callback as (Any?) -> Any?)((source as List<*>)[(input as Number).toInt()])
            8 -> (callback as (Any?) -> Any?)((source as List<*>)[(input as Number).toInt()])
            9 -> (callback as (Any?) -> Any?)((source as List<*>)[(input as Number).toInt()])
            10 -> (callback as (Any?) -> Any?)((source as List<*>)[(input as Number).toInt()])
            11 -> (callback as (Any?) -> Any?)((source as List<*>)[(input as Number).toInt()])
            12 -> (callback as (Any?) -> Any?)((source as List<*>)[(input as Number).toInt()])
            13 -> (callback as (Any?) -> Any?)((source as List<*>)[(input as Number).toInt()])
            14 -> (callback as (Any?) -> Any?)((source as List<*>)[(input as Number).toInt()])
            // zIndex is read from source and the offset is built from (0, 0); F0.P_2.a runs on the
            // scope before placeable.n0.
            15 -> {
                val scope = input as F0.P_2
                val zIndex = (source as u.x_2).c.f()
                val placeable = callback as F0.Q
                val offset = P.b_2.e(0, 0)
                F0.P_2.a(scope, placeable)
                placeable.n0(c1.h_2.c(offset, placeable.h), zIndex, null)
                Unit
            }
            // The sizes for segment.b() and segment.c() come from scope.e, and a missing entry
            // leaves that size at 0L.
            16 -> {
                val segment = input as v.q0_2
                val scope = callback as u.o_2
                val initialState = segment.b()
                val sizeMap = scope.e
                val initialSizeState = sizeMap.e(initialState) as S0_2<*>?
                var targetSize = 0L
                val initialSize = if (initialSizeState != null) (initialSizeState.value as c1.j_2).a else 0L
                val targetSizeState = sizeMap.e(segment.c()) as S0_2<*>?
                if (targetSizeState != null) {
                    targetSize = (targetSizeState.value as c1.j_2).a
                }
                val sizeTransform = (source as u.l_2).b.value as u.P_2?
                if (sizeTransform != null) {
                    val initialSizeValue = c1.j_2(initialSize)
                    val targetSizeValue = c1.j_2(targetSize)
                    val spec = sizeTransform.b.invoke(initialSizeValue, targetSizeValue) as v.B_2?
                    if (spec != null) {
                        // A non-null result from the transform is returned at once; a null result,
                        // or no transform at all, falls through to the default below.
                        return spec
                    }
                }
                // As the branch's last expression, this call's result is what invoke returns.
                v.d_2.q(0.0f, 0.0f, null, 7)
            }
            17 -> (callback as (Any?) -> Any?)((source as ArrayList<*>)[(input as Number).toInt()])
            18 -> (callback as (Any?) -> Any?)((source as List<*>)[(input as Number).toInt()])
            // Cases 19 to 23 and 26 ignore input and act only on callback and source.
            19 -> {
                val owner = callback as v.J_2
                val entries = owner.a
                val entry = source as v.G_2
                entries.c(entry)
                owner.b.value = true
                A0_2(owner, entry, 10)
            }
            20 -> {
                val start = y4.A_2.UNDISPATCHED
                val block = t0_2(source as u0_2, null)
                y4.B_2.w(callback as D4.c_2, null, start, block, 1)
                X1.t_2(1)
            }
            21 -> {
                val owner = callback as u0_2
                val children = owner.j
                val child = source as u0_2
                children.add(child)
                A0_2(owner, child, 11)
            }
            // Unlike 19, 21 and 23, case 22 adds nothing to owner before constructing A0_2.
            22 -> A0_2(callback as u0_2, source as v.p0_2, 12)
            23 -> {
                val owner = callback as u0_2
                val entries = owner.i
                val entry = source as v.s0_2
                entries.add(entry)
                A0_2(owner, entry, 13)
            }
            // Cases 24 and 25 differ only in whether callback's field a or callback itself is
            // passed to r0.d_2.B.
            24 -> {
                val drawScope = input as H0.I_2
                drawScope.a()
                r0.d_2.B(drawScope, (callback as p0.G_2).a, source as p0.U_2, 0.0f, null, 60)
                Unit
            }
            25 -> {
                val drawScope = input as H0.I_2
                drawScope.a()
                r0.d_2.B(drawScope, callback as p0.i_2, source as p0.U_2, 0.0f, null, 60)
                Unit
            }
            26 -> {
                val entry = source as A.k_2
                (callback as A.l_2).b(entry)
                Unit
            }
            27 -> (callback as (Any?) -> Any?)((source as List<*>)[(input as Number).toInt()])
            28 -> (callback as (Any?) -> Any?)((source as List<*>)[(input as Number).toInt()])
            else -> (callback as (Any?) -> Any?)((source as List<*>)[(input as Number).toInt()])
        }
    }
}
