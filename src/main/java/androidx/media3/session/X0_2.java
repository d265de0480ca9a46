/*
 * Returns whatever SimpleBitmapLoader.c() produces, calling it again on every get.
 */
package androidx.media3.session;

public final class X0_2 implements C2.j_2 {
    @Override
    public final Object get() {
        return SimpleBitmapLoader.c();
    }
}
