/*
 * Serves two roles chosen by variant: text whose colour depends on enabled, and a navigation icon
 * button. title is untyped and is cast per variant, to String for variant 0 and to a nullable
 * action for variant 1, so passing the wrong kind fails at the cast. p1 is ignored in both
 * branches.
 */
package animation

import lambdas.ComposableLambdas
import material.ColorScheme
import material.ColorSchemes
import material.IconButtons
import material.Texts
import material.Typographies
import material.Typography
import runtime.ComposerImpl
import topbar.NavigationIconContent

/**
 * Lambda con dos variantes:
 *
 * - variant=0 ➜ Contenido de un botón de texto: muestra [title] (un `String`)
 *   con el color primario si [enabled] es `true` o el de superficie si no.
 * - variant=1 ➜ Icono de navegación de la barra superior: si [title] (una acción)
 *   no es `null`, muestra un botón de icono que la ejecuta.
 */
class TopBarContent(
        val variant: Int,
        val title: Any?,
        val enabled: Boolean
) : (Any?, Any?, Any?) -> Any
{

    override fun invoke(
            p1: Any?,
            p2: Any?,
            p3: Any?
    ): Any
    {
        when(variant)
        {
            0 ->
            {
                val composer = p2 as ComposerImpl
                val i = (p3 as Number).toInt()

                if ((i and 17) == 16 && composer.skipping)
                    composer.skipToGroupEnd()
                else
                {
                    val color: Long

                    // Each colour choice has its own group key, so toggling enabled swaps one
                    // group for the other instead of reusing its slots.
                    if (enabled)
                    {
                        composer.startReplaceGroup(-410038287)

                        color = (composer.consume(ColorSchemes.LocalColorScheme) as ColorScheme)
                                .primary

                        composer.end(false)
                    }
                    else
                    {
                        composer.startReplaceGroup(-410037037)

                        color = (composer.consume(ColorSchemes.LocalColorScheme) as ColorScheme)
                                .onSurface

                        composer.end(false)
                    }

                    // The style is read from LocalTypography, and the color computed above takes
                    // precedence over the style's colour.
                    val style = (composer.consume(Typographies.LocalTypography) as Typography).labelLarge

                    Texts.Text(title as String, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, style, composer, 0, 0, 65530)
                }
            }

            else ->
            {
                val composer = p2 as ComposerImpl
                val i = (p3 as Number).toInt()

                if ((i and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {

                    // If the action is null, nothing is emitted and the navigation slot stays
                    // empty.
                    val onNavigationClick = title as (() -> Any?)?

                    if(onNavigationClick != null) {
                        // The icon drawing comes from a remembered composable lambda around
                        // NavigationIconContent(enabled), so the enabled flag reaches the icon
                        // drawing while the button itself receives only the action.
                        IconButtons.IconButton(
                                onNavigationClick,
                                null,
                                false,
                                null,
                                null,
                                ComposableLambdas.rememberComposableLambda(
                                        1372969242,
                                        NavigationIconContent(enabled),
                                        composer
                                ),
                                composer,
                                196608,
                                30
                        )
                    }
                }
            }
        }
        return Unit
    }
}
