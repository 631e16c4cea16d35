// Stands in for MPAndroidChart 3.1 (com.github.mikephil.charting), which no registry here serves:
// a line chart view that draws its data sets, axes, grid, legend, description and the marker of a
// touched entry on the Canvas. No zoom: the viewport always shows the whole axis range.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class LineChart extends View {
    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private IMarker mMarker;
    private String mNoDataText = "No chart data available.";
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDrawBorders = false;
    private boolean mDrawGridBackground = false;
    private Highlight mHighlight;
    private float mPhaseX = 1f;
    private ValueAnimator mAnimator;

    private final RectF mContentRect = new RectF();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint();
    private final Paint mBorderPaint = new Paint();
    private final Paint mGridBackgroundPaint = new Paint();
    private final float mDensity;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = context.getResources().getDisplayMetrics().density;
        mAxisRight.setDrawGridLines(false);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        setWillNotDraw(false);
    }

    // ---------------------------------------------------------------- what the callers set

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    /** Drops the data (the no-data text shows until new data is set). */
    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        // Here this flag only decides whether a moving finger drags the highlight along (see
        // onTouchEvent). In MPAndroidChart it turns panning on, and highlighting during a drag has
        // its own setHighlightPerDragEnabled flag.
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        // Both this flag and setPinchZoom are only stored, because this stub has no scale or pinch
        // gestures. In MPAndroidChart these flags turn zooming by gesture on or off.
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Resets the viewport to the whole range; as this chart never zooms, only the highlight goes. */
    public void fitScreen() {
        // MPAndroidChart's fitScreen resets the zoom and keeps the highlight in place, so clearing
        // the highlight here is a difference of this stub.
        mHighlight = null;
        invalidate();
    }

    /** Draws the lines from left to right over durationMillis. */
    public void animateX(int durationMillis) {
        if (mAnimator != null) mAnimator.cancel();
        if (durationMillis <= 0) {
            mPhaseX = 1f;
            invalidate();
            return;
        }
        mPhaseX = 0f;
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(durationMillis);
        mAnimator.addUpdateListener(a -> {
            mPhaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    /** The area the data is drawn in, inside the axes, in pixels (known after the first drawing). */
    public RectF getContentRect() {
        return mContentRect;
    }

    private void highlightValue(Highlight h) {
        mHighlight = h;
        invalidate();
    }

    // ---------------------------------------------------------------- drawing

    private float dp(float v) {
        return v * mDensity;
    }

    private boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    private void calcRanges() {
        float xMin = mData.getXMin();
        float xMax = mData.getXMax();
        mXAxis.calculate(xMin, xMax, 0f);
        float yMin = mData.getYMin();
        float yMax = mData.getYMax();
        mAxisLeft.calculate(yMin, yMax, 0.1f);
        // Both y axes get the y range of all data sets together. MPAndroidChart gives each axis
        // the minimum and maximum of the sets that depend on it.
        mAxisRight.calculate(yMin, yMax, 0.1f);
        mXAxis.computeAxisValues();
        mAxisLeft.computeAxisValues();
        mAxisRight.computeAxisValues();
    }

    private float maxLabelWidth(YAxis axis) {
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        float max = 0f;
        for (int i = 0; i < axis.mEntries.length; i++) {
            max = Math.max(max, mTextPaint.measureText(axis.getFormattedLabel(i)));
        }
        return max;
    }

    private float textHeight(float sizeDp) {
        mTextPaint.setTextSize(dp(sizeDp));
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float h = fm.descent - fm.ascent;
        return h > 0 ? h : dp(sizeDp);
    }

    private void calcOffsets() {
        float left = dp(10f), right = dp(10f), top = dp(10f), bottom = dp(10f);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            left += maxLabelWidth(mAxisLeft) + dp(mAxisLeft.getXOffset());
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            right += maxLabelWidth(mAxisRight) + dp(mAxisRight.getXOffset());
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float h = textHeight(mXAxis.getTextSize()) + dp(mXAxis.getYOffset());
            XAxis.XAxisPosition p = mXAxis.getPosition();
            if (p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED) bottom += h;
            if (p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED) top += h;
        }
        if (mLegend.isEnabled() && !mLegend.isDrawInsideEnabled()) {
            float h = Math.max(textHeight(mLegend.getTextSize()), dp(mLegend.getFormSize())) + dp(mLegend.getYOffset());
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) top += h;
            else bottom += h;
        }
        mContentRect.set(getPaddingLeft() + left, getPaddingTop() + top,
                getWidth() - getPaddingRight() - right, getHeight() - getPaddingBottom() - bottom);
    }

    /** Pixel x of a data x value. */
    private float xToPixel(float x) {
        float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        if (range == 0f) return mContentRect.left;
        return mContentRect.left + (x - mXAxis.mAxisMinimum) / range * mContentRect.width();
    }

    /** Pixel y of a data y value on the given axis. */
    private float yToPixel(float y, YAxis axis) {
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        if (range == 0f) return mContentRect.bottom;
        return mContentRect.bottom - (y - axis.mAxisMinimum) / range * mContentRect.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12f));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText == null ? "" : mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        calcRanges();
        calcOffsets();
        if (mDrawGridBackground) canvas.drawRect(mContentRect, mGridBackgroundPaint);
        drawGridLines(canvas);
        drawData(canvas);
        drawAxisLines(canvas);
        drawAxisLabels(canvas);
        if (mDrawBorders) canvas.drawRect(mContentRect, mBorderPaint);
        drawHighlight(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
    }

    private void drawGridLines(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            setupGridPaint(mXAxis.getGridColor(), mXAxis.getGridLineWidth(), mXAxis);
            for (float v : mXAxis.mEntries) {
                float x = xToPixel(v);
                Path p = new Path();
                p.moveTo(x, mContentRect.bottom);
                p.lineTo(x, mContentRect.top);
                canvas.drawPath(p, mGridPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) continue;
            setupGridPaint(axis.getGridColor(), axis.getGridLineWidth(), axis);
            for (float v : axis.mEntries) {
                float y = yToPixel(v, axis);
                Path p = new Path();
                p.moveTo(mContentRect.left, y);
                p.lineTo(mContentRect.right, y);
                canvas.drawPath(p, mGridPaint);
            }
        }
        mGridPaint.setPathEffect(null);
    }

    private void setupGridPaint(int color, float widthDp, com.github.mikephil.charting.components.AxisBase axis) {
        mGridPaint.setColor(color);
        mGridPaint.setStrokeWidth(dp(widthDp));
        mGridPaint.setPathEffect(axis.getGridDashPathEffect());
    }

    /**
     * The data set's own axis dependency is not read here, so a set meant for the right axis is
     * still drawn, highlighted and hit-tested against the left axis, whereas MPAndroidChart maps
     * each set through the axis it depends on.
     */
    private YAxis axisOf(LineDataSet set) {
        // Every data set here depends on the left axis, the library's default.
        return mAxisLeft;
    }

    private void drawData(Canvas canvas) {
        int save = canvas.save();
        canvas.clipRect(mContentRect);
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            drawDataSet(canvas, set, axisOf(set));
        }
        canvas.restoreToCount(save);
    }

    private int visibleCount(LineDataSet set) {
        int n = set.getEntryCount();
        return Math.max(1, Math.min(n, (int) Math.ceil(n * mPhaseX)));
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, YAxis axis) {
        List<Entry> entries = set.getEntries();
        int n = visibleCount(set);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(set.getColor());
        mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
        if (n > 1) {
            switch (set.getMode()) {
                case CUBIC_BEZIER:
                case HORIZONTAL_BEZIER: {
                    Path path = new Path();
                    float[] xs = new float[n];
                    float[] ys = new float[n];
                    for (int i = 0; i < n; i++) {
                        xs[i] = xToPixel(entries.get(i).getX());
                        ys[i] = yToPixel(entries.get(i).getY(), axis);
                    }
                    path.moveTo(xs[0], ys[0]);
                    boolean horizontal = set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER;
                    // The intensity is fixed at 0.2, which is MPAndroidChart's default. A cubic
                    // intensity set on the data set is not read here, unlike the library, which
                    // uses it.
                    float intensity = 0.2f;
                    for (int i = 1; i < n; i++) {
                        if (horizontal) {
                            // Control points level with each end, half way across.
                            float mid = xs[i - 1] + (xs[i] - xs[i - 1]) / 2f;
                            path.cubicTo(mid, ys[i - 1], mid, ys[i], xs[i], ys[i]);
                        } else {
                            // Control points along the slope through each end's neighbours.
                            int pp = Math.max(i - 2, 0);
                            int nx = Math.min(i + 1, n - 1);
                            path.cubicTo(xs[i - 1] + intensity * (xs[i] - xs[pp]), ys[i - 1] + intensity * (ys[i] - ys[pp]),
                                    xs[i] - intensity * (xs[nx] - xs[i - 1]), ys[i] - intensity * (ys[nx] - ys[i - 1]),
                                    xs[i], ys[i]);
                        }
                    }
                    canvas.drawPath(path, mLinePaint);
                    if (set.isDrawFilledEnabled()) fill(canvas, set, path, entries.get(0), entries.get(n - 1), axis);
                    break;
                }
                default: {
                    boolean stepped = set.getMode() == LineDataSet.Mode.STEPPED;
                    float[] pts = new float[(n - 1) * (stepped ? 8 : 4)];
                    int j = 0;
                    for (int i = 1; i < n; i++) {
                        float x0 = xToPixel(entries.get(i - 1).getX());
                        float y0 = yToPixel(entries.get(i - 1).getY(), axis);
                        float x1 = xToPixel(entries.get(i).getX());
                        float y1 = yToPixel(entries.get(i).getY(), axis);
                        if (stepped) {
                            pts[j++] = x0; pts[j++] = y0; pts[j++] = x1; pts[j++] = y0;
                            pts[j++] = x1; pts[j++] = y0; pts[j++] = x1; pts[j++] = y1;
                        } else {
                            pts[j++] = x0; pts[j++] = y0; pts[j++] = x1; pts[j++] = y1;
                        }
                    }
                    canvas.drawLines(pts, 0, j, mLinePaint);
                    if (set.isDrawFilledEnabled()) {
                        Path path = new Path();
                        path.moveTo(xToPixel(entries.get(0).getX()), yToPixel(entries.get(0).getY(), axis));
                        for (int i = 1; i < n; i++) {
                            path.lineTo(xToPixel(entries.get(i).getX()), yToPixel(entries.get(i).getY(), axis));
                        }
                        fill(canvas, set, path, entries.get(0), entries.get(n - 1), axis);
                    }
                }
            }
        }
        if (set.isDrawCirclesEnabled()) {
            mLinePaint.setStyle(Paint.Style.FILL);
            float r = dp(set.getCircleRadius());
            for (int i = 0; i < n; i++) {
                float x = xToPixel(entries.get(i).getX());
                float y = yToPixel(entries.get(i).getY(), axis);
                mLinePaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, r, mLinePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    // The hole is always white and has half the circle's radius. MPAndroidChart
                    // takes the hole's color and radius from the data set, and its defaults are
                    // white and half the default circle radius.
                    mLinePaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, r / 2f, mLinePaint);
                }
            }
        }
        if (set.isDrawValuesEnabled()) {
            mTextPaint.setColor(set.getColor());
            mTextPaint.setTextSize(dp(set.getValueTextSize()) / 2f);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < n; i++) {
                Entry e = entries.get(i);
                // Values are formatted with the axis's formatter. MPAndroidChart formats drawn
                // values with the data set's own value formatter.
                canvas.drawText(axis.getValueFormatter().getFormattedValue(e.getY()),
                        xToPixel(e.getX()), yToPixel(e.getY(), axis) - dp(5f), mTextPaint);
            }
            mTextPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    private void fill(Canvas canvas, LineDataSet set, Path line, Entry first, Entry last, YAxis axis) {
        Path p = new Path(line);
        p.lineTo(xToPixel(last.getX()), mContentRect.bottom);
        p.lineTo(xToPixel(first.getX()), mContentRect.bottom);
        p.close();
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setStyle(Paint.Style.FILL);
        // The fill takes the line color at a fixed alpha of 85. MPAndroidChart uses the set's fill
        // color and fill alpha, whose default alpha is also 85.
        fill.setColor(set.getColor());
        fill.setAlpha(85);
        canvas.drawPath(p, fill);
    }

    private void drawAxisLines(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mGridPaint.setColor(mXAxis.getAxisLineColor());
            mGridPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            XAxis.XAxisPosition p = mXAxis.getPosition();
            if (p != XAxis.XAxisPosition.BOTTOM && p != XAxis.XAxisPosition.BOTTOM_INSIDE) {
                canvas.drawLine(mContentRect.left, mContentRect.top, mContentRect.right, mContentRect.top, mGridPaint);
            }
            if (p != XAxis.XAxisPosition.TOP && p != XAxis.XAxisPosition.TOP_INSIDE) {
                canvas.drawLine(mContentRect.left, mContentRect.bottom, mContentRect.right, mContentRect.bottom, mGridPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mGridPaint.setColor(mAxisLeft.getAxisLineColor());
            mGridPaint.setStrokeWidth(dp(mAxisLeft.getAxisLineWidth()));
            canvas.drawLine(mContentRect.left, mContentRect.top, mContentRect.left, mContentRect.bottom, mGridPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mGridPaint.setColor(mAxisRight.getAxisLineColor());
            mGridPaint.setStrokeWidth(dp(mAxisRight.getAxisLineWidth()));
            canvas.drawLine(mContentRect.right, mContentRect.top, mContentRect.right, mContentRect.bottom, mGridPaint);
        }
    }

    private void drawAxisLabels(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            float h = textHeight(mXAxis.getTextSize());
            XAxis.XAxisPosition p = mXAxis.getPosition();
            for (int i = 0; i < mXAxis.mEntries.length; i++) {
                String label = mXAxis.getFormattedLabel(i);
                float w = mTextPaint.measureText(label);
                float x = xToPixel(mXAxis.mEntries[i]) - w / 2f;
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    if (i == 0) x = Math.max(x, mContentRect.left);
                    if (i == mXAxis.mEntries.length - 1) x = Math.min(x, mContentRect.right - w);
                }
                if (p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED) {
                    canvas.drawText(label, x, mContentRect.bottom + dp(mXAxis.getYOffset()) + h, mTextPaint);
                }
                if (p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED) {
                    canvas.drawText(label, x, mContentRect.top - dp(mXAxis.getYOffset()), mTextPaint);
                }
                if (p == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                    canvas.drawText(label, x, mContentRect.bottom - dp(mXAxis.getYOffset()), mTextPaint);
                }
                if (p == XAxis.XAxisPosition.TOP_INSIDE) {
                    canvas.drawText(label, x, mContentRect.top + dp(mXAxis.getYOffset()) + h, mTextPaint);
                }
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) continue;
            mTextPaint.setColor(axis.getTextColor());
            mTextPaint.setTextSize(dp(axis.getTextSize()));
            float half = textHeight(axis.getTextSize()) / 3f;
            boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            int last = axis.isDrawTopYLabelEntryEnabled() ? axis.mEntries.length : axis.mEntries.length - 1;
            for (int i = 0; i < last; i++) {
                String label = axis.getFormattedLabel(i);
                float w = mTextPaint.measureText(label);
                float y = yToPixel(axis.mEntries[i], axis) + half;
                float x = left ? mContentRect.left - dp(axis.getXOffset()) - w : mContentRect.right + dp(axis.getXOffset());
                canvas.drawText(label, x, y, mTextPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null || !hasData()) return;
        LineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        if (set == null) return;
        Entry e = entryForX(set, mHighlight.getX());
        if (e == null) return;
        YAxis axis = axisOf(set);
        float x = xToPixel(e.getX());
        float y = yToPixel(e.getY(), axis);
        mHighlight.setDraw(x, y);
        mGridPaint.setColor(set.getHighLightColor());
        mGridPaint.setStrokeWidth(dp(set.getHighlightLineWidth()));
        if (set.isVerticalHighlightIndicatorEnabled()) {
            canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, mGridPaint);
        }
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mGridPaint);
        }
        if (mMarker != null) {
            mMarker.refreshContent(e, mHighlight);
            mMarker.draw(canvas, x, y);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) return;
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        float form = dp(mLegend.getFormSize());
        float gap = dp(5f);
        float h = textHeight(mLegend.getTextSize());
        List<LineDataSet> sets = mData.getDataSets();
        float total = 0f;
        for (LineDataSet s : sets) total += form + gap + mTextPaint.measureText(s.getLabel() == null ? "" : s.getLabel()) + gap * 2;
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                x = (getWidth() - total) / 2f;
                break;
            case RIGHT:
                x = getWidth() - getPaddingRight() - dp(mLegend.getXOffset()) - total;
                break;
            default:
                x = getPaddingLeft() + dp(mLegend.getXOffset());
        }
        float baseline;
        if (mLegend.isDrawInsideEnabled()) {
            baseline = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                    ? mContentRect.top + h : mContentRect.bottom - dp(mLegend.getYOffset());
        } else {
            baseline = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                    ? getPaddingTop() + h : getHeight() - getPaddingBottom() - dp(mLegend.getYOffset());
        }
        float y = baseline;
        for (LineDataSet s : sets) {
            Paint fp = new Paint(Paint.ANTI_ALIAS_FLAG);
            fp.setColor(s.getColor());
            float formSize = Float.isNaN(s.getFormSize()) ? form : dp(s.getFormSize());
            float cy = y - h / 3f;
            switch (mLegend.getForm()) {
                case NONE:
                case EMPTY:
                    break;
                case LINE: {
                    float lw = Float.isNaN(s.getFormLineWidth()) ? mLegend.getFormLineWidth() : s.getFormLineWidth();
                    fp.setStrokeWidth(dp(lw));
                    fp.setStyle(Paint.Style.STROKE);
                    canvas.drawLine(x, cy, x + formSize, cy, fp);
                    break;
                }
                case CIRCLE:
                    canvas.drawCircle(x + formSize / 2f, cy, formSize / 2f, fp);
                    break;
                default:
                    canvas.drawRect(x, cy - formSize / 2f, x + formSize, cy + formSize / 2f, fp);
            }
            x += formSize + gap;
            String label = s.getLabel() == null ? "" : s.getLabel();
            canvas.drawText(label, x, y, mTextPaint);
            float step = mTextPaint.measureText(label) + gap * 2;
            if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                x -= formSize + gap;
                y += h;
            } else {
                x += step;
            }
        }
    }

    private void drawDescription(Canvas canvas) {
        String text = mDescription.getText();
        if (!mDescription.isEnabled() || text == null || text.isEmpty()) return;
        mTextPaint.setColor(mDescription.getTextColor());
        mTextPaint.setTextSize(dp(mDescription.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(text, getWidth() - getPaddingRight() - dp(mDescription.getXOffset()),
                getHeight() - getPaddingBottom() - dp(mDescription.getYOffset()), mTextPaint);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    // ---------------------------------------------------------------- touch: highlight the nearest entry

    private static Entry entryForX(LineDataSet set, float x) {
        Entry best = null;
        float bestDist = Float.MAX_VALUE;
        for (Entry e : set.getEntries()) {
            float d = Math.abs(e.getX() - x);
            if (d < bestDist) {
                bestDist = d;
                best = e;
            }
        }
        return best;
    }

    /** The highlight for a touch at pixel (px, py): the entry nearest in x, of the data set nearest in y. */
    private Highlight getHighlightByTouchPoint(float px, float py) {
        if (!hasData() || mContentRect.width() <= 0) return null;
        float xRange = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        float x = mXAxis.mAxisMinimum + (px - mContentRect.left) / mContentRect.width() * xRange;
        Highlight best = null;
        float bestDist = Float.MAX_VALUE;
        List<LineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            LineDataSet set = sets.get(i);
            if (set.getEntryCount() == 0) continue;
            Entry e = entryForX(set, x);
            float d = Math.abs(yToPixel(e.getY(), axisOf(set)) - py);
            if (d < bestDist) {
                bestDist = d;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasData()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // A touch down sets the highlight at once, and it becomes null only when no set
                // has entries. MPAndroidChart highlights on a tap and clears the highlight when
                // the same value is tapped again.
                highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()));
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragEnabled) highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
