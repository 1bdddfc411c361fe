/*
 * Shows a modal loading dialog with a title and a spinning image. The constructors fix the title,
 * onCreate inflates the layout and prepares a linear rotation, and onStart and onStop start and
 * clear that rotation as the window appears and goes. show re-applies any title set through
 * setTitles. show, cancel and dismiss catch and print any exception instead of passing it on.
 */
package com.obravik.base_library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.R;

import decor.DecorViewHelper;

/**
 * 加载Dialog
 */

public class LoadingDialog extends Dialog {

    /**
     * Found in onCreate and null before then, which is why onStart and onStop check it.
     */
    ImageView iv_loding;

    // 加载标题
    TextView titleTextView;

    /**
     * Points to this dialog from onCreate until cancel or dismiss clears it.
     */
    private LoadingDialog dialog;
    /**
     * Loaded once in onCreate and restarted on each onStart.
     */
    private Animation operatingAnim;
    private String title;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.base_dialogstyle);
        title = context.getString(R.string.base_dialog_loading);
    }

    public LoadingDialog(@NonNull Context context, String title) {
        super(context, R.style.base_dialogstyle);
        context.getString(R.string.base_dialog_loading);
        this.title = title;
    }

    @Override
    public void cancel() {
        try {
            if (getContext() != null) {
                super.cancel();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            dialog = null;
        }
    }

    @Override
    public void dismiss() {
        try {
            if (getContext() != null) {
                super.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            dialog = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_dialog_loading);
        dialog = this;
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        iv_loding = findViewById(R.id.iv_loding);
        titleTextView = findViewById(R.id.loading_text);
        titleTextView.setText(title);
        operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.base_anim_rotate_dialog);
        LinearInterpolator interpolator = new LinearInterpolator(); // 匀速
        operatingAnim.setInterpolator(interpolator);
        // Only outside touches are blocked here; the cancelable flag is left as it is.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (iv_loding != null)
            iv_loding.startAnimation(operatingAnim);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (iv_loding != null)
            iv_loding.clearAnimation();
    }

    /**
     * Only stores the text, which reaches the screen at the next onCreate or show. Calling this
     * while the dialog is up changes nothing until show is called again.
     */
    public void setTitles(String title) {
        this.title = title;
    }

    public void show() {
        try {
            if (getContext() != null) {
                super.show();
                // On the first show, onCreate has already run inside super.show() and set the
                // title, so this repeats it and lets later setTitles values appear. An empty or
                // null title keeps the text already shown.
                if (titleTextView != null && !StringUtils.isEmpty(title)) {
                    titleTextView.setText(title);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
