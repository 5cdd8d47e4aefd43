/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * only the members this app calls, written from its callers. The chart keeps the data it is
 * given and draws it plainly.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.renderer.AxisRenderer;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.MPPointD;

/**
 * A chart with an x axis and a y axis on each side. It keeps the data it is given and draws it
 * into the content area: grid background, limit lines, the data (drawData), axis lines and labels.
 * The visible x window can be narrowed (visibleXRangeMaximum) and moved (moveViewToX).
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends View {
    protected T mData;
    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    /**
     * The legend and description are never drawn in this stub, whereas MPAndroidChart draws both
     * when they are enabled, which they are by default.
     */
    protected ComponentBase mLegend;
    protected ComponentBase mDescription;
    protected DataRenderer mRenderer;
    protected AxisRenderer mXAxisRenderer;
    protected AxisRenderer mAxisRendererLeft;
    protected AxisRenderer mAxisRendererRight;

    private String noDataText = "No chart data available.";
    private boolean drawGridBackground = false;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean drawBorders = false;
    private int borderColor = Color.BLACK;
    private boolean touchEnabled = true;
    private float minOffset = 15f;
    private final float[] extraOffsets = new float[4];
    private float[] viewPortOffsets;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float viewLeftX = Float.NaN;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();

    public BarLineChartBase(Context context) {
        this(context, null, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Sets up axes, renderers and paints; runs from the constructors. */
    protected void init() {
        setWillNotDraw(false);
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLegend = new ComponentBase();
        mDescription = new ComponentBase();
        mRenderer = new DataRenderer();
        mXAxisRenderer = new AxisRenderer();
        mAxisRendererLeft = new AxisRenderer();
        mAxisRendererRight = new AxisRenderer();
    }

    /** Draws the data sets of mData inside the content area. */
    protected abstract void drawData(Canvas canvas);

    public T getData() { return mData; }

    public void setData(T data) {
        mData = data;
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    /** Drops the data. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public void setNoDataText(String text) { noDataText = text; }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }

    public void setGridBackgroundColor(int color) { gridBackgroundColor = color; }

    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }

    public void setBorderColor(int color) { borderColor = color; }

    /**
     * Only stores the flag. This stub handles no touch at all, so there is no dragging, zooming or
     * highlighting either way, unlike MPAndroidChart, where enabled touch drives those gestures.
     */
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    public boolean isTouchEnabled() { return touchEnabled; }

    public ComponentBase getLegend() { return mLegend; }

    public ComponentBase getDescription() { return mDescription; }

    /** In dp. */
    public float getMinOffset() { return minOffset; }

    public void setMinOffset(float offset) { minOffset = offset; }

    /** Room added around the content area, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /** Fixes the content area's distance from each edge, in pixels, in place of the offsets. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets = new float[] {left, top, right, bottom};
    }

    public XAxis getXAxis() { return mXAxis; }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public float getVisibleXRangeMaximum() { return visibleXRangeMaximum; }

    /** The widest x range shown at once; a wider range is shown from the view's left x on. */
    public void setVisibleXRangeMaximum(float range) { visibleXRangeMaximum = range; }

    /** Moves the visible window so that it starts at x. */
    public void moveViewToX(float x) {
        viewLeftX = x;
        invalidate();
    }

    public DataRenderer getRenderer() { return mRenderer; }

    public AxisRenderer getRendererXAxis() { return mXAxisRenderer; }

    public AxisRenderer getRendererLeftYAxis() { return mAxisRendererLeft; }

    /** Where the value (x, y) of the given axis lies on the view, in pixels. */
    public MPPointD getPixelForValues(float x, float y, YAxis.AxisDependency axis) {
        calculate();
        return new MPPointD(pixelX(x), pixelY(y, getAxis(axis)));
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float visibleXMin() {
        float min = mXAxis.getAxisMinimum();
        float max = mXAxis.getAxisMaximum();
        if (max - min <= visibleXRangeMaximum) return min;
        float left = Float.isNaN(viewLeftX) ? min : viewLeftX;
        return Math.max(min, Math.min(left, max - visibleXRangeMaximum));
    }

    private float visibleXMax() {
        return Math.min(mXAxis.getAxisMaximum(), visibleXMin() + visibleXRangeMaximum);
    }

    protected float pixelX(float x) {
        float min = visibleXMin();
        float range = visibleXMax() - min;
        return content.left + (range == 0f ? 0f : (x - min) / range * content.width());
    }

    protected float pixelY(float y, YAxis axis) {
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        return content.bottom - (range == 0f ? 0f : (y - axis.getAxisMinimum()) / range * content.height());
    }

    /** Works out the axes' ranges from the data and the content area from the offsets. */
    protected void calculate() {
        boolean hasData = mData != null && mData.getEntryCount() > 0;
        mXAxis.calculate(hasData ? mData.getXMin() : 0f, hasData ? mData.getXMax() : 1f);
        mAxisLeft.calculate(hasData ? mData.getYMin() : 0f, hasData ? mData.getYMax() : 1f);
        mAxisRight.calculate(hasData ? mData.getYMin() : 0f, hasData ? mData.getYMax() : 1f);

        if (viewPortOffsets != null) {
            content.set(viewPortOffsets[0], viewPortOffsets[1],
                    getWidth() - viewPortOffsets[2], getHeight() - viewPortOffsets[3]);
            return;
        }
        float left = dp(minOffset + extraOffsets[0]);
        float top = dp(minOffset + extraOffsets[1]);
        float right = dp(minOffset + extraOffsets[2]);
        float bottom = dp(minOffset + extraOffsets[3]);
        if (showsLabels(mAxisLeft)) left += labelColumnWidth(mAxisLeft);
        if (showsLabels(mAxisRight)) right += labelColumnWidth(mAxisRight);
        if (showsLabels(mXAxis)) bottom += dp(mXAxis.getTextSize() + mXAxis.getYOffset());
        content.set(left, top, getWidth() - right, getHeight() - bottom);
    }

    private boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float labelColumnWidth(YAxis axis) {
        Paint paint = labelPaint(axis, axis == mAxisLeft ? mAxisRendererLeft : mAxisRendererRight);
        float widest = 0f;
        for (int i = 0; i < axis.getLabelCount(); i++) {
            widest = Math.max(widest, paint.measureText(label(axis, labelValue(axis, i))));
        }
        return Math.max(dp(axis.getMinWidth()), widest) + dp(axis.getXOffset());
    }

    /**
     * Labels are spread evenly from the axis minimum to its maximum in labelCount steps, with no
     * rounding to a neat interval. MPAndroidChart's axis renderer does round to a neat interval
     * unless the label count is forced.
     */
    private float labelValue(AxisBase axis, int index) {
        float min = axis == mXAxis ? visibleXMin() : axis.getAxisMinimum();
        float max = axis == mXAxis ? visibleXMax() : axis.getAxisMaximum();
        return min + (max - min) * index / (axis.getLabelCount() - 1);
    }

    private String label(AxisBase axis, float value) {
        String text = axis.getValueFormatter().getAxisLabel(value, axis);
        return text == null ? "" : text;
    }

    private Paint labelPaint(AxisBase axis, AxisRenderer renderer) {
        Paint paint = renderer.getPaintAxisLabels();
        paint.setColor(axis.getTextColor());
        paint.setTextSize(dp(axis.getTextSize()));
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (noDataText != null && !noDataText.isEmpty()) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(dp(12f));
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }
        calculate();
        if (drawGridBackground) {
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(gridBackgroundColor);
            canvas.drawRect(content, linePaint);
        }
        drawLimitLines(canvas, true);
        canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restore();
        drawLimitLines(canvas, false);
        drawAxes(canvas);
        if (drawBorders) {
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(dp(1f));
            linePaint.setColor(borderColor);
            canvas.drawRect(content, linePaint);
        }
    }

    private void drawLimitLines(Canvas canvas, boolean behindData) {
        linePaint.setStyle(Paint.Style.STROKE);
        for (AxisBase axis : new AxisBase[] {mXAxis, mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || axis.isDrawLimitLinesBehindDataEnabled() != behindData) continue;
            for (LimitLine line : axis.getLimitLines()) {
                linePaint.setColor(line.getLineColor());
                linePaint.setStrokeWidth(dp(line.getLineWidth()));
                if (axis == mXAxis) {
                    float x = pixelX(line.getLimit());
                    canvas.drawLine(x, content.top, x, content.bottom, linePaint);
                } else {
                    float y = pixelY(line.getLimit(), (YAxis) axis);
                    canvas.drawLine(content.left, y, content.right, y, linePaint);
                }
            }
        }
    }

    /**
     * No grid lines are drawn here, while MPAndroidChart draws them for each axis by default.
     */
    private void drawAxes(Canvas canvas) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1f));
        if (mXAxis.isEnabled()) {
            if (mXAxis.isDrawAxisLineEnabled()) {
                linePaint.setColor(mXAxis.getAxisLineColor());
                XAxis.XAxisPosition position = mXAxis.getPosition();
                if (position != XAxis.XAxisPosition.TOP && position != XAxis.XAxisPosition.TOP_INSIDE) {
                    canvas.drawLine(content.left, content.bottom, content.right, content.bottom, linePaint);
                }
                if (position != XAxis.XAxisPosition.BOTTOM && position != XAxis.XAxisPosition.BOTTOM_INSIDE) {
                    canvas.drawLine(content.left, content.top, content.right, content.top, linePaint);
                }
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                Paint paint = labelPaint(mXAxis, mXAxisRenderer);
                paint.setTextAlign(Paint.Align.CENTER);
                // X labels always go under the content area, and calculate reserves room for them
                // only at the bottom, whatever the position. MPAndroidChart places them by
                // position, and its default position is TOP.
                float y = content.bottom + dp(mXAxis.getYOffset()) + paint.getTextSize();
                for (int i = 0; i < mXAxis.getLabelCount(); i++) {
                    float value = labelValue(mXAxis, i);
                    canvas.drawText(label(mXAxis, value), pixelX(value), y, paint);
                }
            }
        }
        drawYAxis(canvas, mAxisLeft, mAxisRendererLeft, content.left);
        drawYAxis(canvas, mAxisRight, mAxisRendererRight, content.right);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, AxisRenderer renderer, float x) {
        if (!axis.isEnabled()) return;
        if (axis.isDrawAxisLineEnabled()) {
            linePaint.setColor(axis.getAxisLineColor());
            canvas.drawLine(x, content.top, x, content.bottom, linePaint);
        }
        if (axis.isDrawLabelsEnabled()) {
            Paint paint = labelPaint(axis, renderer);
            boolean left = axis == mAxisLeft;
            paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float labelX = left ? x - dp(axis.getXOffset()) : x + dp(axis.getXOffset());
            for (int i = 0; i < axis.getLabelCount(); i++) {
                float value = labelValue(axis, i);
                canvas.drawText(label(axis, value), labelX, pixelY(value, axis) + paint.getTextSize() / 3, paint);
            }
        }
    }
}
