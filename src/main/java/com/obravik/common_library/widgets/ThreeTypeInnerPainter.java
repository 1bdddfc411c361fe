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

import n9.c_2;

import o9.a_2;
import o9.d_2;

import org.joda.time.LocalDate;

import androidx.core.content.ContextCompat;

public class ThreeTypeInnerPainter implements c_2 {
    private Paint mTextPaint;

    private a_2 mAttrs;
    private j9.c_2 mCalendar;

    private Drawable mDefaultCheckedBackground;
    private Drawable mTodayCheckedBackground;


    private Drawable mDefaultCheckedPoint;
    private Drawable mDefaultUnCheckedPoint;
    private Drawable mTodayCheckedPoint;
    private Drawable mTodayUnCheckedPoint;
    private Drawable noClickPoint;

    private List<LocalDate> mSelectPointList;
    private List<LocalDate> mNoSelectPointList;
    private List<LocalDate> mNoClickPointList;
    private Map<LocalDate, String> mReplaceLunarStrMap;
    private Map<LocalDate, Integer> mReplaceLunarColorMap;
    private Map<LocalDate, String> mStretchStrMap;


    /**
     * Full opacity, 0xff, for the normal and today cells.
     */
    private int noAlphaColor = 0xff;

    public ThreeTypeInnerPainter(Context context, j9.c_2 calendar) {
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

        mDefaultCheckedBackground = ContextCompat.getDrawable(context, mAttrs.b);
        mTodayCheckedBackground = ContextCompat.getDrawable(context, mAttrs.a);

        mDefaultCheckedPoint = ContextCompat.getDrawable(context, mAttrs.k);
        mDefaultUnCheckedPoint = ContextCompat.getDrawable(context, mAttrs.l);
        mTodayCheckedPoint = ContextCompat.getDrawable(context, mAttrs.i);
        mTodayUnCheckedPoint = ContextCompat.getDrawable(context, mAttrs.j);
        noClickPoint = ContextCompat.getDrawable(context, mAttrs.l);
    }

    /**
     * 绘制点击的背景
     */
    private void drawCheckedBackground(Canvas canvas, Drawable checked, RectF rect, int alpha) {
        Rect bound = d_2.a((int) rect.centerX(), (int) rect.centerY(),
                checked);

        // The Drawables are shared by every cell, so bounds and alpha must be set again before
        // each draw.
        checked.setBounds(bound);
        checked.setAlpha(alpha);
        checked.draw(canvas);
    }

    /**
     * 绘制日程标记
     */
    private void drawPoint(Canvas canvas, RectF rect, LocalDate date, Drawable cellPoint, int alpha) {
        // List membership alone picks the mark, checked first and then unchecked, so a date in
        // both shows the checked mark. Dates only in mNoClickPointList get no mark.
        if (mSelectPointList.contains(date)) {
            cellPoint =mDefaultCheckedPoint;
            // When mAttrs.m is 201 the mark is mAttrs.n below the cell centre; otherwise it is
            // mAttrs.n above.
            float y = mAttrs.m == 201 ? rect.centerY() + mAttrs.n : rect.centerY() - mAttrs.n;
            Rect bounds = d_2.a(
                    (int) rect.centerX(),
                    (int) y,
                    cellPoint);
            cellPoint.setBounds(bounds);
            cellPoint.setAlpha(alpha);
            cellPoint.draw(canvas);
        }else if (mNoSelectPointList.contains(date)) {
            cellPoint =mDefaultUnCheckedPoint;
            float y = mAttrs.m == 201 ? rect.centerY() + mAttrs.n : rect.centerY() - mAttrs.n;
            Rect bounds = d_2.a(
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
        // mNoClickPointList always use mAttrs.f and mAttrs.a0, whatever colour and alpha were
        // passed.
        if (mNoClickPointList.contains(date)){
            mTextPaint.setColor(mAttrs.f);
            mTextPaint.setAlpha(mAttrs.a0);
            mTextPaint.setTextSize(mAttrs.g);
            mTextPaint.setFakeBoldText(mAttrs.h);
            String text = "" + date.getDayOfMonth();
            float x = rect.centerX();
            // If mAttrs.L is set, the cell centre is used directly as the baseline; otherwise the
            // text is centred vertically.
            float y = mAttrs.L ? rect.centerY() : getTextBaseLineY(rect.centerY());
            canvas.drawText(text, x, y, mTextPaint);
        }else {
            mTextPaint.setColor(color);
            mTextPaint.setAlpha(alpha);
            mTextPaint.setTextSize(mAttrs.g);
            mTextPaint.setFakeBoldText(mAttrs.h);
            String text = "" + date.getDayOfMonth();
            float x = rect.centerX();
            float y = mAttrs.L ? rect.centerY() : getTextBaseLineY(rect.centerY());
            canvas.drawText(text, x, y, mTextPaint);
        }
    }




    /**
     * 获取文字绘制时的baseLine的y值
     *
     * @return 文字绘制时的baseLine的y值
     */
    private float getTextBaseLineY(float rectCenterY) {
        // For example, top -30, bottom 8 and centre 100 give 100 - 19 + 30 = 111. The text then
        // spans 81 to 119, centred on 100.
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        return rectCenterY - fontHeight / 2 - fontMetrics.top;
    }

    //**************************外部调用的方法***********************************

    public void addPointList(List<String> pointList) {
        // Appends to the existing marks and skips dates already present. A bad date throws after
        // the earlier ones are added and before mCalendar.a() runs.
        for (int i = 0; i < pointList.size(); i++) {
            LocalDate pointDate;
            try {
                // Joda parses ISO dates such as "2020-01-31". Anything it rejects is rethrown with
                // a message naming the expected format.
                pointDate = new LocalDate(pointList.get(i));
            } catch (Exception e) {
                throw new RuntimeException("setPointList的参数需要 yyyy-MM-dd 格式的日期");
            }
            if (!mSelectPointList.contains(pointDate))
                mSelectPointList.add(new LocalDate(pointList.get(i)));
        }
        mCalendar.a();
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rect, LocalDate date,
                                         List<LocalDate> checkedList) {

        // Background first, then the day number, then the mark, so the text and mark sit on top.
        if (checkedList.contains(date)) {
            drawCheckedBackground(canvas, mDefaultCheckedBackground, rect, noAlphaColor);
            drawSolar(canvas, rect, date, mAttrs.e, noAlphaColor);
            drawPoint(canvas, rect, date, mDefaultCheckedPoint, noAlphaColor);
        } else {
            drawSolar(canvas, rect, date, mAttrs.f, noAlphaColor);
            drawPoint(canvas, rect, date, mDefaultUnCheckedPoint, noAlphaColor);
        }

    }

    @Override
    public void onDrawLastOrNextMonth(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> checkList) {

    }

    @Override
    public void onDrawDisableDate(Canvas canvas, RectF rect, LocalDate date) {
        // Disabled days use mAttrs.a0 as the alpha for both text and mark.
        drawSolar(canvas, rect, date, mAttrs.f, mAttrs.a0);
        drawPoint(canvas, rect, date, mDefaultUnCheckedPoint, mAttrs.a0);
    }

    @Override
    public void onDrawToday(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> checkList) {
        // Same as for other days, but with the today background and text colours.
        if (checkList.contains(date)) {
            drawCheckedBackground(canvas, mTodayCheckedBackground, rect, noAlphaColor);
            drawSolar(canvas, rect, date, mAttrs.c, noAlphaColor);
            drawPoint(canvas, rect, date, mTodayCheckedPoint, noAlphaColor);

        } else {
            drawSolar(canvas, rect, date, mAttrs.d, noAlphaColor);
            drawPoint(canvas, rect, date, mTodayUnCheckedPoint, noAlphaColor);
        }
    }


    /**
     * Replaces all checked marks; duplicates are harmless because only contains() is used. A bad
     * date leaves the earlier dates in the list and mCalendar.a() not called.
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
        mCalendar.a();
    }

    /**
     * Replaces the whole map; a bad key leaves it partly filled.
     */
    public void setReplaceLunarColorMap(Map<String, Integer> replaceLunarColorMap) {
        mReplaceLunarColorMap.clear();
        Iterator<String> it = replaceLunarColorMap.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            LocalDate mapKey;
            try {
                mapKey = new LocalDate(key);
            } catch (Exception e) {
                throw new RuntimeException("setReplaceLunarColorMap的参数需要 yyyy-MM-dd 格式的日期");
            }
            this.mReplaceLunarColorMap.put(mapKey, replaceLunarColorMap.get(key));

        }
        mCalendar.a();
    }

    public void setReplaceLunarStrMap(Map<String, String> replaceLunarStrMap) {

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
        mCalendar.a();
    }

    /**
     * All three lists are cleared first. noClickPointList fills mNoSelectPointList, which gets
     * unchecked marks. noClickInbitPoints fills mNoClickPointList, which gets grey text and no
     * mark. A null list throws NullPointerException after the clearing.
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

        mCalendar.a();
    }
}
