package app.di;

public final class ScopedComponent implements V3.a_2, V3.e_2, X3.a_2 {
    public final ScopedComponent self;
    public final AppComponent2 parent;
    public final Y3.c_2 bindingProvider;

    /**
     * The parent is stored, not copied, so this scope shares every binding the parent already
     * holds.
     */
    public ScopedComponent(AppComponent2 parent) {
        this.self = this;
        this.parent = parent;
        ViewModelProviderFactory factory = new ViewModelProviderFactory();
        // The factory is wrapped once here, so all later lookups go through the same provider
        // object.
        this.bindingProvider = Y3.a_2.a(factory);
    }
}
