/*
 * Popup with a seek bar that picks a distance in meters between a minimum and a maximum, mapped
 * linearly onto progress values 0 to 100. As the bar moves, a label with the current meters is
 * moved to sit centered over the thumb, and the listener is told of each new meter value. The
 * constructor inflates the layout, binds the views, wires the seek listener, configures the window
 * and sets the initial progress, in that order.
 */
package com.obravik.location_module.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obravik.location_module.R;

import decor.DecorViewHelper;

/**
 * 自定义内容布局的显示弹窗
 */
public class LocationPopWindow extends PopupWindow {
    private String TAG = getClass().getSimpleName();
    private LayoutInflater inflater;
    private View contentView;

    private int minValue;
    private int maxValue;
    private int currentValue;

    private TextView minTextView;
    private TextView maxTextView;
    private TextView progressTextView;
    private LocationSeekBar seekBar;
    private OnProcessListener onProcessListener;
    //上一次发送的位置
    private int sendProcess;

    /**
     * The listener is stored last. If setting the initial progress in initData fires
     * onProgressChanged, the null check there keeps that value from being reported.
     */
    public LocationPopWindow(Context context, int minValue, int maxValue, int currentValue, OnProcessListener onProcessListener) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.location_pop_progress, null);
        DecorViewHelper.getInstance().apply(contentView);

        this.minValue = minValue;
        this.maxValue = maxValue;
        this.currentValue = currentValue;

        initView();
        initEvent();
        setPopup();
        initData();

        this.onProcessListener = onProcessListener;
    }

    private void initData() {
        minTextView.setText(minValue + "米");
        maxTextView.setText(maxValue + "米");

        // Maps meters to progress. With min 100, max 500 and current 300, value is 100/400 = 0.25
        // and progress is (300-100)*0.25 = 50.
        float value = 100f/(maxValue-minValue);
        int seekValue = (int) ((currentValue-minValue)*value);

        seekBar.setProgress(seekValue);
    }

    private void initEvent() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) progressTextView.getLayoutParams();

        seekBar.setOnSeekBarChangeListener(new LocationSeekBar.OnIndicatorSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, float offset) {
                // Inverse mapping with truncation: progress 50 on a 100–500 range gives 50*4 =
                // 200, plus 100 = 300 meters. On a 0–50 range, progress 1 gives 0.5, which
                // truncates to 0.
                float value = progress*((maxValue-minValue)/100f);

                int process = (int) value + minValue;

                progressTextView.setText(process + "米");

                int width = progressTextView.getWidth();

                // Centers the label over the thumb position given by offset. The width is 0 until
                // the label's first layout.
                layoutParams.leftMargin = (int) (offset - width / 2);
                progressTextView.setLayoutParams(layoutParams);

                // Reports only changes in meters, because several progress steps can truncate to
                // the same value.
                if (onProcessListener != null && sendProcess != process) {
                    sendProcess = process;
                    onProcessListener.onProcessListener(process);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void initView() {
        minTextView = (TextView) contentView.findViewById(R.id.minTextView);
        maxTextView = (TextView) contentView.findViewById(R.id.maxTextView);
        progressTextView = (TextView) contentView.findViewById(R.id.progressTextView);
        seekBar = (LocationSeekBar) contentView.findViewById(R.id.seekBar);
    }

    private void setPopup() {
        setContentView(contentView); //设置View
        // The width is a fixed 720 pixels and does not depend on the screen.
        setWidth(720); //设置宽度
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT); //设置高度
        setFocusable(true); //获取焦点
        //设置动画
        setAnimationStyle(R.style.common_AnimationFade);

        //设置背景色，影响Back键以及pop以外的区域的样式
        setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Resetting the last-sent value lets the first change after each showing be reported, even
        // if it equals the value sent before.
        sendProcess = 0;
    }

    public interface OnProcessListener {
        void onProcessListener(int process);
    }
}
