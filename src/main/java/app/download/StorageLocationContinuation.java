/*
 * Resumable state for DownloadWorker.resolveStorageLocation: on resumption it records the result,
 * sets the sign bit of state and re-enters resolveStorageLocation with two null arguments and
 * itself.
 */
package app.download;

import app.download.entity.DownloadEntity;

import com.fentenex.cinema.data.download.DownloadWorker;
import com.fentenex.cinema.domain.model.StorageLocation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StorageLocationContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final DownloadWorker worker;
    /**
     * Public slots for the worker's method to fill; this class itself never reads them.
     */
    public DownloadEntity source;
    public StorageLocation location;
    public Object value;

    public StorageLocationContinuation(DownloadWorker work, ContinuationImpl completion) {
        super(completion);
        this.worker = work;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return this.worker.resolveStorageLocation(null, null, this);
    }
}
