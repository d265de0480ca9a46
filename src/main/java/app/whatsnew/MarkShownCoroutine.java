package app.whatsnew;

import W.X_2;

import a4.G_2;

import y4.z_2;

/**
 * Coroutine body that sets the given state to true; it never suspends.
 */
public final class MarkShownCoroutine extends g4.i_2 implements n4.e_2 {
    public final X_2 state;

    public MarkShownCoroutine(X_2 bundle, e4.c_2 continuation) {
        super(2, continuation);
        this.state = bundle;
    }

    @Override
    public final e4.c_2 create(Object value, e4.c_2 continuation) {
        return new MarkShownCoroutine(this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        MarkShownCoroutine continuation2 = (MarkShownCoroutine) create((z_2) scope, (e4.c_2) continuation);
        G_2 unit = G_2.a;
        // The body runs straight away on a fresh copy, and the caller always gets unit back.
        continuation2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        f4.a_2 coroutineSingletons = f4.a_2.COROUTINE_SUSPENDED;
        P.b_2.y(result);
        this.state.setValue(Boolean.TRUE);
        return G_2.a;
    }
}
