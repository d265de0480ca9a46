/*
 * Creates three shared composable lambdas once, when the class loads, each wrapping a fixed
 * content function under its own integer key. Going by the code, loadingContent wraps the
 * developed-by label from SettingsLabel and errorContent wraps the licenses label.
 */
package app.ui.detail;

import compose.ComposableLambda;

public abstract class SettingsComposables {
    public static final ComposableLambda emptyContent;
    public static final ComposableLambda errorContent;
    public static final ComposableLambda loadingContent;

    static {
        EmptyContentLambda emptyContentLambda = EmptyContentLambda.INSTANCE;
        emptyContent = new ComposableLambda(-161103172, emptyContentLambda, false);
        SettingsLabel settingsLabel = SettingsLabel.headerText;
        loadingContent = new ComposableLambda(390645304, settingsLabel, false);
        SettingsLabel settingsLabel2 = SettingsLabel.footerText;
        errorContent = new ComposableLambda(2095303122, settingsLabel2, false);
    }
}
