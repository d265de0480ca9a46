/*
 * Carries the resume state of a suspended NewEpisodeWorker.doWork call, with public slots for the
 * worker, a map, an iterator with its current WatchlistItem and three ints, none of them written
 * here. invokeSuspend stores the result, sets the sign bit of resumeState and re-enters doWork
 * with this object.
 */
package app.work2;

import com.fentenex.cinema.data.notification.NewEpisodeWorker;
import com.fentenex.cinema.domain.model.WatchlistItem;

import continuations.Resumable;

import coroutines.ContinuationBase;

import java.util.Iterator;
import java.util.Map;

public final class DoWorkContinuation extends ContinuationBase {
    public NewEpisodeWorker savedWorker;
    public Map savedItems;
    public Iterator iterator;
    public WatchlistItem currentItem;
    public int savedFirst;
    public int savedSecond;
    public int savedThird;
    public Object result;
    public int resumeState;
    public final NewEpisodeWorker owner;

    public DoWorkContinuation(NewEpisodeWorker owner, Resumable completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        // Whatever doWork returns goes straight back to the caller of invokeSuspend.
        return this.owner.doWork(this);
    }
}
