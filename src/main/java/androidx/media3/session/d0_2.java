/*
 * Defers a MediaControllerStub call as a ControllerTask, passing the stored int and D2.Y_2 value
 * together with the controller given to run. Kind 0 selects i, and any other kind selects j.
 */
package androidx.media3.session;

public final class d0_2 implements MediaControllerStub.ControllerTask {
    // Selects which controller stub call runs.
    public final int kind;
    public final D2.Y_2 callback;
    public final int position;

    /**
     * Argument order is position, then kind, then the D2.Y_2 value, unlike the field order.
     */
    public d0_2(int i, int i2, D2.Y_2 list) {
        this.kind = i2;
        this.position = i;
        this.callback = list;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        int i = this.kind;
        D2.Y_2 list = this.callback;
        switch (i) {
            case 0:
                MediaControllerStub.i(this.position, list, mediaControllerImplBase);
                return;
            default:
                MediaControllerStub.j(this.position, list, mediaControllerImplBase);
                return;
        }
    }
}
