/*
 * Holds one shared ComposableLambda that wraps the top-bar section renderer.
 */
package app.cinema.state;

import lambdas.ComposableLambda;

public abstract class DialogLambdas {
    public static final ComposableLambda topBarLambda = new ComposableLambda(1825387596, SectionComposable.topBar, false);
}
