/*
 * Stand-in for the CalendarView library (com.haibin:calendarview, not on Maven Central): draws one
 * month as six rows of seven days. Subclasses draw the cells through the hooks below, with the
 * paints and the cell size held here.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws whatever 42 days CalendarView puts in items, always as six rows of seven. Row height is
 * fixed at 48dp and every paint colour is fixed in code, where the library takes these from
 * CalendarView's attributes. An ACTION_UP is mapped to a cell and handed to
 * CalendarView.onDayClick, and no long press is reported, unlike the library's long-click
 * listener.
 */
public abstract class MonthView extends View {

    protected Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFCCCCCC);
    protected Paint mSchemeTextPaint = textPaint(0xFF333333);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mCurDayTextPaint = textPaint(0xFF75D126);
    protected Paint mSelectedPaint = fillPaint(0xFF75D126);
    protected Paint mSchemePaint = fillPaint(0x6675D126);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    final List<Calendar> items = new ArrayList<>();
    Calendar selected;
    CalendarView calendarView;

    public MonthView(Context context) {
        super(context);
    }

    private Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(15 * getContextDensity());
        return paint;
    }

    private Paint fillPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    private float getContextDensity() {
        return getResources() == null ? 1 : getResources().getDisplayMetrics().density;
    }

    /** Called once before each drawing pass, after the cell size is known. */
    protected abstract void onPreviewHook();

    /** Called before each cell is drawn, with its top-left corner. */
    protected abstract void onLoopStart(int x, int y);

    /** Draws the selected cell; true lets the scheme be drawn over it too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, (int) (6 * 48 * getContextDensity()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / 6;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
        onPreviewHook();
        for (int i = 0; i < items.size(); i++) {
            Calendar calendar = items.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            onLoopStart(x, y);
            boolean isSelected = calendar.equals(selected);
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                mSchemePaint.setColor(calendar.getSchemeColor());
            }
            if (isSelected) {
                if (onDrawSelected(canvas, calendar, x, y, hasScheme) && hasScheme) {
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (hasScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int column = Math.min(6, (int) (event.getX() / mItemWidth));
            int row = Math.min(5, (int) (event.getY() / mItemHeight));
            int index = row * 7 + column;
            if (calendarView != null && index >= 0 && index < items.size()) {
                calendarView.onDayClick(items.get(index));
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
