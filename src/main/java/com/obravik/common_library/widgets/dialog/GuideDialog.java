/*
 * Paged guide shown as a dialog: one full-size image page per entry of pics in a ViewPager, with a
 * row of dots below it. The length of pics sets the page count, the dot count and every bounds
 * check, so changing that array is enough to change the number of pages. Swipes and dot taps both
 * end in onPageSelected, which moves the dot marker and shows the prompt button only on the last
 * page. The button writes a flag to shared preferences and closes the dialog.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.GuideDialogAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

/**
 * 引导页dialog
 */
public class GuideDialog extends Dialog implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * All three entries use the same image; only the count affects paging.
     */
    private int[] pics = {R.mipmap.task_img, R.mipmap.task_img, R.mipmap.task_img};
    /**
     * Invariant: the dot at currentIndex is disabled and every other dot is enabled.
     */
    private int currentIndex;// 当前图片的索引
    ViewPager viewpager; // 需要滑动的图片
    LinearLayout guideDotLl; // 图片标题正文的那些点

    private List<View> views;
    private GuideDialogAdapter adapter;
    private ImageView[] dots;
    TextView promptBtn;

    public GuideDialog(Context context) {
        super(context, R.style.common_DialogWelComeStyle);
        Window window = getWindow();
        // With no window, the layout setup is skipped and the style's defaults apply.
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        int padding = 0;
        // Zero padding on the decor view lets the MATCH_PARENT width reach the screen edges.
        decorView.setPadding(padding, padding, padding, padding);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    /**
     * 初始化底部小点
     */
    private void initDots() {
        int size = pics.length;
        dots = new ImageView[size];
        for (int i = 0; i < size; i++) {
            ImageView img = new ImageView(getContext());
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setImageResource(R.drawable.dot);
            // The first dot gets no margin and each later dot gets a scaled left margin of 23, so
            // three dots have two equal gaps.
            if (i != 0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(DecorViewHelper.getInstance().scaleSize(23), 0, 0, 0);
                img.setLayoutParams(layoutParams);
            }
            guideDotLl.addView(img);
            // Child i is dot i only while guideDotLl starts out empty; initDots is called once,
            // from onCreate.
            dots[i] = (ImageView) guideDotLl.getChildAt(i);
            dots[i].setEnabled(true);
            dots[i].setOnClickListener(this);
            // The tag holds the page index that onClick reads back.
            dots[i].setTag(i);
        }
        currentIndex = 0;
        // Page 0 is shown first, so dot 0 starts disabled.
        dots[currentIndex].setEnabled(false);
    }

    private void setCurDot(int position) {
        // Positions out of range or already current are ignored. With three pics, position 3 does
        // nothing, while moving from 0 to 2 disables dot 2 and re-enables dot 0.
        if (position < 0 || position > pics.length - 1 || currentIndex == position) {
            return;
        }
        dots[position].setEnabled(false);
        dots[currentIndex].setEnabled(true);
        currentIndex = position;
    }

    private void setCurView(int position) {
        if (position < 0 || position >= pics.length) {
            return;
        }
        viewpager.setCurrentItem(position);
    }

    @Override
    public void onClick(View v) {
        //隐式回调viewPager的onPageSelected
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        int position = (int) v.getTag();
        setCurView(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_guide_layout);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        viewpager = findViewById(R.id.viewpager);
        guideDotLl = findViewById(R.id.guide_dot_ll);
        promptBtn = findViewById(R.id.prompt_btn);
        promptBtn.setOnClickListener(view -> onViewClicked());
        views = new ArrayList<>();
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < pics.length; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(mParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(pics[i]);
            views.add(imageView);
        }
        adapter = new GuideDialogAdapter(views);
        viewpager.setAdapter(adapter);
        viewpager.setOnPageChangeListener(this);
        initDots();
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurDot(position);
        // The prompt appears only on the last page; INVISIBLE rather than GONE keeps its space, so
        // the layout does not shift between pages.
        if (pics.length - 1 == position) {
            promptBtn.setVisibility(View.VISIBLE);
        } else {
            promptBtn.setVisibility(View.INVISIBLE);
        }
    }

    public void onViewClicked() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Each press stores "1" under "GlobalTag" in the "Const" preferences before the dialog
        // closes.
        SPUtils.getInstance("Const").put("GlobalTag", "1");
        dismiss();
    }
}
