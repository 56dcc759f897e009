/*
 * Sends outcome events in Kotlin suspend form: each method takes a Continuation and returns its
 * result or a suspension marker.
 */
package app.outcomes;

import kotlin.coroutines.Continuation;

public interface OutcomeSender {
    Object sendOutcomeEvent(String name, Continuation $completion);

    Object sendOutcomeEventWithValue(String name, float value, Continuation $completion);

    Object sendSessionEndOutcomeEvent(long duration, Continuation $completion);

    Object sendUniqueOutcomeEvent(String name, Continuation $completion);
}
