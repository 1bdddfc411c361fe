/*
 * Shows a notice popup that inflates a fixed layout, lets DecorViewHelper apply to it, and
 * displays it at once over the given anchor. The constructor sets wrap-content size, focus and
 * outside-touch dismissal, then calls setPopWindows. That method measures the content before
 * showing, because the offsets depend on its measured size.
 */
package com.obravik.common_library.widgets.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

import com.obravik.common_library.R;

import decor.DecorViewHelper;

/**
 * 显示弹窗
 */
public class NoticePopWindow extends PopupWindow {

    private int mOffsetX = 0;

    private int mOffsetY = 0;

    private int mGravity = Gravity.START;

    public NoticePopWindow(Context context, ViewGroup anchor) {
        super(context);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.common_dialog_notice_layout, null, false);
        DecorViewHelper.getInstance().apply(view);
        setContentView(view);
        setPopWindows(anchor);
    }

    /**
     * Width and height are WRAP_CONTENT here, so the content gets an UNSPECIFIED spec and picks
     * its own size. Any other value becomes an exact size.
     */
    private int makeDropDownMeasureSpec(int dimension) {
        int dropDownWidthMeasureSpec;
        if (dimension == ViewGroup.LayoutParams.WRAP_CONTENT) {
            dropDownWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(dimension), View.MeasureSpec.UNSPECIFIED);
        } else {
            dropDownWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(dimension), View.MeasureSpec.EXACTLY);
        }

        return dropDownWidthMeasureSpec;
    }

    public void setPopWindows(ViewGroup anchor) {
        getContentView().measure(makeDropDownMeasureSpec(this.getWidth()), makeDropDownMeasureSpec(this.getHeight()));
        mGravity = Gravity.START;
        // This centers the popup horizontally on the anchor. For example, an anchor 300 wide and
        // content 200 wide give an offset of 50.
        mOffsetX = (anchor.getWidth() - getContentView().getMeasuredWidth()) / 2;
        // A drop-down starts below the anchor, so this lifts it by content plus anchor height.
        // Content 80 and anchor 40 give -120, so the popup's bottom meets the anchor's top.
        mOffsetY = -(getContentView().getMeasuredHeight() + anchor.getHeight());
        PopupWindowCompat.showAsDropDown(this, anchor, mOffsetX, mOffsetY, mGravity);
    }

}
