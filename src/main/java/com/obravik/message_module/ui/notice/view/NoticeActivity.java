/*
 * Hosts one NoticeFragment and is reached through the ARouter path declared below. The route's
 * position extra is injected and handed to the fragment, which does the screen's work, while the
 * activity has no presenter and leaves its view callbacks empty.
 */
package com.obravik.message_module.ui.notice.view;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.base.mvp.presenter.IPresenter;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.notice.fragment.NoticeFragment;

@Route(path = "/message/noticeActivity")
public class NoticeActivity extends BaseMvpActivity<IPresenter> {

    /**
     * Filled from the extra named position by ARouter.inject in initEventAndData; until then it
     * keeps the int default of 0.
     */
    @Autowired(name = "position")
    public int position;
    /**
     * 初始化布局
     *
     * @return int
     */
    @Override
    public int getLayoutId() {
        return R.layout.common_ac_fragment;
    }

    @Override
    public View getStatusBarView() {
        // The fragment container also serves as the status-bar view for the base activity.
        return findViewById(R.id.fragment_content);
    }

    /**
     * 初始化事件和数据
     */
    @Override
    public void initEventAndData() {
        // Must run before newInstance so the fragment receives the injected position rather than
        // the default 0.
        ARouter.getInstance().inject(this);
        NoticeFragment fragment = NoticeFragment.newInstance(position);
        FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.fragment_content);
    }

    /**
     * 初始化 Presenter
     *
     * @return P
     */
    @Override
    public IPresenter initPresenter() {
        // This activity sends no requests of its own, so it has no presenter, and the view
        // callbacks below stay empty.
        return null;
    }

    @Override
    public void isStart() {

    }

    /**
     * 显示错误信息
     *
     * @param msg  错误信息
     */
    @Override
    public void showError(String msg) {

    }

    /**
     * 显示结果
     *
     * @param data 返回的数据
     */
    @Override
    public void showResult(Object data) {

    }

    /**
     * 显示结果
     *
     * @param data 返回的数据
     */
    @Override
    public void showResult(Object data, String code) {

    }
}
