/*
 * Holds shared ComposableLambda wrappers for the dialog and tabs section renderers of
 * SectionComposable.
 */
package app.cinema.state;

import lambdas.ComposableLambda;

public abstract class TabLambdas {
    public static final ComposableLambda dialogLambda = new ComposableLambda(269856824, SectionComposable.dialog, false);
    public static final ComposableLambda tabsLambda = new ComposableLambda(-96257188, SectionComposable.tabs, false);
}
