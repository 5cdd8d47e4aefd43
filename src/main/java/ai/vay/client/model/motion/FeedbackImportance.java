package ai.vay.client.model.motion;

/**
 * The enumeration of importances of feedbacks.
 */
public enum FeedbackImportance
{
    /**
     * Numeric values equal the protobuf FeedbackImportance wire numbers.
     */
    HIGH(50),

    MEDIUM_HIGH(40),

    MEDIUM(30),

    LOW(10),

    UNDEFINED(0);

    private final int numericImportance;

    private FeedbackImportance(int numericImportance)
    {
        this.numericImportance = numericImportance;
    }

    /**
     * Returns {@code true} if this importance of feedback is more important than the provided importance.
     */
    public boolean isMoreImportantThan(FeedbackImportance other)
    {
        // Strict comparison, so equal importances return false and UNDEFINED never outranks
        // anything.
        return numericImportance > other.numericImportance;
    }
}
