/*
 * Draws one of three fixed settings texts, chosen by index. There are three shared instances, for
 * indices 0, 1 and 2. Each body skips when the composer allows it and otherwise calls Texts.text
 * with a string resource. Index 0 uses the body style and content color, index 1 the accent color
 * and no style, and the last body neither a color nor a style.
 */
package app.settings;

import text.TextStyle;

import material.LocalColorScheme;
import material.Texts;
import material.ThemeColors;
import material.TypeScale;
import material.TypographyLocals;

import app.input2.ResourceStrings;

import core.Unit;
import functions.Function2;
import runtime.Composer;

public final class TextContentLambda implements Function2 {
    public final int index;
    /**
     * These three constants are the instances ComposableLambdas wraps, with indices matching the
     * switch cases below.
     */
    public static final TextContentLambda TEXT_LABEL = new TextContentLambda(0);
    public static final TextContentLambda ICON_LABEL = new TextContentLambda(1);
    public static final TextContentLambda SUBTITLE_LABEL = new TextContentLambda(2);

    public TextContentLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any index other than 0 or 1 reaches the default body, which draws settings_item_text.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String stringResource = ResourceStrings.stringResource(R.string.settings_subtitle_text, composer);
                    // The body style comes from the TypeScale provided through
                    // TypographyLocals.KEY, so it follows the current theme.
                    TextStyle textStyle = ((TypeScale) composer.consume(TypographyLocals.KEY)).bodyStyle;
                    Texts.text(stringResource, null, ((ThemeColors) composer.consume(LocalColorScheme.KEY)).contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Texts.text(ResourceStrings.stringResource(R.string.settings_switch_description, composer2), null, ((ThemeColors) composer2.consume(LocalColorScheme.KEY)).accentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // 0L is passed for the color here, unlike the content and accent colors used
                    // by the other two bodies.
                    Texts.text(ResourceStrings.stringResource(R.string.settings_item_text, composer3), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
