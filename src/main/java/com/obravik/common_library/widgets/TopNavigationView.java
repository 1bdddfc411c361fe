/*
 * A top bar of four tabs that inflates its layout and reads four titles, four count-badge flags
 * and a starting selected tab from XML attributes. It applies those values, then wires one click
 * handler per tab. One field, defaultSelectPosition, holds the 1-based selected tab, and
 * setSelectPosition redraws the selection from it. A click on any tab other than the current one
 * stores the new position, redraws the selection and reports the position to the listener given
 * through setTopNavigationOnClick. The constructor must find the four tab views first, because
 * every later step uses them.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.obravik.common_library.R;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.interfaces.TopNavigationOnClick;

public class TopNavigationView extends LinearLayout {
    private TabView tabView1, tabView2, tabView3, tabView4;
    /**
     * This starts as the XML value but is also the live selection that each tab click overwrites;
     * only 1 to 4 select a tab, and any other value leaves all four unselected.
     */
    private int defaultSelectPosition;//默认选中位置
    private boolean oneShowCount = false, twoShowCount = false, threeShowCount = false, fourShowCount = false;
    private String oneText, twoText, threeText, fourText;

    private TopNavigationOnClick topNavigationOnClick;

    public TopNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView must come first: init calls setSelectPosition, and initData and initEvent all
        // dereference the tab fields it fills.
        initView(context);
        init(context, attrs);
        initData();
        initEvent();
    }

    public TopNavigationView(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        View rootView = View.inflate(context, R.layout.common_view_navigation_top, this);
        tabView1 = rootView.findViewById(R.id.tabView1);
        tabView2 = rootView.findViewById(R.id.tabView2);
        tabView3 = rootView.findViewById(R.id.tabView3);
        tabView4 = rootView.findViewById(R.id.tabView4);
    }

    private void init(Context context, AttributeSet attrs) {
        // With the one-argument constructor attrs is null, so every getter below returns its
        // default: null titles, false badge flags and position 1.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Common_TopNavigationView);
        if (typedArray != null) {
            oneText = typedArray.getString(R.styleable.Common_TopNavigationView_common_text_1);
            twoText = typedArray.getString(R.styleable.Common_TopNavigationView_common_text_2);
            threeText = typedArray.getString(R.styleable.Common_TopNavigationView_common_text_3);
            fourText = typedArray.getString(R.styleable.Common_TopNavigationView_common_text_4);

            oneShowCount = typedArray.getBoolean(R.styleable.Common_TopNavigationView_common_one_show_count, false);
            twoShowCount = typedArray.getBoolean(R.styleable.Common_TopNavigationView_common_two_show_count, false);
            threeShowCount = typedArray.getBoolean(R.styleable.Common_TopNavigationView_common_three_show_count, false);
            fourShowCount = typedArray.getBoolean(R.styleable.Common_TopNavigationView_common_four_show_count, false);

            // When the attribute is absent the first tab starts selected.
            defaultSelectPosition = typedArray.getInt(R.styleable.Common_TopNavigationView_common_default_select_position1, 1);

            typedArray.recycle();
            // Applies the starting selection right away; the tabs already exist because initView
            // ran before this method.
            setSelectPosition();
        }
    }

    private void initData() {
        // A title left unset in XML arrives here as null, which is why each one passes through
        // StrUtil.getDefaultValue.
        tabView1.setTitle(StrUtil.getDefaultValue(oneText));
        tabView2.setTitle(StrUtil.getDefaultValue(twoText));
        tabView3.setTitle(StrUtil.getDefaultValue(threeText));
        tabView4.setTitle(StrUtil.getDefaultValue(fourText));

        tabView1.setShowCount(oneShowCount);
        tabView2.setShowCount(twoShowCount);
        tabView3.setShowCount(threeShowCount);
        tabView4.setShowCount(fourShowCount);
    }

    private void initEvent() {
        // The four listeners differ only in their tab number. The early return means that tapping
        // the already selected tab neither redraws nor notifies.
        tabView1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (defaultSelectPosition == 1) {
                    return;
                }
                defaultSelectPosition = 1;
                setSelectPosition();

                // The listener is optional and receives the new 1-based position, for example 3
                // after tabView3 is tapped.
                if (topNavigationOnClick != null) {
                    topNavigationOnClick.topNavigationClick(defaultSelectPosition);
                }
            }
        });

        tabView2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (defaultSelectPosition == 2) {
                    return;
                }
                defaultSelectPosition = 2;
                setSelectPosition();

                if (topNavigationOnClick != null) {
                    topNavigationOnClick.topNavigationClick(defaultSelectPosition);
                }
            }
        });

        tabView3.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (defaultSelectPosition == 3) {
                    return;
                }
                defaultSelectPosition = 3;
                setSelectPosition();

                if (topNavigationOnClick != null) {
                    topNavigationOnClick.topNavigationClick(defaultSelectPosition);
                }
            }
        });

        tabView4.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (defaultSelectPosition == 4) {
                    return;
                }
                defaultSelectPosition = 4;
                setSelectPosition();

                if (topNavigationOnClick != null) {
                    topNavigationOnClick.topNavigationClick(defaultSelectPosition);
                }
            }
        });
    }


    /**
     * Clearing all four before setting one ensures that at most one tab shows as selected.
     */
    private void setSelectPosition() {
        tabView1.setSelected(false);
        tabView2.setSelected(false);
        tabView3.setSelected(false);
        tabView4.setSelected(false);

        if (defaultSelectPosition == 1) {
            tabView1.setSelected(true);
        } else if (defaultSelectPosition == 2) {
            tabView2.setSelected(true);
        } else if (defaultSelectPosition == 3) {
            tabView3.setSelected(true);
        } else if (defaultSelectPosition == 4) {
            tabView4.setSelected(true);
        }
    }

    /**
     * Position is 1-based like the selection, and values outside 1 to 4 are silently ignored; the
     * count string goes to that tab unchanged.
     */
    public void setCount(String count, int position) {
        if (position == 1) {
            tabView1.setCount(count);
        } else if (position == 2) {
            tabView2.setCount(count);
        } else if (position == 3) {
            tabView3.setCount(count);
        } else if (position == 4) {
            tabView4.setCount(count);
        }
    }

    public void setTopNavigationOnClick(TopNavigationOnClick topNavigationOnClick) {
        this.topNavigationOnClick = topNavigationOnClick;
    }
}
