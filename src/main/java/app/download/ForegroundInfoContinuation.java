/*
 * Resumable state for DownloadWorker.getForegroundInfo: on resumption it stores the result, marks
 * state and calls getForegroundInfo again with itself.
 */
package app.download;

import com.fentenex.cinema.data.download.DownloadWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ForegroundInfoContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final DownloadWorker worker;
    public String key;
    public DownloadWorker downloadWorker;

    public ForegroundInfoContinuation(DownloadWorker work, Continuation continuation) {
        super(continuation);
        this.worker = work;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // 1 << 31 equals Integer.MIN_VALUE, so only the sign bit is added and the lower bits of
        // state are kept.
        this.state |= 1 << 31  /* -2147483648 */;
        return this.worker.getForegroundInfo(this);
    }
}
