/*
 * Holds shared ComposableLambda wrappers created once when the class is initialized: four wrap
 * TextButtonContent variants, and two wrap the empty-state and list sections of SectionComposable,
 * whose ids 1 and 2 draw the empty-library title and subtitle text.
 */
package app.cinema.state;

import lambdas.ComposableLambda;

public abstract class WatchlistLambdas {
    public static final ComposableLambda firstVariantLambda = new ComposableLambda(-1819933163, TextButtonContent.firstVariant, false);
    public static final ComposableLambda secondVariantLambda = new ComposableLambda(83730515, TextButtonContent.secondVariant, false);
    public static final ComposableLambda emptyStateLambda = new ComposableLambda(1637959022, SectionComposable.emptyState, false);
    public static final ComposableLambda listLambda = new ComposableLambda(-357519180, SectionComposable.list, false);
    public static final ComposableLambda thirdVariantLambda = new ComposableLambda(381762307, TextButtonContent.thirdVariant, false);
    public static final ComposableLambda fourthVariantLambda = new ComposableLambda(169311738, TextButtonContent.fourthVariant, false);
}
