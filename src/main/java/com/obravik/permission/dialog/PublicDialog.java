/*
 * Shows a confirm dialog with a title, a message and two buttons, set up through chainable
 * setters. Each text setter stores its value and, once onCreate has bound the views, also updates
 * the view at once. Before that, only the stored value exists, and show applies all stored values
 * after super.show has created the layout. An empty text hides its view, and the single-button
 * flag hides cancel.
 */
package com.obravik.permission.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.obravik.permission.R;

public class PublicDialog extends Dialog {
    private String title;
    private String message;
    /**
     * Default button labels, so both buttons show text unless a setter clears them.
     */
    private String confirm = "确定";
    private String cancel = "取消";
    private TextView titleTextView;
    private TextView contentTextView;
    private TextView cancelTextView;
    private TextView confirmTextView;
    /**
     * When true, show hides the cancel button whatever its text.
     */
    private boolean showSingleButton;
    private OnCancelClickListener onCancelClickListener;
    private OnConfirmClickListener onConfirmClickListener;

    public interface OnCancelClickListener {
        void onCancel();
    }

    public interface OnConfirmClickListener {
        void onConfirm();
    }

    public PublicDialog(Context context) {
        super(context, R.style.permissionDialogStyle);
    }

    /**
     * Must run after setContentView in onCreate, since findViewById finds nothing before the
     * layout is set.
     */
    private void initView() {
        titleTextView = this.findViewById(R.id.titleTextView);
        contentTextView = this.findViewById(R.id.contentTextView);
        cancelTextView = this.findViewById(R.id.cancelTextView);
        confirmTextView = this.findViewById(R.id.confirmTextView);
        // Cancel dismisses the dialog before calling its listener; confirm does not dismiss, so
        // its listener must close the dialog if that is wanted.
        cancelTextView.setOnClickListener(view -> {
            this.dismiss();
            if (onCancelClickListener != null) {
                onCancelClickListener.onCancel();
            }
        });
        confirmTextView.setOnClickListener(view -> {
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirm();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.permission_dialog_public);
        Window window = this.getWindow();
        if (window != null) {
            // A full-width window with zero decor padding lets the layout reach both screen edges,
            // with its height following the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
        }
        initView();
    }

    public PublicDialog setMessage(String message) {
        this.message = message;
        // contentTextView is null until onCreate, so a message set before show is only stored and
        // is applied in show.
        if (contentTextView != null) {
            contentTextView.setText(TextUtils.isEmpty(message) ? "" : message);
            contentTextView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public PublicDialog setOnCancelClickListener(OnCancelClickListener listener) {
        this.onCancelClickListener = listener;
        return this;
    }

    public PublicDialog setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.onConfirmClickListener = listener;
        return this;
    }

    /**
     * Only read in show, so changing it while the dialog is visible has no effect until show runs
     * again.
     */
    public PublicDialog setSingleButton(boolean isButton) {
        this.showSingleButton = isButton;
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

    public PublicDialog setConfirm(String confirm) {
        this.confirm = confirm;
        if (confirmTextView != null) {
            confirmTextView.setText(TextUtils.isEmpty(confirm) ? "" : confirm);
            confirmTextView.setVisibility(TextUtils.isEmpty(confirm) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public PublicDialog setCancel(String cancel) {
        this.cancel = cancel;
        if (cancelTextView != null) {
            cancelTextView.setText(TextUtils.isEmpty(cancel) ? "" : cancel);
            cancelTextView.setVisibility(TextUtils.isEmpty(cancel) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    @Override
    public void show() {
        // super.show runs onCreate on first display, so the text views are bound before the lines
        // below touch them.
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
        // Applied last, so this flag, not the cancel text, decides the final visibility of the
        // cancel button.
        cancelTextView.setVisibility(showSingleButton ? View.GONE : View.VISIBLE);
    }
}
