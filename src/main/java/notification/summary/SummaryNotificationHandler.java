/*
 * Declares three suspending operations, each taking a Continuation and returning Object, that
 * update or clear summary notifications by group or by notification id.
 */
package notification.summary;

import kotlin.coroutines.Continuation;

public interface SummaryNotificationHandler {
    Object clearNotificationOnSummaryClick(String group, Continuation continuation);

    Object updatePossibleDependentSummaryOnDismiss(int notificationId, Continuation continuation);

    Object updateSummaryNotificationAfterChildRemoved(String group, boolean dismissed, Continuation continuation);
}
