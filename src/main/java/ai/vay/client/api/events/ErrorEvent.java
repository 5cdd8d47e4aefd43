package ai.vay.client.api.events;

/**
 * Triggered when an error occurs in the analyser.
 *
 * @see ai.vay.client.api.Listener#onError
 */
public interface ErrorEvent extends Event {

  /** Error type. */
  enum ErrorType {
    /**
     * The server has encountered a problem.
     */
    SERVER_ERROR,

    /**
     * An invalid input was received.
     */
    INVALID_INPUT,

    /**
     * Connection error, check your connection settings.
     */
    CONNECTION_ERROR,

    /**
     * Operation has timed out.
     */
    TIMEOUT,

    /**
     * Security error, check your credentials.
     */
    SECURITY_ERROR,

    /**
     * Some other error has occurred.
     */
    OTHER;
  }

  /**
   * @return type of the error.
   */
  ErrorType getErrorType();

  /**
   * @return error text.
   */
  String getErrorText();

}
