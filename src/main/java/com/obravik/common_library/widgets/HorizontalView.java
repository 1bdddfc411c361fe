/*
 * Builds a form-style row: a left label, an optional icon and red star, a right text with a hint
 * and arrow image, and an optional bottom divider. init first reads all attributes into fields and
 * recycles the TypedArray, then inflates the layout and applies those fields to the child views.
 * Taps on the content area reach the registered HorizontalViewOnClickListener only while isClick
 * is true. The setters keep the fields and child views in step afterward, and a non-empty hint is
 * what makes the arrow image visible.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;

import androidx.core.content.ContextCompat;

public class HorizontalView extends LinearLayout {
    private LinearLayout contentLinearLayout;
    private TextView leftTextView;
    private TextView rightTextView;
    private ImageView rightImageView;
    private String leftText = "", rightHintText = "";
    /**
     * Coded as 1 left, 2 right, 3 centre; see init.
     */
    private int rightTextGravity = 2;
    private LinearLayout rightContentLinearLayout;
    private int rightTextColor;
    /**
     * Called by the content area's click handler; while null, taps do nothing.
     */
    private HorizontalViewOnClickListener horizontalViewOnClickListener;
    private View bottomLineView;
    private ImageView iconImageView;
    private TextView redStarTextView;
    private boolean showBottomLine = true;
    private boolean showIcon = false;
    private boolean showRedStar = false;
    /**
     * Resource id of the icon's background, applied even when the icon is hidden.
     */
    int iconBackGround;
    /**
     * Gates the click listener; set through setNoClick.
     */
    private boolean isClick = true;

    public HorizontalView(Context context) {
        this(context, null);
    }


    public HorizontalView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    private void init(Context context, AttributeSet attributeSet) {
        // Attributes are read into fields before inflating, so they can only be applied to the
        // child views after the layout exists below.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.HorizontalView);
        if (typedArray != null) {
            //左侧显示文字
            leftText = typedArray.getString(R.styleable.HorizontalView_left_text);
            //右侧文字颜色，默认1A2833
            rightTextColor = typedArray.getColor(R.styleable.HorizontalView_right_text_color, ContextCompat.getColor(context, R.color.base_color_1A2833));
            //右侧文字提示内容
            rightHintText = typedArray.getString(R.styleable.HorizontalView_right_hint_text);
            //右侧文字位置，1 靠左，2 靠右（默认），3 居中
            rightTextGravity = typedArray.getInt(R.styleable.HorizontalView_right_text_gravity, 2);
            //是否显示底部分割线，默认显示
            showBottomLine = typedArray.getBoolean(R.styleable.HorizontalView_show_bottom_line, true);
            showIcon = typedArray.getBoolean(R.styleable.HorizontalView_show_icon, false);
            //是否显示红色星标
            showRedStar = typedArray.getBoolean(R.styleable.HorizontalView_show_red_star, false);
            //iconImage
            iconBackGround = typedArray.getResourceId(R.styleable.HorizontalView_icon_background, R.mipmap.common_icon_accident_type);
            typedArray.recycle();
        }
        // Inflating with this as root attaches the layout and returns this view, so
        // view.findViewById and findViewById search the same tree.
        View view = inflate(context, R.layout.common_view_horizontal, this);
        leftTextView = view.findViewById(R.id.leftTextView);
        if (!StringUtils.isEmpty(leftText)) {
            leftTextView.setText(leftText);
        }
        contentLinearLayout=findViewById(R.id.contentLinearLayout);
        rightTextView = view.findViewById(R.id.rightTextView);
        rightContentLinearLayout = view.findViewById(R.id.rightContentLinearLayout);
        // Any value other than 1, 2 or 3 leaves the gravity that the layout file sets on the right
        // content area.
        if (rightTextGravity == 1) {
            rightContentLinearLayout.setGravity(Gravity.LEFT);
        } else if (rightTextGravity == 2) {
            rightContentLinearLayout.setGravity(Gravity.RIGHT);
        } else if (rightTextGravity == 3) {
            rightContentLinearLayout.setGravity(Gravity.CENTER);
        }
        rightTextView.setTextColor(rightTextColor);
        rightImageView = view.findViewById(R.id.rightImageView);
        // The handler checks the listener and isClick at tap time, so changing either later takes
        // effect without registering again.
        contentLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (horizontalViewOnClickListener != null&&isClick) {
                    horizontalViewOnClickListener.onClick();
                }
            }
        });
        // The arrow image follows the hint: it is shown only when there is hint text, the same
        // rule setRightHintText applies.
        if (!TextUtils.isEmpty(rightHintText)) {
            rightTextView.setHint(rightHintText);
            rightImageView.setVisibility(VISIBLE);
        } else {
            rightImageView.setVisibility(GONE);
        }
        bottomLineView = view.findViewById(R.id.bottomLineView);
        bottomLineView.setVisibility(showBottomLine ? VISIBLE : GONE);

        iconImageView = view.findViewById(R.id.iconImageView);
        iconImageView.setVisibility(showIcon ? VISIBLE : GONE);
        iconImageView.setBackgroundResource(iconBackGround);

        redStarTextView = view.findViewById(R.id.redStarTextView);
        redStarTextView.setVisibility(showRedStar ? VISIBLE : GONE);
    }

    /**
     * Returns the right-hand text, not the hint; it is empty when only a hint is showing.
     */
    public CharSequence getText() {
        return rightTextView.getText();
    }

    public void setHorizontalViewOnClickListener(HorizontalViewOnClickListener horizontalViewOnClickListener) {
        this.horizontalViewOnClickListener = horizontalViewOnClickListener;
    }

    public void setLeftText(String leftText) {
        if (leftText == null) {
            leftText = "";
        }
        this.leftText = leftText;
        leftTextView.setText(leftText);
    }

    /**
     * Turning isClick off stops the listener from firing, but the content area keeps its click
     * handler. An empty hint here also hides the arrow.
     */
    public void setNoClick(boolean isClick,String hint){
        this.isClick=isClick;
        setRightHintText(hint);
    }
    public void setRightHintText(String hintText) {
        this.rightHintText = hintText;
        if (!TextUtils.isEmpty(rightHintText)) {
            rightTextView.setHint(rightHintText);
            rightImageView.setVisibility(VISIBLE);
        } else {
            // The hint is cleared explicitly so a previous hint does not stay visible.
            rightTextView.setHint("");
            rightImageView.setVisibility(GONE);
        }
    }

    public void setShowRedStar(boolean showRedStar) {
        this.showRedStar = showRedStar;
        redStarTextView.setVisibility(showRedStar ? VISIBLE : GONE);
    }

    /**
     * Null becomes an empty string, which lets the TextView show its hint again.
     */
    public void setText(String text) {
        if (text == null) {
            text = "";
        }
        rightTextView.setText(text);
    }

    public void setTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
        rightTextView.setTextColor(rightTextColor);
    }

    public interface HorizontalViewOnClickListener {
        void onClick();
    }
}
