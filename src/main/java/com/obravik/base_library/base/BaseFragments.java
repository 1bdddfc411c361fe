/*
 * Supplies a presenter-aware base fragment that runs a fixed setup sequence for subclasses.
 * onCreate restores the saved hidden flag, onCreateView inflates the layout from bindLayout and
 * binds views, and onViewCreated passes the arguments to initData. Then onActivityCreated caches
 * the activity, creates the presenter and calls initView and doBusiness. The presenter is attached
 * to this view in each onStart and detached in onDestroyView, and one lazily built loading dialog
 * is shared by all getDialog overloads and cancelled in onDestroy. Clicks pass through a 200 ms
 * debounce before reaching onWidgetClick.
 */
package com.obravik.base_library.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.base_library.base.mvp.view.IBaseFragmentView;
import com.obravik.base_library.base.mvp.view.IBaseView;
import com.obravik.base_library.widgets.dialog.LoadingDialog;

/**
 * Fragment基类
 */
public abstract class BaseFragments<P extends IPresenter> extends RxFragment
        implements IBaseFragmentView, IBaseView {

    /**
     * Created in onActivityCreated, so it is still null in onCreateView and initData, which run
     * earlier; it is attached in onStart and detached in onDestroyView.
     */
    protected P mPresenter;
    /**
     * Stays null when bindLayout returns zero or less, in which case onCreateView returns null and
     * findViewById throws.
     */
    protected View mContentView;
    protected Activity mActivity;
    /**
     * 是否使用butterknife
     */
    private boolean isButterKnife = true;
    /**
     * 分发给子类的fragment.
     */
    protected Fragment fragment;

    /**
     * Built on the first getDialog call; the no-argument and boolean overloads build it with
     * mActivity, which is null until onActivityCreated.
     */
    private LoadingDialog dialog;


    /**
     * Bundle key written by onSaveInstanceState with isHidden() and read back in onCreate.
     */
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    private Unbinder butterKnife;

    /**
     * True only until the first onStart, so the isStart() callback fires once per fragment
     * instance even though onStart repeats.
     */
    private boolean isStart = true;

    /**
     * 快速找到View
     *
     * @param id view id
     * @param <T>要找的view
     *
     * @return view
     */
    public <T extends View> T findViewById(int id) {
        if (mContentView == null) {
            throw new NullPointerException("ContentView is null.");
        }
        return mContentView.findViewById(id);
    }

    /**
     * 获取加载对话框
     *
     * @return {@link LoadingDialog}
     */
    @Override
    public LoadingDialog getDialog() {
        if (dialog == null) {
            dialog = new LoadingDialog(mActivity);
        }
        return dialog;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
        // Only fragment is cleared in onDestroy; mActivity keeps its reference.
        fragment = this;
        mPresenter = initPresenter();
        //初始化布局
        initView(savedInstanceState, mContentView);
        // The presenter exists here but is not yet attached; attachView happens later in onStart.
        doBusiness();
    }

    private long lastClick = 0;

    /**
     * A click is rejected when under 200 ms have passed since the last accepted click, and only
     * accepted clicks move lastClick; taps at 1000, 1150 and 1250 ms give accept, reject (150 ms),
     * accept (250 ms).
     */
    private boolean isFastClick() {
        long time = System.currentTimeMillis();
        long t = time - lastClick;
        if (t >= 200) {
            lastClick = time;
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        if (!isFastClick()) {
            onWidgetClick(v);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Reapplies the saved hidden flag in a new transaction so a fragment hidden before
        // recreation stays hidden; on first creation the bundle is null and nothing is committed.
        if (savedInstanceState != null) {//解决重叠问题。
            //还原fragment状态
            boolean isHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //加载布局
        setBaseView(inflater, bindLayout());
        return mContentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // butterKnife is null when setBaseView skipped inflation, so unbinding is only attempted
        // after a real bind.
        if (isButterKnife && null != butterKnife) {
            butterKnife.unbind();
        }

        if (dialog != null) {
            dialog.cancel();
        }

        mContentView = null;
        fragment = null;
    }

    @Override
    public void onDestroyView() {
        // Detaches the content view from its container before the framework tears down the view.
        if (mContentView != null && (ViewGroup) mContentView.getParent() != null) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }

        super.onDestroyView();

        // Pairs with attachView in onStart; the presenter object itself is kept and re-attached if
        // the view is recreated and started again.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 跳转到目标Activity，不带参数
     *
     * @param clz
     */
    protected void readyGo(Class<?> clz) {
        // Relies on mActivity, so it only works after onActivityCreated.
        Intent intent = new Intent(mActivity, clz);
        startActivity(intent);
    }

    /**
     * 跳转到目标Activity，带参数
     *
     * @param clz
     * @param bundle
     */
    protected void readyGo(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(mActivity, clz);
        // A null bundle is allowed and simply adds no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存的时候，及时保存当前fragment的隐藏状态
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    @Override
    public void onStart() {
        super.onStart();

        if (mPresenter != null) {
            mPresenter.attachView(this);
        }

        //只在首次启动时回调isStart()
        if (isStart) {
            isStart = false;
            isStart();
        }
    }

    /**
     * 设置布局
     *
     * @param layoutID
     */
    @SuppressLint("ResourceType")
    protected void setBaseView(LayoutInflater inflater, int layoutID) {

        // 布局id无效时不加载
        if (layoutID <= 0) {
            return;
        }
        // Inflated without a parent; onCreateView returns it and the framework attaches it to the
        // container.
        mContentView = inflater.inflate(layoutID, null);
        // Binding here, before onViewCreated, means bound views are ready in initData and
        // initView.
        butterKnife = ButterKnife.bind(this, mContentView);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is null when no arguments were set, so initData must handle null.
        initData(getArguments());
    }


    /**
     * 获取加载对话框
     *
     * @param isTouch {@link Boolean} <p>
     *
     * @return {@link LoadingDialog}
     */
    @Override
    public LoadingDialog getDialog(boolean isTouch) {
        if (dialog == null) {
            dialog = new LoadingDialog(mActivity);
        }
        // Sets whether touching outside the dialog closes it, applied to the shared dialog on
        // every call.
        dialog.setCanceledOnTouchOutside(isTouch);
        return dialog;
    }

    /**
     * 获取加载对话框
     *
     * @param isTouch 对话框标题 <p>
     *
     * @return {@link LoadingDialog}
     */
    @Override
    public LoadingDialog getDialog(String isTouch) {
        if (dialog == null) {
            // On first creation the title goes in through the constructor; setTitles then applies
            // it again on every call.
            dialog = new LoadingDialog(getActivity(), isTouch);
        } else
            dialog.setTitles(isTouch);
        dialog.setTitles(isTouch);
        return dialog;
    }


    /**
     * 初始化mPresenter
     *
     * @return mPresenter
     */
    protected abstract P initPresenter();
}
