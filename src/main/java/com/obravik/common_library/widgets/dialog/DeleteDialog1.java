/*
 * Confirmation dialog with a title, a description and two text buttons. The layout and its four
 * text views are bound in the constructor, so the text setters work before show() is called. Each
 * button dismisses the dialog first and then runs its optional listener. The window spans the full
 * width, centred, with its height wrapping the content.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.obravik.common_library.R;

import decor.DecorViewHelper;

public class DeleteDialog1 extends Dialog {

    TextView tvTitle;
    TextView tvDesc;
    TextView tvLeft;
    TextView tvRight;

    private OnLeftClickListener onLeftClickListener;
    private OnRightClickListener onRightClickListener;

    public interface OnLeftClickListener {
        void onClick();
    }

    public interface OnRightClickListener {
        void onClick();
    }

    public DeleteDialog1(Context context) {
        super(context, R.style.common_DialogStyleShade);
        setContentView(R.layout.common_dialog_delete);
        // This runs after setContentView, so the inflated layout is already inside the decor view
        // passed here.
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvRight = (TextView) findViewById(R.id.tv_right);
        // Clicks go through onLeft and onRight, so calling those methods directly behaves exactly
        // like a tap.
        tvLeft.setOnClickListener(view -> DeleteDialog1.this.onLeft());
        tvRight.setOnClickListener(view -> DeleteDialog1.this.onRight());
        initWindow();
    }

    private void initWindow() {
        Window window = getWindow();
        // If getWindow returns null, the window keeps the layout it got from the style.
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void onLeft() {
        // dismiss is requested before the listener runs, so neither button can leave the dialog
        // open, whatever the listener does.
        dismiss();
        // A null listener is allowed; the button then only closes the dialog.
        if (this.onLeftClickListener != null) {
            this.onLeftClickListener.onClick();
        }
    }

    public void onRight() {
        dismiss();
        if (this.onRightClickListener != null) {
            this.onRightClickListener.onClick();
        }
    }

    public void setDesc(String str) {
        // A null string is shown as empty text, which clears the view.
        if (str == null) {
            str = "";
        }
        this.tvDesc.setText(str);
    }

    public void setLeft(String str) {
        if (str == null) {
            str = "";
        }
        this.tvLeft.setText(str);
    }

    public void setOnLeftClickListener(OnLeftClickListener onLeftClickListener2) {
        this.onLeftClickListener = onLeftClickListener2;
    }

    public void setOnRightClickListener(OnRightClickListener onRightClickListener2) {
        this.onRightClickListener = onRightClickListener2;
    }

    public void setRight(String str) {
        if (str == null) {
            str = "";
        }
        this.tvRight.setText(str);
    }

    /**
     * This overload takes a String, so a call with a String argument picks it over
     * Dialog.setTitle(CharSequence) and sets the layout's title view, not the window title.
     */
    public void setTitle(String str) {
        if (str == null) {
            str = "";
        }
        this.tvTitle.setText(str);
    }


}
