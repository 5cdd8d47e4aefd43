package ai.vay.client.api;

import java.util.Map;

/** A quality score for the current session. */
public interface SessionQuality {

  /**
   * Keys of getQuality(); each subject is rated separately.
   */
  enum Subject {
    /**
     * The subject to declare the current connection's quality.
     * Take note that a bad connection will degrade the user experience.
     */
    LATENCY,

    /**
     * The subject to declare the current environment's quality.
     */
    ENVIRONMENT,
  }

  /**
   * NONE means the quality could not be measured, which differs from BAD.
   */
  enum Quality {
    /**
     * The quality is good.
     */
    GOOD,

    /**
     * The quality is okay.
     */
    OK,

    /**
     * The quality is bad.
     */
    BAD,

    /**
     * Quality cannot be measured.
     */
    NONE
  }

  /** Quality per subject. */
  Map<Subject, Quality> getQuality();

}
