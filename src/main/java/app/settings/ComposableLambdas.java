/*
 * Holds six shared ComposableLambdaImpl instances. Each wraps a ButtonLabelContent or
 * TextContentLambda constant together with a fixed int key and false. All six are built once in
 * the static initializer, and callers read them as constants.
 */
package app.settings;

import composition.ComposableLambdaImpl;

public abstract class ComposableLambdas {

    public static final ComposableLambdaImpl FIRST_BUTTON_LABEL;

    public static final ComposableLambdaImpl SECOND_BUTTON_LABEL;

    public static final ComposableLambdaImpl THIRD_BUTTON_LABEL;

    public static final ComposableLambdaImpl TEXT_LABEL;

    public static final ComposableLambdaImpl ICON_LABEL;

    public static final ComposableLambdaImpl SUBTITLE_LABEL;

    static {
        ButtonLabelContent buttonLabelContent = ButtonLabelContent.FIRST;
        FIRST_BUTTON_LABEL = new ComposableLambdaImpl(1060113797, buttonLabelContent, false);
        ButtonLabelContent buttonLabelContent2 = ButtonLabelContent.SECOND;
        SECOND_BUTTON_LABEL = new ComposableLambdaImpl(960601131, buttonLabelContent2, false);
        ButtonLabelContent buttonLabelContent3 = ButtonLabelContent.THIRD;
        THIRD_BUTTON_LABEL = new ComposableLambdaImpl(49138850, buttonLabelContent3, false);
        // TEXT_LABEL wraps the TextContentLambda with index 0, which draws settings_subtitle_text.
        // ICON_LABEL and SUBTITLE_LABEL wrap indices 1 and 2, which draw
        // settings_switch_description and settings_item_text.
        TextContentLambda textContentLambda = TextContentLambda.TEXT_LABEL;
        TEXT_LABEL = new ComposableLambdaImpl(-482167028, textContentLambda, false);
        TextContentLambda textContentLambda2 = TextContentLambda.ICON_LABEL;
        ICON_LABEL = new ComposableLambdaImpl(-998036469, textContentLambda2, false);
        TextContentLambda textContentLambda3 = TextContentLambda.SUBTITLE_LABEL;
        SUBTITLE_LABEL = new ComposableLambdaImpl(1357244028, textContentLambda3, false);
    }
}
