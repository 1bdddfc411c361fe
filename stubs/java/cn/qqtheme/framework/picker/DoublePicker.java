// Stand-in for AndroidPicker's two-column picker (cn.qqtheme.framework, not on a public Maven
// registry): two wheels over given lists; submit hands on the two picked indexes.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class DoublePicker extends WheelPicker {
    private final List<String> firstData;
    private final List<String> secondData;
    private int selectedFirstIndex;
    private int selectedSecondIndex;
    private String firstPrefix = "", firstSuffix = "", secondPrefix = "", secondSuffix = "";
    private OnPickListener onPickListener;

    public DoublePicker(Activity activity, List<String> firstData, List<String> secondData) {
        super(activity);
        this.firstData = firstData != null ? firstData : new ArrayList<>();
        this.secondData = secondData != null ? secondData : new ArrayList<>();
    }

    /**
     * The labels end up inside each item's text in this stub (see fill in WheelPicker), whereas
     * AndroidPicker shows a non-empty prefix or suffix as its own text view beside the wheel.
     */
    public void setFirstLabel(String prefix, String suffix) {
        firstPrefix = prefix;
        firstSuffix = suffix;
    }

    public void setSecondLabel(String prefix, String suffix) {
        secondPrefix = prefix;
        secondSuffix = suffix;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        selectedFirstIndex = firstIndex;
        selectedSecondIndex = secondIndex;
    }

    public void setOnPickListener(OnPickListener listener) {
        onPickListener = listener;
    }

    @Override
    protected LinearLayout makeCenterView() {
        LinearLayout row = makeRow();
        NumberPicker first = addWheel(row);
        fill(first, firstData, firstPrefix, firstSuffix, selectedFirstIndex);
        selectedFirstIndex = first.getValue();
        first.setOnValueChangedListener((picker, oldIndex, newIndex) -> selectedFirstIndex = newIndex);
        NumberPicker second = addWheel(row);
        fill(second, secondData, secondPrefix, secondSuffix, selectedSecondIndex);
        selectedSecondIndex = second.getValue();
        second.setOnValueChangedListener((picker, oldIndex, newIndex) -> selectedSecondIndex = newIndex);
        return row;
    }

    @Override
    protected void onSubmit() {
        if (onPickListener != null) {
            onPickListener.onPicked(selectedFirstIndex, selectedSecondIndex);
        }
    }

    public interface OnPickListener {
        void onPicked(int selectedFirstIndex, int selectedSecondIndex);
    }
}
