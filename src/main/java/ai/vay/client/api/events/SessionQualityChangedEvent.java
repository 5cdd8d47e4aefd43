package ai.vay.client.api.events;

import ai.vay.client.api.SessionQuality;

/**
 * Triggered when a session's quality has changed.
 *
 * @see ai.vay.client.api.Listener#onSessionQualityChanged
 */
public interface SessionQualityChangedEvent extends Event {

  /**
   * @return the session's current quality.
   */
  SessionQuality getSessionQuality();

}
