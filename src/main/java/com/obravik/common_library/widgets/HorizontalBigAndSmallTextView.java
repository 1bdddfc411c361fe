/*
 * Shows two text views side by side: a first value set only from code, and a second label taken
 * from an XML attribute or a built-in default. A Space between them can have its width set from
 * XML. The constructors inflate the layout into this view and read the styled attributes once.
 * After that, the two setText overloads change the texts, while sizes and colours stay as read at
 * construction.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.StrUtil;

import androidx.core.content.ContextCompat;

public class HorizontalBigAndSmallTextView extends LinearLayout {
    private int oneTextColor;
    private float oneTextSize;
    private TextView oneTextView;
    private int twoTextColor;
    private float twoTextSize;
    private TextView twoTextView;
    /**
     * Default for the second text, kept when the b_two_text attribute is missing or empty.
     */
    private String twoText = "人";
    private Space spaceView;

    public HorizontalBigAndSmallTextView(Context context) {
        this(context, null);
    }

    public HorizontalBigAndSmallTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    private void init(Context context, AttributeSet attributeSet) {
        View view = inflate(context, R.layout.common_view_horizontal_big_small_text, this);
        oneTextView = view.findViewById(R.id.oneTextView);
        twoTextView = view.findViewById(R.id.twoTextView);
        spaceView =view.findViewById(R.id.spaceView);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.HorizontalBigAndSmallTextView);
        if (typedArray != null) {
            String twoT = typedArray.getString(R.styleable.HorizontalBigAndSmallTextView_b_two_text);
            if (!TextUtils.isEmpty(twoT)) {
                twoText = twoT;
            }

            // The defaults are raw pixels, not dp. With no attribute, the first text is 58 px on
            // every screen density, because sizes are applied with COMPLEX_UNIT_PX below.
            oneTextSize = typedArray.getDimensionPixelSize(R.styleable.HorizontalBigAndSmallTextView_b_one_text_size, 58);
            twoTextSize = typedArray.getDimensionPixelSize(R.styleable.HorizontalBigAndSmallTextView_b_two_text_size, 35);
            float space=typedArray.getDimensionPixelSize(R.styleable.HorizontalBigAndSmallTextView_b_space_width, 0);
            // A width of zero or less leaves the Space at the width given in the layout file.
            if (space>0){
                LayoutParams layoutParams = (LayoutParams) spaceView.getLayoutParams();
                layoutParams.width= (int) space;
                spaceView.setLayoutParams(layoutParams);
            }
            oneTextColor = typedArray.getColor(R.styleable.HorizontalBigAndSmallTextView_b_one_text_color, ContextCompat.getColor(context, R.color.base_color_75D126));
            twoTextColor = typedArray.getColor(R.styleable.HorizontalBigAndSmallTextView_b_two_text_color, ContextCompat.getColor(context, R.color.base_color_5C6771));

            // The first text view gets no text here, so it shows whatever the layout defines until
            // setText is called.
            twoTextView.setText(StrUtil.getDefaultValue(twoText));
            oneTextView.setTextColor(oneTextColor);
            twoTextView.setTextColor(twoTextColor);
            oneTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, oneTextSize);
            twoTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, twoTextSize);
            // Recycling comes after every read; the TypedArray must not be read after this line.
            typedArray.recycle();
        }
    }

    public void setText(String oneT) {
        oneTextView.setText(StrUtil.getDefaultValue(oneT));
    }

    /**
     * Also replaces the stored second text, so the field afterwards holds what was passed here
     * rather than the attribute value.
     */
    public void setText(String oneT,String twoT) {
        oneTextView.setText(StrUtil.getDefaultValue(oneT));
        twoText=twoT;
        twoTextView.setText(StrUtil.getDefaultValue(twoText));
    }
}
