package app.data;

import y4.K_2;

public final class Defaults implements DispatcherSet {
    public final F4.d_2 dispatcher;

    public Defaults() {
        F4.e_2 key = K_2.a;
        F4.d_2 dispatcher = F4.d_2.d;
        // Only the dispatcher is kept; the other locals are read and then dropped.
        this.dispatcher = dispatcher;
        z4.d_2 defaultCloseState = D4.m_2.a;
    }
}
