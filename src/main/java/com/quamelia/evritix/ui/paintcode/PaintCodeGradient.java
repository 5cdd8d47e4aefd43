package com.quamelia.evritix.ui.paintcode;

/**
 * The colour stops of a gradient in NautilusStyleKit: colors[i] sits at positions[i] (0 to 1).
 */
class PaintCodeGradient {
    final int[] colors;
    final float[] positions;

    PaintCodeGradient(int[] colors, float[] positions) {
        this.colors = colors;
        this.positions = positions;
    }
}
