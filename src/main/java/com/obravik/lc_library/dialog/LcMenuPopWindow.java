/*
 * Builds a focusable popup menu from a layout and turns each menu tap into an integer code sent to
 * the caller. The constructor inflates the layout, applies DecorViewHelper, finds the views,
 * attaches listeners and then sets the window properties. That order matters: listeners are
 * attached to views that initView has already looked up. The hasPermission flag, fixed at
 * construction, decides whether the rename and close rows appear, while navigation is always
 * shown.
 */
package com.obravik.lc_library.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obravik.lc_library.R;

import decor.DecorViewHelper;

public class LcMenuPopWindow extends PopupWindow {
    private Context context;
    private LayoutInflater inflater;
    private View contentView;
    private boolean hasPermission;

    private LinearLayout linUpdateName;
    private TextView tvUpdateName;
    private LinearLayout linCloseEvent;
    private TextView tvCloseEvent;
    private TextView tvNavigation;
    private OnCallBack onCallBack;

    public LcMenuPopWindow(Context context, boolean hasPermission,OnCallBack onCallBack) {
        this.context = context;
        this.hasPermission = hasPermission;
        this.onCallBack = onCallBack;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(
                R.layout.popwindow_lc_menu, null);

        DecorViewHelper.getInstance().apply(contentView);
        initView();
        initEvent();
        setPopup();
    }

    /**
     * Each entry dismisses the popup first and then reports its code: tv_update_name sends 0,
     * tv_close_event sends 1 and tv_navigation sends 2. A null callback only dismisses.
     */
    private void initEvent() {
        tvUpdateName.setOnClickListener(view -> {
            dismiss();
            if(onCallBack != null) {
                onCallBack.callback(0);
            }
        });
        tvCloseEvent.setOnClickListener(view -> {
            dismiss();
            if(onCallBack != null) {
                onCallBack.callback(1);
            }
        });
        tvNavigation.setOnClickListener(view -> {
            dismiss();
            if(onCallBack != null) {
                onCallBack.callback(2);
            }
        });
    }

    private void initView() {
        linUpdateName = contentView.findViewById(R.id.lin_update_name);
        tvUpdateName = contentView.findViewById(R.id.tv_update_name);
        linCloseEvent = contentView.findViewById(R.id.lin_close_event);
        tvCloseEvent = contentView.findViewById(R.id.tv_close_event);
        tvNavigation = contentView.findViewById(R.id.tv_navigation);

        // Only the enclosing rows are hidden. The listeners stay attached to the TextViews inside
        // them, but a GONE row cannot be tapped.
        linUpdateName.setVisibility(hasPermission ? View.VISIBLE : View.GONE);
        linCloseEvent.setVisibility(hasPermission ? View.VISIBLE : View.GONE);
    }

    private void setPopup() {
        setContentView(contentView);
        // PopupWindow.setWidth takes pixels, so this width is not scaled by screen density.
        setWidth(308);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.common_AnimationFade);
        // Gives the popup a transparent background, so only the drawn content and the elevation
        // shadow show.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setElevation(30f);

    }

    /**
     * The int carries one of the codes 0, 1 or 2 set in initEvent.
     */
    public interface OnCallBack{
        void callback(int type);
    }
}
