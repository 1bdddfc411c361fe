/*
 * Full-width dialog anchored to the bottom, holding a text field and a send view. The constructor
 * shapes the window, onCreate looks up the views, and the soft keyboard is hidden before every
 * dismissal.
 */
package com.obravik.message_module.ui.daily.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.obravik.message_module.R;

import decor.DecorViewHelper;

public class EditDialogs extends Dialog {

    /**
     * Public so callers can read the text and attach a send listener; both stay null until
     * onCreate runs on first show.
     */
    public EditText etDescs;
    public TextView btnSend;
    private Context mContext;


    public EditDialogs(Context context) {
        super(context, R.style.common_DialogStyles);
        mContext = context;
        Window window = getWindow();
        // Without a window the layout setup is skipped and the dialog keeps its style defaults.
        if (null == window) {
            return;
        }
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        window.setAttributes(lp);
    }

    /**
     * Hides the soft keyboard for etDescs first so it does not remain open after the dialog
     * closes.
     */
    @Override
    public void dismiss() {
        //隐藏键盘
        KeyboardUtils.hideSoftInput(etDescs);
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_edit_dialog);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        etDescs = findViewById(R.id.et_descs);
        btnSend = findViewById(R.id.btn_send);
    }

    @Override
    public void show() {
        super.show();
    }
}
