package ai.vay.client.api;

import ai.vay.client.api.events.ActivityEvent;
import ai.vay.client.api.events.ErrorEvent;
import ai.vay.client.api.events.FeedbackEvent;
import ai.vay.client.api.events.MetricValuesEvent;
import ai.vay.client.api.events.PoseEvent;
import ai.vay.client.api.events.ReadyEvent;
import ai.vay.client.api.events.RepetitionEvent;
import ai.vay.client.api.events.SessionQualityChangedEvent;
import ai.vay.client.api.events.SessionStateChangedEvent;

/**
 * Listens for events.
 */
public interface Listener {

  /**
   * Triggers when the analyser has stopped, see {@link Analyser#stop}.
   */
  default void onStop() {}

  /**
   * Triggers when a new frame (i.e., {@link AnalyserInput}) has been processed.
   * @see PoseEvent
   * @param event the triggered event.
   */
  default void onPose(PoseEvent event) {}

  /**
   * Triggers during a session when an activity has been detected.
   *
   * @param event the triggered event.
   */
  default void onActivity(ActivityEvent event) {}

  /**
   * Triggered after full repetitions.
   *
   * @param event the triggered event.
   */
  default void onRepetition(RepetitionEvent event) {}

  /**
   * Triggers when the service detected a change in the session's state.
   *
   * @param event the triggered event.
   */
  default void onSessionStateChanged(SessionStateChangedEvent event) {}

  /**
   * Triggers when the session's quality has changed.
   *
   * @param event the triggered event.
   */
  default void onSessionQualityChanged(SessionQualityChangedEvent event) {}

  /**
   * Triggers when the analyser is ready to process inputs.
   *
   * @param event the triggered event.
   */
  default void onReady(ReadyEvent event) {}

  /**
   * Triggers when exercise-specific feedback is present.
   *
   * @param event the triggered event.
   */
  default void onFeedback(FeedbackEvent event) {}

  /**
   * Triggers when metric values are present.
   *
   * @param event the triggered event.
   */
  default void onMetricValues(MetricValuesEvent event) {}

  /**
   * Gets triggered on a failure or critical exception from within the analyser.
   *
   * @param event the triggered event.
   */
  default void onError(ErrorEvent event) {}

}
