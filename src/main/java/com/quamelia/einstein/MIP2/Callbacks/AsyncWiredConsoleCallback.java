package com.quamelia.einstein.MIP2.Callbacks;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;
import com.quamelia.einstein.MIP2.Constants.UserInteractionType;
import com.quamelia.einstein.MIP2.Constants.WiredConnectionState;
import com.quamelia.einstein.MIP2.DataTypes.EngineData;
import com.quamelia.einstein.MIP2.DataTypes.ErrorLog;
import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig;
import com.quamelia.einstein.MIP2.DataTypes.StreamData;
import com.quamelia.einstein.MIP2.DataTypes.SystemData;
import com.quamelia.einstein.MIP2.DataTypes.WorkoutData;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

/**
 * Decorator around a WiredConsoleCallback. Every call is forwarded to the delegate, on the
 * caller's thread or on the main thread. No delegate exception escapes, and the caller always
 * blocks until the delegate has returned.
 */
public class AsyncWiredConsoleCallback<SD extends StreamData, ED extends EngineData, WD extends WorkoutData, CONF extends ProgramConfig<?>> implements WiredConsoleCallback<SD, ED, WD, CONF> {

    // Delegate that real handlers of all callbacks
    private final WiredConsoleCallback<SD, ED, WD, CONF> delegate;
    // If true, all callbacks will be invoked in the background thread.
    // The implementers of the delegate are responsible for ensuring thread safety
    // in the implementation of the callback itself
    private final boolean allowBackgroundInvocation;
    /**
     * Bound to the main looper when this object is created; only used when background invocation
     * is off.
     */
    private final Handler mainTreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Creates a new instance of {@link AsyncWiredConsoleCallback}
     *
     * @param delegate                  delegate that actually handles all callbacks
     * @param allowBackgroundInvocation if true, all callbacks will be invoked from the background thread.
     *                                  Implementers of the delegate is responsible for ensuring thread safety
     */
    public AsyncWiredConsoleCallback(WiredConsoleCallback<SD, ED, WD, CONF> delegate, boolean allowBackgroundInvocation) {
        this.delegate = delegate;
        this.allowBackgroundInvocation = allowBackgroundInvocation;
    }

    @Override
    public boolean onErrorLogAvailable(ErrorLog log) {
        return invoke(() -> delegate.onErrorLogAvailable(log));
    }

    @Override
    public void onStreamDataAvailable(SD data) {
        invoke(() -> delegate.onStreamDataAvailable(data));
    }

    @Override
    public boolean onResponse(String s) {
        return invoke(() -> delegate.onResponse(s));
    }

    @Override
    public boolean onSystemDataAvailable(SystemData data) {
        return invoke(() -> delegate.onSystemDataAvailable(data));
    }

    @Override
    public boolean onUserInteraction(UserInteractionType type, float value) {
        return invoke(() -> delegate.onUserInteraction(type, value));
    }

    @Override
    public void onWorkoutStateChange(NlsWorkoutState state) {
        invoke(() -> delegate.onWorkoutStateChange(state));
    }

    @Override
    public void onEngineData(ED data) {
        invoke(() -> delegate.onEngineData(data));
    }

    @Override
    public void onWorkoutComplete(WD data) {
        invoke(() -> delegate.onWorkoutComplete(data));
    }

    @Override
    public void onProgramConfigChanged(CONF config) {
        invoke(() -> delegate.onProgramConfigChanged(config));
    }

    @Override
    public void onConnectionStateChanged(WiredConnectionState state) {
        invoke(() -> delegate.onConnectionStateChanged(state));
    }

    /**
     * Runs the supplier and returns its result. On the main-thread path, the calling thread waits
     * in future.get() until the posted task has run.
     */
    private boolean invoke(Supplier<Boolean> supplier) {
        // Supplier safe against errors, all exceptions from the delegate will be swallowed
        Supplier<Boolean> safeSupplier = () -> {
            try {
                return supplier.get();
            } catch (Throwable failure) {
                // Swallow all exceptions from delegate, as thrown exception may interrupt
                // the execution and throw into the MIP processing
                Log.d("AsyncWiredCallback", "Failed to invoke callback", failure);
                // A delegate that throws reports false, the same result as a handler that
                // declined.
                return false;
            }
        };

        final CompletableFuture<Boolean> future = new CompletableFuture<>();
        // Runs inline on the calling thread, with no thread switch or queueing.
        if (allowBackgroundInvocation || Looper.myLooper() == Looper.getMainLooper()) {
            future.complete(safeSupplier.get());
        } else {
            // complete() runs on the main thread. safeSupplier cannot throw, so the future always
            // completes once this task runs.
            mainTreadHandler.post(() -> future.complete(safeSupplier.get()));
        }

        try {
            // No timeout is passed, so this waits as long as the posted task takes to run.
            return future.get();
        } catch (Throwable error) {
            // Shall happen only if an unchecked error thrown that leads to future errors
            // Other exceptions from the delegate will be swallowed. Best option here is to wrap it
            // into the runtime. Most probably it will just crash
            throw new RuntimeException(error);
        }
    }

    /**
     * Adapts void callbacks to the boolean path: true on normal return, false if the delegate
     * threw. Callers discard the value.
     */
    private void invoke(Runnable runnable) {
        invoke(() -> {
            runnable.run();
            return true;
        });
    }

}
