/*
 * Builds three composable content holders once, at class initialization, each with a fixed integer
 * key and a false flag; ButtonRenderer's kind 0 shows lambda1 and lambda3 wraps ShowMessageAction.
 */
package app.lock;

import lambdas.ComposableLambdaHolder;

public abstract class ComposableCache {
    public static final ComposableLambdaHolder lambda1;
    public static final ComposableLambdaHolder lambda2;
    public static final ComposableLambdaHolder lambda3;

    static {
        lambda1 = new ComposableLambdaHolder(-1029176053, LockButtonContent.PRIMARY, false);
        lambda2 = new ComposableLambdaHolder(-602621555, LockButtonContent.SECONDARY, false);
        lambda3 = new ComposableLambdaHolder(2113669458, ShowMessageAction.INSTANCE, false);
    }
}
