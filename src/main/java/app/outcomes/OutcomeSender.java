package app.outcomes;

import coroutines.context.e_2;

/**
 * Each method returns Object and takes a trailing $completion argument.
 */
public interface OutcomeSender {
    Object sendOutcomeEvent(String name, e_2 $completion);

    Object sendOutcomeEventWithValue(String name, float value, e_2 $completion);

    Object sendSessionEndOutcomeEvent(long duration, e_2 $completion);

    Object sendUniqueOutcomeEvent(String name, e_2 $completion);
}
