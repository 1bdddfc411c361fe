/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, served only from JitPack,
 * not from Maven Central). A pie chart: slices from the top (or the rotation
 * angle) clockwise, an optional hole with a centre text, and a tap on a slice selects it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Pair;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadiusPercent = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadiusPercent = 55f;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private int centerTextColor = Color.BLACK;
    private float centerTextSize = 12f;
    private Typeface centerTextTypeface;
    private float centerTextOffsetX;
    private float centerTextOffsetY;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private Typeface entryLabelTypeface;
    private float rotationAngle = 270f;
    /**
     * The value is stored only: nothing here rotates the pie by touch, whereas the library lets a
     * drag spin the chart when this is on.
     */
    private boolean rotationEnabled = true;
    private float maxAngle = 360f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setCenterTextSize(float sizeDp) {
        centerTextSize = sizeDp;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setCenterTextOffset(float x, float y) {
        centerTextOffsetX = x;
        centerTextOffsetY = y;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float sizeDp) {
        entryLabelTextSize = sizeDp;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        entryLabelTypeface = typeface;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setMaxAngle(float angle) {
        maxAngle = Math.max(90f, Math.min(360f, angle));
    }

    @Override
    protected float[] contentRoom() {
        return new float[]{0f, 0f, 0f, 0f};
    }

    private RectF circleBox() {
        RectF c = mViewPortHandler.getContentRect();
        float r = Math.min(c.width(), c.height()) / 2f;
        return new RectF(c.centerX() - r, c.centerY() - r, c.centerX() + r, c.centerY() + r);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        if (set == null || sum <= 0f) return;
        RectF box = circleBox();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTextAlign(Paint.Align.CENTER);
        float angle = rotationAngle;
        float r = box.width() / 2f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getY() / sum * maxAngle * mAnimator.getPhaseY();
            paint.setColor(set.getColor(i));
            canvas.drawArc(box, angle, sweep, true, paint);
            double mid = Math.toRadians(angle + sweep / 2f);
            float lx = box.centerX() + (float) Math.cos(mid) * r * 0.75f;
            float ly = box.centerY() + (float) Math.sin(mid) * r * 0.75f;
            if (set.isDrawValuesEnabled()) {
                text.setColor(set.getValueTextColor());
                text.setTextSize(set.getValueTextSize() * mDensity);
                float shown = usePercentValues ? e.getY() / sum * 100f : e.getY();
                String value = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(shown, e, 0, mViewPortHandler)
                        : String.valueOf(shown);
                canvas.drawText(value == null ? "" : value, lx, ly, text);
            }
            if (drawEntryLabels && e.getLabel() != null) {
                text.setColor(entryLabelColor);
                text.setTypeface(entryLabelTypeface);
                text.setTextSize(entryLabelTextSize * mDensity);
                canvas.drawText(e.getLabel(), lx, ly + text.getTextSize(), text);
            }
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(box.centerX(), box.centerY(), r * transparentCircleRadiusPercent / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(box.centerX(), box.centerY(), r * holeRadiusPercent / 100f, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            text.setColor(centerTextColor);
            text.setTypeface(centerTextTypeface);
            text.setTextSize(centerTextSize * mDensity);
            float y = box.centerY() + centerTextOffsetY * mDensity;
            // Only newlines break lines here, the first line sits on the centre's baseline, and
            // toString drops any styling spans; the library lays the text out with a StaticLayout
            // that wraps it within the hole and keeps the spans.
            for (String line : centerText.toString().split("\n")) {
                canvas.drawText(line, box.centerX() + centerTextOffsetX * mDensity, y, text);
                y += text.getTextSize();
            }
        }
        drawMarker(canvas);
    }

    /** A pie's legend names its slices: one entry per slice, in the slice's colour. */
    @Override
    protected List<Pair<Integer, String>> legendEntries() {
        List<Pair<Integer, String>> entries = new ArrayList<>();
        IPieDataSet set = mData.getDataSet();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null && !label.isEmpty()) entries.add(Pair.create(set.getColor(i), label));
        }
        return entries;
    }

    /** The slice under a tap, by its angle from the centre. */
    @Override
    protected Highlight highlightAt(float x, float y) {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        float sum = mData == null ? 0f : mData.getYValueSum();
        if (set == null || sum <= 0f) return null;
        RectF box = circleBox();
        float dx = x - box.centerX();
        float dy = y - box.centerY();
        if (Math.sqrt(dx * dx + dy * dy) > box.width() / 2f) return null;
        float a = (float) Math.toDegrees(Math.atan2(dy, dx));
        a = ((a - rotationAngle) % 360f + 360f) % 360f;
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getY() / sum * maxAngle;
            if (a >= start && a < start + sweep) {
                Highlight h = new Highlight(i, e.getY(), 0);
                h.setDraw(x, y);
                return h;
            }
            start += sweep;
        }
        return null;
    }

    /** Pie entries all have x 0: a pie highlight's x is the slice index. */
    @Override
    protected com.github.mikephil.charting.data.Entry entryFor(Highlight h) {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        return set == null ? null : set.getEntryForIndex((int) h.getX());
    }
}
