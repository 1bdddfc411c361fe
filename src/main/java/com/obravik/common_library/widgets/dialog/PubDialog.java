/*
 * Reusable confirm-style dialog with a title, a message, cancel and confirm buttons, and a note
 * field with a running character counter. Each chainable setter stores its value in a field and
 * also pushes it to the view when the view already exists. onCreate runs during the first show();
 * it finds the views and replays every stored value, so setters may be called before or after
 * showing. show() applies the optional pixel text size once the views exist. Button clicks go to
 * the two PubDialogCallback instances, and the confirm button leaves closing the dialog to its
 * callback.
 */
package com.obravik.common_library.widgets.dialog;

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

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.R;

import decor.DecorViewHelper;

public class PubDialog extends AppCompatDialog {
    private TextView dialogTitle;
    private TextView dialogMessage;
    private TextView dialogCancel;
    private TextView dialogConfirm;
    private View centreLine;
    /**
     * Points to this dialog itself once onCreate has run; the cancel click listener cancels
     * through it.
     */
    private Dialog dialog;
    private String title,message,cancel,confirm;
    private PubDialogCallback  confirmCallback;
    private PubDialogCallback  cancelCallback;
    private boolean isSingleButton = false;     //是否是单个按钮
    private View topLine;
    /**
     * Public so callers can show or hide the note area; it is assigned only in onCreate, so it
     * stays null until the first show().
     */
    public FrameLayout edtLin;
    public EditText edtNote;
    private TextView edtSize;
    /**
     * Text size in pixels; 0 means unset, and show() then leaves the layout sizes alone.
     */
    private int textSize = 0;
    /**
     * Stored color resource id; 0 means none, and onCreate then skips applying a color.
     */
    private int titleColorRes = 0;
    private int mGravity = Gravity.CENTER;



    /**
     * Uses the common_pub_dialogstyle theme with both buttons visible.
     */
    public PubDialog(Context context) {
        super(context, R.style.common_pub_dialogstyle);
    }

    /**
     * Uses common_dialogstyle; passing true hides the cancel button and the centre divider when
     * the views are built.
     */
    public PubDialog(Context context, boolean isSingleButton) {
        super(context, R.style.common_dialogstyle);
        this.isSingleButton = isSingleButton;
    }

    public PubDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void show() {
        // Sizes are applied after super.show() because the first show triggers onCreate, which
        // assigns the view fields; before that they are null.
        super.show();
        if (dialogTitle != null && textSize != 0) {
            dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        }
        if (dialogMessage != null && textSize != 0) {
            // The message is drawn 10 px smaller than the rest, e.g. setTextSize(40) gives a 40 px
            // title and buttons and a 30 px message.
            dialogMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize-10);
        }
        if (dialogCancel != null && textSize != 0) {
            dialogCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        }
        if (dialogConfirm != null && textSize != 0) {
            dialogConfirm.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Shared by both buttons despite the method name: the cancel callback is also invoked through
     * onConfirmListener().
     */
    public interface PubDialogCallback {
        void onConfirmListener();
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_pub_dialog);

        dialog = PubDialog.this;
        DecorViewHelper.getInstance().apply(this.getWindow().getDecorView());
        // Back press does not close the dialog; only the buttons or caller code can.
        dialog.setCancelable(false);
        dialogTitle = (TextView) findViewById(R.id.dialog_title);
        dialogMessage = (TextView) findViewById(R.id.dialog_message);
        dialogCancel = (TextView) findViewById(R.id.dialog_cancel);
        dialogConfirm = (TextView) findViewById(R.id.dialog_confirm);
        centreLine = findViewById(R.id.centre_line);
        topLine = findViewById(R.id.top_line);
        edtLin = (FrameLayout) findViewById(R.id.edt_lin);
        edtNote = (EditText) findViewById(R.id.edt_note);
        edtSize = (TextView) findViewById(R.id.edt_size);

        edtNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 100, e.g. 12 typed characters display 12/100.
                edtSize.setText(s.toString().length()+"/100");
            }
        });

        if (isSingleButton) {
            centreLine.setVisibility(View.GONE);
            dialogCancel.setVisibility(View.GONE);
        }
        // Replays values stored by setters called before the views existed; a null title hides the
        // title view, and null button or message texts keep the layout defaults.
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
                // Cancels first, then notifies the optional cancel callback.
                dialog.cancel();
                if (cancelCallback != null) {
                    cancelCallback.onConfirmListener();
                }
            }
        });
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not close the dialog; the confirm callback must dismiss it if that is
                // wanted.
                if (confirmCallback != null) {
                    confirmCallback.onConfirmListener();
                }
            }
        });
    }

    public PubDialog setConfirm(String str) {
        this.confirm = str;
        // A null string is stored, but it leaves the current button text unchanged.
        if (dialogConfirm != null && str != null) {
            dialogConfirm.setText(str);
        }
        return this;
    }

    public PubDialog setConfirmCallback(PubDialogCallback callback) {
        this.confirmCallback = callback;
        return this;
    }

    public PubDialog setCancel(String str) {
        this.cancel = str;
        if (dialogCancel != null && str != null) {
            dialogCancel.setText(str);
        }
        return this;
    }

    /**
     * Takes a color resource id.
     */
    public PubDialog setTitleColor(int textColor) {
        this.titleColorRes = textColor;
        if (dialogTitle != null) {
            dialogTitle.setTextColor(getContext().getResources().getColor(textColor));
        }
        return this;
    }

    public PubDialog setCancelCallback(PubDialogCallback callback) {
        this.cancelCallback = callback;
        return this;
    }

    public PubDialog setMessage(String str) {
        this.message = str;
        if (dialogMessage != null && str != null) {
            dialogMessage.setText(str);
        }
        return this;
    }


    /**
     * Only stored here; it takes effect on the next show(), not on a dialog that is already
     * visible.
     */
    public PubDialog setTextSize(int textSize){
        this.textSize = textSize;
        return this;
    }

    public PubDialog setGravity(int gravity) {
        this.mGravity = gravity;
        // Gravity reaches the message view only when message is non-null, both here and when
        // onCreate replays it.
        if (dialogMessage != null && message != null) {
            dialogMessage.setGravity(gravity);
        }
        return this;
    }

    public PubDialog setTitle(String str) {
        this.title = str;
        // Non-null text shows the title and null hides it; an empty string passes this first check
        // and so leaves an empty title visible.
        if (dialogTitle != null && str != null) {
            dialogTitle.setVisibility(View.VISIBLE);
            dialogTitle.setText(title);
        } else if (dialogTitle != null && StringUtils.isEmpty(str)) {
            dialogTitle.setVisibility(View.GONE);
        }
        return this;
    }


    /**
     * Gives direct access to the confirm button, which is null until onCreate has run.
     */
    public TextView getConfirmText() {
        return dialogConfirm;
    }
}
