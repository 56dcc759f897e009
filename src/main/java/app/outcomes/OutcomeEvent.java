/*
 * Read-only view of one recorded outcome: its name, linked notification ids, session influence,
 * times and weight.
 */
package app.outcomes;

import org.json.JSONArray;

import com.onesignal.session.internal.influence.InfluenceType;

public interface OutcomeEvent {
    String getName();
    JSONArray getNotificationIds();
    InfluenceType getSession();
    long getSessionTime();
    long getTimestamp();
    float getWeight();
}
