/*
 * Exposes one shared e0.b_2 built from ContentLambda.altHolderContent.
 */
package animation;

public abstract class ComposableHolderAlt {
    public static final e0.b_2 content = new e0.b_2(-1029260152, ContentLambda.altHolderContent, false);
}
