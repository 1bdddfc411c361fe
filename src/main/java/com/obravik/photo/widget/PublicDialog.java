/*
 * Provides a full-width dialog with an optional title, message, confirm button and cancel button,
 * set up through chained setters. Each setter stores its value and updates its view only once
 * onCreate has bound the views. show() then applies every stored value again, so text set before
 * the first show still appears. Cancel dismisses the dialog before calling its listener, while
 * confirm only calls its listener.
 */
package com.obravik.photo.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obravik.photo.R;

/**
 * 描  述:通用对话
 */
public class PublicDialog extends Dialog {
    /**
     * Both button labels start with default text, so both buttons show unless cleared; title and
     * message start null and stay hidden until set.
     */
    private String title, message, confirm = "确定", cancel = "取消";
    private OnConfirmClickListener onConfirmClickListener;
    private OnCancelClickListener onCancelClickListener;
    private TextView titleTextView, contentTextView, cancelTextView, confirmTextView;
    /**
     * When true, show() hides the cancel button whatever its text.
     */
    private boolean showSingleButton;

    private void initView() {
        titleTextView = findViewById(R.id.titleTextView);
        contentTextView = findViewById(R.id.contentTextView);
        cancelTextView = findViewById(R.id.cancelTextView);
        confirmTextView = findViewById(R.id.confirmTextView);
        cancelTextView.setOnClickListener(v -> {
            // The dialog is dismissed before the cancel listener runs.
            dismiss();

            if (onCancelClickListener != null) {
                onCancelClickListener.onCancel();
            }
        });
        // Confirm does not dismiss; the listener must call dismiss() to close the dialog.
        confirmTextView.setOnClickListener(v -> {
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirm();
            }
        });
    }

    public PublicDialog(@NonNull Context context) {
        super(context, R.style.photoDialogStyle);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_dialog_public);
        Window win = getWindow();
        if (win != null) {
            // Full width with height fitted to the content; clearing the decor view's padding lets
            // the content reach both edges.
            win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            win.getDecorView().setPadding(0, 0, 0, 0);
        }
        initView();
    }

    /**
     * Null or empty text hides the button. Before onCreate only the field is stored, and show()
     * applies it later.
     */
    public PublicDialog setCancel(String cancel) {
        this.cancel = cancel;
        if (cancelTextView != null) {
            cancelTextView.setText(TextUtils.isEmpty(cancel) ? "" : cancel);
            cancelTextView.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
        }

        return this;
    }

    public PublicDialog setConfirm(String confirm) {
        this.confirm = confirm;
        if (confirmTextView != null) {
            confirmTextView.setText(TextUtils.isEmpty(confirm) ? "" : confirm);
            confirmTextView.setVisibility(TextUtils.isEmpty(confirm) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public PublicDialog setMessage(String message) {
        this.message = message;
        if (contentTextView != null) {
            contentTextView.setText(TextUtils.isEmpty(message) ? "" : message);
            contentTextView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public PublicDialog setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
        return this;
    }

    public PublicDialog setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }

    public PublicDialog setSingleButton(boolean singleButton) {
        showSingleButton = singleButton;
        return this;
    }

    public PublicDialog setTitle(String title) {
        this.title = title;
        if (titleTextView != null) {
            titleTextView.setText(TextUtils.isEmpty(title) ? "" : title);
            titleTextView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    @Override
    public void show() {
        // super.show() runs first because the first show triggers onCreate, which binds the views
        // used below.
        super.show();

        if (TextUtils.isEmpty(title)) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setText(title);
            titleTextView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(message)) {
            contentTextView.setVisibility(View.GONE);
        } else {
            contentTextView.setText(message);
            contentTextView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(confirm)) {
            confirmTextView.setVisibility(View.GONE);
        } else {
            confirmTextView.setText(confirm);
            confirmTextView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(cancel)) {
            cancelTextView.setVisibility(View.GONE);
        } else {
            cancelTextView.setText(cancel);
            cancelTextView.setVisibility(View.VISIBLE);
        }
        // This runs last, so it replaces the cancel visibility set from the text above: when the
        // flag is false, the button shows even if the cancel text is empty.
        cancelTextView.setVisibility(showSingleButton ? View.GONE : View.VISIBLE);

    }

    public interface OnConfirmClickListener {
        void onConfirm();
    }

    public interface OnCancelClickListener {
        void onCancel();
    }

}
