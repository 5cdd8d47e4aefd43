package ai.vay.client.api.events;

import ai.vay.client.api.Analyser;

/**
 * Base of all listener events; getAnalyser identifies the source when one listener serves several
 * analysers.
 */
public interface Event {

  /**
   * @return analyser that caused this event.
   */
  Analyser getAnalyser();

}
