package app.operations

import com.onesignal.core.internal.operations.Operation

/**
 * Operation queue. Enqueued operations are not flushed unless [flush] is set.
 */
interface IOperationRepo {
    /**
     * With flush left false, the operation waits in the queue until flushed.
     */
    fun enqueue(operation: Operation, flush: Boolean = false)

    suspend fun enqueueAndWait(operation: Operation, flush: Boolean = false): Any?
}
