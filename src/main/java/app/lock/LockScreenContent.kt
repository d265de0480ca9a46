/*
 * Builds a layout node that holds a PIN text field, with an error text under it when showError is
 * true. The field shows the shared pin value and writes edits back through a remembered
 * LockScreenCallbacks of kind 0. That callback keeps at most 8 digits and ignores any other input.
 */
package app.lock

/**
 * Column with the PIN field and, when [showError] is set, an error text below it.
 */
class LockScreenContent(
    private val showError: Boolean,
    private val pin: W.X_2<Any?>
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as W.p_2
        // The body is replaced by composer.O() only when the low two bits of changedArg equal 2
        // and composer.B() returns true; for example, changedArg 6 gives 6 and 3 = 2.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
            composer.O()
        } else {
            val modifier = i0.l_2.a
            val measurePolicy = B.A_2.a(B.l_2.c, i0.b_2.p, composer, 0)
            val compositeKey = composer.P_3
            val localMap = composer.m()
            val materializedModifier = i0.a_2.d(composer, modifier)
            val nodeFactory = H0.j_2.b
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            W.d_2.V(composer, measurePolicy, H0.j_2.f)
            W.d_2.V(composer, localMap, H0.j_2.e)
            val setCompositeKey = H0.j_2.g
            if (composer.O || composer.K() != compositeKey) {
                android.support.v4.media.c_2.u(compositeKey, composer, compositeKey, setCompositeKey)
            }
            W.d_2.V(composer, materializedModifier, H0.j_2.d)
            val value = pin.value as String
            val visualTransformation = W0.u_2()
            val keyboardOptions = J.X_2(8, 0, 123)
            composer.U(-1325772482)
            // A new LockScreenCallbacks is built only when K() returns W.l_2.a; otherwise the
            // earlier instance is cast and reused, so the field keeps the same callback across
            // calls.
            var remembered = composer.K()
            if (remembered == W.l_2.a) {
                remembered = LockScreenCallbacks(0, pin)
                composer.e0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onValueChange = remembered as (String) -> Unit
            composer.p(false)
            S.O0_2.a(
                value, onValueChange, null, false, false, null, null, null, null, null, null, null, null, false,
                visualTransformation, keyboardOptions, null, true, 0, 0, null, null, null, composer, 48, 12779520, 0,
                8208380
            )
            composer.U(-1325761829)
            // When showError is false nothing is emitted inside, yet the U call before and the
            // p(false) call after still run, so both paths make the same pair of calls.
            if (showError) {
                val message = android.support.v4.media.c_2.h(modifier, 8, composer, 2131755117, composer)
                val style = (composer.k(S.p2_2.a) as S.o2_2).m
                S.j2_2.b(
                    message, null, (composer.k(S.z_2.a) as S.x_2).w, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, style, composer, 0, 0, 65530
                )
            }
            composer.p(false)
            composer.p(true)
        }
        return Unit
    }
}
