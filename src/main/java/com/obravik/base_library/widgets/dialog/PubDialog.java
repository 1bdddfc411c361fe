/*
 * Builds a general confirm dialog with a title, a message, cancel and confirm buttons, and a note
 * field with a character counter. Each setter stores its value and applies it at once if the views
 * exist. onCreate then replays every stored value after inflating the layout, so setters work
 * before or after the first show. Setters return the dialog so calls can be chained, and show
 * applies an optional pixel text size on every call. Both buttons report through the same callback
 * interface.
 */
package com.obravik.base_library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.R;

import decor.DecorViewHelper;

/**
 * description: 通用的弹窗
 */
public class PubDialog extends AppCompatDialog {

    /**
     * Public, so outside code can reach the note input and its container directly; both are null
     * until onCreate runs.
     */
    public EditText edtNote;
    public FrameLayout edtLin;
    private TextView dialogTitle;
    private TextView dialogMessage;
    private TextView dialogCancel;
    private TextView dialogConfirm;
    private TextView edtSize;
    private View centreLine;
    private View topLine;

    private String title;
    private String message;
    private String cancel;
    private String confirm;

    private Dialog dialog;

    // 是否只显示一个按钮
    private boolean isSingleButton = false;
    /**
     * Both use the one callback type, so the cancel callback also goes through onConfirmListener.
     */
    private PubDialogCallback cancelCallback, confirmCallback;
    /**
     * Zero means no override, and show leaves text sizes from the layout as they are.
     */
    private int textSize = 0;
    /**
     * Zero means the layout's title color is kept.
     */
    private int titleColorRes = 0;
    private int mGravity = Gravity.CENTER;

    public PubDialog(@NonNull Context context) {
        super(context, R.style.base_pub_dialog_style);
    }

    public PubDialog(Context context, boolean isSingleButton) {
        super(context, R.style.base_pub_dialog_style);
        this.isSingleButton = isSingleButton;
    }

    public PubDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_pub_dialog);
        dialog = this;
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        // Back presses and outside touches will not close it; the cancel button or a call from
        // code does.
        dialog.setCancelable(false);

        dialogTitle = findViewById(R.id.dialog_title);
        dialogMessage = findViewById(R.id.dialog_message);
        dialogCancel = findViewById(R.id.dialog_cancel);
        dialogConfirm = findViewById(R.id.dialog_confirm);
        centreLine = findViewById(R.id.centre_line);
        topLine = findViewById(R.id.top_line);

        edtLin = findViewById(R.id.edt_lin);
        edtNote = findViewById(R.id.edt_note);
        edtSize = findViewById(R.id.edt_size);

        edtNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the UTF-16 characters of the whole text, so typing hello shows 5/100; the
                // 100 is only part of the counter text.
                edtSize.setText(s.toString().length() + "/100");
            }
        });

        // Hides the cancel button and the line between the two buttons, leaving confirm alone.
        if (isSingleButton) {
            centreLine.setVisibility(View.GONE);
            dialogCancel.setVisibility(View.GONE);
        }
        // Replays values given before the views existed. Gravity comes after the message because
        // setGravity only applies once a message is set.
        setTitle(title);
        if (titleColorRes != 0) {
            setTitleColor(titleColorRes);
        }
        setMessage(message);
        setCancel(cancel);
        setConfirm(confirm);
        setGravity(mGravity);

        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first and then runs the callback, so the callback sees a dialog that is
                // already cancelled.
                dialog.cancel();
                if (cancelCallback != null) {
                    cancelCallback.onConfirmListener();
                }
            }
        });

        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button does not close the dialog, so the callback has to dismiss it
                // if needed.
                if (confirmCallback != null){
                    confirmCallback.onConfirmListener();
                }
            }
        });
    }

    public PubDialog setTitle(String title) {
        this.title = title;
        // Any non-null title, even an empty one, shows the view; only null reaches the second
        // branch and hides it.
        if (dialogTitle != null && title != null) {
            dialogTitle.setVisibility(View.VISIBLE);
            dialogTitle.setText(this.title);
        } else if (dialogTitle != null && StringUtils.isEmpty(title)) {
            dialogTitle.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the dialog's
     * resources.
     */
    public PubDialog setTitleColor(int colorRes) {
        this.titleColorRes = colorRes;
        if (dialogTitle != null) {
            dialogTitle.setTextColor(getContext().getResources().getColor(colorRes));
        }
        return this;
    }

    public PubDialog setMessage(String message) {
        this.message = message;
        // A null message leaves the layout's text in place, and the button setters below follow
        // the same rule.
        if (dialogMessage != null && message != null) {
            dialogMessage.setText(message);
        }
        return this;
    }

    public PubDialog setCancel(String cancel) {
        this.cancel = cancel;
        if (dialogCancel != null && cancel != null) {
            dialogCancel.setText(cancel);
        }
        return this;
    }

    public PubDialog setConfirm(String confirm) {
        this.confirm = confirm;
        if (dialogConfirm != null && confirm != null) {
            dialogConfirm.setText(confirm);
        }
        return this;
    }

    public PubDialog setGravity(int gravity) {
        this.mGravity = gravity;
        // With no message set, the gravity is only stored, and the replay in onCreate applies it
        // only if a message has been given by then.
        if (dialogMessage != null && message != null) {
            dialogMessage.setGravity(gravity);
        }
        return this;
    }

    public PubDialog setCancelCallback(PubDialogCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
        return this;
    }

    public PubDialog setConfirmCallback(PubDialogCallback confirmCallback) {
        this.confirmCallback = confirmCallback;
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), which creates the views on the first call, so the sizes apply
        // even on the first show. With setTextSize(40), the title and buttons get 40 px and the
        // message gets 30 px.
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

    /**
     * Only stored; it takes effect at the next show.
     */
    public PubDialog setTextSize(int px) {
        this.textSize = px;
        return this;
    }

    /**
     * Returns null until onCreate has run.
     */
    public TextView getConfirmText() {
        return dialogConfirm;
    }

    public interface PubDialogCallback {
        void onConfirmListener();
    }
}
