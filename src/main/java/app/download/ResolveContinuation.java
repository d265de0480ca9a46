/*
 * Resumable state for DownloadWorker.resolve: on resumption it records the result, sets the sign
 * bit of state and re-enters resolve with a null first argument and itself.
 */
package app.download;

import com.fentenex.cinema.data.download.DownloadWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final DownloadWorker worker;
    public String key;
    public DownloadWorker downloadWorker;

    public ResolveContinuation(DownloadWorker work, ContinuationImpl completion) {
        super(completion);
        this.worker = work;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return this.worker.resolve(null, this);
    }
}
