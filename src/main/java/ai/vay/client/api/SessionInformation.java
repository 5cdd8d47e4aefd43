package ai.vay.client.api;

/** Information about the session supported by the Analyser. */
public interface SessionInformation {

  /**
   * @return the ID of the session supported by the analyser.
   */
  String getSessionId();

}
