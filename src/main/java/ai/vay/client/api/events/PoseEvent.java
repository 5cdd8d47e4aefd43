package ai.vay.client.api.events;

import ai.vay.client.model.human.Pose;

/**
 * Triggered after processing a new frame.
 *
 * @see ai.vay.client.api.Listener#onPose
 */
public interface PoseEvent extends Event {

  /**
   * @return the current pose.
   */
  Pose getPose();

}
