/*
 * Paces outgoing analysis inputs to the measured server response time and tracks that time.
 * Callers drop the newest AnalysisInput into a one-slot holder; a task that reschedules itself on
 * the executor takes whatever is there and sends it with a fresh correlation ID, recording the
 * send instant under that ID. When a response arrives, calculateResponseTime matches its ID,
 * measures the elapsed time and folds it into a running average that sets the next dispatch delay.
 * Session metadata skips the slot and is sent at once on the caller's thread.
 */
package ai.vay.client.impl.streaming;

import ai.vay.vup.VayVup;

import com.google.protobuf.Timestamp;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.Temporal;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

class SendingScheduler {
    private static final Logger logger = Logger.getLogger(SendingScheduler.class.getName());
    /**
     * Upper bound for the average response time.
     */
    private static final long MAX_AVERAGE_RESPONSE_TIME_MILLIS = 1000L;

    /**
     * Lower bound for the average response time.
     */
    private static final long MIN_AVERAGE_RESPONSE_TIME_MILLIS = 67L;

    /**
     * Time in milliseconds from which on a response time measurement is no longer considered.
     */
    private static final long MAX_ELAPSED_TIME_MILLIS = 1000L;
    private final ScheduledExecutorService executorService;
    /**
     * Holds only the latest unsent input; a newer one overwrites it, so frames arriving faster
     * than the dispatch rate are dropped.
     */
    private final AtomicReference<VayVup.AnalysisInput> inputQueue = new AtomicReference<>();
    private final RequestSender requestSender;
    /**
     * Send instants by correlation ID; a matched response removes its entry.
     */
    private final Map<Integer, Temporal> requestTimestamps = new ConcurrentHashMap<>();
    /**
     * Starts at 500 ms, so dispatches run every 250 ms until responses are measured.
     */
    private final AtomicLong averageResponseTimeMillis = new AtomicLong(500L);

    private final AtomicInteger correlationId = new AtomicInteger(0);

    private final AtomicBoolean isRunning = new AtomicBoolean(false);


    SendingScheduler(final RequestSender requestSender,
                     final ScheduledExecutorService executorService) {
        this.executorService = executorService;
        this.requestSender = requestSender;
    }

    private static Timestamp getCurrentTimestamp() {
        final Instant now = Instant.now();
        return Timestamp.newBuilder()
                .setSeconds(now.getEpochSecond())
                .setNanos(now.getNano())
                .build();
    }

    /**
     * Returns null when the ID has no recorded send instant, such as metadata requests, cleared
     * entries or a second response for the same ID; otherwise returns the elapsed time, which also
     * updates the average.
     */
    Duration calculateResponseTime(final int correlationId) {
        final Temporal sentAt = requestTimestamps.remove(correlationId);
        final Duration elapsedTime = sentAt != null ?
                Duration.between(sentAt, Instant.now()) : null;
        if (elapsedTime == null) {
            return null;
        }

        updateResponseTime(elapsedTime);
        return elapsedTime;
    }

    /**
     * Only the first call schedules the dispatch loop; later calls do nothing, and any call after
     * stop throws.
     */
    void start() {
        if (executorService.isShutdown()) {
            throw new RuntimeException("Scheduler has been stopped and closed!");
        }
        if (!isRunning.getAndSet(true)) {
            executorService.schedule(this::dispatchSendImage, 0, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Waits up to 5 s for pending tasks, then cancels them and waits 5 s more; if interrupted, it
     * cancels at once and sets the thread's interrupt flag again.
     */
    void stop() {
        if (executorService.isShutdown()) {
            return;
        }
        executorService.shutdown();
        try {
            if (!executorService.awaitTermination(5, TimeUnit.SECONDS)) {
                executorService.shutdownNow();
                if (!executorService.awaitTermination(5, TimeUnit.SECONDS)) {
                    logger.warning("Executor service did not terminate.");
                }
            }
        } catch (final InterruptedException ie) {
            executorService.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }

    private int getNextCorrelationId() {
        // IDs start at 1 and wrap back to 1 instead of reaching Integer.MAX_VALUE, so they stay
        // positive.
        final int updatedValue = correlationId.updateAndGet(current -> ++current != Integer.MAX_VALUE ? current : 1);
        // When more than 20 send instants are still unmatched at the next ID request, the map is
        // emptied to bound memory; responses to the cleared requests then yield no response time.
        if (requestTimestamps.size() > 20) {
            requestTimestamps.clear();
        }
        return updatedValue;
    }

    /**
     * Sent synchronously with a correlation ID but no recorded instant, so it never affects the
     * average response time.
     */
    void enqueueInput(final VayVup.SessionMetadata input) {
        if (executorService.isShutdown()) {
            throw new RuntimeException("Sending scheduler has already been stopped and closed!");
        }
        final VayVup.RequestContainer.Builder builder = VayVup.RequestContainer.newBuilder()
                .setSessionMetadata(input)
                .setMessageSendTimestamp(getCurrentTimestamp())
                .setCorrelationId(getNextCorrelationId());
        requestSender.sendRequest(builder.build());
    }

    void enqueueInput(final VayVup.AnalysisInput input) {
        inputQueue.set(input);
    }

    private void dispatchSendImage() {
        if (executorService.isShutdown()) {
            return;
        }
        // Taking and clearing in one step means each input is sent at most once.
        final VayVup.AnalysisInput input = inputQueue.getAndSet(null);
        if (input != null) {
            sendImage(input);
        }
        // Example: an average of 500 ms gives a 250 ms delay; at the 67 ms floor, integer division
        // gives 33 ms. A rejection is only swallowed when it comes from shutdown.
        try {
            // Try sending images on a faster rate, than average response time. This way, there ideally will be never
            // waiting images -> minimized latency
            executorService.schedule(this::dispatchSendImage, averageResponseTimeMillis.get() / 2, TimeUnit.MILLISECONDS);
        } catch (final RejectedExecutionException e) {
            //ignore exception in case executor service was stopped
            if (!executorService.isShutdown()) {
                throw e;
            }
        }
    }

    /**
     * The instant is recorded before the message is built and sent, so the measured time includes
     * that work.
     */
    private void sendImage(final VayVup.AnalysisInput input) {
        final int correlationId = getNextCorrelationId();
        requestTimestamps.put(correlationId, Instant.now());
        final VayVup.RequestContainer outputMessage = VayVup.RequestContainer.newBuilder()
                .setAnalysisInput(input)
                .setMessageSendTimestamp(getCurrentTimestamp())
                .setCorrelationId(correlationId)
                .build();

        requestSender.sendRequest(outputMessage);
    }

    /**
     * Updates the average response time measured between sending a request and receiving a response.
     * The historic average is guarded by upper and lower bounds:
     * {@link SendingScheduler#MAX_AVERAGE_RESPONSE_TIME_MILLIS} and
     * {@link SendingScheduler#MIN_AVERAGE_RESPONSE_TIME_MILLIS}.
     *
     * @param responseTime The current, measured response time.
     */
    private void updateResponseTime(final Duration responseTime) {
        final long responseTimeMillis = responseTime.toMillis();
        if (MAX_ELAPSED_TIME_MILLIS <= responseTimeMillis) {
            // response came too slow to consider -> still leave slow average response time
            return;
        }
        // Each new sample carries half the weight: an average of 500 ms and a 100 ms response give
        // 300 ms; 100 and 20 give 60, raised to the 67 ms floor.
        averageResponseTimeMillis.getAndUpdate(currentValue -> {
                    currentValue = (currentValue + responseTimeMillis) / 2;
                    // Upper and lower bound
                    return Math.max(MIN_AVERAGE_RESPONSE_TIME_MILLIS, Math.min(currentValue, MAX_AVERAGE_RESPONSE_TIME_MILLIS));
                }
        );
    }
}
