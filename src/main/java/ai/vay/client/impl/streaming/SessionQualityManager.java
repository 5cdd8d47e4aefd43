/*
 * Rates a streaming session's latency and environment as GOOD, OK or BAD and reports only when a
 * rating changes. Each call to getUpdatedSessionQuality stores the response time and the mean
 * confidence of the relevant body points, keyed by the current epoch millis, into two five-second
 * windows. During the first five seconds after the first call both ratings are NONE; afterwards
 * each is chosen from its window's average by fixed thresholds, with a hysteresis band once a real
 * rating is held. The two current-rating fields are what later calls compare against, and they
 * change only when a new result is returned.
 */
package ai.vay.client.impl.streaming;

import ai.vay.client.api.SessionQuality;
import ai.vay.client.model.human.BodyPointType;
import ai.vay.client.model.human.Point;
import ai.vay.client.model.human.Pose;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SessionQualityManager {

    /**
     * Response times in ms keyed by the epoch millis of the call that recorded them; two calls in
     * the same millisecond overwrite each other, and the environment map is keyed the same way.
     */
    private final Map<Long, Long> responseTimes = new HashMap<>();
    private final Map<Long, Double> environmentScores = new HashMap<>();

    private static final double ENVIRONMENT_THRESHOLD_GOOD_OK = 0.8;
    private static final double ENVIRONMENT_THRESHOLD_OK_BAD = 0.6;
    private static final double LATENCY_THRESHOLD_OK_BAD_MILLIS = 333.0;
    private static final double LATENCY_THRESHOLD_GOOD_OK_MILLIS = 200.0;
    /**
     * Once a rating other than NONE is held, thresholds are shifted by these amounts so that
     * averages near a boundary keep the current rating.
     */
    private static final double ENVIRONMENT_HYSTERESIS = 0.02;
    private static final double LATENCY_HYSTERESIS = 20.0;
    private static final int ENVIRONMENT_AVERAGE_WINDOW_MILLIS = 5000;
    private static final int LATENCY_AVERAGE_WINDOW_MILLIS = 5000;
    private static final int TRANSIENT_PHASE_MILLIS = 5000;
    private static final double IRRELEVANT_POINTS_SCORE_THRESHOLD = 0.4;
    private static final int MIN_SCORE_COUNT = 3;

    private SessionQuality.Quality currentEnvironmentQuality;
    private SessionQuality.Quality currentLatencyQuality;

    /**
     * Null until the first call sets it; it is never reset afterwards.
     */
    private Instant transientPhaseEnding;

    StreamingSessionQuality getUpdatedSessionQuality(final Pose pose, final Duration responseTime, final List<BodyPointType> relevantBodyPoints) {
        final Instant now = Instant.now();
        if (transientPhaseEnding == null) {
            transientPhaseEnding = now.plusMillis(TRANSIENT_PHASE_MILLIS);
        }

        // Both windows are pruned and fed even during the transient phase, so averages are ready
        // when it ends; a null response time only prunes.
        updateLatencyQueue(responseTime);
        updateEnvironmentQueue(pose, relevantBodyPoints);

        final SessionQuality.Quality updatedLatencyQuality;
        final SessionQuality.Quality updatedEnvironmentQuality;
        if (now.isBefore(transientPhaseEnding)) {
            updatedLatencyQuality = SessionQuality.Quality.NONE;
            updatedEnvironmentQuality = SessionQuality.Quality.NONE;
        } else {
            updatedLatencyQuality = evaluateLatencyQuality();
            updatedEnvironmentQuality = evaluateEnvironmentQuality();
        }

        return evaluateUpdatedSessionQuality(updatedLatencyQuality, updatedEnvironmentQuality);
    }

    private void updateLatencyQueue(final Duration responseTime) {
        final long nowMillis = Instant.now().toEpochMilli();
        responseTimes.keySet()
                .removeIf(entryTime -> (nowMillis - entryTime) > LATENCY_AVERAGE_WINDOW_MILLIS);

        if (responseTime != null) {
            responseTimes.put(nowMillis, responseTime.toMillis());
        }
    }

    private void updateEnvironmentQueue(final Pose pose, final List<BodyPointType> relevantBodyPoints) {
        final long nowMillis = Instant.now().toEpochMilli();
        environmentScores.keySet()
                .removeIf(entryTime -> (nowMillis - entryTime) > ENVIRONMENT_AVERAGE_WINDOW_MILLIS);
        final List<Double> scores = getScores(pose, relevantBodyPoints);
        // Example: scores 0.9, 0.7, 0.3 and 0.5 keep 0.9, 0.7 and 0.5 and store a mean of 0.7;
        // with fewer than three kept, nothing is stored for this call.
        scores.removeIf(score -> score <= IRRELEVANT_POINTS_SCORE_THRESHOLD);
        if (scores.size() >= MIN_SCORE_COUNT) {// considered ok if > 2 points
            final double scoreSum = scores.stream().mapToDouble(Double::doubleValue).sum();
            environmentScores.put(nowMillis, scoreSum / scores.size());
        }
    }

    private SessionQuality.Quality evaluateLatencyQuality() {
        // Hysteresis is 0 while the rating is NONE, so the first real rating splits at exactly 200
        // and 333 ms.
        final double hysteresis = currentLatencyQuality == SessionQuality.Quality.NONE
                ? 0
                : LATENCY_HYSTERESIS;
        // An empty window averages to Double.MAX_VALUE and rates BAD.
        final double averageResponseTime = responseTimes.values()
                .stream()
                .mapToLong(v -> v)
                .average()
                .orElse(Double.MAX_VALUE);
        // With the 20 ms band: under 180 GOOD, between 220 and 313 OK, over 353 BAD; values in
        // between, such as 190 while GOOD, keep the current rating.
        if (averageResponseTime < LATENCY_THRESHOLD_GOOD_OK_MILLIS - hysteresis) {
            return SessionQuality.Quality.GOOD;
        } else if (averageResponseTime < (LATENCY_THRESHOLD_OK_BAD_MILLIS - hysteresis)
                && averageResponseTime > (LATENCY_THRESHOLD_GOOD_OK_MILLIS + hysteresis)) {
            return SessionQuality.Quality.OK;
        } else if (averageResponseTime > LATENCY_THRESHOLD_OK_BAD_MILLIS + hysteresis) {
            return SessionQuality.Quality.BAD;
        }
        return currentLatencyQuality;
    }

    private SessionQuality.Quality evaluateEnvironmentQuality() {
        final double hysteresis = currentEnvironmentQuality == SessionQuality.Quality.NONE
                ? 0
                : ENVIRONMENT_HYSTERESIS;
        // An empty window averages to Double.MIN_VALUE, the smallest positive double, and rates
        // BAD.
        final double averageScore = environmentScores
                .values()
                .stream()
                .mapToDouble(v -> v)
                .average()
                .orElse(Double.MIN_VALUE);
        // With the 0.02 band: above 0.82 GOOD, between 0.62 and 0.78 OK, below 0.58 BAD;
        // in-between averages keep the current rating.
        if (averageScore > ENVIRONMENT_THRESHOLD_GOOD_OK + hysteresis) {
            return SessionQuality.Quality.GOOD;
        } else if (averageScore > ENVIRONMENT_THRESHOLD_OK_BAD + hysteresis
                && averageScore < ENVIRONMENT_THRESHOLD_GOOD_OK - hysteresis) {
            return SessionQuality.Quality.OK;
        } else if (averageScore < ENVIRONMENT_THRESHOLD_OK_BAD - hysteresis) {
            return SessionQuality.Quality.BAD;
        }
        return currentEnvironmentQuality;
    }

    private List<Double> getScores(final Pose pose, final List<BodyPointType> relevantBodyPoints) {
        final List<Double> scores = new ArrayList<>();
        final Map<BodyPointType, Point> points = pose.getPoints();
        // Each relevant body point must be in the pose's points; an absent one makes get return
        // null and the getScore call throw.
        relevantBodyPoints.forEach(k -> scores.add(points.get(k).getScore()));
        return scores;
    }

    private StreamingSessionQuality evaluateUpdatedSessionQuality(final SessionQuality.Quality updatedLatencyQuality
            , final SessionQuality.Quality updatedEnvironmentQuality) {
        // Returns null when neither rating changed, so callers only hear about transitions; the
        // first call always reports, since the stored ratings start as null and the first result
        // is NONE.
        if (updatedLatencyQuality.equals(currentLatencyQuality) && updatedEnvironmentQuality.equals(currentEnvironmentQuality)) {
            return null;
        }
        // quality value changed!
        currentLatencyQuality = updatedLatencyQuality;
        currentEnvironmentQuality = updatedEnvironmentQuality;

        final Map<SessionQuality.Subject, SessionQuality.Quality> qualitySubjects = new HashMap<>();
        qualitySubjects.put(SessionQuality.Subject.LATENCY, currentLatencyQuality);
        qualitySubjects.put(SessionQuality.Subject.ENVIRONMENT, currentEnvironmentQuality);
        return new StreamingSessionQuality(qualitySubjects);
    }
}
