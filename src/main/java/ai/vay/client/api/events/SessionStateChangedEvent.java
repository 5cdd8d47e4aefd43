package ai.vay.client.api.events;

import ai.vay.client.api.SessionState;

/**
 * Triggered when the current state changes.
 *
 * @see ai.vay.client.api.Listener#onSessionStateChanged
 */
public interface SessionStateChangedEvent extends Event {

  /**
   * @return new state.
   */
  SessionState getSessionState();

}
