/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * only the members this app calls, written from its callers. The chart keeps the data it is
 * given and draws it plainly.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Draws each data set as a line through its points, filled below when the set asks for it. */
public class LineChart extends BarLineChartBase<LineData> {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        Paint paint = mRenderer.getPaintRender();
        paint.setStyle(Paint.Style.STROKE);
        float density = getResources().getDisplayMetrics().density;
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            boolean bezier = set instanceof LineDataSet
                    && ((LineDataSet) set).getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER;
            Path line = new Path();
            Entry first = set.getEntryForIndex(0);
            float prevX = pixelX(first.getX());
            float prevY = pixelY(first.getY(), mAxisLeft);
            line.moveTo(prevX, prevY);
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = pixelX(e.getX());
                float y = pixelY(e.getY(), mAxisLeft);
                // Only HORIZONTAL_BEZIER bends here: CUBIC_BEZIER and STEPPED sets are drawn as
                // straight segments in this stub, unlike MPAndroidChart, which curves and steps
                // them.
                if (bezier) {
                    float midX = (prevX + x) / 2f;
                    line.cubicTo(midX, prevY, midX, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                float bottom = pixelY(mAxisLeft.getAxisMinimum(), mAxisLeft);
                fill.lineTo(prevX, bottom);
                fill.lineTo(pixelX(first.getX()), bottom);
                fill.close();
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(set.getFillColor());
                fillPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, fillPaint);
            }
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            // No circles are drawn at the points, even when isDrawCirclesEnabled is true, unlike
            // MPAndroidChart, which draws them by default.
            canvas.drawPath(line, paint);
        }
    }
}
