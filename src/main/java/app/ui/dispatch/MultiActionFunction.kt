/*
 * Routes a single argument to one of several handlers picked by the integer `variant` fixed at
 * construction. The receiver and the argument are both cast to the types that variant expects.
 * Some variants forward to a view model's event method or to a navigation call on a `W1.r_2`
 * receiver. Others run local logic: registering a listener, moving focus among Android views with
 * `FocusFinder`, and turning a `KeyEvent` into committed text or a key command. The class holds no
 * state of its own; every handler reads and writes state on the receiver.
 */
package app.ui.dispatch

import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.fentenex.cinema.domain.model.DownloadItem
import com.fentenex.cinema.domain.model.Media
import com.fentenex.cinema.domain.model.PlaybackRequest
import com.fentenex.cinema.domain.model.WatchProgress
import com.fentenex.cinema.presentation.navigation.navigateToMedia
import com.fentenex.cinema.presentation.navigation.navigateToPlayer
import app.navigation.AppUnlockAction
import app.navigation.UpdateViewModel
import app.tvdetail.TvDetailViewModel
import app.tvdetail.ScreenAction
import app.moviedetail.MovieDetailViewModel
import app.moviedetail.MovieDetailAction
import app.downloads.DownloadProgressViewModel
import app.downloads.DownloadAction
import app.home.HomeViewModel
import app.home.HomeIntent
import kotlin.jvm.internal.Ref

/** Function reference that hands its argument to the [receiver] handler selected by [variant]. */
class MultiActionFunction(
    private val receiver: Any?,
    private val variant: Int,
) : Function1<Any?, Any?> {
    /**
     * A receiver or argument of the wrong type for the chosen variant fails its cast with
     * ClassCastException. Any variant not listed here, such as 29, falls to the else branch and
     * behaves like variant 10.
     */
    override fun invoke(p1: Any?): Any? = when (variant) {
        0 -> {
            val listener = p1 as () -> Unit
            val listeners = (receiver as I0.A_2).t0
            // `c` is called only when `i` returns false for this listener; the branch returns Unit
            // either way.
            if (!listeners.i(listener)) {
                listeners.c(listener)
            }
            Unit
        }
        1 -> moveFocusInChildren(receiver as I0.A_2, (p1 as n0.b_2).a)
        2 -> (receiver as UpdateViewModel).handleEvent(p1 as AppUnlockAction)
        3 -> processKeyEvent(receiver as J.o0_2, (p1 as z0.b_2).a)
        4 -> requestFocusInView(receiver as f1.m_2, (p1 as n0.b_2).a)
        5 -> moveFocusOutOfView(receiver as f1.m_2, (p1 as n0.b_2).a)
        6 -> (receiver as MovieDetailViewModel).onEvent(p1 as MovieDetailAction)
        7 -> (receiver as TvDetailViewModel).onEvent(p1 as ScreenAction)
        8 -> (receiver as DownloadProgressViewModel).onEvent(p1 as DownloadAction)
        9 -> (receiver as HomeViewModel).handleEvent(p1 as HomeIntent)
        10, 12, 13, 14, 15, 19, 21, 26, 27 ->
            with(receiver as W1.r_2) { navigateToMedia(p1 as Media) }
        11, 16, 28 -> with(receiver as W1.r_2) { navigateToPlayer(p1 as WatchProgress) }
        17, 24, 25 -> with(receiver as W1.r_2) { navigateToPlayer(p1 as DownloadItem) }
        18, 20, 22, 23 -> with(receiver as W1.r_2) { navigateToPlayer(p1 as PlaybackRequest) }
        else -> with(receiver as W1.r_2) { navigateToMedia(p1 as Media) }
    }

    /** Moves focus to the next Android view inside [host]; enter and exit are not handled here. */
    private fun moveFocusInChildren(host: I0.A_2, direction: Int): Boolean {
        var moved = false
        // Directions for which `n0.b_2.a` matches 7 or 8 skip the search entirely, so the method
        // returns false for them.
        if (!n0.b_2.a(direction, 7) && !n0.b_2.a(direction, 8)) {
            // A direction that `n0.d_2.J` cannot map gives null and throws, rather than searching
            // with no direction.
            val androidDirection = n0.d_2.J(direction)
                ?: throw IllegalStateException("Invalid focus direction")
            // When `host.y()` yields a value, the search starts from the rect converted by
            // `p0.M_2.F`; otherwise it starts from the view that currently holds focus in `host`.
            val focusRect = host.y()?.let { p0.M_2.F(it) }
            val finder = FocusFinder.getInstance()
            val next = if (focusRect == null) {
                finder.findNextFocus(host, host.findFocus(), androidDirection)
            } else {
                finder.findNextFocusFromRect(host, focusRect, androidDirection)
            }
            // If no candidate view exists in that direction, `moved` stays false.
            if (next != null) {
                moved = n0.d_2.E(next, androidDirection, focusRect)
            }
        }
        return moved
    }

    /** Commits typed characters (including dead-key accents) or runs the mapped key command. */
    private fun processKeyEvent(input: J.o0_2, event: KeyEvent): Boolean {
        var handled = true
        val commit: W0.a_2?
        if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
            val deadKeys = input.i
            val unicodeChar = event.unicodeChar
            val codePoint: Int?
            if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                deadKeys.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                codePoint = null
            } else {
                val pendingAccent = deadKeys.a
                if (pendingAccent != null) {
                    deadKeys.a = null
                    val combined = KeyCharacterMap.getDeadChar(pendingAccent, unicodeChar)
                    codePoint = if (combined != 0) combined else unicodeChar
                } else {
                    codePoint = unicodeChar
                }
            }
            commit = if (codePoint != null) {
                // `appendCodePoint` writes supplementary characters as a surrogate pair, so the
                // string can hold two chars.
                W0.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
            } else {
                null
            }
        } else {
            commit = null
        }
        val selectionState = input.f
        val editable = input.d
        var consumed = false
        // Typing into a field that is not editable leaves the text unchanged and reports the event
        // as not consumed.
        if (commit != null) {
            if (editable) {
                input.a(P.e_2.P(commit))
                selectionState.a = null
            } else {
                handled = false
            }
            consumed = handled
        } else if (app.episodedetail.I_2.s(z0.c_2.z(event), 2)) {
            val command = input.j.d(event)
            if (command != 0) {
                // Commands that change the text only run when the field is editable.
                val editsText = when (command) {
                    in 1..17, in 26..43 -> false
                    in 18..25, in 44..48 -> true
                    else -> throw NullPointerException()
                }
                // For example, command 20 on a read-only field is skipped and returns false, while
                // command 5 runs regardless.
                if (!editsText || editable) {
                    // The command closure may set this to false, and that value becomes the
                    // method's result.
                    val result = Ref.BooleanRef()
                    result.element = true
                    val apply = J.n0_2(command, input, result)
                    val layout = input.a.d()
                    val value = input.c
                    val offsetMapping = input.g
                    // The selection is built from the current value, offset mapping, layout and
                    // selection state, and `apply` then mutates it.
                    val selection = N.K_2(value, offsetMapping, layout, selectionState)
                    apply.invoke(selection)
                    // A new value is sent through `input.k` only when the selection's `f` or `g`
                    // differs from the current value, so an unchanged result triggers no callback.
                    if (!Q0.J_2.a(selection.f, value.b) || selection.g != value.a) {
                        input.k.invoke(W0.A_2.a(value, selection.g, selection.f, 4))
                    }
                    input.h?.f = true
                    consumed = result.element
                }
            }
        }
        return consumed
    }

    /** Requests focus on the embedded view unless it already holds focus. */
    private fun requestFocusInView(node: f1.m_2, direction: Int): Any {
        val view = f1.j_2.c(node)
        // A view that already has focus, or contains it, returns `n0.n_2.b` without any request.
        return if (!view.isFocused && !view.hasFocus()) {
            val focusOwner = (H0.f_2.w(node) as I0.A_2).focusOwner
            val hostView = H0.f_2.w(node) as View
            // `E` decides the outcome: `n0.n_2.b` if it succeeds, `n0.n_2.c` if not.
            if (n0.d_2.E(view, n0.d_2.J(direction), f1.j_2.b(focusOwner, hostView, view))) n0.n_2.b else n0.n_2.c
        } else {
            n0.n_2.b
        }
    }

    /** Moves focus out of the embedded view, falling back to the host view. */
    private fun moveFocusOutOfView(node: f1.m_2, direction: Int): Any {
        val view = f1.j_2.c(node)
        // An embedded view without focus has nothing to give up, so the method returns
        // immediately.
        if (!view.hasFocus()) {
            return n0.n_2.b
        }
        val focusOwner = (H0.f_2.w(node) as I0.A_2).focusOwner
        val hostView = H0.f_2.w(node) as View
        // A view that is not a ViewGroup has no children to search, so focus goes straight back to
        // the host. `check` throws IllegalStateException if the host refuses focus.
        if (view !is ViewGroup) {
            check(hostView.requestFocus()) { "host view did not take focus" }
            return n0.n_2.b
        }
        val focusRect = f1.j_2.b(focusOwner, hostView, view)
        // A direction that cannot be mapped defaults to FOCUS_DOWN instead of failing.
        val androidDirection = n0.d_2.J(direction) ?: View.FOCUS_DOWN
        val finder = FocusFinder.getInstance()
        val focusedChild = node.q
        val next = if (focusedChild != null) {
            finder.findNextFocus(hostView as ViewGroup, focusedChild, androidDirection)
        } else {
            finder.findNextFocusFromRect(hostView as ViewGroup, focusRect, androidDirection)
        }
        // Focus moves to the found view only if `f1.j_2.a` accepts it relative to the embedded
        // view. Otherwise focus falls back to the host.
        return if (next != null && f1.j_2.a(view, next)) {
            next.requestFocus(androidDirection, focusRect)
            n0.n_2.c
        } else {
            check(hostView.requestFocus()) { "host view did not take focus" }
            n0.n_2.b
        }
    }
}
