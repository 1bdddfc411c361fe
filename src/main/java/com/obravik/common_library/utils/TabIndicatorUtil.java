package com.obravik.common_library.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

/**
 * 自定义 TabLayout 指示器
 * <p>
 * 样式改变后, title 和 indicator 适配
 */
public class TabIndicatorUtil {

    public static void showTabTextAdapteIndicator(TabLayout tab) {
        tab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so this runs once. The layout params set below would otherwise
                // trigger it again on every pass.
                tab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                /**
                 * ==========================================================
                 * TabLayout
                 *         Layout
                 *           WrappedLayout
                 *              Tab
                 *                 TextView
                 *                 ImageView
                 *          Layout
                 * 要适配
                 *         需要设置的数值:
                 *                 父layout Padding 与 Margin
                 *
                 * ==========================================================
                 */
                //2, 获取 tab 的 mTabStrip 获取父layout
                Class tabClass = tab.getClass();
                Field tabStrip = null;
                try {
                    // Relies on TabLayout declaring a private field mTabStrip that holds the
                    // LinearLayout of tab views.
                    tabStrip = tabClass.getDeclaredField("mTabStrip");
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
                if (tabStrip == null) {
                    return;
                }
                tabStrip.setAccessible(true);
                LinearLayout tabLayout = null;
                try {
                    tabLayout = (LinearLayout) tabStrip.get(tab);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                int tabCount = tabLayout.getChildCount();
                int childMaxLenth = 0;
                int childMaxTextSize = 0;
                //3,获取子layout 的最大文字长度, 最大TextSize
                for (int i = 0; i < tabCount; i++) {
                    View child = tabLayout.getChildAt(i);
                    //1.去掉原 tab 之间的间距
                    child.setPadding(0, 0, 0, 0);
                    //获取子layout TextView 宽度
                    if (child instanceof ViewGroup) {
                        ViewGroup vg = (ViewGroup) child;
                        //4,依赖 TextView 获取 指示器的宽度
                        for (int j = 0; j < vg.getChildCount(); j++) {
                            if (vg.getChildAt(j) instanceof TextView) {
                                TextView textView = (TextView) vg.getChildAt(j);
                                //3.1获取最大的font size
                                int width = textView.getText().length();
                                if ((int) textView.getTextSize() > childMaxTextSize) {
                                    childMaxTextSize = (int) textView.getTextSize();
                                }
                                //3.2获取最大长度
                                if (width > childMaxLenth) {
                                    childMaxLenth = width;
                                }
                            }
                        }
                    }
                }
                for (int i = 0; i < tabCount; i++) {
                    View child = tabLayout.getChildAt(i);
                    // The maxima cover all tabs, so every tab's margin uses the largest size and
                    // length among them. With a 1080px tab, 3 tabs, 40px and 4 chars: (360 -
                    // 160) / 2 = 100px. The result goes negative when the estimate exceeds the
                    // slot.
                    int childPadding = (tab.getWidth() / tabCount - childMaxTextSize * childMaxLenth) / 2;
                    //4,重新设置 layout
                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(0, -1, 1);
                    llp.leftMargin = childPadding;
                    llp.rightMargin = childPadding;
                    child.setLayoutParams(llp);
                    child.invalidate();
                }
            }
        });
    }


}
