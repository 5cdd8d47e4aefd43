/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * only the members this app calls, written from its callers. The chart keeps the data it is
 * given and draws it plainly.
 */
package com.github.mikephil.charting.components;

/** A vertical axis, on the left or the right of the chart. */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency dependency;
    private float minWidth = 0f;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() { return dependency; }

    /** The least width of the label column, in dp. */
    public float getMinWidth() { return minWidth; }

    public void setMinWidth(float minWidth) { this.minWidth = minWidth; }
}
