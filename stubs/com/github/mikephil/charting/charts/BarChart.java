/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * only the members this app calls, written from its callers. The chart keeps the data it is
 * given and draws it plainly.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** Draws each entry as a bar barWidth wide, centred on its x, from the axis minimum up to its y. */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Bars are drawn without a shadow either way. */
    public void setDrawBarShadow(boolean enabled) { }

    /** The x range is the axis' range either way. */
    public void setFitBars(boolean enabled) { }

    @Override
    protected void drawData(Canvas canvas) {
        Paint paint = mRenderer.getPaintRender();
        paint.setStyle(Paint.Style.FILL);
        float halfWidth = mData.getBarWidth() / 2f;
        float base = pixelY(mAxisLeft.getAxisMinimum(), mAxisLeft);
        for (BarDataSet set : mData.getDataSets()) {
            paint.setColor(set.getColor());
            for (BarEntry e : set.getValues()) {
                canvas.drawRect(pixelX(e.getX() - halfWidth), pixelY(e.getY(), mAxisLeft),
                        pixelX(e.getX() + halfWidth), base, paint);
            }
        }
    }
}
