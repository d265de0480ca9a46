/*
 * A single Runnable that performs one of several unrelated small jobs chosen by the integer d,
 * with e and f holding that job's two operands, whose types depend on d. Two general constructors
 * set d explicitly; the first ignores its flag, and the second takes the operands in the other
 * order. The third constructor fixes d at 10 and keeps only the view and the animator. run
 * switches on d and casts e and f to whatever that case needs, so a mismatched kind and operand
 * pair fails with a ClassCastException. toString gives special output only for kind 0.
 */
package com.google.common.util.concurrent

import android.animation.ValueAnimator
import android.app.Application
import android.graphics.Typeface
import android.util.Log
import android.view.View

import androidx.core.app.ActivityRecreator
import androidx.core.app.a_2

import blocking.FutureValues

import consumers.ValueConsumer

import contexts.EmptyContext

import coroutines.BaseDispatcher
import coroutines.Coroutines
import coroutines.SuspendedCall

import fonts.FontCallback

import fonttasks.FontRequest

import futures.FailureAccessFuture

import helpers.ObjectHelper

import mainthread.HandlerDispatcher

import pending.PendingEntry
import pending.PendingHost
import pending.PendingQueue

import scheduling.BoundedDispatcher

import selection.SelectionClause
import selection.SelectionImpl

import splash.SplashController

import splashview.SplashViewProvider
import splashview.SplashViews

import support.ValueHolder

import util.Accessors
import util.Results

import java.util.concurrent.ExecutionException

class u_2 : Runnable {
    val d: Int
    val f: Any?
    var e: Any?

    constructor(kind: Int, target: Any?, subject: Any?, flag: Boolean) {
        this.d = kind
        this.f = target
        this.e = subject
    }

    constructor(subject: Any?, target: Any?, kind: Int) {
        this.d = kind
        this.e = subject
        this.f = target
    }

    constructor(view: View, provider: SplashViewProvider, controller: SplashController, animator: ValueAnimator) {
        this.d = 10
        this.e = view
        this.f = animator
    }

    override fun run() {
        when (d) {
            // Kind 0 delivers the result of an already finished future in e to the FutureCallback
            // in f.
            0 -> {
                val future = e as ListenableFuture<*>
                val callback = f as FutureCallback<Any?>

                // Shortcut for futures that already failed.
                if (future is FailureAccessFuture) {
                    val cause = future.tryInternalFastPathGetFailure()
                    if (cause != null) {
                        callback.onFailure(cause)
                        return
                    }
                }
                val raw: Any?
                try {
                    // An ExecutionException hands its cause to onFailure, any other throwable is
                    // passed as it is, and onSuccess runs only when no exception occurred.
                    raw = Accessors.getDone(future)
                } catch (ex: ExecutionException) {
                    // intentional one-level unwrapping
                    callback.onFailure(ex.cause)
                    return
                } catch (t: Throwable) {
                    callback.onFailure(t)
                    return
                }
                callback.onSuccess(raw)
            }
            // Kind 1 runs the task in e and then keeps pulling tasks from the BoundedDispatcher in
            // f. A failing task goes to handleException, so the loop carries on.
            1 -> {
                var count = 0
                while (true) {
                    try {
                        (e as Runnable).run()
                    } catch (ex: Throwable) {
                        Coroutines.handleException(EmptyContext.instance, ex)
                    }
                    val host = f as BoundedDispatcher
                    // No queued task ends this worker.
                    val next = host.nextTask() ?: return
                    e = next
                    // The count only grows, so from the 16th fetched task on, every later
                    // iteration asks the dispatcher again, for example at counts 16, 17 and 18.
                    if (++count < 16) {
                        continue
                    }
                    // After 16 consecutive tasks, hand the worker back to the dispatcher if it asks for it.
                    val dispatcher = host.dispatcher
                    if (dispatcher.isDispatchNeeded(host)) {
                        // e already holds the next task, so when this runnable is dispatched again
                        // it starts with that task.
                        dispatcher.dispatch(host, this)
                        return
                    }
                }
            }
            2 -> {
                (e as SelectionImpl).complete(f as SelectionClause, Unit)
            }
            3 -> {
                (e as a_2).a = f
            }
            // Kind 4 removes f from e's activity lifecycle callbacks.
            4 -> {
                (e as Application).unregisterActivityLifecycleCallbacks(f as a_2)
            }
            5 -> {
                // Kind 5 calls performStopActivity by reflection, using the three-parameter form
                // when it is available and the two-parameter form otherwise.
                try {
                    val method = ActivityRecreator.performStopActivity3ParamsMethod
                    if (method != null) {
                        method.invoke(e, f, false, "AppCompat recreation")
                    } else {
                        ActivityRecreator.performStopActivity2ParamsMethod.invoke(e, f, false)
                    }
                } catch (re: RuntimeException) {
                    // Only an exact RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; subclasses and other messages are dropped, and every other
                    // throwable is logged.
                    if (re.javaClass === RuntimeException::class.java && re.message != null && re.message!!.startsWith("Unable to stop")) {
                        throw re
                    }
                } catch (t: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t)
                }
            }
            // Kind 6 resumes the SuspendedCall in f from the future in e. A cancelled future
            // cancels the call, and an ExecutionException resumes it with the unwrapped cause as a
            // failure.
            6 -> {
                val future = e as ListenableFuture<*>
                val cancelled = future.isCancelled
                val continuation = f as SuspendedCall
                if (cancelled) {
                    continuation.cancel(null)
                } else {
                    try {
                        continuation.resumeWith(FutureValues.getUninterruptibly(future))
                    } catch (ex: ExecutionException) {
                        val cause = ex.cause!!
                        continuation.resumeWith(Results.failure(cause))
                    }
                }
            }
            7 -> {
                // Kind 7 passes the Typeface in f to the request's callback, if one is set.
                val fontCallback = (e as FontRequest).callback as FontCallback?
                fontCallback?.onLoaded(f as Typeface)
            }
            8 -> {
                (e as ValueConsumer).accept(f)
            }
            // Kind 9 creates the host's queue on first use and then adds the entry from e to it.
            9 -> {
                val state = (f as PendingHost).state
                if (state.queue == null) {
                    state.queue = PendingQueue()
                }
                state.queue!!.enqueue(e as PendingEntry)
            }
            // Kind 10 prepares the splash view before starting its animator.
            10 -> {
                SplashViews.prepare(e as View)
                (f as ValueAnimator).start()
            }
            // Kind 11 reads the call from f and the dispatcher from e, while any other kind reads
            // them the other way round.
            11 -> {
                (f as SuspendedCall).resumeOn(e as BaseDispatcher)
            }
            else -> {
                (e as SuspendedCall).resumeOn(f as HandlerDispatcher)
            }
        }
    }

    override fun toString(): String {
        // For kind 0, a value holder containing the callback is linked after the helper's current
        // tail and becomes the new tail, so the output names the class and then the callback;
        // every other kind falls back to Object.toString.
        return when (d) {
            0 -> {
                val toStringHelper = ObjectHelper(u_2::class.java.simpleName)
                val firstValueHolder = ValueHolder(2, false)
                (toStringHelper.tail as ValueHolder).next = firstValueHolder
                toStringHelper.tail = firstValueHolder
                firstValueHolder.value = f as FutureCallback<*>

                toStringHelper.toString()
            }
            else -> {
                super.toString()
            }
        }

    }
}
