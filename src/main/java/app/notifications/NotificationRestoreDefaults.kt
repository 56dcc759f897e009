// NotificationData is declared inside OneSignal's internal repository interface.
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.notifications

import com.onesignal.notifications.internal.data.INotificationRepository.NotificationData as c_2

/**
 * Restores notifications. [processNotification] runs without delay unless one is given.
 */
interface INotificationRestoreProcessor {
    /**
     * A delay of zero, the default, processes the notification immediately.
     */
    suspend fun processNotification(notification: c_2, delay: Int = 0)
}
