// Stand-in for CameraX (androidx.camera core/lifecycle/view, which no registry here serves). The
// camera is a device that is not rebuilt: use cases bind to a lifecycle as the app asks, and with
// no camera behind them no frame is ever delivered to an analyzer.
package androidx.camera.core;

public interface Camera {
}
