/*
 * Shows an agreement prompt that the back key cannot cancel. Its three welcome texts come from
 * string resources, and its two links each open WebViewActivity with a title and a page address.
 * Title, message and button labels are set through chained setters. Each setter stores its value
 * and also updates the view if the view already exists, and onCreate applies the stored values
 * once the layout is inflated. Cancel closes the dialog and then runs its callback, while confirm
 * only runs its callback.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.ui.webview.view.WebViewActivity;

import decor.DecorViewHelper;

/**
 * 弹框
 */
public class AgreementDialog extends Dialog {
    /**
     * Holds this dialog so the anonymous click listeners can reach its context and cancel it.
     */
    private Dialog dialog;
    private TextView dialogTitle, dialogMessage,dialogMessage1,dialogMessage2,dialogMessage3, dialogCancel, dialogConfirm;
    private View topLine, centreLine;
    private String title, message, cancel, confirm;
    private PubDialogCallback cancelCallback, confirmCallback;
    private boolean isSingleButton = false;//是否只显示确认按钮（隐藏‘取消’按钮），默认否

    /**
     * Both buttons use this callback type; the cancel button also calls onConfirmListener.
     */
    public interface PubDialogCallback {
        void onConfirmListener();
    }

    public AgreementDialog(Context context) {
        super(context, R.style.common_dialogstyle);
    }

    public AgreementDialog(Context context, boolean isSingleButton) {
        super(context, R.style.common_dialogstyle);
        this.isSingleButton = isSingleButton;
    }

    public AgreementDialog(Context context, int themeResId) {
        super(context, R.style.common_dialogstyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_agreement_dialog);
        dialog = this;
        DecorViewHelper.getInstance().apply(this.getWindow().getDecorView());
        // Because the dialog is not cancelable, neither the back key nor a touch outside closes
        // it, so the buttons are the way out.
        dialog.setCancelable(false);
        dialogTitle = (TextView) findViewById(R.id.dialog_title);
        dialogMessage = (TextView) findViewById(R.id.dialog_message);
        dialogMessage1 = (TextView) findViewById(R.id.dialog_message1);
        dialogMessage2 = (TextView) findViewById(R.id.dialog_message2);
        dialogMessage3 = (TextView) findViewById(R.id.dialog_message3);
        dialogCancel = (TextView) findViewById(R.id.dialog_cancel);
        dialogConfirm = (TextView) findViewById(R.id.dialog_confirm);
        centreLine = findViewById(R.id.centre_line);
        topLine= findViewById(R.id.top_line);
        dialogMessage1.setText(this.getContext().getResources().getString(R.string.welcome_message));
        dialogMessage2.setText(this.getContext().getResources().getString(R.string.welcome_message1));
        dialogMessage3.setText(this.getContext().getResources().getString(R.string.welcome_message2));

        findViewById(R.id.tv1_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page to open and its heading go in the "toUrl" and "title" extras. The
                // second link below builds the same bundle with its own values.
                Bundle bundle= new Bundle();
                bundle.putString("title","服务协议");
                bundle.putString("toUrl","https://service.example/fssystem/carhouse/agreement/userAgreement.html");
                Intent intent= new Intent(dialog.getContext(), WebViewActivity.class);
                intent.putExtras(bundle);
                dialog.getContext().startActivity(intent);
            }
        });
        findViewById(R.id.tv2_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle= new Bundle();
                bundle.putString("title","隐私协议");
                bundle.putString("toUrl","https://service.example/fssystem/carhouse/agreement/privacyAgreement.html");
                Intent intent= new Intent(dialog.getContext(), WebViewActivity.class);
                intent.putExtras(bundle);
                dialog.getContext().startActivity(intent);
            }
        });

        // Hides both the cancel button and the divider between the buttons, leaving confirm as the
        // only action.
        if (isSingleButton) {
            centreLine.setVisibility(View.GONE);
            dialogCancel.setVisibility(View.GONE);
        }
        // Applies the values passed to the setters before show(). The views were null then, so the
        // setters could only store them.
        setTitle(title);
        setMessage(message);
        setCancel(cancel);
        setConfirm(confirm);
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels first, which also fires any OnCancelListener, and only then runs the
                // callback.
                dialog.cancel();
                if (cancelCallback != null) {
                    cancelCallback.onConfirmListener();
                }
            }
        });
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm does not close the dialog; the callback must dismiss it when it should
                // go away.
                if (confirmCallback != null) {
                    confirmCallback.onConfirmListener();
                }
            }
        });
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    public AgreementDialog setTitle(String title) {
        this.title = title;
        // When title is null and the view exists, only the else branch runs and hides the view. An
        // empty "" is not null, so it is set as text and the view stays visible.
        if (dialogTitle != null && title != null) {
            dialogTitle.setText(title);
        } else if (dialogTitle != null && StringUtils.isEmpty(title)) {
            dialogTitle.setVisibility(View.GONE);
        }
        return this;
    }

    public AgreementDialog setMessage(String message) {
        this.message = message;
        // Unlike setTitle, a null message leaves the layout's own text in place; the two button
        // setters below behave the same way.
        if (dialogMessage != null && message != null) {
            dialogMessage.setText(message);
        }
        return this;
    }

    public AgreementDialog setCancel(String cancel) {
        this.cancel = cancel;
        if (dialogCancel != null && cancel != null) {
            dialogCancel.setText(cancel);
        }
        return this;
    }

    public AgreementDialog setConfirm(String confirm) {
        this.confirm = confirm;
        if (dialogConfirm != null && confirm != null) {
            dialogConfirm.setText(confirm);
        }
        return this;
    }

    public AgreementDialog setCancelCallback(PubDialogCallback callback) {
        this.cancelCallback = callback;
        return this;
    }

    public AgreementDialog setConfirmCallback(PubDialogCallback callback) {
        this.confirmCallback = callback;
        return this;
    }
}
