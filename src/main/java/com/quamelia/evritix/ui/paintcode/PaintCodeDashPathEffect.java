package com.quamelia.evritix.ui.paintcode;

import android.graphics.DashPathEffect;

/**
 * A dash pattern of one dash and one gap, kept while its values stay the same.
 */
class PaintCodeDashPathEffect {
    private DashPathEffect effect;
    private float dash, gap, phase;

    DashPathEffect get(float dash, float gap, float phase) {
        if (effect == null || this.dash != dash || this.gap != gap || this.phase != phase) {
            effect = new DashPathEffect(new float[]{dash, gap}, phase);
            this.dash = dash;
            this.gap = gap;
            this.phase = phase;
        }
        return effect;
    }
}
