/*
 * A base for second-level menu fragments. initView sets up a top grid of menu items that open
 * their function module on tap, a bottom list that starts hidden, a back-to-top button that
 * appears past a scroll threshold, and a watermark background. Subclasses supply refreshData,
 * which runs whenever the fragment becomes visible: on resume while it is showing, and when it is
 * shown again after being hidden by show/hide switching.
 */
package com.obravik.home_module.ui.more.view.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.base_library.base.BaseFragment;
import com.obravik.common_library.adapters.home.HomeMenuAdapter;
import com.obravik.common_library.routerManager.FunctionRouterHelper;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.watermark.NewWaterMarkDrawable;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.more.presenter.IMoreContract;
import com.obravik.home_module.ui.more.presenter.MorePresenter;
import com.obravik.network_library.model.home.HomePageMenuBean;

/**
 * 二级菜单
 */
public abstract class AbsMenuFragment extends BaseFragment<IMoreContract.Presenter> implements IMoreContract.View {

    protected String TAG = getClass().getSimpleName();

    protected NestedScrollView nestedScrollView;
    protected RecyclerView topContentRecyclerView;
    protected HomeMenuAdapter homeMenuAdapter;
    protected ImageView keyTopImageView;

    protected View lineView;
    protected RecyclerView bottomContentRecyclerView;

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_menu_second;
    }

    @Override
    public void initView(Bundle view, View rootView) {

        nestedScrollView = rootView.findViewById(R.id.nestedScrollView);
        topContentRecyclerView = rootView.findViewById(R.id.topContentRecyclerView);
        homeMenuAdapter = new HomeMenuAdapter();
        homeMenuAdapter.setShowNum(true);
        topContentRecyclerView.setAdapter(homeMenuAdapter);
        // The tapped item's menu bean is passed to the router helper, which opens the module for
        // that entry.
        homeMenuAdapter.setOnItemClickListener((adapter, view1, position) -> {
            HomePageMenuBean bean = homeMenuAdapter.getItem(position);
            FunctionRouterHelper.goFunctionModule(requireActivity(), bean);
        });
        lineView = rootView.findViewById(R.id.lineView);
        bottomContentRecyclerView = rootView.findViewById(R.id.bottomContentRecyclerView);
        // The separator and bottom list start out GONE, and nothing in this class makes them
        // visible again.
        lineView.setVisibility(View.GONE);
        bottomContentRecyclerView.setVisibility(View.GONE);
        // With no item animator, changes to the bottom list's items apply at once, without the
        // default change animations.
        bottomContentRecyclerView.setItemAnimator(null);
        keyTopImageView = rootView.findViewById(R.id.keyTopImageView);
        keyTopImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (nestedScrollView != null) {
                    nestedScrollView.scrollTo(0, 0);
                }
            }
        });
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The threshold is strict: scrollY 1801 shows the button, while 1800 hides it, and
            // INVISIBLE keeps its space in the layout.
            if (scrollY > 1800) {
                keyTopImageView.setVisibility(View.VISIBLE);
            } else {
                keyTopImageView.setVisibility(View.INVISIBLE);
            }
        });
        // A fresh watermark drawable becomes the background of waterView in each created view.
        NewWaterMarkDrawable drawable = new NewWaterMarkDrawable();
        rootView.findViewById(R.id.waterView).setBackground(drawable);
    }

    @Override
    public void initData(Bundle view) {

    }

    /**
     * 刷新数据
     */
    public abstract void refreshData();


    @Override
    public void doBusiness() {
    }

    @Override
    public void isStart() {
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void showResult(Object object) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isHidden already reflects the new state here, so data reloads only when the fragment is
        // shown, such as when the activity switches tabs with showHide.
        if (!isHidden()) {
            refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible is false for a hidden fragment, so on resume only the fragment on screen
        // refreshes; the hidden ones refresh later, in onHiddenChanged.
        if (isVisible()) {
            refreshData();
        }
    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    public IMoreContract.Presenter initPresenter() {
        // Each fragment instance creates its own MorePresenter.
        return new MorePresenter();
    }
}
