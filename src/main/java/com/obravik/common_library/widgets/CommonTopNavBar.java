/*
 * Shows a horizontally scrolling row of TopNavBarBean tabs, with left and right arrow images that
 * appear only while the list can scroll further in that direction. currentPosition is shared by
 * item taps and setSelectPosition. A tap on a new item marks it checked, unchecks the previously
 * checked one, and then notifies the CommonTopNavBarOnItemListener with the position and the item.
 * The red point and red count setters edit beans and refresh rows through the adapter. Styled
 * attributes control the bottom line, the item text size, and whether the selection is scrolled
 * with a centering layout manager.
 */
package com.obravik.common_library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.R;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.widgets.adapters.CommonTopNavBarAdapter;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.interfaces.CommonTopNavBarOnItemListener;
import com.obravik.common_library.widgets.layoutmanager.HorizontalItemDecoration;
import com.obravik.common_library.widgets.utils.CenterLinearLayoutManager;

import java.util.List;

/**
 * 公共的顶部导航栏
 */
public class CommonTopNavBar extends LinearLayout {

    private ImageView leftImageView;
    private ImageView rightImageView;
    private RecyclerView commonRecyclerView;
    private CommonTopNavBarAdapter commonTopNavBarAdapter;
    private CommonTopNavBarOnItemListener commonTopNavBarOnItemListener;
    /**
     * Index of the checked item; it starts at 0, so tapping the first item before any other
     * selection is ignored by the click handler.
     */
    private int currentPosition;

    private View bottomLineView;
    /**
     * When true, setSelectPosition smooth-scrolls to the selection with centerLinearLayoutManager,
     * which is created only in that case.
     */
    private boolean autoCenter;
    private CenterLinearLayoutManager centerLinearLayoutManager;


    public CommonTopNavBar(Context context) {
        this(context, null);
    }

    public CommonTopNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.common_layout_common_top_nav_bar, this);
        leftImageView = findViewById(R.id.leftImageView);
        rightImageView = findViewById(R.id.rightImageView);
        commonRecyclerView = findViewById(R.id.commonRecyclerView);
        // Zero change duration, so rows redrawn by notifyItemChanged swap at once instead of
        // fading when their check state or red point changes.
        clearRecyclerViewAnimator(commonRecyclerView);

        bottomLineView = findViewById(R.id.bottomLineView);

        commonRecyclerView.addItemDecoration(new HorizontalItemDecoration(40, getContext(), false));
        commonTopNavBarAdapter = new CommonTopNavBarAdapter();
        commonRecyclerView.setAdapter(commonTopNavBarAdapter);
        commonRecyclerView.setAnimation(null);
        // Sets the arrows once after the first layout; after that scroll state changes and setList
        // update them.
        commonRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // canScrollHorizontally(1) means content remains to the right and -1 to the left;
                // each arrow is shown only when its side still has content to scroll to.
                boolean isRight = commonRecyclerView.canScrollHorizontally(1);
                boolean isLeft = commonRecyclerView.canScrollHorizontally(-1);
                rightImageView.setVisibility(isRight ? VISIBLE : GONE);
                leftImageView.setVisibility(isLeft ? VISIBLE : GONE);
                // Removed after the first layout so later layouts don't run this check again.
                commonRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        commonRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Rechecked on every scroll state change, e.g. when a fling settles at the end of
                // the list the right arrow hides.
                boolean isRight = recyclerView.canScrollHorizontally(1);
                boolean isLeft = recyclerView.canScrollHorizontally(-1);
                rightImageView.setVisibility(isRight ? VISIBLE : GONE);
                leftImageView.setVisibility(isLeft ? VISIBLE : GONE);
            }
        });
        commonTopNavBarAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A repeat tap on the selected item fires no listener callbacks.
            if (currentPosition == position) {
                return;
            }
            currentPosition = position;
            // setSelectPosition also stores the position and refreshes the check states before the
            // listener is told.
            setSelectPosition(position);
            if (commonTopNavBarOnItemListener != null) {
                commonTopNavBarOnItemListener.setOnItemClickPosition(position);
                commonTopNavBarOnItemListener.setOnItemClick(commonTopNavBarAdapter.getItem(position));
            }
        });

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTopNavBar);
        if (mTypedArray != null) {
            // The bottom line stays hidden unless the attribute is true.
            boolean isShowBottomLinew = mTypedArray.getBoolean(R.styleable.CommonTopNavBar_common_show_bottom_line, false);
            bottomLineView.setVisibility(isShowBottomLinew ? VISIBLE : GONE);

            // Dimension in pixels; 0 or less leaves the adapter's own text size.
            float textSize = mTypedArray.getDimension(R.styleable.CommonTopNavBar_common_text_size, 0);
            if (textSize > 0) {
                commonTopNavBarAdapter.setTextSize(textSize);
            }

            this.autoCenter = mTypedArray.getBoolean(R.styleable.CommonTopNavBar_common_auto_center, false);
            if (this.autoCenter) {
                centerLinearLayoutManager = new CenterLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                commonRecyclerView.setLayoutManager(centerLinearLayoutManager);
            }
            mTypedArray.recycle();
        }
    }

    /**
     * 设置单个Item的超级红点显示
     *
     * @param position  位置
     * @param showPoint true显示，false不显示
     */
    public void setRedPoint(int position, boolean showPoint) {
        if (commonTopNavBarAdapter != null) {
            if (CollectionUtils.isNotEmpty(commonTopNavBarAdapter.getData())) {
                // Positions at or beyond the item count are ignored; e.g. with three items,
                // position 3 changes nothing.
                if (commonTopNavBarAdapter.getItemCount() > position) {
                    commonTopNavBarAdapter.getItem(position).setShowRedPoint(showPoint);
                    commonTopNavBarAdapter.notifyItemChanged(position);
                }
            }
        }
    }

    /**
     * 单个设置红点文字
     *
     * @param position    位置
     * @param redPointStr 多少条
     */
    public void setRedCount(int position, String redPointStr) {
        if (commonTopNavBarAdapter != null) {
            if (CollectionUtils.isNotEmpty(commonTopNavBarAdapter.getData())) {
                if (commonTopNavBarAdapter.getItemCount() > position) {
                    if (commonTopNavBarAdapter.getItemCount() > position) {
                        // Stores the count text on the bean; the adapter decides how it is drawn.
                        commonTopNavBarAdapter.getItem(position).setRedCount(redPointStr);
                        commonTopNavBarAdapter.notifyItemChanged(position);
                    }
                }
            }
        }
    }

    /**
     * The bean's position is not known here, so the whole list is refreshed rather than one row.
     */
    public void setRedPoint(TopNavBarBean topNavBarBean, boolean showPoint) {
        if (commonTopNavBarAdapter != null) {
            if (topNavBarBean != null) {
                topNavBarBean.setShowRedPoint(showPoint);
                commonTopNavBarAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setRedCount(TopNavBarBean topNavBarBean, String redPointStr) {
        if (commonTopNavBarAdapter != null) {
            if (topNavBarBean != null) {
                topNavBarBean.setRedCount(redPointStr);
                commonTopNavBarAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 设置下标
     *
     * @param position 下标
     */
    public void setSelectPosition(int position) {
        // Stored before the adapter is checked, so a later tap on this position counts as a repeat
        // even if the list was empty.
        currentPosition = position;
        if (commonTopNavBarAdapter != null) {
            List<TopNavBarBean> topNavBarBean = commonTopNavBarAdapter.getData();
            if (CollectionUtils.isNotEmpty(topNavBarBean)) {
                for (int i = 0; i < topNavBarBean.size(); i++) {
                    TopNavBarBean navBarBean = topNavBarBean.get(i);
                    // The target row is always refreshed, other rows only when they were checked,
                    // e.g. moving from 1 to 3 refreshes rows 1 and 3; a position outside the list
                    // leaves every item unchecked.
                    if (i == position) {
                        navBarBean.setCheck(true);
                        commonTopNavBarAdapter.notifyItemChanged(i);
                    } else {
                        if (navBarBean.isCheck()) {
                            navBarBean.setCheck(false);
                            commonTopNavBarAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
        if (this.autoCenter) {
            if (centerLinearLayoutManager != null) {
                // Scrolls toward currentPosition through the centering layout manager.
                centerLinearLayoutManager.smoothScrollToPosition(commonRecyclerView, new RecyclerView.State(), currentPosition);
            }
        }
    }

    public void setCommonTopNavBarOnItemListener(CommonTopNavBarOnItemListener commonTopNavBarOnItemListener) {
        this.commonTopNavBarOnItemListener = commonTopNavBarOnItemListener;
    }

    /**
     * 消除动画
     *
     * @param mRecyclerView
     */
    public void clearRecyclerViewAnimator(RecyclerView mRecyclerView) {
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator != null) {
            animator.setChangeDuration(0);
        }
    }

    /**
     * Replaces the data; the arrow check is posted so it runs after the RecyclerView has had a
     * chance to lay out the new items.
     */
    public void setList(List<TopNavBarBean> topNavBarBeanList) {
        if (commonTopNavBarAdapter != null) {
            commonTopNavBarAdapter.setNewData(topNavBarBeanList);
            commonRecyclerView.post(() -> {
                rightImageView.setVisibility(commonRecyclerView.canScrollHorizontally(1) ? VISIBLE : GONE);
                leftImageView.setVisibility(commonRecyclerView.canScrollHorizontally(-1) ? VISIBLE : GONE);
            });
        }
    }

    public void notifyAdapter() {
        if (commonTopNavBarAdapter != null) {
            List<TopNavBarBean> topNavBarBeanList = commonTopNavBarAdapter.getData();
            // Refreshes only when the adapter holds items.
            if (CollectionUtils.isNotEmpty(topNavBarBeanList)) {
                commonTopNavBarAdapter.notifyDataSetChanged();
            }
        }
    }
}
