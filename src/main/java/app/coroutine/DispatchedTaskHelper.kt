/*
 * Groups standalone helpers: an insertion-ordered map factory, crop scale math, a mode check, a
 * list-based Saver builder, and resuming a dispatched coroutine task. The suppressions let
 * resumeDispatched reach kotlinx.coroutines internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.coroutine

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import coil.size.Scale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

object DispatchedTaskHelper : MapFactory {
    override fun createMap(): MutableMap<Any?, Any?> {
        return LinkedHashMap()
    }

    // FILL keeps the larger ratio so the target is covered, FIT the smaller so the source fits inside.
    fun computeScale(originalWidth: Int, originalHeight: Int, cropWidth: Int, cropHeight: Int, mode: Scale): Double {
        // Division is in Double, so a zero original size gives Infinity rather than an exception.
        // For example, 200x100 into 100x100 gives 0.5 and 1.0, so FILL returns 1.0 and FIT returns
        // 0.5.
        val scaleX = cropWidth.toDouble() / originalWidth
        val scaleY = cropHeight.toDouble() / originalHeight
        return when (mode) {
            Scale.FILL -> maxOf(scaleX, scaleY)
            Scale.FIT -> minOf(scaleX, scaleY)
        }
    }

    /**
     * Only 1 and 2 are accepted, and every other value, including 0, is rejected.
     */
    fun isValidMode(mode: Int): Boolean = mode == 1 || mode == 2

    fun <Original, Saveable> createHandler(
        save: SaverScope.(value: Original) -> List<Saveable>,
        restore: (list: List<Saveable>) -> Original?,
    ): Saver<Original, Any> {
        // The cast is unchecked, so restore receives whatever was saved; this holds only while
        // that value is the list that save produced.
        @Suppress("UNCHECKED_CAST")
        return Saver<Original, Any>(
            save = { value -> save(value) },
            restore = restore as (Any) -> Original?,
        )
    }

    // Resumes the delegate with the task's result; when undispatched, the thread context
    // of the wrapped continuation is installed for the call and restored afterwards.
    fun <T> resumeDispatched(task: DispatchedTask<T>, delegate: Continuation<T>, undispatched: Boolean) {
        // The state is taken once, and both the exception check and the success value read that
        // same snapshot.
        val state = task.takeState()
        val e: Throwable? = task.getExceptionalResult(state)
        val result: Result<T> = if (e != null) {
            Result.failure(e)
        } else {
            Result.success(task.getSuccessfulResult<T>(state))
        }
        if (undispatched) {
            // A delegate that is not a DispatchedContinuation throws ClassCastException here, so
            // callers must pass true only for that type.
            val dispatched = delegate as DispatchedContinuation<T>
            val continuation = dispatched.continuation
            val context = continuation.context
            val oldValue = updateThreadContext(context, dispatched.countOrElement)
            var completion: UndispatchedCoroutine<*>? = null
            // NO_THREAD_ELEMENTS means nothing was installed, so no undispatched completion needs
            // to record the old value.
            if (oldValue !== NO_THREAD_ELEMENTS) {
                completion = continuation.updateUndispatchedCompletion(context, oldValue)
            }
            try {
                continuation.resumeWith(result)
            } finally {
                // The context is restored even when resumeWith throws; with a completion present,
                // restoring happens only if its clearThreadContext() returns true.
                if (completion == null || completion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } else {
            delegate.resumeWith(result)
        }
    }
}
