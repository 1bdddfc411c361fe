// Stand-in for AndroidPicker's date picker (cn.qqtheme.framework, not on a public Maven registry):
// year-month-day or year-month wheels, see DateTimePicker.
package cn.qqtheme.framework.picker;

import android.app.Activity;

public class DatePicker extends DateTimePicker {
    private OnYearMonthDayPickListener onYearMonthDayPickListener;
    private OnYearMonthPickListener onYearMonthPickListener;
    private OnWheelListener onWheelListener;

    public DatePicker(Activity activity, int mode) {
        super(activity, mode, NONE);
    }

    public void setRangeStart(int year, int month, int day) {
        setDateRangeStart(year, month, day);
    }

    public void setRangeStart(int year, int month) {
        setDateRangeStart(year, month, 1);
    }

    public void setRangeEnd(int year, int month, int day) {
        setDateRangeEnd(year, month, day);
    }

    public void setRangeEnd(int year, int month) {
        setDateRangeEnd(year, month, 31);
    }

    public void setSelectedItem(int year, int month, int day) {
        setSelected(YEAR, year);
        setSelected(MONTH, month);
        setSelected(DAY, day);
    }

    public void setSelectedItem(int year, int month) {
        setSelected(YEAR, year);
        setSelected(MONTH, month);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        onYearMonthDayPickListener = listener;
    }

    public void setOnDatePickListener(OnYearMonthPickListener listener) {
        onYearMonthPickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    @Override
    protected void onWheeled(int column, int index, String value) {
        if (onWheelListener == null) {
            return;
        }
        if (column == YEAR) {
            onWheelListener.onYearWheeled(index, value);
        } else if (column == MONTH) {
            onWheelListener.onMonthWheeled(index, value);
        } else if (column == DAY) {
            onWheelListener.onDayWheeled(index, value);
        }
    }

    @Override
    protected void onSubmit() {
        if (onYearMonthDayPickListener != null) {
            onYearMonthDayPickListener.onDatePicked(picked(YEAR), picked(MONTH), picked(DAY));
        }
        if (onYearMonthPickListener != null) {
            onYearMonthPickListener.onDatePicked(picked(YEAR), picked(MONTH));
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener {
        void onDatePicked(String year, String month);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}
