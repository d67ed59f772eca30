/*
 * Restricted-suspension lambda base with a fixed arity of 2 that prints as a lambda when it has no
 * completion.
 */
package app.coroutine.internal

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class RestrictedSuspendLambda(
        completion: Continuation<Any?>?
) : RestrictedContinuationImpl(completion), FunctionBase<Any?> {

    public final override val arity: Int get() = 2

    final override fun toString(): String =
            if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
