/*
 * Resumable state for ProgressReporter.reportProgress: on resumption it records the result, sets
 * the sign bit of state and re-enters reportProgress with a null first argument and itself.
 */
package app.download;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ProgressReporter progressReporter;
    public DownloadProgressUpdate progress;
    public ProgressReporter owner;

    public TrackContinuation(ProgressReporter reporter, ContinuationImpl completion) {
        super(completion);
        this.progressReporter = reporter;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= 1 << 31  /* -2147483648 */;
        return this.progressReporter.reportProgress(null, this);
    }
}
