package coroutines.context

// CombinedContext's context, element, key and empty context are Kotlin's own coroutine context types.
typealias CoroutineContext = kotlin.coroutines.CoroutineContext
typealias ContextElement = kotlin.coroutines.CoroutineContext.Element
typealias ContextKey = kotlin.coroutines.CoroutineContext.Key<*>
typealias EmptyContext = kotlin.coroutines.EmptyCoroutineContext

/** The fold step of CombinedContext.toString: the elements' texts joined by ", ". */
object ContextStringifier {
    @JvmField
    val stringify: (String, ContextElement) -> String =
        { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" }
}
