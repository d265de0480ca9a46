/*
 * Lays out a button's inner content: an optional icon sized from LocalDimens, a spacer sized from
 * the same Dimens, then the label in the labelLarge style. Both variants run identical steps and
 * differ only in the outer replace-group key. p1 is ignored, while p2 and p3 must be a
 * ComposerImpl and a Number, or the casts throw.
 */
package animation

import layout.Spacers
import material.IconComposables
import material.Texts
import material.Typographies
import material.Typography
import runtime.ComposerImpl
import theme.Dimens
import theme.DimensLocals
import ui.Modifier
import vector.ImageVector

/**
 * Lambda compuesta que proporciona el contenido de un botón,
 * con soporte para un icono opcional y una etiqueta de texto.
 *
 * Muestra el icono (si está presente) seguido de un espacio y del texto.
 * Las dos variantes solo se diferencian en la clave de grupo que usan.
 *
 * [icon] Vector opcional (puede ser `null`) que se muestra antes del texto.
 * [label] Texto del botón.
 */
class ButtonContent(
    val icon: ImageVector?,
    val label: String,
    val variant: Int
) : (Any?, Any?, Any?) -> Any
{
    override fun invoke(
            p1: Any?,
            p2: Any?,
            p3: Any?
    ): Any
    {
        // Variant 0 takes the first branch, and any other value takes the second.
        when (variant)
        {
            0 ->
            {
                val composer = p2 as ComposerImpl
                val i = (p3 as Number).toInt()

                // The body is skipped when the flags masked with 17 equal 16 and the composer is
                // skipping. For example, i = 16 can skip, but i = 17 always recomposes.
                if((i and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
                else
                {
                    // This group wraps only the optional icon block, so a change of icon between
                    // null and non-null replaces just that block and leaves the text slots alone.
                    composer.startReplaceGroup(-926489899)
                    val buttonIcon = icon

                    if(buttonIcon != null)
                    {
                        val modifier = Modifier

                        // The same group key wraps each consume of LocalDimens, once for the icon
                        // size and once for the spacing.
                        composer.startReplaceGroup(-1585653878)
                        val dimensLocal = DimensLocals.LocalDimens
                        val iconDimens = composer.consume(dimensLocal) as Dimens
                        composer.end(false)

                        IconComposables.Icon(
                                buttonIcon,
                                null,
                                androidx.compose.foundation.layout.c_2.h(modifier, iconDimens.iconSize),
                                0L,
                                composer,
                                48,
                                8
                        )

                        // Dimens is consumed a second time rather than reusing iconDimens. Both
                        // reads target the same composition local.
                        composer.startReplaceGroup(-1585653878)
                        val spacingDimens = composer.consume(dimensLocal) as Dimens
                        composer.end(false)

                        // The spacer's size argument comes from spacingSmall in Dimens.
                        Spacers.Spacer(
                                composer,
                                androidx.compose.foundation.layout.c_2.k(modifier, spacingDimens.spacingSmall)
                        )
                    }
                    // This end runs whether or not an icon was drawn, which keeps the icon group
                    // balanced in both cases.
                    composer.end(false)

                    // The label style is read from LocalTypography on every composition, so the
                    // text follows a theme change.
                    val style = (composer.consume(Typographies.LocalTypography) as Typography).labelLarge
                    Texts.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            style, composer, 0, 0, 65534)
                }
            }

            else ->
            {
                // Same flow as variant 0. Only the outer group key differs, which keeps each call
                // site's slots separate.
                val composer = p2 as ComposerImpl
                val i = (p3 as Number).toInt()

                if((i and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
                else
                {
                    composer.startReplaceGroup(-1957480025)
                    val buttonIcon = icon

                    if(buttonIcon != null)
                    {
                        val modifier = Modifier

                        composer.startReplaceGroup(-1585653878)
                        val dimensLocal = DimensLocals.LocalDimens
                        val iconDimens = composer.consume(dimensLocal) as Dimens
                        composer.end(false)

                        IconComposables.Icon(
                                buttonIcon,
                                null,
                                androidx.compose.foundation.layout.c_2.h(modifier, iconDimens.iconSize),
                                0L,
                                composer,
                                48,
                                8
                        )

                        composer.startReplaceGroup(-1585653878)
                        val spacingDimens = composer.consume(dimensLocal) as Dimens
                        composer.end(false)

                        Spacers.Spacer(
                                composer,
                                androidx.compose.foundation.layout.c_2.k(modifier, spacingDimens.spacingSmall)
                        )
                    }
                    // Closes the icon group for this variant on both the icon and no-icon paths.
                    composer.end(false)

                    val style = (composer.consume(Typographies.LocalTypography) as Typography).labelLarge
                    Texts.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            style, composer, 0, 0, 65534)
                }
            }
        }

        return Unit
    }
}
