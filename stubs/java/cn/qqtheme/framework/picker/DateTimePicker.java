// Stand-in for AndroidPicker's date and time picker (cn.qqtheme.framework, not on a public Maven
// registry). Wheels for year, month, day, hour and minute as the modes ask, each kept inside the
// set ranges; months and days follow the chosen year and month. Picked values are handed on as
// the library hands them on: the year as it is, the others with two digits, e.g. "2024", "03", "07".
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.qqtheme.framework.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class DateTimePicker extends WheelPicker {
    public static final int NONE = -1;
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;
    public static final int MONTH_DAY = 2;
    public static final int HOUR_24 = 3;
    public static final int HOUR_12 = 4;

    protected static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4;

    protected final int dateMode;
    protected final int timeMode;
    private final int[] start = {2000, 1, 1, 0, 0};
    private final int[] end;
    private final int[] selected;
    private final String[] labels = {"年", "月", "日", "时", "分"};
    private final NumberPicker[] wheels = new NumberPicker[5];
    private final List<List<Integer>> items = new ArrayList<>();
    private OnYearMonthDayTimePickListener onDateTimePickListener;
    private boolean resetWhileWheel = true;

    public DateTimePicker(Activity activity, int timeMode) {
        this(activity, YEAR_MONTH_DAY, timeMode);
    }

    public DateTimePicker(Activity activity, int dateMode, int timeMode) {
        super(activity);
        this.dateMode = dateMode;
        this.timeMode = timeMode;
        Calendar now = Calendar.getInstance();
        selected = new int[]{now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)};
        end = new int[]{selected[YEAR] + 20, 12, 31, timeMode == HOUR_12 ? 11 : 23, 59};
        for (int i = 0; i < 5; i++) {
            items.add(new ArrayList<>());
        }
    }

    public void setDateRangeStart(int year, int month, int day) {
        start[YEAR] = year;
        start[MONTH] = month;
        start[DAY] = day;
    }

    public void setDateRangeEnd(int year, int month, int day) {
        end[YEAR] = year;
        end[MONTH] = month;
        end[DAY] = day;
    }

    public void setTimeRangeStart(int hour, int minute) {
        start[HOUR] = hour;
        start[MINUTE] = minute;
    }

    public void setTimeRangeEnd(int hour, int minute) {
        end[HOUR] = hour;
        end[MINUTE] = minute;
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        selected[YEAR] = year;
        selected[MONTH] = month;
        selected[DAY] = day;
        selected[HOUR] = hour;
        selected[MINUTE] = minute;
    }

    /**
     * With true (the default) a column that no longer holds the picked value falls back to its
     * first item; with false it keeps the nearest value.
     */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        onDateTimePickListener = listener;
    }

    public String getSelectedYear() {
        return picked(YEAR);
    }

    public String getSelectedMonth() {
        return picked(MONTH);
    }

    public String getSelectedDay() {
        return picked(DAY);
    }

    protected void setSelected(int column, int value) {
        selected[column] = value;
    }

    protected String picked(int column) {
        return column == YEAR ? String.valueOf(selected[column]) : DateUtils.fillZero(selected[column]);
    }

    private boolean shows(int column) {
        switch (column) {
            case YEAR:
                return dateMode == YEAR_MONTH_DAY || dateMode == YEAR_MONTH;
            case MONTH:
                return dateMode != NONE;
            case DAY:
                return dateMode == YEAR_MONTH_DAY || dateMode == MONTH_DAY;
            default:
                return timeMode != NONE;
        }
    }

    @Override
    protected LinearLayout makeCenterView() {
        LinearLayout row = makeRow();
        for (int column = YEAR; column <= MINUTE; column++) {
            if (!shows(column)) {
                wheels[column] = null;
                continue;
            }
            final int col = column;
            // The columns here are the platform's NumberPicker widgets, unlike AndroidPicker,
            // which draws its own WheelView.
            NumberPicker wheel = addWheel(row);
            wheel.setOnValueChangedListener((picker, oldIndex, newIndex) -> {
                List<Integer> list = items.get(col);
                if (newIndex < list.size()) {
                    selected[col] = list.get(newIndex);
                    refresh();
                    onWheeled(col, wheels[col].getValue(), String.valueOf(selected[col]));
                }
            });
            wheels[column] = wheel;
        }
        refresh();
        return row;
    }

    /** Rebuilds each column's items from the ranges and the values picked in the columns before it. */
    private void refresh() {
        int year = selected[YEAR], month, day, hour;
        fillColumn(YEAR, start[YEAR], end[YEAR]);
        year = selected[YEAR];
        fillColumn(MONTH, year == start[YEAR] ? start[MONTH] : 1, year == end[YEAR] ? end[MONTH] : 12);
        month = selected[MONTH];
        int daysInMonth = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean startMonth = year == start[YEAR] && month == start[MONTH];
        boolean endMonth = year == end[YEAR] && month == end[MONTH];
        fillColumn(DAY, startMonth ? start[DAY] : 1, Math.min(daysInMonth, endMonth ? end[DAY] : 31));
        day = selected[DAY];
        fillColumn(HOUR, start[HOUR], end[HOUR]);
        hour = selected[HOUR];
        fillColumn(MINUTE, hour == start[HOUR] ? start[MINUTE] : 0, hour == end[HOUR] ? end[MINUTE] : 59);
    }

    private void fillColumn(int column, int from, int to) {
        List<Integer> list = items.get(column);
        list.clear();
        List<String> shown = new ArrayList<>();
        for (int v = from; v <= to; v++) {
            list.add(v);
            shown.add(String.valueOf(v));
        }
        if (list.isEmpty()) {
            list.add(from);
            shown.add(String.valueOf(from));
        }
        int value = Math.max(list.get(0), Math.min(selected[column], list.get(list.size() - 1)));
        if (resetWhileWheel && wheels[column] != null && value != selected[column]) {
            value = list.get(0);
        }
        selected[column] = value;
        if (wheels[column] != null) {
            fill(wheels[column], shown, "", labels[column], list.indexOf(value));
        }
    }

    /** Called after a wheel stops on a new item. */
    protected void onWheeled(int column, int index, String value) {
    }

    @Override
    protected void onSubmit() {
        if (onDateTimePickListener != null) {
            onDateTimePickListener.onDateTimePicked(picked(YEAR), picked(MONTH), picked(DAY),
                    picked(HOUR), picked(MINUTE));
        }
    }

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
