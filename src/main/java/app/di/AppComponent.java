package app.di;

import D2.E0;
import D2.b0_2;
import D2.y_2;

public final class AppComponent implements RetryableErrorCodes, U3.a_2, U3.h_2, X3.a_2 {
    public final AppComponent2 daggerComponent;
    public final ScopedComponent scopeComponent;

    public AppComponent(AppComponent2 daggerComponent, ScopedComponent scopeComponent) {
        this.daggerComponent = daggerComponent;
        this.scopeComponent = scopeComponent;
    }

    // Keys are the class names of the injectable view models.
    public final Y3.b_2 a() {
        // The size check and the builder capacity must both match the 46 keys added below; adding
        // or removing a key means changing both numbers.
        y_2.d(46, "expectedSize");
        b0_2 builder = new b0_2(46);
        // Every key maps to TRUE, so the map acts as a set of names and only key presence carries
        // meaning.
        Boolean true_ = Boolean.TRUE;
        builder.d("y3.c", true_);
        builder.d("l3.m", true_);
        builder.d("A3.B", true_);
        builder.d("z3.t", true_);
        builder.d("B3.t", true_);
        builder.d("C3.m", true_);
        builder.d("f3.q", true_);
        builder.d("g3.m", true_);
        builder.d("i3.f", true_);
        builder.d("q3.u", true_);
        builder.d("l3.v", true_);
        builder.d("o3.E", true_);
        builder.d("o3.y0", true_);
        builder.d("j3.G", true_);
        builder.d("g3.E", true_);
        builder.d("g3.P", true_);
        builder.d("p3.b0", true_);
        builder.d("D3.E", true_);
        builder.d("q3.l0", true_);
        builder.d("r3.L", true_);
        builder.d("k3.V", true_);
        builder.d("s3.t", true_);
        builder.d("F3.J", true_);
        builder.d("G3.u", true_);
        builder.d("g3.a0", true_);
        builder.d("u3.k", true_);
        builder.d("v3.v", true_);
        builder.d("H3.A", true_);
        builder.d("I3.y", true_);
        builder.d("w3.H1", true_);
        builder.d("g3.m0", true_);
        builder.d("J3.T", true_);
        builder.d("x3.J", true_);
        builder.d("m3.g0", true_);
        builder.d("E3.T", true_);
        builder.d("N3.v", true_);
        builder.d("O3.r", true_);
        builder.d("K3.t", true_);
        builder.d("L3.t", true_);
        builder.d("g3.y0", true_);
        builder.d("g3.M0", true_);
        builder.d("n3.s0", true_);
        builder.d("g3.X0", true_);
        builder.d("P3.h", true_);
        builder.d("q3.B0", true_);
        builder.d("M3.l", true_);
        // The map is fixed here and wrapped as-is, so no key can be added after this point.
        E0 map = builder.a(true);
        return new Y3.b_2(map);
    }
}
