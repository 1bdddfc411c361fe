/*
 * Stand-in for NCalendar (com.necer.ncalendar, served only from JitPack, not from Maven Central). A calendar page of one month (or one week, when
 * folded): it asks its painter to draw each day, selects a date on a tap, turns the page on a
 * horizontal swipe, keeps dates to the allowed interval, and tells its listener the shown month and
 * the selected date after each change. Weeks start on Sunday.
 */
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;
import com.necer.utils.Attrs;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends a plain View that lays out and draws every cell itself and turns a page at once when the
 * finger lifts, unlike NCalendar, whose BaseCalendar extends ViewPager and slides between month
 * pages with animation.
 */
public abstract class BaseCalendar extends View implements ICalendar {

    private final Attrs attrs;
    private final float density;
    private CalendarPainter painter;
    private OnCalendarChangedListener onCalendarChangedListener;
    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    private LocalDate startDate = new LocalDate(1901, 2, 1);
    private LocalDate endDate = new LocalDate(2099, 12, 31);
    /** First day of the shown month. */
    private LocalDate pageMonth;
    /** The date whose week is shown when folded. */
    private LocalDate weekAnchor;
    private final List<LocalDate> checkedDates = new ArrayList<>();
    private boolean scrollEnable = true;
    private boolean weekMode;
    private DateChangeBehavior pendingBehavior;
    private float downX;

    public BaseCalendar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        density = context.getResources().getDisplayMetrics().density;
        attrs = new Attrs(density);
        painter = new DefaultPainter();
        LocalDate today = new LocalDate();
        pageMonth = today.withDayOfMonth(1);
        weekAnchor = today;
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) checkedDates.add(today);
        changed(DateChangeBehavior.INITIALIZE);
    }

    @Override
    public Attrs getAttrs() {
        return attrs;
    }

    @Override
    public void notifyCalendar() {
        invalidate();
    }

    @Override
    public void setCalendarPainter(CalendarPainter painter) {
        this.painter = painter == null ? new DefaultPainter() : painter;
        invalidate();
    }

    /** The listener hears the current state first, then every change. */
    @Override
    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.onCalendarChangedListener = listener;
        if (pendingBehavior == null) changed(DateChangeBehavior.INITIALIZE);
    }

    @Override
    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
        checkedDates.clear();
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) checkedDates.add(defaultDateOf(pageMonth));
        changed(DateChangeBehavior.API);
    }

    @Override
    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }

    @Override
    public void setDateInterval(String startFormatDate, String endFormatDate) {
        startDate = parse(startFormatDate);
        endDate = parse(endFormatDate);
        if (startDate.isAfter(endDate)) throw new IllegalArgumentException("startDate必须在endDate之前");
        LocalDate today = new LocalDate();
        jumpTo(today.isBefore(startDate) ? startDate : today.isAfter(endDate) ? endDate : today,
                DateChangeBehavior.INITIALIZE);
    }

    @Override
    public void setDateInterval(String startFormatDate, String endFormatDate, String formatInitializeDate) {
        startDate = parse(startFormatDate);
        endDate = parse(endFormatDate);
        if (startDate.isAfter(endDate)) throw new IllegalArgumentException("startDate必须在endDate之前");
        jumpTo(parse(formatInitializeDate), DateChangeBehavior.INITIALIZE);
    }

    @Override
    public void setInitializeDate(String formatInitializeDate) {
        jumpTo(parse(formatInitializeDate), DateChangeBehavior.INITIALIZE);
    }

    /** Shows only the week of the selected (or first) date. */
    void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        requestLayout();
        invalidate();
    }

    private static LocalDate parse(String formatDate) {
        try {
            return new LocalDate(formatDate);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("setDateInterval、setInitializeDate、jumpDate 的参数需要格式：'yyyy-MM-dd'", e);
        }
    }

    private boolean isAvailable(LocalDate date) {
        return !date.isBefore(startDate) && !date.isAfter(endDate);
    }

    /** The date selected by default on a month page: the anchor's day, or the month's first. */
    private LocalDate defaultDateOf(LocalDate month) {
        int day = Math.min(weekAnchor.getDayOfMonth(), month.dayOfMonth().getMaximumValue());
        LocalDate date = month.withDayOfMonth(day);
        LocalDate today = new LocalDate();
        if (today.getYear() == month.getYear() && today.getMonthOfYear() == month.getMonthOfYear()
                && weekAnchor.getMonthOfYear() != month.getMonthOfYear()) {
            date = today;
        }
        if (date.isBefore(startDate)) date = startDate;
        if (date.isAfter(endDate)) date = endDate;
        return date;
    }

    private void jumpTo(LocalDate date, DateChangeBehavior behavior) {
        if (date.isBefore(startDate)) date = startDate;
        if (date.isAfter(endDate)) date = endDate;
        pageMonth = date.withDayOfMonth(1);
        weekAnchor = date;
        checkedDates.clear();
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) checkedDates.add(date);
        changed(behavior);
    }

    private void turnPage(int months) {
        LocalDate month = pageMonth.plusMonths(months);
        if (month.dayOfMonth().withMaximumValue().isBefore(startDate) || month.isAfter(endDate)) return;
        pageMonth = month;
        LocalDate date = defaultDateOf(month);
        weekAnchor = date;
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            checkedDates.clear();
            checkedDates.add(date);
        }
        changed(DateChangeBehavior.PAGE);
    }

    private void onDateTapped(LocalDate date) {
        if (!isAvailable(date)) return;
        boolean otherMonth = date.getMonthOfYear() != pageMonth.getMonthOfYear() || date.getYear() != pageMonth.getYear();
        if (checkModel == CheckModel.MULTIPLE) {
            if (!checkedDates.remove(date)) checkedDates.add(date);
        } else {
            checkedDates.clear();
            checkedDates.add(date);
        }
        weekAnchor = date;
        if (otherMonth || weekMode) pageMonth = date.withDayOfMonth(1);
        changed(otherMonth ? DateChangeBehavior.CLICK_PAGE : DateChangeBehavior.CLICK);
    }

    /** Redraws and tells the listener once the current batch of changes is done. */
    private void changed(DateChangeBehavior behavior) {
        invalidate();
        if (pendingBehavior == null) {
            pendingBehavior = behavior;
            post(this::dispatchChange);
        } else if (behavior != DateChangeBehavior.INITIALIZE) {
            pendingBehavior = behavior;
        }
    }

    private void dispatchChange() {
        DateChangeBehavior behavior = pendingBehavior;
        pendingBehavior = null;
        if (onCalendarChangedListener == null || behavior == null) return;
        LocalDate selected = checkedDates.isEmpty() ? null : checkedDates.get(checkedDates.size() - 1);
        LocalDate shown = weekMode ? weekAnchor : pageMonth;
        onCalendarChangedListener.onCalendarChange(this, shown.getYear(), shown.getMonthOfYear(), selected, behavior);
    }

    /** The first cell's date: the Sunday on or before the page's first day (or the week's). */
    private LocalDate firstCellDate() {
        LocalDate first = weekMode ? weekAnchor : pageMonth;
        return first.minusDays(first.getDayOfWeek() % 7);
    }

    private int rowCount() {
        if (weekMode) return 1;
        LocalDate first = firstCellDate();
        LocalDate last = pageMonth.dayOfMonth().withMaximumValue();
        int days = org.joda.time.Days.daysBetween(first, last).getDays() + 1;
        return (days + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rowHeight = (int) (50 * density);
        int wanted = weekMode ? rowHeight : rowHeight * 6;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY && !weekMode
                ? MeasureSpec.getSize(heightMeasureSpec) : wanted;
        setMeasuredDimension(width, height);
    }

    private RectF cellRect(int row, int col, int rows) {
        float w = getWidth() / 7f;
        float h = getHeight() / (float) rows;
        return new RectF(col * w, row * h, (col + 1) * w, (row + 1) * h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int rows = rowCount();
        LocalDate date = firstCellDate();
        LocalDate today = new LocalDate();
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < 7; col++, date = date.plusDays(1)) {
                RectF rect = cellRect(row, col, rows);
                if (!isAvailable(date)) {
                    painter.onDrawDisableDate(canvas, rect, date);
                } else if (date.equals(today)) {
                    painter.onDrawToday(canvas, rect, date, checkedDates);
                } else if (weekMode || date.getMonthOfYear() == pageMonth.getMonthOfYear()) {
                    painter.onDrawCurrentMonthOrWeek(canvas, rect, date, checkedDates);
                } else {
                    painter.onDrawLastOrNextMonth(canvas, rect, date, checkedDates);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP) return true;
        float dx = event.getX() - downX;
        if (Math.abs(dx) > getWidth() / 4f && getWidth() > 0) {
            if (scrollEnable && !weekMode) turnPage(dx < 0 ? 1 : -1);
            return true;
        }
        int rows = rowCount();
        int col = (int) (event.getX() / (getWidth() / 7f));
        int row = (int) (event.getY() / (getHeight() / (float) rows));
        if (col < 0 || col > 6 || row < 0 || row >= rows) return true;
        onDateTapped(firstCellDate().plusDays(row * 7 + col));
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The library's own look, used until the app sets its painter: the day number, a circle when selected. */
    private final class DefaultPainter implements CalendarPainter {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        /**
         * Draws only the day number, plus a circle for a selected date, unlike NCalendar's own
         * InnerPainter, which also draws lunar dates, holiday marks and point marks.
         */
        private void draw(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> selected, int textColor, int alpha) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(attrs.solarTextSize);
            if (selected != null && selected.contains(date)) {
                paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
                paint.setAlpha(alpha);
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2.5f, paint);
                textColor = attrs.defaultCheckedSolarTextColor;
            }
            paint.setColor(textColor);
            paint.setAlpha(alpha);
            canvas.drawText(String.valueOf(date.getDayOfMonth()), rect.centerX(),
                    rect.centerY() + paint.getTextSize() / 3f, paint);
        }

        @Override
        public void onDrawToday(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> selected) {
            draw(canvas, rect, date, selected, attrs.todayUnCheckedSolarTextColor, 255);
        }

        @Override
        public void onDrawCurrentMonthOrWeek(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> selected) {
            draw(canvas, rect, date, selected, attrs.defaultUnCheckedSolarTextColor, 255);
        }

        @Override
        public void onDrawLastOrNextMonth(Canvas canvas, RectF rect, LocalDate date, List<LocalDate> selected) {
            draw(canvas, rect, date, selected, attrs.defaultUnCheckedSolarTextColor, 110);
        }

        @Override
        public void onDrawDisableDate(Canvas canvas, RectF rect, LocalDate date) {
            draw(canvas, rect, date, null, attrs.defaultUnCheckedSolarTextColor, attrs.disabledAlphaColor);
        }
    }
}
