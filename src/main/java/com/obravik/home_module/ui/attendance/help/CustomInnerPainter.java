/*
 * Implements the calendar library's CalendarPainter, routing every kind of day cell through
 * drawDay. drawDay draws the day number, a filled circle when the day is selected, and a small dot
 * below the number when the date string appears in one of three lists. setPointList replaces those
 * lists and invalidates the calendar if it is a View, and the next draw reads the new contents.
 */
package com.obravik.home_module.ui.attendance.help;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤日历的画笔：画日期数字、选中圈、今天，并在日期下方画状态小圆点。
 * 两组日期时：第一组红点（未打卡/异常），第二组绿点（已打卡/正常）；
 * 三组日期时：已打卡绿点、未打卡红点、无需打卡灰点。日期格式 yyyy-MM-dd。
 */
public class CustomInnerPainter implements CalendarPainter {

    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_TEXT_OTHER_MONTH = Color.parseColor("#CCCCCC");
    /**
     * COLOR_SELECTED and COLOR_GREEN hold the same value, so a green dot matches the selection
     * circle.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#75D126");
    private static final int COLOR_RED = Color.parseColor("#FF0000");
    private static final int COLOR_GREEN = Color.parseColor("#75D126");
    private static final int COLOR_GRAY = Color.parseColor("#999999");

    /**
     * 使用该画笔的日历控件（月历或可折叠日历），点位变化后让它重绘
     */
    private final Object calendar;
    private final Paint textPaint;
    private final Paint circlePaint;
    /**
     * This is 2.5dp in pixels, and it sets both the dot radius and the margin inside the selection
     * circle.
     */
    private final float pointRadius;

    /**
     * These hold date strings matched against LocalDate.toString(), which uses the ISO yyyy-MM-dd
     * form. A date found in several lists is drawn red first, then green, then gray.
     */
    private final List<String> redPointList = new ArrayList<>();
    private final List<String> greenPointList = new ArrayList<>();
    private final List<String> grayPointList = new ArrayList<>();

    public CustomInnerPainter(Context context, Object calendar) {
        this.calendar = calendar;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics()));
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.FILL);
        pointRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, context.getResources().getDisplayMetrics());
    }

    /**
     * @param redList   红点日期（未打卡/异常）
     * @param greenList 绿点日期（已打卡/正常）
     */
    public void setPointList(List<String> redList, List<String> greenList) {
        setLists(redList, greenList, null);
    }

    /**
     * @param clockedList   已打卡（绿点）
     * @param noClockedList 未打卡（红点）
     * @param noClickList   无需打卡（灰点）
     */
    public void setPointList(List<String> clockedList, List<String> noClockedList, List<String> noClickList) {
        // Note the order: the first list goes to green and the second to red, the reverse of the
        // two-list form, which also clears gray.
        setLists(noClockedList, clockedList, noClickList);
    }

    /**
     * Copies the caller's lists instead of keeping them, so later changes to those lists have no
     * effect until the next call. A null list counts as empty.
     */
    private void setLists(List<String> red, List<String> green, List<String> gray) {
        redPointList.clear();
        greenPointList.clear();
        grayPointList.clear();
        if (red != null) redPointList.addAll(red);
        if (green != null) greenPointList.addAll(green);
        if (gray != null) grayPointList.addAll(gray);
        if (calendar instanceof View) {
            ((View) calendar).invalidate();
        }
    }

    @Override
    public void onDrawToday(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList) {
        boolean selected = selectedDateList != null && selectedDateList.contains(localDate);
        // An unselected today draws its number in the selection green. A selected today is drawn
        // white on the circle.
        drawDay(canvas, rectF, localDate, selected, selected ? Color.WHITE : COLOR_SELECTED);
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList) {
        boolean selected = selectedDateList != null && selectedDateList.contains(localDate);
        drawDay(canvas, rectF, localDate, selected, selected ? Color.WHITE : COLOR_TEXT);
    }

    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate localDate, List<LocalDate> selectedDateList) {
        // Days outside the month never get a selection circle, but they still get a dot if their
        // date is listed.
        drawDay(canvas, rectF, localDate, false, COLOR_TEXT_OTHER_MONTH);
    }

    @Override
    public void onDrawDisableDate(Canvas canvas, RectF rectF, LocalDate localDate) {
        drawDay(canvas, rectF, localDate, false, COLOR_TEXT_OTHER_MONTH);
    }

    private void drawDay(Canvas canvas, RectF rectF, LocalDate localDate, boolean selected, int textColor) {
        float centerX = rectF.centerX();
        float centerY = rectF.centerY();
        if (selected) {
            circlePaint.setColor(COLOR_SELECTED);
            // The radius leaves one dot radius of margin. For example, a 48 by 40 px cell with
            // pointRadius 5 gives 20 - 5 = 15.
            canvas.drawCircle(centerX, centerY, Math.min(rectF.width(), rectF.height()) / 2 - pointRadius, circlePaint);
        }
        textPaint.setColor(textColor);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // This centers the text vertically. With font top -20 and bottom 6, baseline = centerY -
        // (-14)/2 = centerY + 7.
        float baseline = centerY - (metrics.top + metrics.bottom) / 2;
        canvas.drawText(String.valueOf(localDate.getDayOfMonth()), centerX, baseline, textPaint);

        String date = localDate.toString();
        int pointColor;
        if (redPointList.contains(date)) {
            pointColor = COLOR_RED;
        } else if (greenPointList.contains(date)) {
            pointColor = COLOR_GREEN;
        } else if (grayPointList.contains(date)) {
            pointColor = COLOR_GRAY;
        } else {
            return;
        }
        circlePaint.setColor(selected ? Color.WHITE : pointColor);
        // The dot sits three radii below the baseline, which is 15 px for pointRadius 5. On a
        // selected day it turns white so it shows against the circle.
        canvas.drawCircle(centerX, baseline + pointRadius * 3, pointRadius, circlePaint);
    }
}
