/*
 * Holds a session identifier fixed at construction and returns it unchanged; a null is stored as
 * given.
 */
package ai.vay.client.impl.common.model;

import ai.vay.client.api.SessionInformation;

public class SessionInformationImpl implements SessionInformation {

  private final String sessionId;

  public SessionInformationImpl(String sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public String getSessionId() {
    return sessionId;
  }

}
