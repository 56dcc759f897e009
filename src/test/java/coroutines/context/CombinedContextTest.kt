/*
 * Tests a CombinedContext built from a Job and a CoroutineName: adding elements with replacement
 * by key, folding, lookup, removal by key, and its equality and text form.
 */
package coroutines.context

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.coroutines.ContinuationInterceptor

class CombinedContextTest {
    @Test
    fun plusFoldAndMinusKeyOverTheElements() {
        val name = CoroutineName("pack")
        val job = Job()
        val context = CombinedContext(job, name)
        // The interceptor stays outermost; a second name replaces the first.
        val full = (context + Dispatchers.Unconfined + CoroutineName("other")) as CombinedContext
        assertSame(Dispatchers.Unconfined, full.element)
        assertEquals(3, full.size())
        // fold visits the job, then the replacing name, then the interceptor, which makes three
        // elements.
        assertEquals(listOf(job, CoroutineName("other"), Dispatchers.Unconfined), full.fold(listOf<Any>()) { acc, e -> acc + e })
        assertSame(job, full[Job])

        assertNull(full.minusKey(Job)[Job])
        // Removing one of two elements returns the remaining element itself, not a wrapper.
        assertSame(name, context.minusKey(Job))
        // Removing a key that is not present returns the same instance.
        assertSame(context, context.minusKey(ContinuationInterceptor))
        // Equality does not depend on the order in which the elements were combined.
        assertEquals(CombinedContext(name, job), context)
        assertEquals("[CoroutineName(pack), $job]", context.toString())
    }
}
