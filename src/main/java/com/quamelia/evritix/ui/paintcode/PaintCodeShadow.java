package com.quamelia.evritix.ui.paintcode;

import android.graphics.BlurMaskFilter;
import android.graphics.Paint;

/**
 * A shadow's colour, offset and blur radius. The drawing code offsets the shape by dx, dy,
 * blurs it with setBlurOfPaint and floods it with color.
 */
class PaintCodeShadow {
    int color;
    float dx;
    float dy;
    private float radius;
    private BlurMaskFilter blur;

    PaintCodeShadow get(int color, float dx, float dy, float radius) {
        this.color = color;
        this.dx = dx;
        this.dy = dy;
        if (blur == null || this.radius != radius) {
            blur = radius > 0f ? new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL) : null;
            this.radius = radius;
        }
        return this;
    }

    void setBlurOfPaint(Paint paint) {
        paint.setMaskFilter(blur);
    }
}
