package ai.vay.client.model.human;

/**
 * An enumeration of all supported body point types.
 */
public enum BodyPointType
{
    /**
     * Same order as the protobuf BodyPointType numbers 1 to 19, minus its unknown entry.
     */
    NOSE,

    NECK,

    LEFT_EAR,

    RIGHT_EAR,

    LEFT_EYE,

    RIGHT_EYE,

    LEFT_SHOULDER,

    RIGHT_SHOULDER,

    LEFT_ELBOW,

    RIGHT_ELBOW,

    LEFT_WRIST,

    RIGHT_WRIST,

    LEFT_HIP,

    RIGHT_HIP,

    LEFT_KNEE,

    RIGHT_KNEE,

    LEFT_ANKLE,

    RIGHT_ANKLE,

    MID_HIP
}
