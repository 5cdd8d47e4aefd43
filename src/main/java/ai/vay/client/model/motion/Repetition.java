package ai.vay.client.model.motion;

import java.time.Duration;

/**
 * The data representation of a repetition of an exercise extracted from a session.
 */
public interface Repetition extends Activity
{

    /**
     * Gets the duration of the repetition.
     */
    Duration getDuration();
}
