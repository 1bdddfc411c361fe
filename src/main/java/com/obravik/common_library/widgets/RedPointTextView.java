/*
 * Inflates common_view_red_point into this frame, then shows or hides its badge container with a
 * short text and replaces anything too long with "...".
 */
package com.obravik.common_library.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obravik.common_library.R;

/**
 * 消息未读红点
 * 显示文字/数字
 */
@SuppressLint("AppCompatCustomView")
public class RedPointTextView extends FrameLayout {
    private FrameLayout contentFrameLayout;
    private TextView textView;

    public RedPointTextView(Context context) {
        this(context, null);
    }

    public RedPointTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View mainView = View.inflate(context, R.layout.common_view_red_point, this);
        contentFrameLayout = (FrameLayout) mainView.findViewById(R.id.contentFrameLayout);
        textView = (TextView) mainView.findViewById(R.id.textView);
    }

    /**
     * Null, empty or "0" hides the badge. Text longer than three characters, such as "1000", is
     * shown as "...".
     */
    public void setText(String text) {
        if(TextUtils.isEmpty(text) || TextUtils.equals(text, "0")) {
            contentFrameLayout.setVisibility(GONE);
        } else {
            contentFrameLayout.setVisibility(VISIBLE);
            if (text.length() > 3) {
                text = "...";
            }
            textView.setText(text);
        }
    }

    /**
     * Unlike the String overload, every number is shown, including 0 and negatives. Values above
     * 999 become "...", which matches the three-character limit for positive numbers.
     */
    public void setText(int num){
        String text = String.valueOf(num);
        contentFrameLayout.setVisibility(VISIBLE);
        if (num > 999) {
            text = "...";
        }
        textView.setText(text);
    }
}
