/*
 * Hands a fully built request container off for transmission.
 */
package ai.vay.client.impl.streaming;

import ai.vay.vup.VayVup;

public interface RequestSender {

    void sendRequest(final VayVup.RequestContainer requestContainer);
}
