/*
 * Bottom sheet offering camera and photo choices for picking an image. The constructor docks the
 * window full-width to the bottom edge, onCreate binds the views, and only the return button gets
 * a listener here. The option views are public so the caller can attach its own handlers, but they
 * stay null until onCreate has run after show().
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravik.common_library.R;
import com.obravik.common_library.utils.NoDoubleClickUtils;

import decor.DecorViewHelper;

/**
 * 选择图片
 */
public class BottomChooseDialogs extends Dialog {
    public TextView cameraText;
    public TextView photoText;
    LinearLayout cameraLayout;
    public TextView returnText;
    public LinearLayout linAppPic;
    private Context mContext;

    public BottomChooseDialogs(Context context) {
        super(context, R.style.common_DialogStyles);
        this.mContext = context;

        // Without a window, the placement below is skipped and the style's defaults apply.
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Zero decor padding lets the MATCH_PARENT width reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_choose_bottom);
        DecorViewHelper.getInstance().apply(this.getWindow().getDecorView());
        cameraText = (TextView) findViewById(R.id.camera_text);
        photoText = (TextView) findViewById(R.id.photo_text);
        cameraLayout = (LinearLayout) findViewById(R.id.camera_layout);
        returnText = (TextView) findViewById(R.id.return_text);
        linAppPic = (LinearLayout) findViewById(R.id.lin_app_pic);
        returnText.setOnClickListener(view -> onViewClicked());
    }

    public void onViewClicked() {
        // Ignores a tap that NoDoubleClickUtils reports as a double click, so a quick repeat tap
        // has no effect.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            dismiss();
        }
    }

}
