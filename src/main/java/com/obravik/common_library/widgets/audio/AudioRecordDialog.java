/*
 * Dialog that hosts a record button and serves as the view of a recording presenter. Button
 * gestures are forwarded to the presenter, which calls back into the tip methods here to update a
 * popup. When the presenter delivers the finished file through getData, the caller's callback
 * receives it and the dialog closes. The presenter is created and initialised only in onCreate.
 */
package com.obravik.common_library.widgets.audio;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.obravik.common_library.R;

import java.io.File;
import java.util.List;

import decor.DecorViewHelper;

public class AudioRecordDialog extends Dialog implements MainContract.View {
    private MainContract.Presenter mPresenters;
    private RecordAudioButton ivVoice;
    private LinearLayout mRoot;
    /**
     * Created lazily by showNormalTipView; until then the other tip methods find it null and do
     * nothing.
     */
    private RecordVoicePopWindow mRecordVoicePopWindow;
    private Context mContext;
    private AudoiRecordCallback mCallback;
    private boolean showImg = true;

    public AudioRecordDialog(Context context, AudoiRecordCallback callback) {
        super(context, R.style.common_DialogStyleShade);
        mContext = context;
        mCallback = callback;
    }

    public interface AudoiRecordCallback {
        void audioRecord(int duration, File file);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_audio_record_layout);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());

        ivVoice = findViewById(R.id.btnVoice);
        mRoot = findViewById(R.id.root);
        // Tapping the root layout closes the dialog without calling the record callback.
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioRecordDialog.this.dismiss();
            }
        });
        // The presenter must exist before the button listener below can forward any gesture to it.
        mPresenters = new MainPresenter<>(this, mContext);
        // Each button gesture maps to exactly one presenter call; the presenter decides which tip
        // view follows.
        ivVoice.setOnVoiceButtonCallBack(new RecordAudioButton.OnVoiceButtonCallBack() {

            @Override
            public void onStartRecord() {
                mPresenters.startRecord();
            }

            @Override
            public void onStopRecord() {
                mPresenters.stopRecord();
            }

            @Override
            public void onContinueRecord() {
                mPresenters.continueRecord();
            }

            @Override
            public void onWillCancelRecord() {
                mPresenters.willCancelRecord();
            }

        });
        // Initialisation runs last, after the presenter and the button listener are both wired.
        mPresenters.init();
    }


    @Override
    public void getData(File file, int duration) {
        mCallback.audioRecord(duration, file);
        dismiss();
    }

    /**
     * Returns null for a dialog whose onCreate has not yet run.
     */
    public static MainContract.Presenter getPresenters(AudioRecordDialog audioRecordDialog) {
        return audioRecordDialog.mPresenters;
    }


    @Override
    public void showTimeOutTipView(int counter) {
        if (mRecordVoicePopWindow != null) {
            mRecordVoicePopWindow.showTimeOutTipView(counter);
        }
    }

    @Override
    public void showRecordingTipView() {
        if (mRecordVoicePopWindow != null) {
            mRecordVoicePopWindow.showRecordingTipView();
        }
    }

    @Override
    public void showRecordTooShortTipView() {
        if (mRecordVoicePopWindow != null) {
            mRecordVoicePopWindow.showRecordTooShortTipView();
        }
    }

    @Override
    public void showNormalTipView() {
        if (mRecordVoicePopWindow == null) {
            mRecordVoicePopWindow = new RecordVoicePopWindow(mContext);
        }
        mRecordVoicePopWindow.showAsDropDown(mRoot);
    }

    @Override
    public void showCancelTipView() {
        if (mRecordVoicePopWindow != null) {
            mRecordVoicePopWindow.showCancelTipView();
        }
    }

    @Override
    public void updateCurrentVolume(int db) {
        if (mRecordVoicePopWindow != null) {
            mRecordVoicePopWindow.updateCurrentVolume(db);
        }
    }

    @Override
    public void startPlayAnim(int num) {

    }

    @Override
    public void stopPlayAnim() {

    }

    /**
     * Dismisses the popup but keeps the instance, so the next showNormalTipView reuses it.
     */
    @Override
    public void hideTipView() {
        if (mRecordVoicePopWindow != null) {
            mRecordVoicePopWindow.dismiss();
        }
    }

    @Override
    public void showList(List<File> fileList) {

    }

}
