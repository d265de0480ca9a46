/*
 * Draws a clickable element through S.Y_2.i whose click handler is an ActionRunner built from two
 * actions and cached in the composer, with inner content from PlaybackErrorInfo showing the stored
 * text and flag.
 */
package animation;

import S.Y_2;
import app.backup.ActionRunner;

public final class RememberedContentLambda implements n4.e_2 {
    public final n4.a_2 firstAction;
    public final n4.a_2 secondAction;
    public final String text;
    public final boolean flag;

    public RememberedContentLambda(n4.a_2 firstAction, n4.a_2 secondAction, String text, boolean flag) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        W.p_2 composer = (W.p_2) obj;
        // When the low two bits of the second argument equal 2 and composer.B() is true, only
        // composer.O() runs and nothing is drawn; for example 6 & 3 is 2, while 7 & 3 is 3.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.O();
        } else {
            // U opens with a fixed key and p(false) below follows on the same path; keep the two
            // paired when editing.
            composer.U(-544663609);
            n4.a_2 firstAction = this.firstAction;
            boolean changed = composer.f(firstAction);
            n4.a_2 secondAction = this.secondAction;
            // | rather than || so composer.f runs for both actions on every pass, even when the
            // first already reports a change.
            boolean anyChanged = changed | composer.f(secondAction);
            Object remembered = composer.K();
            // rebuild the click handler when either action changed or nothing was remembered yet
            if (anyChanged || remembered == W.l_2.a) {
                remembered = new ActionRunner(firstAction, secondAction, 2);
                composer.e0(remembered);
            }
            n4.a_2 onClick = (n4.a_2) remembered;
            composer.p(false);
            // The content lambda is wrapped with e0.c_2.c using the composer; the numbers passed
            // here are forwarded as given.
            Y_2.i(onClick, null, false, null, null, null, null, null, null, e0.c_2.c(2038608517, new PlaybackErrorInfo(0, this.text, this.flag), composer), composer, 805306368, 510);
        }
        return a4.G_2.a;
    }
}
