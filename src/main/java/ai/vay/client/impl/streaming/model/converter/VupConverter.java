/*
 * Translates between the VUP protobuf messages and the client's model types, using only static
 * methods and no state apart from two version strings read at class load. Inbound messages such as
 * pose points, repetitions, attempts, feedbacks and metric values are rebuilt as the Impl model
 * classes. Protocol enums are mapped case by case, with a fallback for any value not listed.
 * Conversions that involve feedbacks or metric values take a caller-supplied list of Metric, and
 * getMetric resolves each item's metric key against it. Outbound, the class builds the session
 * metadata and an analysis input message from an image and a timestamp.
 */
package ai.vay.client.impl.streaming.model.converter;

import ai.vay.client.api.AnalyserInput;
import ai.vay.client.api.SessionState;
import ai.vay.client.api.events.ErrorEvent;
import ai.vay.client.impl.common.model.human.PointImpl;
import ai.vay.client.impl.common.model.human.PoseImpl;
import ai.vay.client.impl.common.model.motion.AttemptImpl;
import ai.vay.client.impl.common.model.motion.FeedbackImpl;
import ai.vay.client.impl.common.model.motion.MetricImpl;
import ai.vay.client.impl.common.model.motion.MetricValueImpl;
import ai.vay.client.impl.common.model.motion.RepetitionImpl;
import ai.vay.client.model.human.BodyPointType;
import ai.vay.client.model.human.Point;
import ai.vay.client.model.human.Pose;
import ai.vay.client.model.motion.Attempt;
import ai.vay.client.model.motion.Feedback;
import ai.vay.client.model.motion.FeedbackImportance;
import ai.vay.client.model.motion.Metric;
import ai.vay.client.model.motion.MetricValue;
import ai.vay.client.model.motion.Repetition;
import ai.vay.vup.Enums;
import ai.vay.vup.VayVup;

import com.google.protobuf.ByteString;

import java.time.Duration;
import java.time.Instant;
import java.util.EnumMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class VupConverter {
    /**
     * Read once from the Implementation-Version manifest attribute of the package's jar. The value
     * is null when that attribute is unavailable, which is why getSessionMetadataRequest checks
     * both strings before setting them.
     */
    private static final String CLIENT_LIBRARY_VERSION = VupConverter.class.getPackage().getImplementationVersion();
    private static final String VUP_VERSION = VayVup.class.getPackage().getImplementationVersion();

    public static Metric getMetricFromVupMetricDefinition(final VayVup.MetricDefinition vupMetric) {
        return new MetricImpl(vupMetric.getKey(), vupMetric.getName());
    }

    /**
     * Always fills all 19 entries, because a protobuf getter for an unset point returns the
     * default instance: coordinates and confidence of 0 and isAccurate false. The EnumMap then
     * iterates in BodyPointType declaration order, not in this insertion order.
     */
    public static Pose getPoseFromVupPoints(VayVup.Points points) {
        EnumMap<BodyPointType, Point> pointsMap = new EnumMap<>(BodyPointType.class);

        pointsMap.put(BodyPointType.NECK, getPointFromVupPoint(points.getNeck()));
        pointsMap.put(BodyPointType.MID_HIP, getPointFromVupPoint(points.getMidHip()));
        pointsMap.put(BodyPointType.LEFT_SHOULDER, getPointFromVupPoint(points.getLeftShoulder()));
        pointsMap.put(BodyPointType.RIGHT_SHOULDER, getPointFromVupPoint(points.getRightShoulder()));
        pointsMap.put(BodyPointType.LEFT_ELBOW, getPointFromVupPoint(points.getLeftElbow()));
        pointsMap.put(BodyPointType.RIGHT_ELBOW, getPointFromVupPoint(points.getRightElbow()));
        pointsMap.put(BodyPointType.LEFT_WRIST, getPointFromVupPoint(points.getLeftWrist()));
        pointsMap.put(BodyPointType.RIGHT_WRIST, getPointFromVupPoint(points.getRightWrist()));
        pointsMap.put(BodyPointType.LEFT_HIP, getPointFromVupPoint(points.getLeftHip()));
        pointsMap.put(BodyPointType.RIGHT_HIP, getPointFromVupPoint(points.getRightHip()));
        pointsMap.put(BodyPointType.LEFT_KNEE, getPointFromVupPoint(points.getLeftKnee()));
        pointsMap.put(BodyPointType.RIGHT_KNEE, getPointFromVupPoint(points.getRightKnee()));
        pointsMap.put(BodyPointType.LEFT_ANKLE, getPointFromVupPoint(points.getLeftAnkle()));
        pointsMap.put(BodyPointType.RIGHT_ANKLE, getPointFromVupPoint(points.getRightAnkle()));
        pointsMap.put(BodyPointType.LEFT_EYE, getPointFromVupPoint(points.getLeftEye()));
        pointsMap.put(BodyPointType.RIGHT_EYE, getPointFromVupPoint(points.getRightEye()));
        pointsMap.put(BodyPointType.LEFT_EAR, getPointFromVupPoint(points.getLeftEar()));
        pointsMap.put(BodyPointType.RIGHT_EAR, getPointFromVupPoint(points.getRightEar()));
        pointsMap.put(BodyPointType.NOSE, getPointFromVupPoint(points.getNose()));

        return new PoseImpl(pointsMap);
    }

    /**
     * Copies x, y, confidence and the accuracy flag field by field into a PointImpl. No range or
     * validity check is applied.
     */
    private static Point getPointFromVupPoint(VayVup.Point point) {
        return new PointImpl(
                point.getX(),
                point.getY(),
                point.getConfidence(),
                point.getIsAccurate());
    }


    /**
     * Starts from OTHER and a generic text, and a null error returns that pair at once. Three
     * codes collapse into INVALID_INPUT, each with its own fixed text. For example,
     * CONFIGURATION_ERROR yields INVALID_INPUT with "One of the configuration options is
     * invalid.".
     */
    public static ErrorPair getErrorTypeFromVupError(final VayVup.Error error) {
        ErrorEvent.ErrorType errorType = ErrorEvent.ErrorType.OTHER;
        String errorText = "An unknown error occurred on the server.";
        if (error == null) {
            return new ErrorPair(errorType, errorText);
        }
        // Any protocol error type not listed here, including an unrecognized one, matches no case
        // and so keeps the OTHER defaults set above.
        switch (error.getErrorType()) {
            case SERVER_ERROR: {
                errorType = ErrorEvent.ErrorType.SERVER_ERROR;
                errorText = "The connection was shutdown due to a server error.";
                break;
            }
            case TIMEOUT: {
                errorType = ErrorEvent.ErrorType.TIMEOUT;
                errorText = "Timeout of this session reported by the server.";
                break;
            }
            case ID_NOT_FOUND: {
                errorType = ErrorEvent.ErrorType.INVALID_INPUT;
                errorText = "The configured id is invalid.";
                break;
            }
            case MESSAGE_DECODE_ERROR: {
                errorType = ErrorEvent.ErrorType.INVALID_INPUT;
                errorText = "The received message could not be decoded.";
                break;
            }
            case CONFIGURATION_ERROR: {
                errorType = ErrorEvent.ErrorType.INVALID_INPUT;
                errorText = "One of the configuration options is invalid.";
                break;
            }
        }
        return new ErrorPair(errorType, errorText);
    }

    /**
     * The metric stays null when the definition key matches nothing in the list. The value and
     * confidence are copied regardless.
     */
    public static MetricValue getMetricValueFromVupMetricValue(VayVup.MetricValue v, List<Metric> metrics) {
        final Metric metric = getMetric(v.getMetricDefinitionKey(), metrics);
        return new MetricValueImpl(v.getValue(), v.getConfidence(), metric);
    }

    /**
     * Scans the whole list and takes the first entry whose key matches, so with duplicate keys the
     * earliest one wins. It returns a new MetricImpl built from the key and that entry's name, not
     * the listed instance. For example, with keys 3 "depth" and 5 "tempo", key 5 gives
     * MetricImpl(5, "tempo"), while key 7 or an empty list gives null.
     */
    public static Metric getMetric(long metricKey, List<Metric> metrics) {
        final List<Metric> filtered = metrics.stream().filter(m -> m.getKey() == metricKey).collect(Collectors.toList());
        if (filtered.size() > 0) {
            return new MetricImpl(metricKey, filtered.get(0).getName());
        }
        return null;
    }

    public static Repetition getRepetitionFromVupRepetition(final VayVup.Repetition vupRepetition, List<Metric> metrics) {
        List<VayVup.Feedback> vupFeedbacks = vupRepetition.getFeedbacksList();
        Duration duration  = null;
        // The duration remains null when the message carries none. Otherwise Duration.ofSeconds
        // combines the parts, so 2 seconds and 500000000 nanos become 2.5 seconds.
        if (vupRepetition.hasDuration()) {
            duration  = Duration.ofSeconds(vupRepetition.getDuration().getSeconds(), vupRepetition.getDuration().getNanos());
        }

        List<Feedback> feedbacks = getFeedbacksFromVupFeedbacks(vupFeedbacks, metrics);

        return new RepetitionImpl(duration, feedbacks);
    }

    /**
     * Uses the same feedback conversion as repetitions, but an attempt carries no duration.
     */
    public static Attempt getAttemptFromVupAttempt(final VayVup.Attempt vupAttempt, List<Metric> metrics) {
        List<VayVup.Feedback> vupFeedbacks = vupAttempt.getFeedbacksList();

        List<Feedback> feedbacks = getFeedbacksFromVupFeedbacks(vupFeedbacks, metrics);

        return new AttemptImpl(feedbacks);
    }

    /**
     * Only three states are mapped. Any other value, including an unrecognized one, returns the
     * caller's defaultState. A null state throws NullPointerException at the switch.
     */
    public static SessionState toSessionState(Enums.SessionState state, SessionState defaultState) {
        switch (state) {
            case NO_HUMAN: return SessionState.NO_HUMAN;
            case POSITIONING: return SessionState.POSITIONING;
            case EXERCISING: return SessionState.EXERCISING;
        }
        return defaultState;
    }

    /**
     * Maps each body point by the same name. Unlisted values return null, which toBodyPointTypes
     * filters out, and a null argument throws NullPointerException at the switch.
     */
    public static BodyPointType toBodyPointType(Enums.BodyPointType type) {
        switch (type) {
            case NOSE: return BodyPointType.NOSE;
            case NECK: return BodyPointType.NECK;
            case LEFT_EAR: return BodyPointType.LEFT_EAR;
            case RIGHT_EAR: return BodyPointType.RIGHT_EAR;
            case LEFT_EYE: return BodyPointType.LEFT_EYE;
            case RIGHT_EYE: return BodyPointType.RIGHT_EYE;
            case LEFT_SHOULDER: return BodyPointType.LEFT_SHOULDER;
            case RIGHT_SHOULDER: return BodyPointType.RIGHT_SHOULDER;
            case LEFT_ELBOW: return BodyPointType.LEFT_ELBOW;
            case RIGHT_ELBOW: return BodyPointType.RIGHT_ELBOW;
            case LEFT_WRIST: return BodyPointType.LEFT_WRIST;
            case RIGHT_WRIST: return BodyPointType.RIGHT_WRIST;
            case LEFT_HIP: return BodyPointType.LEFT_HIP;
            case RIGHT_HIP: return BodyPointType.RIGHT_HIP;
            case LEFT_KNEE: return BodyPointType.LEFT_KNEE;
            case RIGHT_KNEE: return BodyPointType.RIGHT_KNEE;
            case LEFT_ANKLE: return BodyPointType.LEFT_ANKLE;
            case RIGHT_ANKLE: return BodyPointType.RIGHT_ANKLE;
            case MID_HIP: return BodyPointType.MID_HIP;
        }
        return null;
    }

    /**
     * The userExternalId must be non-null, because protobuf string setters reject null with a
     * NullPointerException. The programming language is always JAVA.
     */
    public static VayVup.SessionMetadata getSessionMetadataRequest(String userExternalId, long exerciseKey) {
        final VayVup.SessionMetadata.Builder builder = VayVup.SessionMetadata.newBuilder()
                .setExerciseKey(exerciseKey)
                .setUserExternalId(userExternalId)
                .setProgrammingLanguage(Enums.ProgrammingLanguage.JAVA);
        // Each version field is set only when the manifest provided it; otherwise the field is
        // left unset.
        if (VUP_VERSION != null) {
            builder.setVupVersion(VUP_VERSION);
        }
        if (CLIENT_LIBRARY_VERSION != null) {
            builder.setClientLibraryVersion(CLIENT_LIBRARY_VERSION);
        }
        return builder.build();
    }



    /**
     * Copies the image bytes into a ByteString and splits the timestamp into epoch seconds plus
     * the nanos within that second. For example, 1.25 seconds after the epoch becomes seconds 1
     * and nanos 250000000. A missing image or timestamp leaves that part of the message unset.
     */
    public static VayVup.AnalysisInput getAnalysisInput(AnalyserInput analyserInput) {
        final VayVup.AnalysisInput.Builder analysisInputBuilder = VayVup.AnalysisInput.newBuilder();

        if (analyserInput.getImageBytes() != null) {
            analysisInputBuilder.getImageBuilder().setData(ByteString.copyFrom(analyserInput.getImageBytes()));
        }
        final Instant timestamp = analyserInput.getTimestamp();
        if (timestamp != null) {
            analysisInputBuilder.getTimestampBuilder()
                    .setSeconds(timestamp.getEpochSecond())
                    .setNanos(timestamp.getNano());
        }

        return analysisInputBuilder.build();
    }

    /**
     * Keeps the input order and drops the entries that toBodyPointType maps to null, so the result
     * can be shorter than the input.
     */
    public static List<BodyPointType> toBodyPointTypes(List<Enums.BodyPointType> types) {
        return types.stream().map(VupConverter::toBodyPointType).filter(Objects::nonNull).collect(Collectors.toList());
    }

    /**
     * Each feedback's metric is looked up by its definition key and is null when nothing matches.
     * The messages list is passed through as is, and importance is mapped through
     * toFeedbackImportance.
     */
    public static List<Feedback> getFeedbacksFromVupFeedbacks(List<VayVup.Feedback> vupFeedbacks, List<Metric> metrics) {
        return vupFeedbacks.stream()
                .map(vupFeedback -> {
                    final Metric metric = getMetric(vupFeedback.getMetricDefinitionKey(), metrics);
                    return new FeedbackImpl(
                            vupFeedback.getKey(),
                            vupFeedback.getName(),
                            vupFeedback.getMessagesList(),
                            metric,
                            toFeedbackImportance(vupFeedback.getImportance()));
                })
                .collect(Collectors.toList());
    }

    /**
     * Four levels map by name. Any other value, including an unrecognized one, falls through to
     * UNDEFINED.
     */
    private static FeedbackImportance toFeedbackImportance(Enums.FeedbackImportance importance) {
        switch (importance) {
            case HIGH: return FeedbackImportance.HIGH;
            case MEDIUM_HIGH: return FeedbackImportance.MEDIUM_HIGH;
            case MEDIUM: return FeedbackImportance.MEDIUM;
            case LOW: return FeedbackImportance.LOW;
        }
        return FeedbackImportance.UNDEFINED;
    }
}
