/*
 * Draws each day cell of an ICalendar: an optional checked background, the day number and a mark
 * drawable chosen by which of three date lists holds the date. The callbacks that draw call
 * drawCheckedBackground (checked cells only), then drawSolar, then drawPoint, so the text and mark
 * land on top of the background. The public setters parse yyyy-MM-dd strings into LocalDate,
 * replace or extend the lists and maps, and then call mCalendar.notifyCalendar() so the calendar
 * redraws with the new state. All text shares one Paint, which drawSolar sets up again on every
 * call.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.necer.painter.CalendarPainter;

import com.necer.utils.Attrs;
import com.necer.utils.DrawableUtil;

import org.joda.time.LocalDate;

import androidx.core.content.ContextCompat;

public class ThreeTypeInnerPainter implements CalendarPainter {
    /**
     * Shared by every text draw; its alignment is CENTER, so the x passed to drawText is the
     * horizontal centre of the text.
     */
    private Paint mTextPaint;

    /**
     * The calendar's attributes, which supply colours, text size, alpha values, mark placement and
     * the drawable resource IDs loaded in the constructor.
     */
    private Attrs mAttrs;
    private com.necer.calendar.ICalendar mCalendar;

    private Drawable mDefaultCheckedBackground;
    private Drawable mTodayCheckedBackground;


    private Drawable mDefaultCheckedPoint;
    private Drawable mDefaultUnCheckedPoint;
    private Drawable mTodayCheckedPoint;
    private Drawable mTodayUnCheckedPoint;
    private Drawable noClickPoint;

    /**
     * Dates whose mark uses mDefaultCheckedPoint; drawPoint tests this list first, so it wins over
     * the other two lists for the same date.
     */
    private List<LocalDate> mSelectPointList;
    /**
     * Dates whose mark uses mDefaultUnCheckedPoint, unless they are also in mSelectPointList.
     */
    private List<LocalDate> mNoSelectPointList;
    /**
     * Dates drawn with no mark and with the day number forced to the disabled colour and alpha,
     * unless they are also in one of the other lists.
     */
    private List<LocalDate> mNoClickPointList;
    /**
     * Per-date lunar text and colour, filled by setReplaceLunarStrMap and setReplaceLunarColorMap.
     */
    private Map<LocalDate, String> mReplaceLunarStrMap;
    private Map<LocalDate, Integer> mReplaceLunarColorMap;
    private Map<LocalDate, String> mStretchStrMap;


    /**
     * 0xff is alpha 255, fully opaque; it is passed for every cell that is not disabled.
     */
    private int noAlphaColor = 0xff;

    public ThreeTypeInnerPainter(Context context, com.necer.calendar.ICalendar calendar) {
        // Drawables are resolved once below from resource IDs in mAttrs, while colours and sizes
        // are read from mAttrs on each draw.
        this.mAttrs = calendar.getAttrs();
        this.mCalendar = calendar;

        //文字画笔
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mSelectPointList = new ArrayList<>();
        mNoSelectPointList = new ArrayList<>();
        mNoClickPointList = new ArrayList<>();
        mReplaceLunarStrMap = new HashMap<>();
        mReplaceLunarColorMap = new HashMap<>();
        mStretchStrMap = new HashMap<>();

        mDefaultCheckedBackground = ContextCompat.getDrawable(context, mAttrs.defaultCheckedBackground);
        mTodayCheckedBackground = ContextCompat.getDrawable(context, mAttrs.todayCheckedBackground);

        mDefaultCheckedPoint = ContextCompat.getDrawable(context, mAttrs.defaultCheckedPoint);
        mDefaultUnCheckedPoint = ContextCompat.getDrawable(context, mAttrs.defaultUnCheckedPoint);
        mTodayCheckedPoint = ContextCompat.getDrawable(context, mAttrs.todayCheckedPoint);
        mTodayUnCheckedPoint = ContextCompat.getDrawable(context, mAttrs.todayUnCheckedPoint);
        noClickPoint = ContextCompat.getDrawable(context, mAttrs.defaultUnCheckedPoint);
    }

    /**
     * 绘制点击的背景
     */
    private void drawCheckedBackground(Canvas canvas, Drawable checked, RectF rect, int alpha) {
        // The bounds are worked out from the drawable and the cell centre, so the background is
        // placed from the middle of the cell.
        Rect bound = DrawableUtil.getDrawableBounds((int) rect.centerX(), (int) rect.centerY(),
                checked);

        checked.setBounds(bound);
        // Alpha is set on every draw because the same Drawable instance is reused for every
        // checked cell.
        checked.setAlpha(alpha);
        checked.draw(canvas);
    }

    /**
     * 绘制日程标记
     */
    private void drawPoint(Canvas canvas, RectF rect, LocalDate date, Drawable cellPoint, int alpha) {
        // The checked list is tested first, then mNoSelectPointList; a date in neither gets no
        // mark, and neither does a date found only in mNoClickPointList.
        if (mSelectPointList.contains(date)) {
            cellPoint =mDefaultCheckedPoint;
            // When mAttrs.pointLocation is 201 the mark is mAttrs.pointSpacing below the cell centre; otherwise it is
            // mAttrs.pointSpacing above.
            float y = mAttrs.pointLocation == 201 ? rect.centerY() + mAttrs.pointSpacing : rect.centerY() - mAttrs.pointSpacing;
            Rect bounds = DrawableUtil.getDrawableBounds(
                    (int) rect.centerX(),
                    (int) y,
                    cellPoint);
            cellPoint.setBounds(bounds);
            cellPoint.setAlpha(alpha);
            cellPoint.draw(canvas);
        }else if (mNoSelectPointList.contains(date)) {
            cellPoint =mDefaultUnCheckedPoint;
            float y = mAttrs.pointLocation == 201 ? rect.centerY() + mAttrs.pointSpacing : rect.centerY() - mAttrs.pointSpacing;
            Rect bounds = DrawableUtil.getDrawableBounds(
                    (int) rect.centerX(),
                    (int) y,
                    cellPoint);
            cellPoint.setBounds(bounds);
            cellPoint.setAlpha(alpha);
            cellPoint.draw(canvas);
        }else if (mNoClickPointList.contains(date)) {
            // 不可点击的日期不绘制标记
        }

    }

    /**
     * 绘制素历
     */
    private void drawSolar(Canvas canvas, RectF rect, LocalDate date, @ColorInt int color, int alpha) {

        // mTextPaint is shared, so colour, alpha, size and bold are reset on every call. Dates in
        // mNoClickPointList always use mAttrs.defaultUnCheckedSolarTextColor and mAttrs.disabledAlphaColor, whatever colour and alpha were
        // passed.
        if (mNoClickPointList.contains(date)){
            mTextPaint.setColor(mAttrs.defaultUnCheckedSolarTextColor);
            mTextPaint.setAlpha(mAttrs.disabledAlphaColor);
            mTextPaint.setTextSize(mAttrs.solarTextSize);
            mTextPaint.setFakeBoldText(mAttrs.solarTextBold);
            // The day of month is written without padding, e.g. 5 rather than 05.
            String text = "" + date.getDayOfMonth();
            float x = rect.centerX();
            // If mAttrs.showLunar is set, the cell centre is used directly as the baseline; otherwise the
            // text is centred vertically.
            float y = mAttrs.showLunar ? rect.centerY() : getTextBaseLineY(rect.centerY());
            canvas.drawText(text, x, y, mTextPaint);
        }else {
            mTextPaint.setColor(color);
            mTextPaint.setAlpha(alpha);
            mTextPaint.setTextSize(mAttrs.solarTextSize);
            mTextPaint.setFakeBoldText(mAttrs.solarTextBold);
            String text = "" + date.getDayOfMonth();
            float x = rect.centerX();
            float y = mAttrs.showLunar ? rect.centerY() : getTextBaseLineY(rect.centerY());
            canvas.drawText(text, x, y, mTextPaint);
        }
    }




    /**
     * 获取文字绘制时的baseLine的y值
     *
     * @return 文字绘制时的baseLine的y值
     */
    private float getTextBaseLineY(float rectCenterY) {
        // The result depends on the paint's current text size, so drawSolar calls this only after
        // setTextSize.
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        // top is negative (above the baseline), so this puts the middle of the text box on
        // rectCenterY; e.g. top -30 and bottom 8 give height 38 and a baseline at rectCenterY +
        // 11, so the box spans rectCenterY - 19 to rectCenterY + 19.
        return rectCenterY - fontHeight / 2 - fontMetrics.top;
    }

    //**************************外部调用的方法***********************************

    public void addPointList(List<String> pointList) {
        // Appends to the existing marks and skips dates already present. A bad date throws after
        // the earlier ones are added and before mCalendar.notifyCalendar() runs.
        for (int i = 0; i < pointList.size(); i++) {
            LocalDate pointDate;
            try {
                pointDate = new LocalDate(pointList.get(i));
            } catch (Exception e) {
                throw new RuntimeException("setPointList的参数需要 yyyy-MM-dd 格式的日期");
            }
            if (!mSelectPointList.contains(pointDate))
                mSelectPointList.add(new LocalDate(pointList.get(i)));
        }
        // Called once after all dates are added, so the calendar redraws only once per call.
        mCalendar.notifyCalendar();
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rect, LocalDate date,
                                         List<LocalDate> checkedList) {

        // checkedList holds the selected dates passed in by the calendar; the background is drawn
        // first so the number and mark paint over it.
        if (checkedList.contains(date)) {
            drawCheckedBackground(canvas, mDefaultCheckedBackground, rect, noAlphaColor);
            drawSolar(canvas, rect, date, mAttrs.defaultCheckedSolarTextColor, noAlphaColor);
            drawPoint(canvas, rect, date, mDefaultCheckedPoint, noAlphaColor);
        } else {
            drawSolar(canvas, rect, date, mAttrs.defaultUnCheckedSolarTextColor, noAlphaColor);
            drawPoint(canvas, rect, date, mDefaultUnCheckedPoint, noAlphaColor);
        }

    }

    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> checkList) {

    }

    @Override
    public void onDrawDisableDate(Canvas canvas, RectF rect, LocalDate date) {
        // Disabled days use mAttrs.disabledAlphaColor as the alpha for both text and mark.
        drawSolar(canvas, rect, date, mAttrs.defaultUnCheckedSolarTextColor, mAttrs.disabledAlphaColor);
        drawPoint(canvas, rect, date, mDefaultUnCheckedPoint, mAttrs.disabledAlphaColor);
    }

    @Override
    public void onDrawToday(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> checkList) {
        // Today uses its own background and text colours; the mark is still picked by drawPoint
        // from the date lists.
        if (checkList.contains(date)) {
            drawCheckedBackground(canvas, mTodayCheckedBackground, rect, noAlphaColor);
            drawSolar(canvas, rect, date, mAttrs.todayCheckedSolarTextColor, noAlphaColor);
            drawPoint(canvas, rect, date, mTodayCheckedPoint, noAlphaColor);

        } else {
            drawSolar(canvas, rect, date, mAttrs.todayUnCheckedSolarTextColor, noAlphaColor);
            drawPoint(canvas, rect, date, mTodayUnCheckedPoint, noAlphaColor);
        }
    }


    /**
     * Replaces all checked marks; duplicates are harmless because only contains() is used. A bad
     * date leaves the earlier dates in the list and mCalendar.notifyCalendar() not called.
     */
    public void setPointList(List<String> pointList) {
        mSelectPointList.clear();
        for (int i = 0; i < pointList.size(); i++) {
            LocalDate pointDate;
            try {
                pointDate = new LocalDate(pointList.get(i));
            } catch (Exception e) {
                throw new RuntimeException("setPointList的参数需要 yyyy-MM-dd 格式的日期");
            }
            mSelectPointList.add(pointDate);
        }
        mCalendar.notifyCalendar();
    }

    public void setReplaceLunarColorMap(Map<String, Integer> replaceLunarColorMap) {
        // Old entries are cleared before parsing, so a bad key leaves the map holding only the
        // keys parsed before it, and no redraw happens.
        mReplaceLunarColorMap.clear();
        Iterator<String> it = replaceLunarColorMap.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            LocalDate mapKey;
            try {
                // Keys that parse to the same LocalDate overwrite each other; which value wins
                // depends on the map's iteration order.
                mapKey = new LocalDate(key);
            } catch (Exception e) {
                throw new RuntimeException("setReplaceLunarColorMap的参数需要 yyyy-MM-dd 格式的日期");
            }
            // Values are stored as given, null included, under the parsed date.
            this.mReplaceLunarColorMap.put(mapKey, replaceLunarColorMap.get(key));

        }
        mCalendar.notifyCalendar();
    }

    public void setReplaceLunarStrMap(Map<String, String> replaceLunarStrMap) {

        // The same clear, parse and redraw steps as setReplaceLunarColorMap, applied to the text
        // map.
        mReplaceLunarStrMap.clear();
        Iterator<String> it = replaceLunarStrMap.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            LocalDate mapKey;
            try {
                mapKey = new LocalDate(key);
            } catch (Exception e) {
                throw new RuntimeException("setReplaceLunarStrMap的参数需要 yyyy-MM-dd 格式的日期");
            }
            this.mReplaceLunarStrMap.put(mapKey, replaceLunarStrMap.get(key));
        }
        mCalendar.notifyCalendar();
    }

    /**
     * Replaces all three lists: pointList fills mSelectPointList, noClickPointList fills
     * mNoSelectPointList and noClickInbitPoints fills mNoClickPointList. All three are cleared
     * before any parsing, so a bad date in a later list leaves the earlier lists filled, the later
     * ones empty and notifyCalendar() not called.
     */
    public void setPointList(List<String> pointList, List<String> noClickPointList,List<String> noClickInbitPoints) {
        mSelectPointList.clear();
        mNoSelectPointList.clear();
        mNoClickPointList.clear();

        for (int i = 0; i < pointList.size(); i++) {
            LocalDate pointDate;
            try {
                pointDate = new LocalDate(pointList.get(i));
            } catch (Exception e) {
                throw new RuntimeException("setPointList的参数需要 yyyy-MM-dd 格式的日期");
            }
            mSelectPointList.add(pointDate);
        }

        for (int i = 0; i < noClickPointList.size(); i++) {
            LocalDate pointDate;
            try {
                pointDate = new LocalDate(noClickPointList.get(i));
            } catch (Exception e) {
                throw new RuntimeException("setPointList的参数需要 yyyy-MM-dd 格式的日期");
            }
            mNoSelectPointList.add(pointDate);
        }

        for (int i = 0; i < noClickInbitPoints.size(); i++) {
            LocalDate pointDate;
            try {
                pointDate = new LocalDate(noClickInbitPoints.get(i));
            } catch (Exception e) {
                throw new RuntimeException("setPointList的参数需要 yyyy-MM-dd 格式的日期");
            }
            mNoClickPointList.add(pointDate);
        }

        // One redraw after all three lists are rebuilt.
        mCalendar.notifyCalendar();
    }
}
