/*
 * Compound view that wraps one inflated Button. Its text, text size, style and enabled state come
 * from the common_pub_btn XML attributes, which are read once in initView. After that, callers
 * reach the button through the public btn field or switch it on and off with setBtnEnabled.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.obravik.common_library.R;

/**
 * 使用方法：
 * <com.obravik.common_library.widgets.AutoButton
 * android:layout_width="match_parent"
 * android:layout_marginTop="15dp"
 * android:layout_marginLeft="24dp"
 * android:layout_marginRight="24dp"
 * android:layout_height="50dp"
 * app:btnSize="16" />
 */

public class AutoButton extends RelativeLayout {

    private String title;

    private int titleSize;
    private int btnStyle;

    public Button btn;

    /**
     * Each shorter constructor chains down to the three-argument one, so initView runs once
     * however the view is built.
     */
    public AutoButton(Context context) {
        this(context, null);
    }

    public AutoButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Passing this as root attaches the inflated children straight to this layout, so the
        // returned view contains the button.
        View view = View.inflate(context, R.layout.common_layout_pub_btn, this);
        btn = (Button) view.findViewById(R.id.btn);

        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.common_pub_btn);
        title = array.getString(R.styleable.common_pub_btn_btnTitle);
        // A value of zero means "keep the layout's value" for both size and style, which is why
        // the checks below skip zero.
        titleSize = array.getInteger(R.styleable.common_pub_btn_btnSize, 0);
        btnStyle = array.getInteger(R.styleable.common_pub_btn_btnStyle, 0);

        boolean isEnabled = array.getBoolean(R.styleable.common_pub_btn_btnEnabled, true);

        if (title != null) {
            btn.setText(title);
        }

        if (titleSize != 0) {
            // setTextSize(float) reads the number as sp. For example, btnSize="16" gives 16sp.
            btn.setTextSize(titleSize);
        }
        if (btnStyle != 0) {
            // Only style 1 changes anything: it swaps in a background drawable and a text color
            // state list. Any other nonzero value leaves the inflated look as it is.
            switch (btnStyle) {
                case 1:
                    btn.setBackground(getResources().getDrawable(R.drawable.pub_btn_bgs));
                    ColorStateList colorStateList = getResources().getColorStateList(R.color.pub_btn_selector);
                    btn.setTextColor(colorStateList);
                    break;

            }
        }

        // Enabled defaults to true, so the button starts disabled only when the attribute is set
        // to false.
        if (!isEnabled) {
            btn.setEnabled(false);
        }

        // Returns the TypedArray to the framework. No attribute may be read after this line.
        array.recycle();
    }

    public void setBtnEnabled(boolean enable){
        btn.setEnabled(enable);
    }
}
