/*
 * Defers a call on a PlayerWrapper$1 instance as a Runnable, passing the two stored ints unchanged
 * to static method b when kind is 0 and to a for any other kind.
 */
package androidx.media3.session;

public final class V0_2 implements Runnable {
    // Selects which PlayerWrapper$1 call runs.
    public final int kind;
    public final PlayerWrapper$1 owner;
    public final int position;
    public final int count;

    /**
     * The kind is the last constructor argument, after the two ints, so the argument order differs
     * from the field order.
     */
    public V0_2(PlayerWrapper$1 playerWrapper$1, int i, int i2, int i3) {
        this.kind = i3;
        this.owner = playerWrapper$1;
        this.position = i;
        this.count = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PlayerWrapper$1.b(this.owner, this.position, this.count);
                return;
            default:
                PlayerWrapper$1.a(this.owner, this.position, this.count);
                return;
        }
    }
}
