/*
 * A shared Function1 that ignores its argument and always returns null.
 */
package animation;

public final class NullLambda implements kotlin.jvm.functions.Function1 {

    public static final NullLambda instance = new NullLambda();

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
