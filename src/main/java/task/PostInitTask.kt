package task

import com.onesignal.OneSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** Runs after push has started: asks for the notification permission. */
class PostInitTask(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // Launched into the caller's scope. invoke returns Unit at once, before the permission
        // answer arrives.
        scope.launch { OneSignal.Notifications.requestPermission(true) }
        return Unit
    }
}
