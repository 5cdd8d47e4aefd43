package ai.vay.client.api;

/**
 * The current state of the session.
 */
public enum SessionState {

  /**
   * No human was detected.
   */
  NO_HUMAN,

  /**
   * The user is positioning or resting.
   */
  POSITIONING,

  /**
   * The user is exercising.
   */
  EXERCISING;
  
}
