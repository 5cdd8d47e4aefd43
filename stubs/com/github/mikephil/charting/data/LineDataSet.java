/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * only the members this app calls, written from its callers. The chart keeps the data it is
 * given and draws it plainly.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** Entries drawn as a line through their points. */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private float lineWidth = 1f;
    private boolean drawCircles = true;
    private boolean drawFilled = false;
    private int fillColor = 0xFF8CEAFF;
    private int fillAlpha = 85;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    @Override
    public float getLineWidth() { return lineWidth; }

    public void setLineWidth(float width) { this.lineWidth = width; }

    public boolean isDrawCirclesEnabled() { return drawCircles; }

    public void setDrawCircles(boolean enabled) { this.drawCircles = enabled; }

    @Override
    public boolean isDrawFilledEnabled() { return drawFilled; }

    public void setDrawFilled(boolean enabled) { this.drawFilled = enabled; }

    @Override
    public int getFillColor() { return fillColor; }

    public void setFillColor(int color) { this.fillColor = color; }

    @Override
    public int getFillAlpha() { return fillAlpha; }

    public void setFillAlpha(int alpha) { this.fillAlpha = alpha; }

    public Mode getMode() { return mode; }

    public void setMode(Mode mode) { this.mode = mode; }
}
