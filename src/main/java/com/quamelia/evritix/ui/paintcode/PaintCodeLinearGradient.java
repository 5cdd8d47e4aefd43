package com.quamelia.evritix.ui.paintcode;

import android.graphics.LinearGradient;
import android.graphics.Shader;

/**
 * Builds the shader of a gradient along a line and keeps it while the gradient and line stay the
 * same, so repeated draws reuse one shader.
 */
class PaintCodeLinearGradient {
    private LinearGradient shader;
    private PaintCodeGradient gradient;
    private float x0, y0, x1, y1;

    LinearGradient get(PaintCodeGradient gradient, float x0, float y0, float x1, float y1) {
        if (shader == null || this.gradient != gradient
                || this.x0 != x0 || this.y0 != y0 || this.x1 != x1 || this.y1 != y1) {
            shader = new LinearGradient(x0, y0, x1, y1, gradient.colors, gradient.positions,
                    Shader.TileMode.CLAMP);
            this.gradient = gradient;
            this.x0 = x0;
            this.y0 = y0;
            this.x1 = x1;
            this.y1 = y1;
        }
        return shader;
    }
}
