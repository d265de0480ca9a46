/*
 * A ProxySelector that sends every URI direct: select returns a list holding only Proxy.NO_PROXY,
 * and connectFailed does nothing.
 */
package proxy;

import app.common.SourceMapper;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException exception) {
    }

    @Override
    public final List select(URI uri) {
        if (uri == null) {
            // A null URI is rejected with IllegalArgumentException before any list is built.
            throw new IllegalArgumentException("uri must not be null");
        }
        return SourceMapper.listOf(Proxy.NO_PROXY);
    }
}
