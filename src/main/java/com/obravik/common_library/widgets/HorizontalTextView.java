/*
 * Lays out three text views in a row, for example a value, a separator and a second value. Each
 * has its own text, pixel size and colour, read from XML attributes at construction. The
 * constructor inflates the layout into this view, then init applies the attributes in order:
 * texts, then colours, then sizes. Later, only the first and third texts can change through
 * setText; the middle one keeps what init set.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravik.common_library.R;
import com.obravik.common_library.utils.StrUtil;

import androidx.core.content.ContextCompat;

public class HorizontalTextView extends LinearLayout {
    private TextView oneTextView, twoTextView, threeTextView;
    private float oneTextSize, twoTextSize, threeTextSize;
    private int oneTextColor, twoTextColor, threeTextColor;

    public HorizontalTextView(Context context) {
        this(context, null);
    }

    public HorizontalTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    private void init(Context context, AttributeSet attributeSet) {
        View view = inflate(context, R.layout.common_view_horizontal_text, this);
        oneTextView = view.findViewById(R.id.oneTextView);
        twoTextView = view.findViewById(R.id.twoTextView);
        threeTextView = view.findViewById(R.id.threeTextView);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.HorizontalTextView);
        if (typedArray != null) {
            String oneT = typedArray.getString(R.styleable.HorizontalTextView_one_text);
            // An empty or missing one_text keeps whatever text the layout file gives the first
            // view; the same holds for three_text below.
            if (!TextUtils.isEmpty(oneT)) {
                oneTextView.setText(StrUtil.getDefaultValue(oneT));
            }
            String twoT = typedArray.getString(R.styleable.HorizontalTextView_two_text);
            // Unlike the outer texts, the middle one always gets a value: with no two_text
            // attribute it shows "/", giving a row such as "3" "/" "10".
            if (TextUtils.isEmpty(twoT)) {
                twoT = "/";
            }
            twoTextView.setText(StrUtil.getDefaultValue(twoT));
            String threeT = typedArray.getString(R.styleable.HorizontalTextView_three_text);
            if (!TextUtils.isEmpty(threeT)) {
                threeTextView.setText(StrUtil.getDefaultValue(threeT));
            }

            // The default 52 is a raw pixel count applied unchanged through COMPLEX_UNIT_PX, so
            // its visual size varies with screen density. Attributes given in sp or dp are
            // converted to pixels by getDimensionPixelSize.
            oneTextSize = typedArray.getDimensionPixelSize(R.styleable.HorizontalTextView_one_text_size, 52);
            twoTextSize = typedArray.getDimensionPixelSize(R.styleable.HorizontalTextView_two_text_size, 52);
            threeTextSize = typedArray.getDimensionPixelSize(R.styleable.HorizontalTextView_three_text_size, 52);

            oneTextColor = typedArray.getColor(R.styleable.HorizontalTextView_one_text_color, ContextCompat.getColor(context, R.color.base_color_75D126));
            // The middle and third texts share one default colour, while the first uses a
            // different one.
            twoTextColor = typedArray.getColor(R.styleable.HorizontalTextView_two_text_color, ContextCompat.getColor(context, R.color.base_color_5C6771));
            threeTextColor = typedArray.getColor(R.styleable.HorizontalTextView_three_text_color, ContextCompat.getColor(context, R.color.base_color_5C6771));

            oneTextView.setTextColor(oneTextColor);
            twoTextView.setTextColor(twoTextColor);
            threeTextView.setTextColor(threeTextColor);

            oneTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, oneTextSize);
            twoTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, twoTextSize);
            threeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, threeTextSize);
            typedArray.recycle();
        }
    }

    /**
     * Leaves the middle text as set from XML in init.
     */
    public void setText(String oneT, String threeT) {
        oneTextView.setText(StrUtil.getDefaultValue(oneT));
        threeTextView.setText(StrUtil.getDefaultValue(threeT));
    }
}
