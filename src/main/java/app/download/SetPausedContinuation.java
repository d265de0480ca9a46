/*
 * Resumable state for DownloadWorker.setPaused: on resumption it records the result, sets the sign
 * bit of state and re-enters setPaused with false and itself.
 */
package app.download;

import com.fentenex.cinema.data.download.DownloadWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetPausedContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public boolean paused;
    public final DownloadWorker worker;
    public DownloadWorker downloadWorker;

    public SetPausedContinuation(DownloadWorker work, ContinuationImpl completion) {
        super(completion);
        this.worker = work;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return this.worker.setPaused(false, this);
    }
}
