/*
 * Shows the footprint layout in a full-width dialog pinned to the bottom of the screen, closes it
 * from its close button, and exposes three of its rows as public views. The window is set up in
 * the constructor, but the layout is only inflated in onCreate, which is why the public view
 * fields stay unset until then.
 */
package com.obravik.location_module.ui.footprint.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obravik.common_library.R;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;

import decor.DecorViewHelper;

public class FootPrintDialog extends Dialog {

    public View photoLinearLayout;
    public View footPrintLinearLayout;
    public View cameraLinearLayout;


    public FootPrintDialog(Context context) {
        super(context, R.style.common_DialogStyles);
        // If the dialog has no window, the constructor returns here and the full-width, bottom
        // placement is never applied.
        Window mWindow = getWindow();
        if (mWindow == null) {
            return;
        }
        // Clearing the decor padding lets the content span the whole MATCH_PARENT width set below.
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        mWindow.setAttributes(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.obravik.location_module.R.layout.location_dialog_foot_print);
        // Runs after setContentView so the decor view already holds the inflated layout when the
        // helper is applied.
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        initEvent();
    }

    private void initEvent() {
        findViewById(com.obravik.location_module.R.id.closeImageView).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        // These public fields stay null until onCreate runs, which Dialog does on its first show
        // or create, so callers must read them only after that.
        photoLinearLayout = findViewById(com.obravik.location_module.R.id.photoLinearLayout);
        footPrintLinearLayout = findViewById(com.obravik.location_module.R.id.footPrintLinearLayout);
        cameraLinearLayout = findViewById(com.obravik.location_module.R.id.cameraLinearLayout);

    }

}
