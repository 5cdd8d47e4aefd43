// Stand-in for CameraX (androidx.camera core/lifecycle/view, which no registry here serves). The
// camera is a device that is not rebuilt: use cases bind to a lifecycle as the app asks, and with
// no camera behind them no frame is ever delivered to an analyzer.
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    /** Receives the camera's preview frames; without a camera none arrive. */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
