/*
 * Draws each day cell of the calendar library's month grid as a centred circle plus the day
 * number. onPreviewHook computes one radius that both the scheme and the selection circles reuse.
 * Text paint is chosen by state: selection overrides everything, then today, then current versus
 * other month.
 */
package com.obravik.home_module.ui.attendance.help;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class CustomMonthView extends MonthView {

    /**
     * Circle radius in pixels, shared by onDrawScheme and onDrawSelected; stays 0 until
     * onPreviewHook runs.
     */
    private int mRadius;

    public CustomMonthView(Context context) {
        super(context);
        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        // A SOLID blur fills the circle and adds a 25-pixel glow around it; the software layer set
        // above is what lets this mask filter render.
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    public void onPreviewHook() {
        // Integer math, dividing first: a 100x80 cell gives 80/5=16, then 16*2=32. Any side under
        // 5 yields a radius of 0.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onLoopStart(int x, int y) {

    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The centre uses integer halves, so a cell 101 wide starting at x=0 is centred at 50.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Draws the selected circle with the blurred selection paint, centred exactly like the
        // scheme circle.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // mTextBaseLine is an offset within the cell, so adding y places the baseline in the
        // current row.
        float top = y + mTextBaseLine;

        // A selected day always uses the selected text paint, even when it is today or has a
        // scheme.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mSelectTextPaint);
        } else {
            if (hasScheme) {
                // For marked days, today wins; other days in the current month use the scheme
                // paint, and days from adjacent months use the other-month paint even when marked.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, calendar.isCurrentDay() ? mCurDayTextPaint :
                        calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            } else {
                // Unmarked days follow the same order, except current-month days use the plain
                // month paint instead of the scheme paint.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top,
                        calendar.isCurrentDay() ? mCurDayTextPaint :
                                calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);

            }
        }
    }
}
