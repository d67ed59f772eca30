/*
 * Exposes the calling coroutine frame, which may be null.
 */
package app.coroutine.internal

public interface CoroutineStackFrame {
    public val callerFrame: CoroutineStackFrame?
}
