/*
 * Same label-and-progress-bar compound view, inflated from common_progressbar_layout_more and set
 * up from the same common_AutoProgressBar attributes. The constructors all run initView. It
 * applies the label texts and colors, the progress color and, only when given, the track
 * background. The public setters then update the bar or the labels. Setters that take an int color
 * expect a resource id, and label sizes are scaled through DecorViewHelper before they are
 * applied.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.obravik.common_library.R;

import decor.DecorViewHelper;

public class AutoProgressBarMore extends RelativeLayout {
    private TextView TextLeft, TextRight;
    private RoundCornerProgressBar mProgressBar;
    /**
     * Resolved color ints. black is the fallback for the label colors and white for the progress
     * and track colors.
     */
    private int   white,black,green;

    /**
     * Inflates the child views with the default attribute values.
     */
    public AutoProgressBarMore(Context context) {
        super(context);
        // No attrs here, so initView ends up with default colors and empty labels.
        initView(null);
    }

    public AutoProgressBarMore(final Context context, AttributeSet attrs) {
        super(context,attrs);
        initView(attrs);
    }
    public AutoProgressBarMore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }
    private void initView(AttributeSet attrs) {
        // Attached to this layout, so the child lookups below search the freshly inflated
        // children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_progressbar_layout_more, this, true);
        white =getContext().getResources().getColor(R.color.white);
        black =getContext().getResources().getColor(R.color.base_color_333333);
        green =getContext().getResources().getColor(R.color.base_color_AACE38);
        TextLeft = (TextView) view.findViewById(R.id.text_pgb_left);
        TextRight = (TextView)view.findViewById(R.id.text_pgb_right);
        mProgressBar = (RoundCornerProgressBar) view.findViewById(R.id.mProgressBar);
        // 获取所有自定义属性
        TypedArray mTa = getContext().obtainStyledAttributes(attrs, R.styleable.common_AutoProgressBar);
        String textLeft = mTa.getString(R.styleable.common_AutoProgressBar_textLeft);
        String textRight = mTa.getString(R.styleable.common_AutoProgressBar_textRight);
        // Missing label color attributes fall back to black, and a missing progress color falls
        // back to white.
        int leftTextColor = mTa.getColor(R.styleable.common_AutoProgressBar_leftTextColor, black);
        int rightTextColor = mTa.getColor(R.styleable.common_AutoProgressBar_rightTextColor, black);
        int rcProgressColor = mTa.getColor(R.styleable.common_AutoProgressBar_progressColor, white);
        // The track color is changed only when the attribute is present. Otherwise the layout's
        // own background color stays.
        if (mTa.hasValue(R.styleable.common_AutoProgressBar_backgroundColor)) {
            mProgressBar.setProgressBackgroundColor(mTa.getColor(R.styleable.common_AutoProgressBar_backgroundColor, white));
        }

        // A missing text attribute yields null, which TextView shows as empty.
        TextLeft.setText(textLeft);
        TextRight.setText(textRight);
        TextLeft.setTextColor(leftTextColor);
        TextRight.setTextColor(rightTextColor);

        TextLeft.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });


        mProgressBar.setProgressColor(rcProgressColor);

        // Must come after every read from mTa. The array is not used after this point.
        mTa.recycle();
    }

    public void sercProgress(float rcProgress) {
        // Drawn against the maximum set through setMax.
        mProgressBar.setProgress(rcProgress);
    }

    public void setBackgroundDrawable(int color ) {
        // The argument is a color resource id, resolved here with getColor. Do not pass a color
        // int.
        mProgressBar.setProgressBackgroundColor(getResources().getColor(color));
    };

    public void setLeftBackground(Drawable drawable) {
        TextLeft.setBackground(drawable);
    };
    public void setLeftTextSize(int size) {
        // scaleSize adjusts the value first, and the label then reads it as sp.
        TextLeft.setTextSize(DecorViewHelper.getInstance().scaleSize(size));

    };

    public void setMax(float rcMax) {
        mProgressBar.setMax(rcMax);
    };

    public void setProgressColor(int rcProgressColor) {
        // Resolves a color resource id before it is applied to the progress fill.
        mProgressBar.setProgressColor(getResources().getColor(rcProgressColor));
    };



    public void setRcSecondaryProgress(float rcSecondaryProgress) {
        mProgressBar.setSecondaryProgress(rcSecondaryProgress);
    };

    public void setRightTextSize(int size) {
        // Scaled the same way as the left label, so the two sides stay consistent.
        TextRight.setTextSize(DecorViewHelper.getInstance().scaleSize(size));
    };

    public void setSecondaryProgressColor(int  rcSecondaryProgressColor) {
        // Also expects a color resource id rather than a color int.
        mProgressBar.setSecondaryProgressColor(getResources().getColor(rcSecondaryProgressColor));
    };


    public void setTextRight(String textRight) {
        TextRight.setText(textRight);
    };

}
