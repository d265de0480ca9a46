package selects

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.internal.Segment
import kotlinx.coroutines.internal.Symbol

/**
 * Registration record of one clause of a select.
 */
class SelectInstanceState(
    @JvmField val select: SelectImplementation<*>,
    @JvmField val clauseObject: Any?,
    registerFunction: (Any?, Any?, Any?) -> Any?,
    @JvmField val processResult: (Any?, Any?, Any?) -> Any?,
    @JvmField val param: Symbol?,
    @JvmField val block: SuspendLambda?,
    @JvmField val onCancellation: ((Any?, Any?, Any?) -> Any?)?,
) {
    /**
     * The cast requires the function to be a FunctionReferenceImpl; a plain lambda throws here.
     */
    @JvmField
    val registerFunction: FunctionReferenceImpl = registerFunction as FunctionReferenceImpl

    // segment the clause is stored in, or the disposable handle of the registration
    @JvmField
    var handleOrSegment: Any? = null

    /**
     * -1 means no segment slot is held; it is used only when handleOrSegment is a Segment.
     */
    @JvmField
    var segmentIndex = -1

    /**
     * Releases the clause's segment slot or disposes its handle.
     */
    fun dispose() {
        // Read once into a local so the type check and the release act on the same value.
        val handleOrSegment = handleOrSegment
        // A segment slot is released through onCancellation with the stored index; a handle is
        // disposed; null does nothing.
        if (handleOrSegment is Segment<*>) handleOrSegment.onCancellation(segmentIndex, null, select.context)
        else (handleOrSegment as? DisposableHandle)?.dispose()
    }
}
