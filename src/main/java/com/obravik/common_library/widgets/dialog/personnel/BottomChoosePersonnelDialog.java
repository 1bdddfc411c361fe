/*
 * Shows a full-width dialog anchored to the bottom of the screen, with two choice buttons and a
 * cancel button. The constructor sizes and places the window, and onCreate inflates the layout and
 * wires the buttons. A choice reports its index to the optional listener before the dialog closes.
 */
package com.obravik.common_library.widgets.dialog.personnel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.obravik.common_library.R;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;

import decor.DecorViewHelper;

public class BottomChoosePersonnelDialog extends Dialog {
    private Context mContext;
    private Button button1, button2;
    private Button cancelButton;

    public BottomChoosePersonnelDialog(Context context) {
        super(context, R.style.common_DialogStyles);
        this.mContext = context;
        // Window settings are applied in the constructor, before any content is set. If there is
        // no window, the dialog keeps its style's defaults.
        Window window = getWindow();
        if (window == null) return;
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(attributes);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_personnel_choose_bottom);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        button1 = (Button) findViewById(R.id.button1);
        button2 = (Button) findViewById(R.id.button2);
        cancelButton = (Button) findViewById(R.id.cancelButton);
        initEvent();
    }

    private void initEvent() {
        // The first button reports position 0 and the second reports position 1. If no listener is
        // set, a tap only dismisses the dialog.
        button1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickLister != null) {
                    onItemClickLister.onItemClick(0);
                }
                dismiss();
            }
        });
        button2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (onItemClickLister != null) {
                    onItemClickLister.onItemClick(1);
                }
                dismiss();
            }
        });
        // Cancel closes the dialog without calling the listener.
        cancelButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Optional, and read at click time, so it can be set or replaced at any point before a tap.
     */
    private OnItemClickLister onItemClickLister;

    public interface OnItemClickLister {
        void onItemClick(int position);
    }

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

}
