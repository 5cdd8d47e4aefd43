package ai.vay.client.api.events;

import ai.vay.client.model.motion.Repetition;

/**
 * Triggered when a repetition is counted.
 *
 * @see ai.vay.client.api.Listener#onRepetition
 */
public interface RepetitionEvent extends Event {

  /**
   * @return current repetition.
   */
  Repetition getRepetition();

}
