package dispatch

import app.data.DispatcherSet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the repositories run on in the app: blocking work on [Dispatchers.IO]. */
class DefaultDispatcherSet : DispatcherSet {
    override val io: CoroutineDispatcher = Dispatchers.IO
}
