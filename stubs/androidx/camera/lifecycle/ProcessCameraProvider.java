// Stand-in for CameraX (androidx.camera core/lifecycle/view, which no registry here serves). The
// camera is a device that is not rebuilt: use cases bind to a lifecycle as the app asks, and with
// no camera behind them no frame is ever delivered to an analyzer.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public synchronized Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector,
                                               UseCase... useCases) {
        bound.addAll(Arrays.asList(useCases));
        return new Camera() {
        };
    }

    public synchronized void unbindAll() {
        bound.clear();
    }
}
