/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * only the members this app calls, written from its callers. The chart keeps the data it is
 * given and draws it plainly.
 */
package com.github.mikephil.charting.data;

/** One point of a data set. */
public class Entry {
    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() { return x; }

    public void setX(float x) { this.x = x; }

    public float getY() { return y; }

    public void setY(float y) { this.y = y; }

    @Override
    public String toString() { return "Entry, x: " + x + " y: " + y; }
}
