/*
 * Provides button label content through two shared instances: TextInstance draws a string resource
 * in the app's primary colour with the labelLarge style, and OutlinedInstance emits nothing. The
 * variant is fixed at construction, and invoke branches on it on every call.
 */
package animation

import material.Texts
import material.Typographies
import material.Typography
import resources.StringResources
import runtime.ComposerImpl
import theme.AppColors
import theme.ColorLocals

/**
 * Composable lambda que dibuja el **contenido** de un botón de texto.
 *
 * - variant=0 ➜ Texto del recurso 2131755059 con el color primario de la app.
 * - variant=1 ➜ Contenido vacío.
 */
class TextButtonContent(val variant: Int)
        : (Any?, Any?, Any?) -> Any
{
    companion object
    {
        @JvmField
        val TextInstance       = TextButtonContent(0)

        @JvmField
        val OutlinedInstance   = TextButtonContent(1)
    }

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

                // The body is skipped when the masked flags equal 16 and the composer is skipping.
                if((i and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
                else
                {
                    val string = StringResources.stringResource(
                            2131755059,
                            composer
                    )
                    // The colour lookup uses the same group key that wraps LocalAppColors in
                    // AsyncImageContent.
                    composer.startReplaceGroup(-2054561373)

                    val colors = composer.consume(ColorLocals.LocalAppColors) as AppColors
                    composer.end(false)

                    Texts.Text(string, null, colors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, (composer.consume(Typographies.LocalTypography) as Typography).labelLarge,
                            composer, 0, 0, 65530)
                }
            }

            else ->
            {
                val composer = p2 as ComposerImpl
                val i = (p3 as Number).toInt()

                // Variant 1 only honours the skip request. When it does not skip, it still emits
                // no UI.
                if((i and 17) == 16 && composer.skipping)
                    composer.skipToGroupEnd()
            }
        }

        return Unit
    }

}
