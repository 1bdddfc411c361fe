/*
 * Shows a modal dialog with a title, a message and one or two buttons. Each setter stores its
 * value in a field and returns the dialog for chaining. If the views already exist, the setter
 * also writes the value to them. onCreate inflates the layout, finds the views and replays the
 * stored values, so setters called before the first show still take effect. show() applies an
 * optional pixel text size after the views exist, and the two buttons report back through
 * PubDialogCallback.
 */
package com.obravik.home_module.ui.attendances.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.R;

import decor.DecorViewHelper;

public class PeopleSubmitDailog extends Dialog {

    private String title;
    private String message;
    private String cancel;
    private String confirm;
    public TextView dialogTitle;
    public TextView dialogMessage;
    public TextView dialogCancel;
    public TextView dialogConfirm;
    private PubDialogCallback cancelCallback;
    private PubDialogCallback confirmCallback;
    private Dialog dialog;
    private View centreLine;
    private View topLine;
    private TextView edtSize;
    private boolean isSingleButton = false;//是否为单按钮，默认为双按钮的dialog
    /**
     * Pixel size applied in show(); 0 leaves the sizes from the layout untouched.
     */
    private int textSize = 0;
    /**
     * Kept so onCreate can replay a gravity set before the views existed.
     */
    private int mGravity = Gravity.CENTER;

    /**
     * Passing true hides the cancel button and the divider next to it in onCreate, leaving only
     * confirm.
     */
    public PeopleSubmitDailog(Context context, boolean singleButton) {
        super(context, R.style.common_dialogstyle);
        this.isSingleButton = singleButton;
    }

    public PeopleSubmitDailog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public PeopleSubmitDailog(Context context) {
        super(context, R.style.common_pub_dialogstyle);
    }



    /**
     * Sizes are set after super.show() because the TextViews are only found in onCreate. For
     * example, textSize 40 gives the title and both buttons 40px and the message 30px.
     */
    @Override
    public void show() {
        super.show();
        if (dialogTitle != null && textSize != 0) {
            dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (dialogMessage != null && textSize != 0) {
            dialogMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - 10);
        }
        if (dialogCancel != null && textSize != 0) {
            dialogCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (dialogConfirm != null && textSize != 0) {
            dialogConfirm.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_pub_dialog);
        // The click listeners below call cancel() through this reference.
        this.dialog = this;
        DecorViewHelper.getInstance().apply(this.getWindow().getDecorView());
        // Back press and outside touches do not close the dialog, so it closes only through the
        // buttons or a caller.
        setCancelable(false);
        dialogTitle = (TextView) findViewById(R.id.dialog_title);
        dialogMessage = (TextView) findViewById(R.id.dialog_message);
        dialogCancel = (TextView) findViewById(R.id.dialog_cancel);
        dialogConfirm = (TextView) findViewById(R.id.dialog_confirm);
        centreLine = findViewById(R.id.centre_line);
        topLine = findViewById(R.id.top_line);

        edtSize = (TextView) findViewById(R.id.edt_size);
        if (isSingleButton) {
            centreLine.setVisibility(View.GONE);
            dialogCancel.setVisibility(View.GONE);
        }
        // Replays values stored by setters called before the views existed; null fields leave the
        // layout's text unchanged.
        setTitle(title);
        setMessage(message);
        setCancel(cancel);
        setConfirm(confirm);
        setGravity(mGravity);
        // Cancel closes the dialog first and then runs the cancel callback, which also uses the
        // onConfirmListener method.
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (cancelCallback != null) {
                    cancelCallback.onConfirmListener();
                }

            }
        });
        // Confirm does not close the dialog, so the callback or caller must dismiss it.
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmCallback != null) {
                    confirmCallback.onConfirmListener();
                }
            }
        });
    }

    public PeopleSubmitDailog setMessage(String message) {
        this.message = message;
        if (dialogMessage != null && message != null) {
            dialogMessage.setText(message);
        }
        return this;
    }

    /**
     * The gravity reaches the view only when a message is set; otherwise it is just stored for the
     * next replay.
     */
    public PeopleSubmitDailog setGravity(int Gravity) {
        this.mGravity = Gravity;
        if (dialogMessage != null && message != null) {
            dialogMessage.setGravity(Gravity);
        }
        return this;
    }

    /**
     * The value is used directly as a pixel size in show(), not resolved as a resource, and takes
     * effect at the next show().
     */
    public PeopleSubmitDailog setTextSize(int dimenId) {
        this.textSize = dimenId;
        return this;
    }

    /**
     * A non-null title, even an empty one, makes the view visible. Only null reaches the second
     * branch, which hides the title.
     */
    public PeopleSubmitDailog setTitle(String title) {
        this.title = title;
        if (dialogTitle != null && title != null) {
            dialogTitle.setVisibility(View.VISIBLE);
            dialogTitle.setText(this.title);
        } else if (dialogTitle != null && StringUtils.isEmpty(title)) {
            dialogTitle.setVisibility(View.GONE);
        }
        return this;
    }

    public PeopleSubmitDailog setCancel(String cancel) {
        this.cancel = cancel;
        if (dialogCancel != null && cancel != null) {
            dialogCancel.setText(cancel);
        }
        return this;
    }

    public PeopleSubmitDailog setCancelCallback(PubDialogCallback callback) {
        this.cancelCallback = callback;
        return this;
    }

    public PeopleSubmitDailog setConfirm(String confirm) {
        this.confirm = confirm;
        if (dialogConfirm != null && confirm != null) {
            dialogConfirm.setText(confirm);
        }
        return this;
    }

    public PeopleSubmitDailog setConfirmCallback(PubDialogCallback callback) {
        this.confirmCallback = callback;
        return this;
    }

    public interface PubDialogCallback {
        void onConfirmListener();
    }
}
