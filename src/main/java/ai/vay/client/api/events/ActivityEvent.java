package ai.vay.client.api.events;

import ai.vay.client.model.motion.Activity;

/**
 * Triggered when an activity has been detected.
 *
 * @see ai.vay.client.api.Listener#onActivity
 */
public interface ActivityEvent extends Event {

  /**
   * @return the current activity.
   */
  Activity getActivity();

}
