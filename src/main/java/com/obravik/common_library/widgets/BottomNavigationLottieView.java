/*
 * A five-slot bottom navigation bar that inflates its layout, reads labels, colours and Lottie
 * asset names from XML attributes, and reports the chosen slot to a BottomNavigationOnClick
 * listener. Construction runs initView, initAttributeSet, initData and initEvent in that order.
 * Clicks go through onClickItemPosition, which updates defaultSelectPosition and calls
 * setSelectPosition to restyle every slot. The centre slot (index 2) is a plain image that is
 * never highlighted, and it has its own rotate-in and rotate-back animations plus a red badge
 * counter.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.BottomNavigationOnClick;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;

import toast.ToastUtils;

import androidx.core.content.ContextCompat;

/**
 * 这个view只留５个展示地方
 */
public class BottomNavigationLottieView extends LinearLayout {

    /**
     * Slots 0, 1, 3 and 4 each have a container, a Lottie icon and a label; slot 2 is only an
     * ImageView.
     */
    private LinearLayout oneLinearLayout;
    private LottieAnimationView oneLotView;
    private TextView oneTextView;
    private LinearLayout twoLinearLayout;
    private LottieAnimationView twoLotView;
    private TextView twoTextView;
    private ImageView threeImageView;
    private LinearLayout fourLinearLayout;
    private LottieAnimationView fourLotView;
    private TextView fourTextView;
    private LinearLayout fiveLinearLayout;
    private LottieAnimationView fiveLotView;
    private TextView fiveTextView;
    /**
     * Labels may be null when the attribute is absent; initData passes them through
     * StrUtil.getDefaultValue before display.
     */
    private String oneText;
    private String twoText;
    private String fourText;
    private String fiveText;
    /**
     * Index of the highlighted slot, 0 to 4. Any value other than 0, 1, 3 or 4 (including 2)
     * leaves every slot in its unselected style.
     */
    private int defaultSelectPosition;
    /**
     * Lottie asset file names; empty attributes fall back to the built-in names set in
     * initAttributeSet.
     */
    private String oneAssets;
    private String twoAssets;
    private int threeDefaultBackground;
    private String fourAssets;
    private String fiveAssets;

    private int defaultTextColor;
    private int selectTextColor;
    private boolean textSelectBold;
    private BottomNavigationOnClick bottomNavigationOnClick;

    /**
     * Built on first use by startAnimation/releaseAnimation and reused afterwards.
     */
    RotateAnimation startAnimation;
    RotateAnimation releaseAnimation;
    private RedPointTextView redPointTextView;

    private String TAG = BottomNavigationLottieView.class.getSimpleName();

    /**
     * When 1, clicks on slots 1 and 3 are only accepted if PermissionCodeUtils approves a fixed
     * menu code; any other value lets every slot through.
     */
    private int useType = 0;// 0 原来那样，１ＭＣＭ各种权限

    public BottomNavigationLottieView(Context c) {
        this(c, null);
    }

    /**
     * initView must run first because initData and initEvent dereference the child views it looks
     * up, and initAttributeSet must precede initData so the labels, colours and assets exist.
     */
    public BottomNavigationLottieView(Context c, AttributeSet s) {
        super(c, s);
        initView(c);
        initAttributeSet(c, s);
        initData();
        initEvent();
    }

    private void initAttributeSet(Context c, AttributeSet s) {
        // The TypedArray is recycled at the end, so every attribute has to be read before that
        // call.
        TypedArray typedArray = c.obtainStyledAttributes(s, R.styleable.Common_BottomNavigationLottieView);
        oneText = typedArray.getString(R.styleable.Common_BottomNavigationLottieView_common_one_text_l);
        twoText = typedArray.getString(R.styleable.Common_BottomNavigationLottieView_common_two_text_l);
        fourText = typedArray.getString(R.styleable.Common_BottomNavigationLottieView_common_four_text_l);
        fiveText = typedArray.getString(R.styleable.Common_BottomNavigationLottieView_common_five_text_l);
        defaultTextColor = typedArray.getColor(R.styleable.Common_BottomNavigationLottieView_common_default_text_color_l, ContextCompat.getColor(c, R.color.base_color_8A9399));
        selectTextColor = typedArray.getColor(R.styleable.Common_BottomNavigationLottieView_common_select_text_color_l, ContextCompat.getColor(c, R.color.base_color_75D126));
        textSelectBold = typedArray.getBoolean(R.styleable.Common_BottomNavigationLottieView_common_select_text_bold_l, false);
        oneAssets = typedArray.getString(R.styleable.Common_BottomNavigationLottieView_common_one_assets);
        twoAssets = typedArray.getString(R.styleable.Common_BottomNavigationLottieView_common_two_assets);
        threeDefaultBackground = typedArray.getResourceId(R.styleable.Common_BottomNavigationLottieView_common_three_default_background_l, R.mipmap.common_bottom_add);
        fourAssets = typedArray.getString(R.styleable.Common_BottomNavigationLottieView_common_four_assets);
        fiveAssets = typedArray.getString(R.styleable.Common_BottomNavigationLottieView_common_five_assets);
        useType = typedArray.getInt(R.styleable.Common_BottomNavigationLottieView_common_use_type, 0);
        // TextUtils.isEmpty treats both a missing (null) and an empty attribute as absent, so
        // either falls back to the default file name.
        if (TextUtils.isEmpty(oneAssets)) {
            oneAssets = "home.json";
        }
        if (TextUtils.isEmpty(twoAssets)) {
            twoAssets = "location.json";
        }
        if (TextUtils.isEmpty(fourAssets)) {
            fourAssets = "contacts.json";
        }
        if (TextUtils.isEmpty(fiveAssets)) {
            fiveAssets = "mine.json";
        }
        // The XML value is not clamped here, unlike setDefaultSelectPosition; an out-of-range
        // value simply highlights nothing.
        defaultSelectPosition = typedArray.getInt(R.styleable.Common_BottomNavigationLottieView_common_default_select_position_l, 0);
        typedArray.recycle();
    }

    private void initData() {
        oneTextView.setText(StrUtil.getDefaultValue(oneText));
        twoTextView.setText(StrUtil.getDefaultValue(twoText));
        fourTextView.setText(StrUtil.getDefaultValue(fourText));
        fiveTextView.setText(StrUtil.getDefaultValue(fiveText));
        // setAnimation with a String loads the named file from the app's assets.
        oneLotView.setAnimation(oneAssets);
        twoLotView.setAnimation(twoAssets);
        threeImageView.setBackgroundResource(threeDefaultBackground);
        fourLotView.setAnimation(fourAssets);
        fiveLotView.setAnimation(fiveAssets);
        // Draws the initial selection without notifying the listener, which is not yet set at
        // construction time anyway.
        setSelectPosition();
    }

    private void initEvent() {
        // Each slot uses NoDoubleClickListener so rapid repeat taps are filtered before reaching
        // onClickItemPosition.
        oneLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onClickItemPosition(0);
            }
        });
        twoLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A refused check shows a no-permission toast and leaves the selection and
                // listener untouched.
                if (useType == 1) {
                    boolean bAuthority = PermissionCodeUtils.checkBottomMenuCode("APPBOTTOM01003000");
                    if (bAuthority) {
                        onClickItemPosition(1);
                    } else {
                        ToastUtils.show("您暂无该功能的使用权限");
                    }
                } else {
                    onClickItemPosition(1);
                }
            }
        });
        threeImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onClickItemPosition(2);
            }
        });
        fourLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (useType == 1) {
                    boolean bAuthority = PermissionCodeUtils.checkBottomMenuCode("APPBOTTOM01004000");
                    if (bAuthority) {
                        onClickItemPosition(3);
                    } else {
                        ToastUtils.show("您暂无该功能的使用权限");
                    }
                } else {
                    onClickItemPosition(3);
                }
            }
        });
        fiveLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onClickItemPosition(4);
            }
        });
    }

    private void initView(Context c) {
        View view = inflate(c, R.layout.common_view_navigation_bottom_lottie, this);
        oneLinearLayout = (LinearLayout) view.findViewById(R.id.oneLinearLayout);
        oneLotView = (LottieAnimationView) view.findViewById(R.id.oneLotView);
        oneTextView = (TextView) view.findViewById(R.id.oneTextView);
        twoLinearLayout = (LinearLayout) view.findViewById(R.id.twoLinearLayout);
        twoLotView = (LottieAnimationView) view.findViewById(R.id.twoLotView);
        twoTextView = (TextView) view.findViewById(R.id.twoTextView);
        threeImageView = (ImageView) view.findViewById(R.id.threeImageView);
        fourLinearLayout = (LinearLayout) view.findViewById(R.id.fourLinearLayout);
        fourLotView = (LottieAnimationView) view.findViewById(R.id.fourLotView);
        fourTextView = (TextView) view.findViewById(R.id.fourTextView);
        fiveLinearLayout = (LinearLayout) view.findViewById(R.id.fiveLinearLayout);
        fiveLotView = (LottieAnimationView) view.findViewById(R.id.fiveLotView);
        fiveTextView = (TextView) view.findViewById(R.id.fiveTextView);
        redPointTextView = (RedPointTextView) view.findViewById(R.id.redPointTextView);
    }

    /**
     * The centre slot (2) is always forwarded but never becomes the selection; any other slot is
     * forwarded only when it differs from the current one. Example: selection 0, tap 3, selection
     * becomes 3, slot 3 animates and the listener gets 3; tapping 3 again leaves
     * finalClickPosition at -1, so nothing is sent.
     */
    private void onClickItemPosition(int clickPosition) {
        int finalClickPosition = -1;
        if (clickPosition == 2) {
            finalClickPosition = clickPosition;
        } else if (clickPosition != defaultSelectPosition) {
            finalClickPosition = clickPosition;
            defaultSelectPosition = finalClickPosition;
            setSelectPosition();
            finalClickPosition = defaultSelectPosition;
        }
        if (finalClickPosition != -1 && bottomNavigationOnClick != null) {
            bottomNavigationOnClick.bottomNavigationClick(finalClickPosition);
        }
    }

    /**
     * Stops any running animation and rewinds to the first frame so an unselected icon shows its
     * resting state.
     */
    private void setLottieDefault(LottieAnimationView lottieAnimationView) {
        lottieAnimationView.cancelAnimation();
        lottieAnimationView.setProgress(0f);
    }

    /**
     * Resets all four labelled slots and the centre image first, then styles only the selected
     * one. Example: selection 4 ends with slots 0, 1 and 3 in the default colour at frame 0, and
     * slot 4 in the select colour, bold if configured, playing its animation.
     */
    private void setSelectPosition() {
        setTextAndBold(oneTextView, defaultTextColor, false);
        setTextAndBold(twoTextView, defaultTextColor, false);
        setTextAndBold(fourTextView, defaultTextColor, false);
        setTextAndBold(fiveTextView, defaultTextColor, false);
        setLottieDefault(oneLotView);
        setLottieDefault(twoLotView);
        threeImageView.setBackgroundResource(threeDefaultBackground);
        setLottieDefault(fourLotView);
        setLottieDefault(fiveLotView);
        if (defaultSelectPosition == 0) {
            setTextAndBold(oneTextView, selectTextColor, textSelectBold);
            oneLotView.playAnimation();
        } else if (defaultSelectPosition == 1) {
            setTextAndBold(twoTextView, selectTextColor, textSelectBold);
            twoLotView.playAnimation();
        } else if (defaultSelectPosition == 3) {
            setTextAndBold(fourTextView, selectTextColor, textSelectBold);
            fourLotView.playAnimation();
        } else if (defaultSelectPosition == 4) {
            setTextAndBold(fiveTextView, selectTextColor, textSelectBold);
            fiveLotView.playAnimation();
        }
    }

    /**
     * The boolean parameter shadows the field of the same name; callers pass false explicitly to
     * force normal weight.
     */
    private void setTextAndBold(TextView tv, int color, boolean textSelectBold) {
        tv.setTextColor(color);
        if (textSelectBold) {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    public void setBottomNavigationOnClick(BottomNavigationOnClick bottomNavigationOnClick) {
        this.bottomNavigationOnClick = bottomNavigationOnClick;
    }

    /**
     * Exposes the centre image so callers can position or attach things to it.
     */
    public View getAddView() {
        return threeImageView;
    }

    /**
     * 设置默认选中
     */
    public void setDefaultSelectPosition(int defaultSelectPosition) {
        // Out-of-range input is clamped: -3 becomes 0 and 7 becomes 4. A value of 2 is accepted
        // and clears all highlighting.
        if (defaultSelectPosition < 0) {
            this.defaultSelectPosition = 0;
        } else if (defaultSelectPosition > 4) {
            this.defaultSelectPosition = 4;
        } else {
            this.defaultSelectPosition = defaultSelectPosition;
        }
        setSelectPosition();
    }

    public void setRedCount(String redCount) {
        // Hides the badge for null, empty or exactly "0"; any other text, such as "5" or "00", is
        // shown as given.
        if (TextUtils.isEmpty(redCount) || TextUtils.equals("0", redCount)) {
            redPointTextView.setVisibility(GONE);
        } else {
            redPointTextView.setVisibility(VISIBLE);
            redPointTextView.setText(redCount);
        }
    }

    public void setThreeImageView(int resId) {
        // A resource id of 0 is ignored. A non-zero id is stored so that later setSelectPosition
        // resets keep the new image instead of reverting to the XML one.
        if (resId != 0) {
            if (null != threeImageView) {
                this.threeDefaultBackground = resId;
                threeImageView.setBackgroundResource(threeDefaultBackground);
            }
        }
    }

    public void startAnimation() {
        Log.e(TAG, "startAnimation 开始旋转吧");
        if (startAnimation == null) {
            // Rotates 0 to 45 degrees around the image centre over 300 ms; setFillAfter keeps the
            // image at 45 degrees after it ends.
            startAnimation = new RotateAnimation(0, 45, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            startAnimation.setDuration(300);
            startAnimation.setFillAfter(true);
        }
        threeImageView.startAnimation(startAnimation);
    }

    public void releaseAnimation() {
        Log.e(TAG, "releaseAnimation 开始旋转吧");
        if (releaseAnimation == null) {
            // Mirrors startAnimation, rotating from 45 back to 0 degrees and holding there.
            releaseAnimation = new RotateAnimation(45, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            releaseAnimation.setDuration(300);
            releaseAnimation.setFillAfter(true);
        }
        threeImageView.startAnimation(releaseAnimation);
    }
}
