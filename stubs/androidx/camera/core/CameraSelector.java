// Stand-in for CameraX (androidx.camera core/lifecycle/view, which no registry here serves). The
// camera is a device that is not rebuilt: use cases bind to a lifecycle as the app asks, and with
// no camera behind them no frame is ever delivered to an analyzer.
package androidx.camera.core;

public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;

    private final Integer lensFacing;

    private CameraSelector(Integer lensFacing) {
        this.lensFacing = lensFacing;
    }

    public static final class Builder {
        private Integer lensFacing;

        public Builder requireLensFacing(int lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector(lensFacing);
        }
    }
}
