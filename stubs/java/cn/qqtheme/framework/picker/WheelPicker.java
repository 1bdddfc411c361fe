// Stand-in for AndroidPicker's wheel base (cn.qqtheme.framework, not on a public Maven registry):
// shows its columns as NumberPicker wheels side by side in the confirm pop-up.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

import cn.qqtheme.framework.popup.ConfirmPopup;

public abstract class WheelPicker extends ConfirmPopup<LinearLayout> {
    /**
     * Text size and the focus, normal, divider and label colours are kept but never applied to the
     * NumberPicker wheels in this stub, unlike AndroidPicker, whose wheels are drawn with them.
     */
    protected int textSize = 16;
    protected int textColorFocus = Color.BLACK;
    protected int textColorNormal = Color.GRAY;
    protected int dividerColor = Color.LTGRAY;
    protected int labelTextColor = Color.BLACK;
    protected boolean canLoop = true;
    protected boolean useWeight = true;
    private int paddingLeftRight;
    private int paddingTopBottom;

    public WheelPicker(Activity activity) {
        super(activity);
    }

    public void setTextSize(int sp) {
        textSize = sp;
    }

    public void setTextColor(int focusColor, int normalColor) {
        textColorFocus = focusColor;
        textColorNormal = normalColor;
    }

    public void setTextColor(int focusColor) {
        textColorFocus = focusColor;
    }

    public void setLabelTextColor(int color) {
        labelTextColor = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setContentPadding(int leftRight, int topBottom) {
        paddingLeftRight = leftRight;
        paddingTopBottom = topBottom;
    }

    /** A row holding the wheels, padded as set. */
    protected LinearLayout makeRow() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        float density = activity.getResources().getDisplayMetrics().density;
        row.setPadding((int) (paddingLeftRight * density), (int) (paddingTopBottom * density),
                (int) (paddingLeftRight * density), (int) (paddingTopBottom * density));
        return row;
    }

    protected NumberPicker addWheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        LinearLayout.LayoutParams params = useWeight
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        row.addView(wheel, params);
        return wheel;
    }

    /** Shows items on the wheel with label prefix/suffix and selects index (clamped). */
    protected void fill(NumberPicker wheel, List<String> items, String prefix, String suffix, int index) {
        String[] shown = new String[Math.max(items.size(), 1)];
        for (int i = 0; i < items.size(); i++) {
            shown[i] = (prefix == null ? "" : prefix) + items.get(i) + (suffix == null ? "" : suffix);
        }
        if (items.isEmpty()) {
            shown[0] = "";
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setValue(Math.max(0, Math.min(index, shown.length - 1)));
        wheel.setWrapSelectorWheel(canLoop && shown.length > 2);
    }
}
