/*
 * Builds an analyser wired to a session quality manager, a gRPC client for the given host and key,
 * and a sending scheduler on a single-threaded executor, then opens the stream before returning
 * it.
 */
package ai.vay.client.impl.streaming;

import ai.vay.client.api.Analyser;
import ai.vay.client.api.Listener;

import java.util.concurrent.Executors;

@SuppressWarnings("WeakerAccess")
public final class StreamingAnalyserFactory {
    public static Analyser create(final String host, final String apiKey,
                                  final long exerciseKey, final Listener listener,
                                  final String userExternalId) {
        final SessionQualityManager sessionQualityManager = new SessionQualityManager();
        final VupClient vupClient = new VupClient(host, apiKey);
        // Each analyser gets its own executor, shut through the scheduler when the analyser stops.
        final SendingScheduler sendingScheduler = new SendingScheduler(vupClient, Executors.newSingleThreadScheduledExecutor());
        final StreamingAnalyser analyser = new StreamingAnalyser(listener,
                userExternalId,
                exerciseKey,
                sessionQualityManager,
                vupClient,
                sendingScheduler
        );

        // The timeout is already running; connect opens the stream and queues the metadata
        // request.
        analyser.connect();

        return analyser;
    }
}
