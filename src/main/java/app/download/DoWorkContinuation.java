/*
 * Resumable state for DownloadWorker.doWork: when resumed it stores the delivered result, sets the
 * sign bit of state and calls doWork again with itself. Its other public fields are left for the
 * worker to fill and read.
 */
package app.download;

import com.fentenex.cinema.data.download.DownloadWorker;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DoWorkContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final DownloadWorker worker;
    public Object savedValue;
    public Object savedEntry;
    public String key;
    public File partFile;
    public File metadataFile;
    public File outputFile;
    public Object savedItem;
    public DownloadWorker downloadWorker;

    public DoWorkContinuation(DownloadWorker work, Continuation completion) {
        super(completion);
        this.worker = work;
    }

    @Override
    public Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR-ing in Integer.MIN_VALUE sets bit 31 and keeps the lower bits, so a state of 2
        // becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
