/*
 * Pairs the recording screen's View callbacks with the Presenter's press, move and release
 * actions; MainPresenter drives the View from a timer while recording.
 */
package com.obravik.common_library.widgets.audio;

import java.io.File;
import java.util.List;

/**
 * 录音：界面与录音逻辑之间的约定
 */
public interface MainContract {

    interface View {
        /**
         * 录音快到最长时间，还剩 counter 秒
         */
        void showTimeOutTipView(int counter);

        /**
         * 正在录音（手指在按钮上）
         */
        void showRecordingTipView();

        void showRecordTooShortTipView();

        /**
         * 开始录音时显示提示
         */
        void showNormalTipView();

        /**
         * 手指移出按钮，松开将取消
         */
        void showCancelTipView();

        /**
         * db is 20·log10 of the recorder's peak amplitude, or 0 for a peak of 1 or less.
         */
        void updateCurrentVolume(int db);

        void startPlayAnim(int num);

        void stopPlayAnim();

        void hideTipView();

        void showList(List<File> fileList);

        /**
         * 录好的音频及时长（秒）
         */
        void getData(File file, int duration);
    }

    interface Presenter {
        void init();

        void startRecord();

        void stopRecord();

        void continueRecord();

        /**
         * Only sets a flag: the file is dropped if stopRecord follows, and continueRecord clears
         * the flag.
         */
        void willCancelRecord();
    }
}
