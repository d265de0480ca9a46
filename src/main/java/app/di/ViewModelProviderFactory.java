package app.di;

/**
 * Every get() builds a fresh instance; nothing is cached, so callers that need one shared object
 * must hold on to it.
 */
public final class ViewModelProviderFactory implements Y3.c_2 {
    @Override
    public final Object get() {
        return new U3.i_2();
    }
}
