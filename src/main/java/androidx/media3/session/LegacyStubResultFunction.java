/*
 * Adapts a library legacy stub into a Guava AsyncFunction, so that a LibraryResult future can be
 * chained into a further ListenableFuture produced by one of two stub helpers.
 */
package androidx.media3.session;

public final class LegacyStubResultFunction implements com.google.common.util.concurrent.AsyncFunction {
    public final MediaLibraryServiceLegacyStub stub;
    public final int mode;

    public LegacyStubResultFunction(MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub, int i) {
        this.mode = i;
        this.stub = mediaLibraryServiceLegacyStub;
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final com.google.common.util.concurrent.ListenableFuture apply(Object obj) {
        // The input must be a LibraryResult. Mode 0 uses l and anything else uses n, and the
        // helper's future is returned as is.
        switch (this.mode) {
            case 0:
                return MediaLibraryServiceLegacyStub.l(this.stub, (LibraryResult) obj);
            default:
                return MediaLibraryServiceLegacyStub.n(this.stub, (LibraryResult) obj);
        }
    }
}
