/*
 * Title bar with a back button, a title and an optional right image button, inflated from
 * common_layout_toolbar. initView reads the common_MineToolBar attributes once. It applies the
 * background and title colors, the visibility of the left and right parts, the left icon, and the
 * title text and size. It then wires the back button to finish an activity and hide the soft
 * keyboard. The child views are public fields, and the setters change title text, size and color,
 * the background and back-button visibility after construction.
 */
package com.obravik.common_library.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;

import androidx.core.content.ContextCompat;

public class AutoToolbar extends RelativeLayout {

    /**
     * Public so callers can attach listeners or change content directly. Every one is assigned in
     * initView.
     */
    public ImageView leftImg;
    public LinearLayout leftBtn;
    public TextView titleContent;
    public ImageView rightToImg;
    public TextView textEllipseNumbert;
    public FrameLayout rightToFrameBtn;
    public RelativeLayout contentRelativeLayout;
    private String title;
    private int titleSize;

    public AutoToolbar(Context context) {
        this(context, null);
    }

    public AutoToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = View.inflate(context, R.layout.common_layout_toolbar, this);
        contentRelativeLayout = (RelativeLayout) view.findViewById(R.id.contentRelativeLayout);
        leftImg = view.findViewById(R.id.left_img);
        leftBtn = (LinearLayout) view.findViewById(R.id.left_btn);
        titleContent = (TextView) view.findViewById(R.id.title_content);
        rightToFrameBtn = (FrameLayout) view.findViewById(R.id.right_to_btn);
        rightToImg = (ImageView) view.findViewById(R.id.right_to_img);
        textEllipseNumbert = (TextView) view.findViewById(R.id.text_ellipse_number);

        TypedArray mTa = getContext().obtainStyledAttributes(attrs, R.styleable.common_MineToolBar);
        // Falls back to common_icon_left when no leftImg attribute is given, so the back icon is
        // set even without it.
        int id = mTa.getResourceId(R.styleable.common_MineToolBar_leftImg, R.mipmap.common_icon_left);
        Drawable src = ContextCompat.getDrawable(context, id);
        title = mTa.getString(R.styleable.common_MineToolBar_titleName);
        titleSize = mTa.getInteger(R.styleable.common_MineToolBar_titleSize,0);
        // Each color attribute, when absent, falls back to a color parsed from a hex string.
        int common_backgroundColor = mTa.getColor(R.styleable.common_MineToolBar_common_backgroundColor, Color.parseColor("#75D126"));
        contentRelativeLayout.setBackgroundColor(common_backgroundColor);
        int common_titleColor = mTa.getColor(R.styleable.common_MineToolBar_common_titleColor, Color.parseColor("#ffffff"));
        titleContent.setTextColor(common_titleColor);
        Drawable rightImg = mTa.getDrawable(R.styleable.common_MineToolBar_rightImg);
        mTa.getBoolean(R.styleable.common_MineToolBar_rightImgIsShow, false);
        // By default the left part is shown and the right frame is hidden.
        boolean leftImgIsShow = mTa.getBoolean(R.styleable.common_MineToolBar_leftImgIsShow,true);
        boolean rightImgIsToShow = mTa.getBoolean(R.styleable.common_MineToolBar_rightImgIsToShow, false);
        // The right image is applied only while the frame is shown. A rightImg attribute without
        // rightImgIsToShow set to true has no visible effect.
        if (rightImgIsToShow) {
            rightToFrameBtn.setVisibility(View.VISIBLE);
            if (rightImg != null) {
                rightToImg.setImageDrawable(rightImg);
            }
        } else {
            rightToFrameBtn.setVisibility(View.GONE);
        }

        // The icon and its button container are toggled together, so hiding the arrow also removes
        // the clickable area, since GONE views take no clicks.
        if (leftImgIsShow) {
            leftImg.setVisibility(View.VISIBLE);
            leftBtn.setVisibility(View.VISIBLE);
        } else {
            leftImg.setVisibility(View.GONE);
            leftBtn.setVisibility(View.GONE);
        }

        if (src != null) {
            leftImg.setImageDrawable(src);

        }
        if (title != null) {
            titleContent.setText(title);
        }

        if (titleSize != 0 ) {
            // The value is read as sp. Zero keeps the layout's text size.
            titleContent.setTextSize(titleSize);
        }

        // Recycled before the listener is set up. Nothing is read from mTa after this.
        mTa.recycle();


        leftBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                try {
                    Context context = getContext();
                    // If the view's context is an Activity, that activity is finished. Otherwise,
                    // for example with a wrapped context, the top activity reported by
                    // ActivityUtils is finished instead.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    } else {
                        ActivityUtils.getTopActivity().finish();
                    }
                    // Uses the root view so the keyboard is hidden whichever child holds focus.
                    KeyboardUtils.hideSoftInput(getRootView());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void setLeftImg(int id) {
        leftImg.setImageResource(id);
    }

    /**
     * The icon and its container switch together, the same way the attribute handling in initView
     * does.
     */
    public void setLeftImgIsShow(boolean isShow) {
        if (isShow) {
            leftImg.setVisibility(View.VISIBLE);
            leftBtn.setVisibility(View.VISIBLE);
        } else {
            leftImg.setVisibility(View.GONE);
            leftBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Passed straight to setBackgroundColor, so it must be a resolved color int, not a resource
     * id.
     */
    public void setRelativeLayout(int bg) {
        contentRelativeLayout.setBackgroundColor(bg);
    }

    public void setTitle(String titles) {
        this.title = titles;
        titleContent.setText(title);
    }

    public void setTitleColor(int id) {
        // Despite the parameter name, setTextColor(int) needs a resolved color int.
        titleContent.setTextColor(id);
    }
    public void setTitleSize(int size) {
        // Stored and applied in sp. Compare setTitleSizePX, which stores the raw pixel value in
        // the same field.
        titleSize = size;
        titleContent.setTextSize(size);
    }
    public void setTitleSizePX(int size) {
        titleSize = size;
        titleContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

}
