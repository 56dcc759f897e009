package app.notifications

import mc.c_2

/**
 * Restores notifications. [processNotification] runs without delay unless one is given.
 */
interface INotificationRestoreProcessor {
    /**
     * A delay of zero, the default, processes the notification immediately.
     */
    suspend fun processNotification(notification: c_2, delay: Int = 0)
}
