package helpers

import coroutines.context.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineContextKt {
    /**
     * context + other: other's elements replace those of context with the same key, and a
     * continuation interceptor is kept outermost so that it is found first.
     */
    @JvmStatic
    fun plus(context: CoroutineContext, other: CoroutineContext): CoroutineContext =
        if (other === EmptyCoroutineContext) context else other.fold(context) { acc, element ->
            val removed = acc.minusKey(element.key)
            // When the new element replaced the only one, the result is that element alone.
            if (removed === EmptyCoroutineContext) return@fold element
            // With no interceptor, the new element simply goes outermost.
            val interceptor = removed[ContinuationInterceptor] ?: return@fold CombinedContext(element, removed)
            val left = removed.minusKey(ContinuationInterceptor)
            // The interceptor is moved outermost so that a lookup finds it without walking the
            // chain.
            if (left === EmptyCoroutineContext) CombinedContext(interceptor, element)
            else CombinedContext(interceptor, CombinedContext(element, left))
        }
}
