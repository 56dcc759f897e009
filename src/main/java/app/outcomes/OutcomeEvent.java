package app.outcomes;

import org.json.JSONArray;

import yc.g_2;

/**
 * Read-only accessors for one outcome event; no setters are declared.
 */
public interface OutcomeEvent {
    String getName();
    JSONArray getNotificationIds();
    g_2 getSession();
    long getSessionTime();
    long getTimestamp();
    float getWeight();
}
