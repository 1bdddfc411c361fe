/*
 * A share dialog that sits along the bottom of the screen. It shows the
 * common_dialog_wg_event_share layout, offers three clickable rows and tells one
 * OnItemClickListener which row was picked, by index. onCreate sets the content, initView then
 * finds the rows and wires their clicks, and finally the window is sized. The isShowSharePhoto
 * flag is shared by setShowSharePhoto and initView, so the photo row's visibility can be set
 * before the dialog is first shown or afterwards.
 */
package com.obravik.common_library.widgets.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.obravik.common_library.R;

import decor.DecorViewHelper;

public class LcShareDialog extends Dialog {
    private Context context;
    private LinearLayout linSharePhoto;
    private LinearLayout linShareApplet;
    private LinearLayout linShareH5;
    private boolean isShowSharePhoto;
    /**
     * Receives 0 for the lin_share_photo row, 1 for lin_share_applet and 2 for lin_share_h5.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * May stay null; every row click checks it, and without a listener a click only dismisses the
     * dialog.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LcShareDialog(@NonNull Context context) {
        super(context, R.style.common_DialogStyles);
        this.context = context;
    }

    /**
     * Must run after setContentView, because every findViewById lookup here reads views from the
     * inflated layout.
     */
    private void initView() {
        findViewById(R.id.lin_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        linSharePhoto= (LinearLayout) findViewById(R.id.lin_share_photo);
        // The flag defaults to false, so the photo row stays hidden unless setShowSharePhoto(true)
        // was called before onCreate.
        if (isShowSharePhoto){
            linSharePhoto.setVisibility(View.VISIBLE);
        }else {
            linSharePhoto.setVisibility(View.GONE);
        }
        linSharePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener is called, so the listener runs with
                // the dialog already closing.
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(0);
                }
            }
        });
        linShareApplet = (LinearLayout) findViewById(R.id.lin_share_applet);
        linShareApplet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(1);
                }
            }
        });
        linShareH5 = (LinearLayout) findViewById(R.id.lin_share_h5);
        linShareH5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(2);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_wg_event_share);
        DecorViewHelper.getInstance().apply(this.getWindow().getDecorView());
        setCanceledOnTouchOutside(true);
        initView();
        // Window settings come after the content is set. BOTTOM gravity with MATCH_PARENT width
        // and WRAP_CONTENT height pins the sheet to the bottom edge at full width.
        Window window = getWindow();
        if (window == null) {
            return;
        }
         window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 设置分享方式展示
     * @param showSharePhoto
     */
    public void setShowSharePhoto(boolean showSharePhoto) {
        isShowSharePhoto = showSharePhoto;
        // linSharePhoto is null until onCreate has run. In that case only the flag is stored, and
        // initView applies it later.
        if (linSharePhoto !=null){
            if (isShowSharePhoto){
                linSharePhoto.setVisibility(View.VISIBLE);
            }else {
                linSharePhoto.setVisibility(View.GONE);
            }
        }

    }
}
