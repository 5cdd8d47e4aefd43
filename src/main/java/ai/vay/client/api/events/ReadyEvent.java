package ai.vay.client.api.events;

import ai.vay.client.model.motion.Exercise;

/**
 * Triggered when the analyser is ready to process inputs.
 *
 * @see ai.vay.client.api.Listener#onReady
 */
public interface ReadyEvent extends Event {

  /**
   * @return the exercise for which metric values are computed and feedback is given.
   */
  Exercise getExercise();

}
