package ai.vay.client.api;

import ai.vay.client.model.human.Pose;
import ai.vay.client.model.motion.Exercise;

/**
 * The analyser serves as the central orchestration point, managing the flow of inputs and outputs.
 */
public interface Analyser {

  /**
   * Enqueue an input for processing.
   *
   * @param analyserInput see {@link ai.vay.client.AnalyserFactory#createInput(byte[])}.
   */
  void enqueueInput(AnalyserInput analyserInput);

  /**
   * Register a listener for receiving detected events.
   *
   * @param listener see {@link Listener}.
   */
  void registerListener(Listener listener);

  /**
   * @return information about the session.
   */
  SessionInformation getSessionInformation();

  /**
   * @return the last pose detected.
   */
  Pose getLastPose();

  /**
   * @return information about the exercise for which metric values are computed and feedback is given.
   */
  Exercise getExercise();

  /**
   * Request the analyser to stop all processing and release all allocated resources.
   */
  void stop();

}
