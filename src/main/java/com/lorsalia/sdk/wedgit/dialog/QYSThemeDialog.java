/*
 * Filled in through Builder, which writes straight into the dialog's fields, then laid out in
 * initView. Title and message hide when empty. The cancel/confirm row shows when either of its
 * texts was set, otherwise the neutral row does. Within the shown row, each button hides when its
 * text is null.
 */
package com.lorsalia.sdk.wedgit.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.base.BaseDialog;

/**
 * The seal SDK's message dialog: a title, a message, and either a cancel/confirm pair or one
 * neutral button. Each button runs its listener, if any, and closes the dialog.
 */
public class QYSThemeDialog extends BaseDialog {
    private CharSequence mTitle;
    private CharSequence mMessage;
    private String mNegativeText;
    private String mPositiveText;
    private String mNeutralText;
    private OnClickListener mNegativeListener;
    private OnClickListener mPositiveListener;
    private OnClickListener mNeutralListener;

    public interface OnClickListener {
        void onClick();
    }

    @Override
    public QYSDialogOptions initDialogOptions() {
        return QYSDialogOptions.normalDialogOptions();
    }

    @Override
    public int injectLayoutDependency() {
        return R.layout.qys_dialog_theme;
    }

    @Override
    public void initView() {
        TextView title = mContentView.findViewById(R.id.tv_dialog_title);
        TextView message = mContentView.findViewById(R.id.tv_dialog_subtitle);
        title.setText(mTitle);
        title.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        message.setText(mMessage);
        message.setVisibility(TextUtils.isEmpty(mMessage) ? View.GONE : View.VISIBLE);
        // For example, only setPositiveButton shows the row with the negative button hidden. With
        // no texts at all, the neutral row shows but its button stays hidden.
        boolean pair = mNegativeText != null || mPositiveText != null;
        mContentView.findViewById(R.id.button_holder).setVisibility(pair ? View.VISIBLE : View.GONE);
        mContentView.findViewById(R.id.neutral_holder).setVisibility(pair ? View.GONE : View.VISIBLE);
        bind(R.id.tv_negative, mNegativeText, mNegativeListener);
        bind(R.id.tv_positive, mPositiveText, mPositiveListener);
        bind(R.id.neutral, mNeutralText, mNeutralListener);
    }

    /**
     * Dismisses before calling the listener, so the listener runs with the dialog already closing.
     */
    private void bind(int id, String text, final OnClickListener listener) {
        TextView button = mContentView.findViewById(id);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    public static class Builder {
        /**
         * The builder fills one dialog, and build returns that same instance each time.
         */
        private final QYSThemeDialog mDialog = new QYSThemeDialog();
        /**
         * Dialogs can be cancelled unless the caller turns this off.
         */
        private boolean mCancelable = true;

        public Builder setTitle(CharSequence title) {
            mDialog.mTitle = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mDialog.mMessage = message;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            mDialog.mNegativeText = text;
            mDialog.mNegativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            mDialog.mPositiveText = text;
            mDialog.mPositiveListener = listener;
            return this;
        }

        public Builder setNeutralButton(String text, OnClickListener listener) {
            mDialog.mNeutralText = text;
            mDialog.mNeutralListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public QYSThemeDialog build() {
            // Cancelability is applied only here, so set it before build.
            mDialog.setCancelable(mCancelable);
            return mDialog;
        }
    }
}
