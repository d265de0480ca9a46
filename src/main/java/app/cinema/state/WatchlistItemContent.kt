/*
 * Emits a header whose click wraps onRemove, then the watchlist from uiState in one of two layouts
 * picked by gridMode. Grid mode hands a cached content lambda to z0.c_2.d. Otherwise a column is
 * built with one row per visibleWatchlist entry, holding a poster, the title, an optional tag and
 * a clickable label icon. Each cached lambda is stored through composer and rebuilt only when
 * composer.f or composer.h returns true for a captured value, or when the slot read by K() is
 * W.l_2.a. Both layouts end with the same trailing call built from dimens.l.
 */
package app.cinema.state

import com.fentenex.cinema.domain.model.WatchlistItem
import kotlin.jvm.functions.Function3

class WatchlistItemContent(
    private val onRemove: (Nothing) -> Unit,
    private val dimens: K2.e_2,
    private val uiState: W.X_2,
    private val onItemClick: (WatchlistItem) -> Unit,
    private val expandedState: W.X_2,
) : Function3<C.c_2, W.p_2, Int, a4.G_2> {

    override fun invoke(item: C.c_2, composer: W.p_2, flags: Int): a4.G_2 {
        // This is the same skip check as the empty-library content: with flags 0x10 and
        // composer.B() true, only composer.O() runs.
        if ((flags and 0x11) == 16 && composer.B()) {
            composer.O()
        } else {
            val header = z0.c_2.G(2131756094, composer)
            composer.U(-362571030)
            val removeChanged = composer.f(onRemove)
            var headerClick = composer.K()
            val empty = W.l_2.a
            // onRemove is the only value checked, so the header lambda is reused on later calls
            // until onRemove changes.
            if (removeChanged || headerClick === empty) {
                headerClick = o3.j_2(14, onRemove)
                composer.e0(headerClick)
            }
            composer.p(false)
            z0.c_2.g(header, null, null, headerClick as () -> Unit, composer, 0, 6)

            // uiState must hold a LibraryUiState, or the cast throws ClassCastException. gridMode
            // is read here once; the column branch reads uiState again for the list and for each
            // tag.
            val isGrid = (uiState.getValue() as LibraryUiState).gridMode
            val modifier = i0.l_2.a
            val spacing = dimens.d
            val horizontalPadding = dimens.k

            if (isGrid) {
                composer.U(1645318814)
                val contentPadding = androidx.compose.foundation.layout.a_2.a(horizontalPadding, 2)
                val arrangement = B.l_2.g(spacing)
                composer.U(-362562413)
                // Using or rather than || calls composer.f on all three values, even after one has
                // returned true.
                val gridChanged = composer.f(uiState) or composer.f(onItemClick) or composer.f(dimens)
                var gridContent = composer.K()
                if (gridChanged || gridContent === empty) {
                    gridContent = D3.f_2(uiState, onItemClick, dimens, expandedState, 3)
                    composer.e0(gridContent)
                }
                composer.p(false)
                z0.c_2.d(
                    null, null, contentPadding, false, arrangement, null, null, false,
                    gridContent as (Nothing) -> Unit, composer, 0, 235,
                )
                composer.p(false)
            } else {
                composer.U(1646741559)
                val columnModifier = androidx.compose.foundation.layout.a_2.k(modifier, horizontalPadding, 0.0f, 2)
                val smallSpacing = dimens.c
                val columnArrangement = B.l_2.g(smallSpacing)
                val start = i0.b_2.p
                val columnMeasure = B.A_2.a(columnArrangement, start, composer, 0)
                val columnHash = composer.P_3
                val columnLocals = composer.m()
                val columnMaterialized = i0.a_2.d(composer, columnModifier)
                val columnConstructor = H0.j_2.b
                composer.Y()
                // When composer.O is true, a node is created from columnConstructor; otherwise
                // composer.h0() runs. The measure result, locals and materialized modifier are
                // then set through W.d_2.V in that order.
                if (composer.O) {
                    composer.l(columnConstructor)
                } else {
                    composer.h0()
                }
                W.d_2.V(composer, columnMeasure, H0.j_2.f)
                W.d_2.V(composer, columnLocals, H0.j_2.e)
                val setColumnHash = H0.j_2.g
                // The hash is written only when composer.O is true or the value from K() differs
                // from columnHash, so an unchanged hash skips c_2.u.
                if (composer.O || composer.K() != columnHash) {
                    android.support.v4.media.c_2.u(columnHash, composer, columnHash, setColumnHash)
                }
                W.d_2.V(composer, columnMaterialized, H0.j_2.d)
                composer.U(-1129064695)
                // visibleWatchlist refilters and resorts on this read. An empty list emits no rows
                // but still reaches the call after the loop and the trailing call.
                for (item in (uiState.getValue() as LibraryUiState).visibleWatchlist) {
                    val rowShape = j3.j_2.n(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), K2.d_2.d)
                    val colors = S.z_2.a
                    val rowBackground = androidx.compose.foundation.a_2.b(
                        rowShape, (composer.k(colors) as S.x_2).p, p0.M_2.a,
                    )
                    composer.U(792906820)
                    // The row lambda is keyed on onItemClick and on the current item, so each row
                    // keeps its own cached click until its item or the handler changes.
                    val clickChanged = composer.f(onItemClick) or composer.h(item)
                    var rowClick = composer.K()
                    if (clickChanged || rowClick === empty) {
                        rowClick = C3.c_2(onItemClick, item, 19)
                        composer.e0(rowClick)
                    }
                    composer.p(false)
                    val rowModifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.a_2.e(rowBackground, false, null, rowClick as () -> Unit, 7),
                        spacing,
                    )
                    val centerVertically = i0.b_2.n
                    val rowMeasure = B.q0_2.b(B.l_2.a, centerVertically, composer, 48)
                    val rowHash = composer.P_3
                    val rowLocals = composer.m()
                    val rowMaterialized = i0.a_2.d(composer, rowModifier)
                    val nodeConstructor = H0.j_2.b
                    // The row repeats the column's node and hash steps. It stays open until the
                    // p(true) at the end of this iteration.
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = H0.j_2.f
                    W.d_2.V(composer, rowMeasure, setMeasurePolicy)
                    val setLocals = H0.j_2.e
                    W.d_2.V(composer, rowLocals, setLocals)
                    val setHash = H0.j_2.g
                    if (composer.O || composer.K() != rowHash) {
                        android.support.v4.media.c_2.u(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = H0.j_2.d
                    W.d_2.V(composer, rowMaterialized, setModifier)

                    p4.a_2.f(
                        M2.t_2.c(item.posterPath),
                        item.title,
                        j3.j_2.n(androidx.compose.foundation.layout.c_2.i(modifier, 48, 72), K2.d_2.j),
                        null,
                        J2.x_2.POSTER,
                        null,
                        null,
                        0.0f,
                        false,
                        null,
                        composer,
                        24960,
                        1000,
                    )
                    B.e_2.b(composer, androidx.compose.foundation.layout.c_2.k(modifier, spacing))

                    // The text column reuses nodeConstructor and the four H0.j_2 setters taken for
                    // the row, and takes B.t0_2.a(1.0f) as its modifier.
                    val textModifier = B.t0_2.a(1.0f)
                    val textMeasure = B.A_2.a(B.l_2.c, start, composer, 0)
                    val textHash = composer.P_3
                    val textLocals = composer.m()
                    val textMaterialized = i0.a_2.d(composer, textModifier)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.h0()
                    }
                    W.d_2.V(composer, textMeasure, setMeasurePolicy)
                    W.d_2.V(composer, textLocals, setLocals)
                    if (composer.O || composer.K() != textHash) {
                        android.support.v4.media.c_2.u(textHash, composer, textHash, setHash)
                    }
                    W.d_2.V(composer, textMaterialized, setModifier)
                    val typography = S.p2_2.a
                    val titleStyle = (composer.k(typography) as S.o2_2).i
                    S.j2_2.b(
                        item.title, null, (composer.k(colors) as S.x_2).q, 0L, null, null, null, 0L, null, null,
                        0L, 2, false, 1, 0, null, titleStyle, composer, 0, 3120, 55290,
                    )
                    // uiState is read again for tagFor, which gives null for an item with no key
                    // in tagsByMedia. A tag for which v4.m_2.d0 returns true is dropped too, and
                    // in either case no second text is emitted.
                    val tag = (uiState.getValue() as LibraryUiState).tagFor(item)
                    val displayTag = if (tag == null || v4.m_2.d0(tag)) null else tag
                    // The U before the condition and the p(false) after it run whether or not a
                    // tag is shown.
                    composer.U(1725333890)
                    if (displayTag != null) {
                        val tagStyle = (composer.k(typography) as S.o2_2).o
                        S.j2_2.b(
                            displayTag, null, (composer.k(colors) as S.x_2).a, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 1, 0, null, tagStyle, composer, 0, 3072, 57338,
                        )
                    }
                    composer.p(false)
                    // This p(true) pairs with the Y that opened the text column, so the icon below
                    // is emitted after that pair closes, inside the row.
                    composer.p(true)

                    // Filled.Label icon, built once and cached.
                    var labelIcon = R4.l_2.l
                    // R4.l_2.l is a shared field, so the vector built below on the first call is
                    // reused by every row and every later call.
                    if (labelIcon == null) {
                        val builder = v0.d_2("Filled.Label", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = p0.U_2(p0.u_2.b)
                        val path = B.o0_2.b(17.63f, 5.84f)
                        path.c(17.27f, 5.33f, 16.67f, 5.0f, 16.0f, 5.0f)
                        path.g(5.0f, 5.01f)
                        path.c(3.9f, 5.01f, 3.0f, 5.9f, 3.0f, 7.0f)
                        path.m(10.0f)
                        path.d(0.0f, 1.1f, 0.9f, 1.99f, 2.0f, 1.99f)
                        path.g(16.0f, 19.0f)
                        path.d(0.67f, 0.0f, 1.27f, -0.33f, 1.63f, -0.84f)
                        path.g(22.0f, 12.0f)
                        path.h(-4.37f, -6.16f)
                        path.b()
                        v0.d_2.a(builder, path.d, 0, fill)
                        labelIcon = builder.b()
                        R4.l_2.l = labelIcon
                    }
                    val iconDescription = z0.c_2.G(2131755538, composer)
                    composer.U(-2054561373)
                    val customColors = composer.k(K2.i_2.a) as K2.f_2
                    composer.p(false)
                    val tint = customColors.e
                    val iconShape = j3.j_2.n(modifier, K2.d_2.f)
                    composer.U(187166647)
                    // The tag lambda is rebuilt when composer.h returns true for item or the slot
                    // is empty; C3.c_2 receives item and expandedState with 20.
                    val itemChanged = composer.h(item)
                    var tagClick = composer.K()
                    if (itemChanged || tagClick === empty) {
                        tagClick = C3.c_2(item, expandedState, 20)
                        composer.e0(tagClick)
                    }
                    composer.p(false)
                    // S.U_2.a receives the cached label vector, text from z0.c_2.G, a modifier
                    // wrapping tagClick and smallSpacing, and the tint from customColors.e.
                    S.U_2.a(
                        labelIcon,
                        iconDescription,
                        androidx.compose.foundation.layout.a_2.i(
                            androidx.compose.foundation.a_2.e(iconShape, false, null, tagClick as () -> Unit, 7),
                            smallSpacing,
                        ),
                        tint,
                        composer,
                        0,
                        0,
                    )
                    // This pairs with the Y before the row's V calls and ends this iteration's
                    // row.
                    composer.p(true)
                }
                // This runs once after the loop, for empty and non-empty lists alike, before the
                // column branch is left.
                B.o0_2.o(composer, false, true, false)
            }
            // This runs after either branch, so the grid and column layouts both end with a call
            // built from dimens.l.
            B.e_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifier, dimens.l))
        }
        return a4.G_2.a
    }
}
