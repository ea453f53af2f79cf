/*
 * Resumes a continuation with a result, either by handing it to its dispatcher or by running it in
 * place on this thread's event loop. A DispatchedContinuation first has its result turned into a
 * state object, so the dispatched or queued run can pick it up. The thread-local loop's useCount
 * is raised by 4294967296 while an in-place run is active. Any nested call on the same thread sees
 * that raised count and queues its continuation instead of recursing. Any other continuation is
 * resumed directly.
 */
package kotlinx.coroutines.internal

import androidx.collection.ContainerHelpers

import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.BlockingEventLoop
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CompletedWithCancellation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.EventLoop
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.UndispatchedCoroutine

@JvmField
internal val UNDEFINED = Symbol("UNDEFINED")
@JvmField
internal val NO_DECISION = Symbol("NO_DECISION")
fun <T> resumeCancellableWith(continuation: Continuation<T>, result: Result<T>, onCancellation: ((cause: Throwable) -> Unit)? = null) {
    if (continuation is DispatchedContinuation) {
        val exception = result.exceptionOrNull()
        // A failure becomes CompletedExceptionally; a success value is wrapped with the
        // onCancellation handler when one is given, otherwise stored as is.
        val state: Any? = if (exception == null) {
            val value = result.getOrNull()
            if (onCancellation != null) CompletedWithCancellation(value, onCancellation) else value
        } else {
            CompletedExceptionally(exception)
        }
        val dispatcher: CoroutineDispatcher = continuation.dispatcher
        val delegate: Continuation<T> = continuation.continuation

        // The state and resumeMode 1 are written before dispatch, so the dispatched run finds them
        // already set.
        if (dispatcher.isDispatchNeeded(continuation.context)) {
            continuation._state = state
            continuation.resumeMode = 1
            continuation.dispatcher.dispatch(continuation.context, continuation)
        } else {
            // The loop is created on first use and stored in the thread local, so later calls on
            // this thread reuse the same loop and its useCount.
            var eventLoop: EventLoop? = ThreadLocalEventLoop.ref.get()
            if (eventLoop == null) {
                eventLoop = BlockingEventLoop(Thread.currentThread())
                ThreadLocalEventLoop.ref.set(eventLoop)
            }
            val useCount = eventLoop.useCount
            // an unconfined loop is already running on this thread: queue instead of nesting
            if (useCount >= 4294967296L) {
                continuation._state = state
                continuation.resumeMode = 1
                eventLoop.dispatchUnconfined(continuation)
            } else {
                // Adding 4294967296 pushes useCount past the threshold above, marking the loop
                // busy for nested calls; decrementUseCount below undoes it on both the normal and
                // failing paths.
                eventLoop.useCount = 4294967296L + useCount
                try {
                    var cancelled = true
                    val job = continuation.context[Job.Key]
                    // If the job is no longer active, the delegate receives the job's cancellation
                    // exception instead of the result, and cancelled stays true so the result is
                    // never delivered.
                    if (job != null && !job.isActive) {
                        val cause: CancellationException = job.getCancellationException()
                        continuation.cancelCompletedResult(state, cause)
                        continuation.resumeWith(Result.failure(cause))
                    } else {
                        cancelled = false
                    }
                    if (!cancelled) {
                        val countOrElement = continuation.countOrElement
                        val context: CoroutineContext = delegate.context
                        // Thread context elements are switched to the delegate's context and
                        // restored in finally even if resumeWith throws, unless an undispatched
                        // coroutine has kept them to restore itself.
                        val oldValue = updateThreadContext(context, countOrElement)
                        val undispatched: UndispatchedCoroutine<*>? =
                            if (oldValue !== NO_THREAD_ELEMENTS) ContainerHelpers.updateUndispatchedCompletion(delegate, context) else null
                        try {
                            delegate.resumeWith(result)
                        } finally {
                            if (undispatched == null || undispatched.clearThreadContext())
                                restoreThreadContext(context, oldValue)
                        }
                    }
                    // Runs queued unconfined tasks until none remain, including tasks queued by
                    // nested calls made during resumeWith.
                    while (eventLoop.processUnconfinedEvent()) {}
                } catch (e: Throwable) {
                    // If handleFatalException itself throws, the use count is still decremented
                    // before rethrowing, so the loop is not left marked busy.
                    try {
                        continuation.handleFatalException(e, null)
                    } catch (e2: Throwable) {
                        eventLoop.decrementUseCount()
                        throw e2
                    }
                }
                eventLoop.decrementUseCount()
            }
        }
    } else {
        // Other continuations skip dispatch, the event loop and the job cancellation check.
        continuation.resumeWith(result)
    }
}
