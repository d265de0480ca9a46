/*
 * Passes P.e_2.L(), three strings from z0.c_2.G, a fixed modifier and a click lambda wrapping
 * onClick to a.a_2.h. The click lambda is stored through composer and reused on later calls while
 * onClick is unchanged.
 */
package app.cinema.state

import kotlin.jvm.functions.Function3

class EmptyLibraryContent(
    private val onClick: (Nothing) -> Unit,
) : Function3<C.c_2, W.p_2, Int, a4.G_2> {

    override fun invoke(
        item: C.c_2,
        composer: W.p_2,
        flags: Int,
    ): a4.G_2 {
        // Building is skipped only when flags masked with 0x11 equal 16 (for example flags 0x10)
        // and composer.B() is true; then only composer.O() runs. Flags 0x11 give 17, so they
        // always take the building branch.
        if ((flags and 0x11) == 16 && composer.B()) {
            composer.O()
        } else {
            val icon = P.e_2.L()
            val title = z0.c_2.G(2131756085, composer)
            val description = z0.c_2.G(2131756084, composer)
            val modifier = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.b(
                    i0.l_2.a,
                    1.0f,
                ),
                320,
            )
            val buttonText = z0.c_2.G(2131755058, composer)
            composer.U(-362405979)
            val changed = composer.f(onClick)
            var buttonClick = composer.K()
            if (changed || buttonClick === W.l_2.a) {
                buttonClick = o3.j_2(15, onClick)
                composer.e0(buttonClick)
            }
            composer.p(false)
            a.a_2.h(
                icon,
                title,
                description,
                modifier,
                buttonText,
                buttonClick as () -> Unit,
                composer,
                3072,
                0,
            )
        }
        return a4.G_2.a
    }
}
