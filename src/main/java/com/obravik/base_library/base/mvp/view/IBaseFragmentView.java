package com.obravik.base_library.base.mvp.view;

import android.os.Bundle;
import android.view.View;

/**
 * Fragment的生命周期回调：bindLayout 给出布局，initData 在 onViewCreated 里拿到参数，
 * initView 与 doBusiness 在 onActivityCreated 里依次执行，isStart 只在首次 onStart 执行。
 */
public interface IBaseFragmentView extends View.OnClickListener {

    /**
     * 布局id
     */
    int bindLayout();

    void initData(Bundle bundle);

    void initView(Bundle savedInstanceState, View contentView);

    void doBusiness();

    void isStart();

    /**
     * 防连点之后的点击事件
     */
    void onWidgetClick(View view);
}
