/*
 * Exposes one shared e0.b_2 built from ContentLambda.holderContent.
 */
package animation;

public abstract class ComposableHolder {
    public static final e0.b_2 content = new e0.b_2(-1275403965, ContentLambda.holderContent, false);
}
