/*
 * Represents a coroutine context as a left-leaning chain in which each node holds one element plus
 * the context to its left, either another node or a final element. Lookup, key removal and folding
 * all walk leftward from the newest element. Equality compares contents by key and ignores chain
 * order.
 */
package coroutines.context

import callbacks.BinaryFunction
import helpers.CoroutineContextKt
import java.io.Serializable

class CombinedContext(
    @JvmField val element: ContextElement,
    @JvmField val left: CoroutineContext
) : CoroutineContext, Serializable {

    override operator fun plus(context: CoroutineContext): CoroutineContext {
       return CoroutineContextKt.plus(this, context)
    }

    fun size():Int {
        var cur: CoroutineContext? = this
        // Starts at 2 because a node holds its own element plus at least one on its left; each
        // further nested node adds one, e.g. two nested nodes give 3.
        var size = 2
        while (true) {
            cur = (cur as CombinedContext).left as? CombinedContext ?: return size
            size++
        }
    }

    override fun equals(other: Any?): Boolean {
       if(this!==other) {
           if(other is CombinedContext) {
               val cur: CombinedContext = other
               // With equal sizes, finding every element of this chain in other means the same
               // contents, whatever their order.
               if (cur.size() == size()) {
                   var curr: CombinedContext = this
                   while (true) {
                       if (cur[curr.element.key] != curr.element) {
                           return false
                       }
                       val next = curr.left
                       if (next !is CombinedContext) {
                           // End of the chain: the left side is taken as a single element, and the
                           // cast throws if it is anything else.
                           val last = next as ContextElement
                           return cur[last.key] == last
                       }
                       curr = next
                   }
               }
           }
           return false
       }
       return true
    }

    override fun minusKey(key: ContextKey): CoroutineContext {
        // When this node's element answers the key, removing it leaves exactly the left side.
        this.element.get(key)?.let {
            return left
        } ?: run {
            val newLeft = left.minusKey(key)
            return when {
                // Returning this when nothing was removed avoids a new node; if the left side
                // became empty, the element alone remains.
                newLeft === left -> this
                newLeft === EmptyContext -> element
                else -> CombinedContext(element, newLeft)
            }
        }
    }

    override fun hashCode(): Int {
       return left.hashCode() + element.hashCode()
    }

    override fun <R> fold(initial: R, operation: BinaryFunction<R>): R {
        // Folds the left side first, so operation sees elements from oldest to newest.
        return operation.invoke(left.fold(initial, operation), element)
    }

    override operator fun <E : ContextElement> get(key: kotlin.coroutines.CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element.get(key)?.let { return it }
            val next = cur.left
            if (next is CombinedContext) cur = next
            else return next.get(key)
        }
    }

    override fun toString(): String = "[" + fold(
        "",
        ContextStringifier.stringify
    ) as String + "]"
}
