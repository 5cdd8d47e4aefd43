/*
 * Callback contract for incoming responses: a ready signal, each response container, errors as an
 * ErrorPair, and stop.
 */
package ai.vay.client.impl.streaming;

import ai.vay.client.impl.streaming.model.converter.ErrorPair;
import ai.vay.vup.VayVup;

public interface ResponseHandler {

    void onReady();

    void onMessage(VayVup.ResponseContainer message);

    void onError(ErrorPair errorPair);

    void stop();
}
