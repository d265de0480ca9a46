/*
 * Supplies the coroutine IO dispatcher through DispatcherSet, reading Dispatchers.getIO() once at
 * construction and returning that same dispatcher from every getIo call.
 */
package app.data;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class Defaults implements DispatcherSet {
    public final CoroutineDispatcher dispatcher;

    public Defaults() {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        this.dispatcher = dispatcher;
    }

    @Override
    public CoroutineDispatcher getIo() {
        return dispatcher;
    }
}
