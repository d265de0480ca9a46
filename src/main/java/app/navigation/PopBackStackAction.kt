/*
 * Pops the navigator's back stack once when invoked; the kind given at construction is stored and
 * checked, but no branch acts on it differently.
 */
package app.navigation

import androidx.navigation.NavController

/**
 * A `() -> Unit` lambda that pops the back stack of [navigator], ignoring
 * the result. Stand-in for `{ navigator.popBackStack() }`.
 */
internal class PopBackStackAction(private val navigator: NavController, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        // Each listed kind and the else branch make the same popBackStack call, so any Int,
        // negative or past 28, gives one pop. The Boolean it returns, false when nothing could be
        // popped, is dropped, so callers cannot tell whether a pop happened.
        when (kind) {
            0 -> navigator.popBackStack()
            1 -> navigator.popBackStack()
            2 -> navigator.popBackStack()
            3 -> navigator.popBackStack()
            4 -> navigator.popBackStack()
            5 -> navigator.popBackStack()
            6 -> navigator.popBackStack()
            7 -> navigator.popBackStack()
            8 -> navigator.popBackStack()
            9 -> navigator.popBackStack()
            10 -> navigator.popBackStack()
            11 -> navigator.popBackStack()
            12 -> navigator.popBackStack()
            13 -> navigator.popBackStack()
            14 -> navigator.popBackStack()
            15 -> navigator.popBackStack()
            16 -> navigator.popBackStack()
            17 -> navigator.popBackStack()
            18 -> navigator.popBackStack()
            19 -> navigator.popBackStack()
            20 -> navigator.popBackStack()
            21 -> navigator.popBackStack()
            22 -> navigator.popBackStack()
            23 -> navigator.popBackStack()
            24 -> navigator.popBackStack()
            25 -> navigator.popBackStack()
            26 -> navigator.popBackStack()
            27 -> navigator.popBackStack()
            28 -> navigator.popBackStack()
            else -> navigator.popBackStack()
        }
    }
}
