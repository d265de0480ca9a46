/*
 * Holds two shared composable lambdas: one wraps ScreenContent's title text and the other wraps
 * its icon.
 */
package app.episode.ui;

import lambdas.ComposableLambda;

public abstract class ScreenComposables {
    public static final ComposableLambda primaryContent = new ComposableLambda(-2034453531, ScreenContent.titleContent, false);
    public static final ComposableLambda secondaryContent = new ComposableLambda(2000686246, ScreenContent.bodyContent, false);
}
