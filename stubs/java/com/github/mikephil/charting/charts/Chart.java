/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, served only from JitPack,
 * not from Maven Central). The base of every chart view: it keeps its data,
 * description, legend and listener, draws a plain picture of the data (no gestures beyond a tap,
 * no animation: animations end at once), and a tap selects the nearest value.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {

    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final ChartAnimator mAnimator = new ChartAnimator(this::postInvalidate);
    protected final XAxis mXAxis = new XAxis();
    protected final float mDensity;
    protected Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    protected MarkerView mMarker;
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;
    private String noDataText = "No chart data available.";

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = context.getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(12f * mDensity);
    }

    /** Takes any chart data; a chart of the wrong kind draws what it can of it. */
    @SuppressWarnings("unchecked")
    public void setData(ChartData data) {
        mData = (T) data;
        mIndicesToHighlight = null;
        if (data != null) data.notifyDataChanged();
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data and the selection. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        this.mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    /**
     * The coefficient is stored only. Nothing here reads it, because no fling follows a drag,
     * whereas the library uses it to slow a fling down.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeft = offset;
    }

    public void setExtraTopOffset(float offset) {
        extraTop = offset;
    }

    public void setExtraRightOffset(float offset) {
        extraRight = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void animateX(int durationMillis) {
        mAnimator.animateXY(durationMillis, 0);
    }

    /**
     * This overload and the other easing ones drop the easing argument, while the library applies
     * the easing curve to the animation's progress.
     */
    public void animateX(int durationMillis, Easing.EasingOption easing) {
        mAnimator.animateXY(durationMillis, 0);
    }

    public void animateY(int durationMillis) {
        mAnimator.animateXY(0, durationMillis);
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        mAnimator.animateXY(0, durationMillis);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        mAnimator.animateXY(0, durationMillis);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        mAnimator.animateXY(durationMillisX, durationMillisY);
    }

    public void highlightValue(Highlight highlight) {
        highlightValue(highlight, false);
    }

    /** Selects the value (null clears); the listener hears it when callListener is true. */
    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry e = highlight == null ? null : entryFor(highlight);
        if (e == null) {
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = new Highlight[]{highlight};
        }
        if (callListener && mSelectionListener != null) {
            if (e == null) mSelectionListener.onNothingSelected();
            else mSelectionListener.onValueSelected(e, highlight);
        }
        invalidate();
    }

    public void highlightValues(Highlight[] highlights) {
        mIndicesToHighlight = highlights == null || highlights.length == 0 ? null : highlights;
        invalidate();
    }

    /** The entry a highlight points at: in its data set, the first entry with its x. */
    protected Entry entryFor(Highlight h) {
        if (mData == null) return null;
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) return null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            // Only an exact x match counts here, and the first entry with that x wins; the library
            // instead picks the entry with the closest x and, among entries sharing it, the one
            // closest to the highlight's y.
            if (e != null && e.getX() == h.getX()) return e;
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (50f * mDensity);
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, infoPaint);
            return;
        }
        float legendRoom = mLegend.isEnabled() ? (mLegend.getTextSize() + 8f) * mDensity : 0f;
        float[] room = contentRoom();
        mViewPortHandler.setChartDimens(getWidth(), getHeight(),
                (room[0] + extraLeft) * mDensity, (room[1] + extraTop) * mDensity,
                (room[2] + extraRight) * mDensity, (room[3] + extraBottom) * mDensity + legendRoom);
        drawContent(canvas);
        drawLegend(canvas);
        if (mDescription != null && mDescription.isEnabled() && mDescription.getText() != null) {
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(mDescription.getTextColor());
            p.setTextSize(mDescription.getTextSize() * mDensity);
            p.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - mDescription.getXOffset() * mDensity,
                    getHeight() - mDescription.getYOffset() * mDensity, p);
        }
    }

    /** Room (dp) kept free left, top, right and bottom of the content area. */
    protected abstract float[] contentRoom();

    protected abstract void drawContent(Canvas canvas);

    /** The value nearest to a tap in the content area, or null. */
    protected abstract Highlight highlightAt(float x, float y);

    /** The legend's entries, each a colour and its label: one per data set with a label. */
    protected List<Pair<Integer, String>> legendEntries() {
        List<Pair<Integer, String>> entries = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) entries.add(Pair.create(set.getColor(), set.getLabel()));
        }
        return entries;
    }

    /** A square of each legend entry's colour with its label, in a row along the bottom. */
    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) return;
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(mLegend.getTextSize() * mDensity);
        float form = mLegend.getFormSize() * mDensity;
        float x = mLegend.getXOffset() * mDensity;
        float y = getHeight() - mLegend.getYOffset() * mDensity - p.getTextSize() / 2;
        for (Pair<Integer, String> entry : legendEntries()) {
            p.setColor(entry.first);
            canvas.drawRect(x, y - form / 2, x + form, y + form / 2, p);
            x += form + mLegend.getFormToTextSpace() * mDensity;
            p.setColor(mLegend.getTextColor());
            canvas.drawText(entry.second, x, y + p.getTextSize() / 3, p);
            x += p.measureText(entry.second) + mLegend.getXEntrySpace() * mDensity;
        }
    }

    /** Draws the marker view at the first selected value's place. */
    protected void drawMarker(Canvas canvas) {
        if (mMarker == null || mIndicesToHighlight == null) return;
        // Only the first selected value gets a marker here, whereas the library draws a marker for
        // each highlighted value.
        Highlight h = mIndicesToHighlight[0];
        Entry e = entryFor(h);
        if (e == null) return;
        mMarker.refreshContent(e, h);
        mMarker.draw(canvas, h.getDrawX(), h.getDrawY());
    }

    protected String formatValue(IDataSet<? extends Entry> set, Entry e, int dataSetIndex) {
        if (set.getValueFormatter() != null) {
            return set.getValueFormatter().getFormattedValue(e.getY(), e, dataSetIndex, mViewPortHandler);
        }
        // With no formatter, a whole number prints without decimals (3.0 gives "3") and any other
        // value prints as the float's own string. The library instead gives each data set a
        // default formatter with a fixed number of decimals.
        float v = e.getY();
        return v == (long) v ? String.valueOf((long) v) : String.valueOf(v);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && highlightPerTapEnabled) {
            Highlight h = highlightAt(event.getX(), event.getY());
            if (h == null || (mIndicesToHighlight != null && sameAs(h, mIndicesToHighlight[0]))) {
                highlightValue(null, true);
            } else {
                highlightValue(h, true);
            }
        }
        return true;
    }

    private static boolean sameAs(Highlight a, Highlight b) {
        // Only x and data set index decide sameness here, whereas the library's Highlight.equalTo
        // also compares the stack and data indices.
        return a.getX() == b.getX() && a.getDataSetIndex() == b.getDataSetIndex();
    }
}
