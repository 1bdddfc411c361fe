/*
 * Loading indicator with a rotating image and a caption. The caption comes from the constructor,
 * from setTitles, or from a default string resource. The animation is loaded in onCreate, started
 * in onStart and cleared in onStop, so it runs only while the dialog is shown. show applies the
 * title again once the views exist, so setTitles before a later show changes the caption.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.R;

import decor.DecorViewHelper;

public class LoadingDialog2 extends Dialog {

    private String title;

    ImageView iv_loding;
    TextView titleTextView;
    private LoadingDialog2 dialog;
    private Animation operatingAnim;

    public LoadingDialog2(Context context, String title) {
        super(context, R.style.common_dialogstyle2);
        context.getString(R.string.dialog_loading);
        this.title = title;
    }


    /**
     * This only stores the text; the visible caption changes on the next show, not immediately.
     */
    public void setTitles(String title) {
        this.title = title;
    }

    public LoadingDialog2(Context context) {
        super(context, R.style.common_dialogstyle2);
        title = context.getString(R.string.dialog_loading);
    }

    @Override
    public void cancel() {
        // Exceptions thrown by super.cancel are caught and printed instead of reaching the caller;
        // dismiss below does the same.
        try {
            super.cancel();
            dialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
            dialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_loading2);
        dialog = this;
        DecorViewHelper.getInstance().apply(this.getWindow().getDecorView());
        iv_loding = findViewById(R.id.iv_loding);
        titleTextView = findViewById(R.id.loading_text);
        // This covers the first showing; later showings get the caption from show().
        titleTextView.setText(title);
        operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.base_anim_rotate_dialog);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the rotation speed constant, with no easing at each turn.
        operatingAnim.setInterpolator(lin);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 重写的方法
     */
    @Override
    public void onStart() {
        super.onStart();
        if (iv_loding != null) {
            iv_loding.startAnimation(operatingAnim);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (iv_loding != null) {
            iv_loding.clearAnimation();
        }
    }

    @Override
    public void show() {
        super.show();
        // titleTextView is null until onCreate has run, and an empty title leaves the previous
        // text in place.
        if (titleTextView != null && !StringUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }
    }
}
