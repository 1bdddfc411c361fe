/*
 * Second title bar, inflated from common_layout_toolbars and set up from the same
 * common_MineToolBar attributes, with its own default back icon and colors. initView applies the
 * colors, the visibility of the left and right parts, the icon and the title, then attaches a back
 * listener held in a field. That listener finishes the top activity and hides the keyboard unless
 * NoDoubleClickUtils reports a double click. setTitle and setTitleSize change the title after
 * construction.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.NoDoubleClickUtils;

import androidx.core.content.ContextCompat;

public class AutoToolbars extends RelativeLayout {

    /**
     * Public child views, all assigned in initView, so callers can reach them directly.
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

    public AutoToolbars(Context context) {
        this(context, null);
    }

    public AutoToolbars(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoToolbars(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // attachToRoot is true, so the children are added to this layout before the lookups below.
        View view = LayoutInflater.from(context).inflate(R.layout.common_layout_toolbars, this, true);
        contentRelativeLayout = (RelativeLayout) view.findViewById(R.id.contentRelativeLayout);
        leftImg = view.findViewById(R.id.left_img);

        leftBtn = (LinearLayout) view.findViewById(R.id.left_btn);


        titleContent = (TextView) view.findViewById(R.id.title_content);
        rightToFrameBtn = (FrameLayout) view.findViewById(R.id.right_to_btn);
        rightToImg = (ImageView) view.findViewById(R.id.right_to_img);
        textEllipseNumbert = (TextView) view.findViewById(R.id.text_ellipse_number);

        TypedArray mTa = getContext().obtainStyledAttributes(attrs, R.styleable.common_MineToolBar);
        // Without a leftImg attribute, the back icon defaults to common_left_icon.
        int id = mTa.getResourceId(R.styleable.common_MineToolBar_leftImg, R.mipmap.common_left_icon);
        Drawable src = ContextCompat.getDrawable(context, id);
        title = mTa.getString(R.styleable.common_MineToolBar_titleName);
        titleSize = mTa.getInteger(R.styleable.common_MineToolBar_titleSize,0);
        // The background and title colors fall back to colors parsed from hex strings when the
        // attributes are absent.
        int common_backgroundColor = mTa.getColor(R.styleable.common_MineToolBar_common_backgroundColor, Color.parseColor("#ffffff"));
        contentRelativeLayout.setBackgroundColor(common_backgroundColor);
        int common_titleColor = mTa.getColor(R.styleable.common_MineToolBar_common_titleColor, Color.parseColor("#1C2C4A"));
        titleContent.setTextColor(common_titleColor);
        Drawable rightImg = mTa.getDrawable(R.styleable.common_MineToolBar_rightImg);
        mTa.getBoolean(R.styleable.common_MineToolBar_rightImgIsShow, false);
        // The left part is visible by default, and the right frame is hidden unless
        // rightImgIsToShow is true.
        boolean leftImgIsShow = mTa.getBoolean(R.styleable.common_MineToolBar_leftImgIsShow,true);
        boolean rightImgIsToShow = mTa.getBoolean(R.styleable.common_MineToolBar_rightImgIsToShow, false);
        if (rightImgIsToShow) {
            rightToFrameBtn.setVisibility(View.VISIBLE);
            // The image is set only inside the visible branch, so rightImg alone does not show
            // anything.
            if (rightImg != null) {
                rightToImg.setImageDrawable(rightImg);
            }
        } else {
            rightToFrameBtn.setVisibility(View.GONE);
        }

        // The icon and its container are hidden together, so no invisible click target is left
        // behind.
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
        // Zero means "keep the layout's size". Nonzero values are read as sp.
        if (titleSize != 0) {
            titleContent.setTextSize(titleSize);
        }
        mTa.recycle();


        // Field initializers run right after super() returns and before initView is called, so
        // onBackClickListener is already assigned here.
        leftBtn.setOnClickListener(onBackClickListener);

    }

    private final View.OnClickListener onBackClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The back action runs only when NoDoubleClickUtils.isDoubleClick returns false.
            if (!NoDoubleClickUtils.isDoubleClick()) {
                try {
                    //结束掉当前页
                    ActivityUtils.getTopActivity().finish();
                    KeyboardUtils.hideSoftInput(getRootView());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public void setTitle(String titles) {
        this.title = titles;
        titleContent.setText(title);
    }

    public void setTitleSize(int size) {
        // Stored in the field and applied in sp.
        this.titleSize = size;
        titleContent.setTextSize(size);
    }

}
