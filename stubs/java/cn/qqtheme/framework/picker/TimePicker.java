// Stand-in for AndroidPicker's time picker (cn.qqtheme.framework, not on a public Maven registry):
// hour and minute wheels, see DateTimePicker.
package cn.qqtheme.framework.picker;

import android.app.Activity;

public class TimePicker extends DateTimePicker {
    private OnTimePickListener onTimePickListener;

    public TimePicker(Activity activity, int mode) {
        super(activity, NONE, mode);
    }

    public void setRangeStart(int hour, int minute) {
        setTimeRangeStart(hour, minute);
    }

    public void setRangeEnd(int hour, int minute) {
        setTimeRangeEnd(hour, minute);
    }

    public void setSelectedItem(int hour, int minute) {
        setSelected(HOUR, hour);
        setSelected(MINUTE, minute);
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        onTimePickListener = listener;
    }

    @Override
    protected void onSubmit() {
        if (onTimePickListener != null) {
            onTimePickListener.onTimePicked(picked(HOUR), picked(MINUTE));
        }
    }

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }
}
