package app.home;

import kotlin.jvm.functions.Function0;

/**
 * Supplier returning whatever source.j() yields; both kinds behave the same.
 */
public final class StateProviderAction implements Function0 {
    public final int kind;
    public final F.e_2 source;

    public StateProviderAction(F.e_2 source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.source.j();
            default:
                return this.source.j();
        }
    }
}
