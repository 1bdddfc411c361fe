/*
 * Turns raw touches on an image button into recording events. A press starts recording, dragging
 * outside the view's bounds announces a pending cancel, and dragging back announces continue.
 * Lifting the finger or a cancelled gesture stops recording, and whether the take is kept is left
 * to the callback.
 */
package com.obravik.common_library.widgets.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按住说话：按下开始录音，手指上移出按钮范围提示松开取消，移回继续，松开结束
 */
public class RecordAudioButton extends AppCompatImageView {

    private OnVoiceButtonCallBack mCallBack;
    private boolean mWillCancel = false;

    public RecordAudioButton(Context context) {
        super(context);
    }

    public RecordAudioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVoiceButtonCallBack(OnVoiceButtonCallBack callBack) {
        mCallBack = callBack;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a callback the view falls back to its default touch handling.
        if (mCallBack == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mWillCancel = false;
                setPressed(true);
                mCallBack.onStartRecord();
                // Returning true on DOWN is what makes the view receive the following MOVE and UP
                // events.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Coordinates are relative to this view, so anything below 0 or beyond its width
                // or height counts as outside.
                boolean outside = event.getY() < 0 || event.getY() > getHeight()
                        || event.getX() < 0 || event.getX() > getWidth();
                // Callbacks fire only when the finger changes side, so a long drag outside sends
                // one notice rather than one per move.
                if (outside && !mWillCancel) {
                    mWillCancel = true;
                    mCallBack.onWillCancelRecord();
                } else if (!outside && mWillCancel) {
                    mWillCancel = false;
                    mCallBack.onContinueRecord();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                mCallBack.onStopRecord();
                return true;
            default:
                return true;
        }
    }

    public interface OnVoiceButtonCallBack {
        void onStartRecord();

        void onStopRecord();

        /**
         * 手指移回按钮，继续录音
         */
        void onContinueRecord();

        /**
         * 手指移出按钮，松开将取消
         */
        void onWillCancelRecord();
    }
}
