// Stand-in for the SnappingStepper widget (com.bigkoo.snappingstepper, not on a public Maven
// registry): a "-" button, the value and a "+" button in a row. The buttons step the value by one
// within [minValue, maxValue] and report each change to the listener. Only the members that
// ReportGarbageActivity calls.
package com.bigkoo.snappingstepper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.snappingstepper.listener.SnappingStepperValueChangeListener;

public class SnappingStepper extends LinearLayout {
    private final TextView minusView;
    private final TextView valueView;
    private final TextView plusView;
    private int minValue = 0;
    private int maxValue = 100;
    private int value = 0;
    private SnappingStepperValueChangeListener listener;

    public SnappingStepper(Context context) {
        this(context, null);
    }

    public SnappingStepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        minusView = button(context, "-");
        valueView = new TextView(context);
        valueView.setGravity(Gravity.CENTER);
        plusView = button(context, "+");
        addView(minusView);
        addView(valueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(plusView);
        // Each tap steps the value by one. This stub has no long-press repeat and no dragging of
        // the value, both of which SnappingStepper offers.
        minusView.setOnClickListener(v -> step(-1));
        plusView.setOnClickListener(v -> step(1));
        show();
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 8, 24, 8);
        return view;
    }

    private void step(int delta) {
        int next = Math.max(minValue, Math.min(maxValue, value + delta));
        if (next != value) {
            value = next;
            show();
            if (listener != null) {
                listener.onValueChange(this, value);
            }
        }
    }

    private void show() {
        valueView.setText(String.valueOf(value));
    }

    public void setContentBackground(int resId) {
        valueView.setBackgroundResource(resId);
    }

    public void setButtonBackGround(int resId) {
        minusView.setBackgroundResource(resId);
        plusView.setBackgroundResource(resId);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (value > maxValue) {
            setValue(maxValue);
        }
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (value < minValue) {
            setValue(minValue);
        }
    }

    public void setValue(int value) {
        this.value = value;
        show();
    }

    public int getValue() {
        return value;
    }

    public void setOnValueChangeListener(SnappingStepperValueChangeListener listener) {
        this.listener = listener;
    }
}
