/*
 * Non-interactive popup showing a single text line for each recording state. mCanceling is set by
 * the cancel tip and cleared by the recording tip. While it is set, volume and countdown updates
 * leave the text alone, so the cancel warning stays visible.
 */
package com.obravik.common_library.widgets.audio;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 录音时的提示：录音中（带音量）、松开取消、倒计时、录音太短
 */
public class RecordVoicePopWindow extends PopupWindow {

    private final TextView mTipTextView;
    private boolean mCanceling = false;

    public RecordVoicePopWindow(Context context) {
        super(context);
        mTipTextView = new TextView(context);
        // 16 dp converted to pixels, for example 32 px at density 2.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        mTipTextView.setPadding(padding, padding, padding, padding);
        mTipTextView.setGravity(Gravity.CENTER);
        mTipTextView.setTextColor(Color.WHITE);
        mTipTextView.setBackgroundColor(Color.parseColor("#B3000000"));
        setContentView(mTipTextView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither focusable nor touchable, so touches pass through to the record button beneath
        // and the press is not interrupted.
        setFocusable(false);
        setTouchable(false);
        showRecordingTipView();
    }

    public void showRecordingTipView() {
        mCanceling = false;
        mTipTextView.setText("手指上滑，取消发送");
    }

    public void showCancelTipView() {
        mCanceling = true;
        mTipTextView.setText("松开手指，取消发送");
    }

    public void showTimeOutTipView(int counter) {
        if (!mCanceling) {
            mTipTextView.setText("还可以说" + counter + "秒");
        }
    }

    public void showRecordTooShortTipView() {
        mTipTextView.setText("录音时间太短");
    }

    /**
     * 音量以竖条个数显示（每 10 分贝一格）
     */
    public void updateCurrentVolume(int db) {
        if (mCanceling) {
            return;
        }
        StringBuilder bars = new StringBuilder();
        // One bar per full 10 dB, capped at 9: 47 dB gives 4 bars, 95 dB gives 9, and anything
        // under 10 gives none.
        for (int i = 0; i < Math.min(db / 10, 9); i++) {
            bars.append('|');
        }
        mTipTextView.setText("手指上滑，取消发送\n" + bars);
    }
}
