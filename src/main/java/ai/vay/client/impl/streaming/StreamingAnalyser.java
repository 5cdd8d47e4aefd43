/*
 * Runs one streaming analysis session. Responses from the client's stream reach the response
 * handler, which routes each one by kind: metadata, image analysis, activity, feedback or error.
 * Each kind is converted and sent as events to every registered listener. The session moves from
 * IDLE to CONNECTED when the first metadata result arrives, which cancels the connection timer and
 * starts the sending scheduler; any error or timeout notifies listeners and then stops everything.
 * Exercise, last pose and session information sit in atomic references for the getters, while
 * exerciseName, exerciseMetrics and currentSessionState are plain fields written on the response
 * path and read by later conversions.
 */
package ai.vay.client.impl.streaming;

import ai.vay.client.api.Analyser;
import ai.vay.client.api.AnalyserInput;
import ai.vay.client.api.Listener;
import ai.vay.client.api.SessionInformation;
import ai.vay.client.api.SessionState;
import ai.vay.client.api.events.ActivityEvent;
import ai.vay.client.api.events.ErrorEvent;
import ai.vay.client.api.events.MetricValuesEvent;
import ai.vay.client.api.events.PoseEvent;
import ai.vay.client.api.events.RepetitionEvent;
import ai.vay.client.api.events.SessionQualityChangedEvent;
import ai.vay.client.impl.common.model.SessionInformationImpl;
import ai.vay.client.impl.common.model.motion.ExerciseImpl;
import ai.vay.client.impl.streaming.events.StreamingActivityEvent;
import ai.vay.client.impl.streaming.events.StreamingErrorEvent;
import ai.vay.client.impl.streaming.events.StreamingFeedbackEvent;
import ai.vay.client.impl.streaming.events.StreamingMetricValuesEvent;
import ai.vay.client.impl.streaming.events.StreamingPoseEvent;
import ai.vay.client.impl.streaming.events.StreamingReadyEvent;
import ai.vay.client.impl.streaming.events.StreamingRepetitionEvent;
import ai.vay.client.impl.streaming.events.StreamingSessionQualityChangedEvent;
import ai.vay.client.impl.streaming.events.StreamingSessionStateChangedEvent;
import ai.vay.client.impl.streaming.model.converter.ErrorPair;
import ai.vay.client.impl.streaming.model.converter.VupConverter;
import ai.vay.client.model.human.BodyPointType;
import ai.vay.client.model.human.Pose;
import ai.vay.client.model.motion.Attempt;
import ai.vay.client.model.motion.Exercise;
import ai.vay.client.model.motion.Feedback;
import ai.vay.client.model.motion.Metric;
import ai.vay.client.model.motion.Repetition;
import ai.vay.vup.Enums;
import ai.vay.vup.VayVup;

import java.time.Duration;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

final class StreamingAnalyser implements Analyser {
    /**
     * Delay before the timeout task runs; 10000 ms is the "10 seconds" named in the timeout
     * message.
     */
    private static final long CONNECTION_TIMEOUT_MILLIS = 10000;

    /**
     * Copy-on-write lets listeners be added while another thread is sending events; each forEach
     * walks a snapshot, so a listener added mid-dispatch only gets later events.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private final AtomicReference<Exercise> exercise = new AtomicReference<>();
    private final AtomicReference<Pose> lastPose = new AtomicReference<>();
    private final AtomicReference<SessionInformation> sessionInformation = new AtomicReference<>();
    /**
     * Starts IDLE; only connectionEstablished sets CONNECTED and only stop sets CLOSED, so the
     * state only moves IDLE to CONNECTED to CLOSED, or IDLE straight to CLOSED.
     */
    private final AtomicReference<StreamingAnalyserState> analyserState = new AtomicReference<>(StreamingAnalyserState.IDLE);

    /**
     * Handed to the client in connect; its methods run on whatever thread the client delivers
     * stream callbacks on.
     */
    private final ResponseHandler responseHandler = new ResponseHandler() {
        @Override
        public void onMessage(final VayVup.ResponseContainer responseContainer) {
            // Response time is looked up by correlation id before dispatch, but only image
            // analysis results pass it on, to the session quality manager.
            final Duration elapsedTime = sendingScheduler.calculateResponseTime(responseContainer.getCorrelationId());

            // Any exception while handling, from converters or from listener callbacks, is
            // reported as an OTHER error, which also stops the analyser.
            try {
                if (responseContainer.hasAnalysisResultContainer()) {
                    handleAnalysisResultContainer(responseContainer.getAnalysisResultContainer(), elapsedTime);

                } else if (responseContainer.hasSessionMetadataResult()) {
                    // The metadata result counts as proof of connection. Calling
                    // connectionEstablished first means the scheduler is running before listeners
                    // get onReady. A second metadata result does not restart the scheduler, but it
                    // does rebuild the exercise and fire onReady again.
                    connectionEstablished();
                    onMetadataResult(responseContainer.getSessionMetadataResult());

                } else if (responseContainer.hasError()) {
                    // A server error is converted to a type and text, sent to listeners, and ends
                    // the session.
                    final VayVup.Error vupError = responseContainer.getError();
                    handleError(VupConverter.getErrorTypeFromVupError(vupError));
                }

            } catch (Exception e) {
                ErrorPair errorPair = new ErrorPair(ErrorEvent.ErrorType.OTHER, e.getMessage());
                handleError(errorPair);
            }
        }

        @Override
        public void onReady() {
            // Called by the client right after the stream opens; the metadata request carrying the
            // user id and exercise key goes through the same scheduler queue as analysis inputs.
            VayVup.SessionMetadata sessionMetadata = VupConverter.getSessionMetadataRequest(userExternalId, exerciseKey);
            sendingScheduler.enqueueInput(sessionMetadata);
        }

        @Override
        public void onError(ErrorPair errorPair) {
            handleError(errorPair);
        }

        @Override
        public void stop() {
            // Completion of the stream closes the analyser the same way a caller's stop does.
            StreamingAnalyser.this.stop();
        }
    };

    /**
     * Cancelled on connection, on stop, or by its own task when the timeout fires.
     */
    private final Timer connectionTimer;

    /**
     * Null until the first image analysis result; the converter receives it as the previous state.
     */
    private SessionState currentSessionState;

    private final String userExternalId;
    private final long exerciseKey;
    private final SessionQualityManager sessionQualityManager;
    private final VupClient client;
    private final SendingScheduler sendingScheduler;

    /**
     * Set from the metadata result and reused to rebuild the exercise when relevant body points
     * change and to convert feedback, metric values, repetitions and attempts.
     */
    private String exerciseName;
    private List<Metric> exerciseMetrics;

    StreamingAnalyser(final Listener listener,
                      final String userExternalId,
                      final long exerciseKey,
                      final SessionQualityManager sessionQualityManager,
                      final VupClient client,
                      final SendingScheduler sendingScheduler) {
        // The timeout starts counting at construction, before connect is called, so the 10-second
        // window also covers opening the stream.
        this.connectionTimer = startConnectionTimer();

        addListener(listener);

        this.userExternalId = userExternalId;
        this.exerciseKey = exerciseKey;

        this.sessionQualityManager = sessionQualityManager;
        this.client = client;
        this.sendingScheduler = sendingScheduler;
    }

    /**
     * Package-private; the factory calls it once, right after construction.
     */
    void connect() {
        client.connect(responseHandler);
    }

    private Timer startConnectionTimer() {
        final TimerTask initialTask = new TimerTask() {
            @Override
            public void run() {
                // Only a CONNECTED state suppresses the timeout; otherwise a TIMEOUT error is sent
                // to listeners and the analyser stops.
                if (StreamingAnalyserState.CONNECTED == analyserState.get()) return;

                // Cancelling from inside its own task ends the timer thread after this run; the
                // stop called by handleError cancels it again, which Timer permits.
                connectionTimer.cancel();
                ErrorPair errorPair = new ErrorPair(ErrorEvent.ErrorType.TIMEOUT, "No connection established within 10 seconds.");
                handleError(errorPair);
            }
        };
        // A new Timer owns its own background thread, which lives until cancel is called.
        final Timer timer = new Timer();
        timer.schedule(initialTask, CONNECTION_TIMEOUT_MILLIS);

        return timer;
    }

    @Override
    public void registerListener(final Listener listener) {
        addListener(listener);
    }

    @Override
    public void enqueueInput(final AnalyserInput analyserInput) {
        // The input is converted on the caller's thread and then queued; when it is actually sent
        // is decided by the scheduler.
        sendingScheduler.enqueueInput(VupConverter.getAnalysisInput(analyserInput));
    }

    @Override
    public void stop() {
        // getAndSet makes stop race-free and repeatable: only the first caller sees a non-CLOSED
        // previous value and does the teardown, so onStop fires at most once.
        if (StreamingAnalyserState.CLOSED == analyserState.getAndSet(StreamingAnalyserState.CLOSED)) {
            return;
        }

        // Teardown runs timer, scheduler, then client; listeners hear onStop only after all three
        // have been called.
        connectionTimer.cancel();
        sendingScheduler.stop();
        client.close();

        listeners.forEach(Listener::onStop);
    }

    @Override
    public Exercise getExercise() {
        return exercise.get();
    }

    @Override
    public SessionInformation getSessionInformation() {
        return sessionInformation.get();
    }

    @Override
    public Pose getLastPose() {
        return lastPose.get();
    }

    /**
     * Null listeners are ignored, so the factory may pass null.
     */
    private void addListener(final Listener listener) {
        if (null != listener) {
            listeners.add(listener);
        }
    }

    private void connectionEstablished() {
        // Compare-and-set from IDLE lets only the first metadata result start the scheduler; if
        // stop already set CLOSED, nothing is started.
        if (!analyserState.compareAndSet(StreamingAnalyserState.IDLE, StreamingAnalyserState.CONNECTED)) {
            return;
        }
        connectionTimer.cancel();
        sendingScheduler.start();
    }

    /**
     * Notifies all listeners about the error and stops the analyser.
     *
     * @param errorPair type of the error and detailed reason
     */
    private void handleError(final ErrorPair errorPair) {
        // Listeners get onError before stop, so they see onError and then onStop. If the analyser
        // was already stopped, they still get onError but no second onStop.
        final ErrorEvent errorEvent = new StreamingErrorEvent(this, errorPair.getErrorType(), errorPair.getErrorText());
        listeners.forEach(listener -> listener.onError(errorEvent));

        stop();
    }

    /**
     * Checks image, then activity, then feedback, and handles only the first kind present; a
     * container with none of them is ignored.
     */
    private void handleAnalysisResultContainer(VayVup.AnalysisResultContainer analysisResultContainer, Duration elapsedTime) {
        if (analysisResultContainer.hasImageAnalysisResult()) {
            onImageAnalysisResult(analysisResultContainer.getImageAnalysisResult(), elapsedTime);

        } else if (analysisResultContainer.hasActivityResultContainer()) {
            onActivity(analysisResultContainer.getActivityResultContainer());

        } else if (analysisResultContainer.hasFeedbackResult()) {
            onFeedbackResult(analysisResultContainer.getFeedbackResult());
        }
    }

    private void onMetadataResult(VayVup.SessionMetadataResult sessionMetadataResult) {
        final VayVup.Exercise vupExercise = sessionMetadataResult.getExercise();
        final List<VayVup.MetricDefinition> vupMetrics = sessionMetadataResult.getExercise().getMetricDefinitionsList();
        String sessionId = sessionMetadataResult.getSessionId();

        exerciseName = vupExercise.getName();
        // Stored for later conversions, which each receive this list along with the values to
        // convert.
        exerciseMetrics = vupMetrics.stream().map(VupConverter::getMetricFromVupMetricDefinition).collect(Collectors.toList());
        List<BodyPointType> relevantBodyPointTypes = VupConverter.toBodyPointTypes(vupExercise.getRelevantBodyPointTypesList());
        // Uses the key from the server's exercise, whereas updateExercise rebuilds with the key
        // given at construction.
        exercise.set(new ExerciseImpl(vupExercise.getKey(), exerciseName, exerciseMetrics, relevantBodyPointTypes));
        sessionInformation.set(new SessionInformationImpl(sessionId));

        // Each listener gets its own ready event, all carrying the same exercise.
        listeners.forEach(listener -> listener.onReady(new StreamingReadyEvent(this, exercise.get())));
    }

    /**
     * Order per frame: body points are updated first, so the quality check uses the new relevant
     * points; then pose, quality, session state and metric values follow.
     */
    private void onImageAnalysisResult(VayVup.ImageAnalysisResult imageAnalysisResult, Duration elapsedTime) {
        updateExercise(imageAnalysisResult);

        if (imageAnalysisResult.hasPose()) {
            Pose pose = VupConverter.getPoseFromVupPoints(imageAnalysisResult.getPose().getPoints());

            lastPose.set(pose);
            firePoseEvent(pose);

            final List<BodyPointType> relevantBodyPointTypes = exercise.get().getRelevantBodyPointTypes();

            final StreamingSessionQuality sessionQuality = sessionQualityManager.getUpdatedSessionQuality(
                    pose, elapsedTime, relevantBodyPointTypes);

            // A null result from the quality manager means no quality event is sent for this
            // frame.
            if (null != sessionQuality) {
                final SessionQualityChangedEvent sessionQualityChangedEvent = new StreamingSessionQualityChangedEvent(this, sessionQuality);
                listeners.forEach(listener -> listener.onSessionQualityChanged(sessionQualityChangedEvent));
            }
        }

        // Runs for every image result, with or without a pose.
        handleSessionStateChanged(imageAnalysisResult.getSessionState());

        if (imageAnalysisResult.hasMetricValuesResult()) {
            handleMetricValuesEvent(imageAnalysisResult);
        }
    }

    /**
     * A repetition yields two events: an activity event and a separate repetition event, each
     * converting the repetition on its own.
     */
    private void onActivity(VayVup.ActivityResultContainer activityResultContainer) {
        fireActivityEvent(activityResultContainer);

        if (activityResultContainer.hasRepetition()) {
            fireRepetitionEvent(activityResultContainer);
        }
    }

    private void onFeedbackResult(VayVup.FeedbackResult feedbackResult) {
        List<VayVup.Feedback> vupFeedbacks = feedbackResult.getFeedbacksList();

        // An empty feedback list sends no event at all.
        if (vupFeedbacks.isEmpty()) {
            return;
        }

        List<Feedback> feedbacks = VupConverter.getFeedbacksFromVupFeedbacks(vupFeedbacks, exerciseMetrics);
        StreamingFeedbackEvent feedbackEvent = new StreamingFeedbackEvent(this, feedbacks);
        listeners.forEach(listener -> listener.onFeedback(feedbackEvent));
    }

    private void handleMetricValuesEvent(final VayVup.ImageAnalysisResult imageAnalysisResult) {
        // Each value is converted together with the stored metric definitions from the metadata
        // result.
        final List metricValues = imageAnalysisResult.getMetricValuesResult().getMetricValuesList()
                .stream().map(metricValue -> VupConverter.getMetricValueFromVupMetricValue(metricValue, exerciseMetrics))
                .collect(Collectors.toList());

        final MetricValuesEvent metricValuesEvent = new StreamingMetricValuesEvent(this, metricValues);
        listeners.forEach(listener -> listener.onMetricValues(metricValuesEvent));
    }

    private void updateExercise(final VayVup.ImageAnalysisResult imageAnalysisResult) {
        final List<Enums.BodyPointType> updatedRelevantBodyPointTypesList = imageAnalysisResult.getUpdatedRelevantBodyPointTypesList();

        // An empty list means no change. A non-empty list replaces the whole set of relevant
        // points while keeping key, name and metrics.
        if (!updatedRelevantBodyPointTypesList.isEmpty()) {
            final List<BodyPointType> relevantBodyPointTypes = VupConverter.toBodyPointTypes(updatedRelevantBodyPointTypesList);
            exercise.set(new ExerciseImpl(exerciseKey, exerciseName, exerciseMetrics, relevantBodyPointTypes));
        }
    }

    private void handleSessionStateChanged(final Enums.SessionState vupSessionState) {
        // The converter sees the current state as well as the wire value. Listeners are told only
        // on a change, so two frames that map to the same state fire a single event.
        final SessionState newSessionState = VupConverter.toSessionState(vupSessionState, currentSessionState);

        if (newSessionState == currentSessionState) {
            return;
        }

        currentSessionState = newSessionState;
        fireSessionStateChangedEvent(currentSessionState);
    }

    private void fireSessionStateChangedEvent(final SessionState newSessionState) {
        final StreamingSessionStateChangedEvent sessionStateChangedEvent = new StreamingSessionStateChangedEvent(this, newSessionState);
        listeners.forEach(listener -> listener.onSessionStateChanged(sessionStateChangedEvent));
    }

    private void firePoseEvent(final Pose pose) {
        final PoseEvent poseEvent = new StreamingPoseEvent(this, pose);
        listeners.forEach(listener -> listener.onPose(poseEvent));
    }

    private void fireRepetitionEvent(final VayVup.ActivityResultContainer activityResultContainer) {
        final Repetition repetition = VupConverter.getRepetitionFromVupRepetition(activityResultContainer.getRepetition(), exerciseMetrics);
        final RepetitionEvent repetitionEvent = new StreamingRepetitionEvent(this, repetition);
        listeners.forEach(listener -> listener.onRepetition(repetitionEvent));
    }

    /**
     * A repetition takes priority over an attempt; a container with neither fires no activity
     * event.
     */
    private void fireActivityEvent(final VayVup.ActivityResultContainer activityResultContainer) {
        if (activityResultContainer.hasRepetition()) {
            final Repetition repetition = VupConverter.getRepetitionFromVupRepetition(activityResultContainer.getRepetition(), exerciseMetrics);
            final ActivityEvent activityEvent = new StreamingActivityEvent(this, repetition);
            listeners.forEach(listener -> listener.onActivity(activityEvent));

        } else if (activityResultContainer.hasAttempt()) {
            final Attempt attempt = VupConverter.getAttemptFromVupAttempt(activityResultContainer.getAttempt(), exerciseMetrics);
            final ActivityEvent activityEvent = new StreamingActivityEvent(this, attempt);
            listeners.forEach(listener -> listener.onActivity(activityEvent));
        }
    }

    private enum StreamingAnalyserState {
        IDLE,
        CONNECTED,
        CLOSED
    }
}
