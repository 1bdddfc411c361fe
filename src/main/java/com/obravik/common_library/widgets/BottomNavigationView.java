/*
 * Implements a five-slot bottom navigation bar: four tabs, each with an icon and a label, plus a
 * centre image button, all taken from an inflated layout. The constructor runs four steps in a
 * fixed order: bind views, read XML attributes, apply labels and icons, then attach click
 * listeners. Selection is held in defaultSelectPosition (0, 1, 3 or 4 for tabs) and drawn by
 * setSelectPosition, which resets every slot and then highlights one. Tab clicks update the
 * selection and then notify the registered BottomNavigationOnClick with their index; the centre
 * button only notifies, with index 2. A red badge and a 45-degree rotation of the centre button
 * are set from outside.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravik.common_library.R;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.BottomNavigationOnClick;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;

import androidx.core.content.ContextCompat;

public class BottomNavigationView extends LinearLayout {

    /**
     * Log tag used by the two animation methods.
     */
    private String                  TAG                    = BottomNavigationView.class.getSimpleName();
    private LinearLayout            oneLinearLayout;
    private ImageView               oneImageView;
    private TextView                oneTextView;
    private LinearLayout            twoLinearLayout;
    private ImageView               twoImageView;
    private TextView                twoTextView;
    private ImageView               threeImageView;
    private LinearLayout            fourLinearLayout;
    private ImageView               fourImageView;
    private TextView                fourTextView;
    private LinearLayout            fiveLinearLayout;
    private ImageView               fiveImageView;
    private TextView                fiveTextView;
    private RedPointTextView        redPointTextView;
    private String                  oneText                = null;
    private String                  twoText                = null;
    private String                  fourText               = null;
    private String                  fiveText               = null;
    /**
     * Index of the highlighted slot. Tabs map to 0, 1, 3 and 4; 2 is the centre button, which has
     * no selected look, so 2 leaves every tab in its default state.
     */
    private int                     defaultSelectPosition  = 0;
    private int                     defaultTextColor;
    private int                     selectTextColor;
    private boolean                 textSelectBold;
    /**
     * Drawable resource ids for each slot's unselected icon; the centre slot has only this state.
     */
    private int                     oneDefaultBackground;
    private int                     twoDefaultBackground;
    private int                     threeDefaultBackground;
    private int                     fourDefaultBackground;
    private int                     fiveDefaultBackground;
    /**
     * Drawable resource ids swapped in for the selected tab's icon.
     */
    private int                     oneSelectBackground;
    private int                     twoSelectBackground;
    private int                     fourSelectBackground;
    private int                     fiveSelectBackground;
    /**
     * Receives the clicked slot index; stays null until setBottomNavigationOnClick is called, and
     * clicks then only change the selection.
     */
    private BottomNavigationOnClick bottomNavigationOnClick;

    /**
     * Delegates to the attribute constructor with no attributes, so the layout is inflated and
     * views are bound using the default values.
     */
    public BottomNavigationView(Context context) {
        this(context, null);
    }

    /**
     * Order matters: views must exist before initData writes to them, and the attribute fields
     * must be read before initData applies them.
     */
    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttributeSet(context, attrs);
        initData();
        initEvent();
    }

    /**
     * Copies the XML attributes into fields, falling back to library colours and mipmaps for any
     * attribute that is not set. With null attrs, as from the one-argument constructor, every
     * field takes its fallback.
     */
    private void initAttributeSet(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Common_BottomNavigationView);
        if (typedArray != null) {
            oneText = typedArray.getString(R.styleable.Common_BottomNavigationView_common_one_text);
            twoText = typedArray.getString(R.styleable.Common_BottomNavigationView_common_two_text);
            fourText = typedArray.getString(R.styleable.Common_BottomNavigationView_common_four_text);
            fiveText = typedArray.getString(R.styleable.Common_BottomNavigationView_common_five_text);
            defaultTextColor = typedArray.getColor(R.styleable.Common_BottomNavigationView_common_default_text_color, ContextCompat.getColor(context, R.color.base_color_8A9399));
            selectTextColor = typedArray.getColor(R.styleable.Common_BottomNavigationView_common_select_text_color, ContextCompat.getColor(context, R.color.base_color_75D126));
            textSelectBold = typedArray.getBoolean(R.styleable.Common_BottomNavigationView_common_select_text_bold, false);

            oneDefaultBackground = typedArray.getResourceId(R.styleable.Common_BottomNavigationView_common_one_default_background, R.mipmap.their_work_f);
            twoDefaultBackground = typedArray.getResourceId(R.styleable.Common_BottomNavigationView_common_two_default_background, R.mipmap.their_patrol_f);
            threeDefaultBackground = typedArray.getResourceId(R.styleable.Common_BottomNavigationView_common_three_default_background, R.mipmap.common_bottom_add);
            fourDefaultBackground = typedArray.getResourceId(R.styleable.Common_BottomNavigationView_common_four_default_background, R.mipmap.their_appraisal_f);
            fiveDefaultBackground = typedArray.getResourceId(R.styleable.Common_BottomNavigationView_common_five_default_background, R.mipmap.their_event_f);

            oneSelectBackground = typedArray.getResourceId(R.styleable.Common_BottomNavigationView_common_one_select_background, R.mipmap.their_work_t);
            twoSelectBackground = typedArray.getResourceId(R.styleable.Common_BottomNavigationView_common_two_select_background, R.mipmap.their_patrol_t);
            fourSelectBackground = typedArray.getResourceId(R.styleable.Common_BottomNavigationView_common_four_select_background, R.mipmap.their_appraisal_t);
            fiveSelectBackground = typedArray.getResourceId(R.styleable.Common_BottomNavigationView_common_five_select_background, R.mipmap.their_event_t);

            // Any integer is accepted here without clamping; a value outside 0, 1, 3 and 4 leaves
            // no tab highlighted.
            defaultSelectPosition = typedArray.getInt(R.styleable.Common_BottomNavigationView_common_default_select_position, 0);

            // Releases the styled attribute array once all values have been copied into fields.
            typedArray.recycle();
        }
    }

    private void initData() {
        // Labels go through StrUtil.getDefaultValue, so a label attribute that is missing (null)
        // still reaches setText in a processed form.
        oneTextView.setText(StrUtil.getDefaultValue(oneText));
        twoTextView.setText(StrUtil.getDefaultValue(twoText));
        fourTextView.setText(StrUtil.getDefaultValue(fourText));
        fiveTextView.setText(StrUtil.getDefaultValue(fiveText));

        oneImageView.setBackgroundResource(oneDefaultBackground);
        twoImageView.setBackgroundResource(twoDefaultBackground);
        threeImageView.setBackgroundResource(threeDefaultBackground);
        fourImageView.setBackgroundResource(fourDefaultBackground);
        fiveImageView.setBackgroundResource(fiveDefaultBackground);

        // Applies the starting highlight from the position read in initAttributeSet.
        setSelectPosition();
    }

    /**
     * Every tab listener follows the same steps: store the index, redraw the highlight, then
     * notify the listener if one is set. Redrawing before the callback means the listener already
     * sees the new tab highlighted.
     */
    private void initEvent() {
        oneLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                assignDefaultSelectPosition(BottomNavigationView.this, 0);
                updateSelectPosition(BottomNavigationView.this);

                if (getBottomNavigationOnClick(BottomNavigationView.this) != null) {
                    getBottomNavigationOnClick(BottomNavigationView.this).bottomNavigationClick(0);
                }
            }
        });
        twoLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                assignDefaultSelectPosition(BottomNavigationView.this, 1);
                updateSelectPosition(BottomNavigationView.this);

                if (getBottomNavigationOnClick(BottomNavigationView.this) != null) {
                    getBottomNavigationOnClick(BottomNavigationView.this).bottomNavigationClick(1);
                }
            }
        });
        // The centre button leaves the selection unchanged and only reports index 2 to the
        // listener.
        threeImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (getBottomNavigationOnClick(BottomNavigationView.this) != null) {
                    getBottomNavigationOnClick(BottomNavigationView.this).bottomNavigationClick(2);
                }
            }
        });
        fourLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                assignDefaultSelectPosition(BottomNavigationView.this, 3);
                updateSelectPosition(BottomNavigationView.this);

                if (getBottomNavigationOnClick(BottomNavigationView.this) != null) {
                    getBottomNavigationOnClick(BottomNavigationView.this).bottomNavigationClick(3);
                }
            }
        });
        fiveLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                assignDefaultSelectPosition(BottomNavigationView.this, 4);
                updateSelectPosition(BottomNavigationView.this);

                if (getBottomNavigationOnClick(BottomNavigationView.this) != null) {
                    getBottomNavigationOnClick(BottomNavigationView.this).bottomNavigationClick(4);
                }
            }
        });
    }

    /**
     * Inflates the layout with this view as parent, then binds each slot's container, icon and
     * label; the centre slot has only an icon.
     */
    private void initView(Context context) {
        View.inflate(context, R.layout.common_view_navigation_bottom, this);

        oneLinearLayout = findViewById(R.id.oneLinearLayout);
        oneImageView = findViewById(R.id.oneImageView);
        oneTextView = findViewById(R.id.oneTextView);

        twoLinearLayout = findViewById(R.id.twoLinearLayout);
        twoImageView = findViewById(R.id.twoImageView);
        twoTextView = findViewById(R.id.twoTextView);

        threeImageView = findViewById(R.id.threeImageView);

        fourLinearLayout = findViewById(R.id.fourLinearLayout);
        fourImageView = findViewById(R.id.fourImageView);
        fourTextView = findViewById(R.id.fourTextView);

        fiveLinearLayout = findViewById(R.id.fiveLinearLayout);
        fiveImageView = findViewById(R.id.fiveImageView);
        fiveTextView = findViewById(R.id.fiveTextView);

        redPointTextView = findViewById(R.id.redPointTextView);
    }

    /**
     * Resets all four labels to the default colour and normal weight and all five icons to their
     * default drawables, then highlights only the tab at defaultSelectPosition. Because of the
     * reset, the previously selected tab never stays highlighted. For example, going from 1 to 3
     * turns tab two back to default and gives tab four selectTextColor and fourSelectBackground.
     */
    private void setSelectPosition() {
        setTextAndBold(oneTextView, defaultTextColor, false);
        setTextAndBold(twoTextView, defaultTextColor, false);
        setTextAndBold(fourTextView, defaultTextColor, false);
        setTextAndBold(fiveTextView, defaultTextColor, false);

        oneImageView.setBackgroundResource(oneDefaultBackground);
        twoImageView.setBackgroundResource(twoDefaultBackground);
        threeImageView.setBackgroundResource(threeDefaultBackground);
        fourImageView.setBackgroundResource(fourDefaultBackground);
        fiveImageView.setBackgroundResource(fiveDefaultBackground);

        // There is no case for 2 or any other value, so those positions end with every slot in its
        // default state.
        switch (defaultSelectPosition) {
            case 0:
                setTextAndBold(oneTextView, selectTextColor, textSelectBold);
                oneImageView.setBackgroundResource(oneSelectBackground);
                break;
            case 1:
                setTextAndBold(twoTextView, selectTextColor, textSelectBold);
                twoImageView.setBackgroundResource(twoSelectBackground);
                break;
            case 3:
                setTextAndBold(fourTextView, selectTextColor, textSelectBold);
                fourImageView.setBackgroundResource(fourSelectBackground);
                break;
            case 4:
                setTextAndBold(fiveTextView, selectTextColor, textSelectBold);
                fiveImageView.setBackgroundResource(fiveSelectBackground);
                break;
        }
    }

    /**
     * Sets the colour and switches between the bold and normal default typefaces; bold is applied
     * only when the selected state asks for it through textSelectBold.
     */
    private void setTextAndBold(TextView textView, int textColor, boolean bold) {
        textView.setTextColor(textColor);
        if (bold) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Static accessors take the view explicitly; the anonymous click listeners use them to read
     * and change this instance's state.
     */
    public static BottomNavigationOnClick getBottomNavigationOnClick(BottomNavigationView bottomNavigationView) {
        return bottomNavigationView.bottomNavigationOnClick;
    }

    public static void assignDefaultSelectPosition(BottomNavigationView bottomNavigationView, int position) {
        bottomNavigationView.defaultSelectPosition = position;
    }

    public static void updateSelectPosition(BottomNavigationView bottomNavigationView) {
        bottomNavigationView.setSelectPosition();
    }

    public void setBottomNavigationOnClick(BottomNavigationOnClick bottomNavigationOnClick) {
        this.bottomNavigationOnClick = bottomNavigationOnClick;
    }

    /**
     * Clamps to 0 through 4 and redraws at once. For example, 7 becomes 4 (tab five) and -1
     * becomes 0 (tab one), while 2 is kept and clears the highlight.
     */
    public void setDefaultSelectPosition(int defaultSelectPosition) {
        if (defaultSelectPosition < 0) {
            this.defaultSelectPosition = 0;
        } else if (defaultSelectPosition > 4) {
            this.defaultSelectPosition = 4;
        } else {
            this.defaultSelectPosition = defaultSelectPosition;
        }
        setSelectPosition();
    }

    /**
     * Hides the badge for null, empty or exactly "0"; any other string, such as "12", is shown as
     * given.
     */
    public void setRedCount(String redCount) {
        if (TextUtils.isEmpty(redCount) || TextUtils.equals("0", redCount)) {
            redPointTextView.setVisibility(View.GONE);
        } else {
            redPointTextView.setVisibility(View.VISIBLE);
            redPointTextView.setText(redCount);
        }
    }

    /**
     * A resource id of 0 is ignored. The new id is stored in the field as well as applied, because
     * setSelectPosition resets the centre icon from that field on every selection change.
     */
    public void setThreeImageView(int threeDefaultBackground) {
        if (threeDefaultBackground != 0 && threeImageView != null) {
            this.threeDefaultBackground = threeDefaultBackground;
            threeImageView.setBackgroundResource(threeDefaultBackground);
        }
    }

    public View getAddView() {
        return threeImageView;
    }

    /**
     * Built on first use and then reused; rotates the centre button from 0 to 45 degrees about its
     * own centre.
     */
    RotateAnimation startAnimation;

    public void startAnimation() {

        Log.e(TAG, "startAnimation 开始旋转吧");

        if (startAnimation == null) {

            startAnimation = new RotateAnimation(0, 45, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            startAnimation.setDuration(300);  // 动画持续时间(单位:毫秒)
            // Fill-after keeps the button at 45 degrees after the 300 ms run instead of snapping
            // back.
            startAnimation.setFillAfter(true); // 设置动画结束后保持当前的位置(即不返回到动画开始前的位置)
        }
        threeImageView.startAnimation(startAnimation);

    }


    /**
     * Reverse of startAnimation, from 45 back to 0 degrees, also built once and reused.
     */
    RotateAnimation releaseAnimation;

    public void releaseAnimation() {

        Log.e(TAG, "releaseAnimation 开始旋转吧");

        if (releaseAnimation == null) {

            releaseAnimation = new RotateAnimation(45, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            releaseAnimation.setDuration(300);  // 动画持续时间(单位:毫秒)
            releaseAnimation.setFillAfter(true); // 设置动画结束后保持当前的位置(即不返回到动画开始前的位置)
        }
        threeImageView.startAnimation(releaseAnimation);
    }
}
