/*
 * A tab built from common_view_tab with a title and an optional count badge. The two-argument
 * constructor inflates the layout first and reads the Common_TabView attributes second, because
 * reading them writes the title into textView. The show_count attribute decides whether setCount
 * does anything.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obravik.common_library.R;
import com.obravik.common_library.utils.StrUtil;

/**
 * tab标签
 * 支持显示数字
 */
public class TabView extends ConstraintLayout {
    private TextView textView;
    private FrameLayout countFrameLayout;
    private TextView countTextView;

    private String title;
    /**
     * False unless the show_count attribute or setShowCount turns it on; while it is false,
     * setCount leaves the badge as it is.
     */
    private boolean showCount;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Common_TabView);
        if(typedArray != null) {
            title = typedArray.getString(R.styleable.Common_TabView_tab_title_text);
            textView.setText(StrUtil.getDefaultValue(title));
            showCount = typedArray.getBoolean(R.styleable.Common_TabView_show_count, false);
            typedArray.recycle();
        }
    }

    private void initView(Context context) {
        View rootView = View.inflate(context, R.layout.common_view_tab, this);
        textView = rootView.findViewById(R.id.textView);
        countFrameLayout = rootView.findViewById(R.id.countFrameLayout);
        countTextView = rootView.findViewById(R.id.countTextView);
    }

    /**
     * 显示/隐藏数字
     */
    public void setCount(String str) {
        if(!showCount) {
            return;
        }
        if(TextUtils.isEmpty(str) || TextUtils.equals("0", str)) {
            // INVISIBLE, unlike GONE, keeps the badge's space in the layout.
            countFrameLayout.setVisibility(INVISIBLE);
        } else {
            countFrameLayout.setVisibility(VISIBLE);
            // Counts longer than three characters, such as "1000", are shown as "...".
            if(str.length() > 3) {
                str = "...";
            }
            countTextView.setText(str);
        }
    }

    public void setShowCount(boolean showCount) {
        // Only affects later setCount calls; the badge's current visibility is not changed.
        this.showCount = showCount;
    }

    public void setTitle(String title) {
        // The field keeps the title as given; only the displayed text goes through
        // StrUtil.getDefaultValue.
        this.title = title;
        textView.setText(StrUtil.getDefaultValue(title));
    }
}
