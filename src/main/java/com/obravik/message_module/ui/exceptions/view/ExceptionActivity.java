/*
 * Lists paged messages of one category, chosen by the permissionCode route extra. It uses the
 * swipe-refresh and recycler setup of BaseLoadDataActivity, with an ExceptionAdapter for the rows.
 * The code picks the toolbar title, getData asks MessagePresenter for one page of that category,
 * and showResult feeds the returned list into loadData. The list reloads from the first page on
 * each resume, except the first resume after isStart.
 */
package com.obravik.message_module.ui.exceptions.view;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.base.BaseLoadDataActivity;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.exceptions.adapters.ExceptionAdapter;
import com.obravik.message_module.ui.message.presenter.IMessageContract;
import com.obravik.message_module.ui.message.presenter.MessagePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.message.MsgMethodBean;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*异常处理*/
@Route(path = "/message/exceptionActivity")
public class ExceptionActivity extends BaseLoadDataActivity<MessagePresenter> implements IMessageContract.View {
    @Autowired(name = "permissionCode")
    public String permissionCode;
    private MyBaseQuickAdapter adapter;
    private AutoToolbar auto_toolbar;
    /**
     * Set by isStart so that the next onResume skips its reload; that resume clears it again.
     */
    private boolean isFirstLoadDta = false;

    @Override
    public MyBaseQuickAdapter createAdapter() {
        adapter = new ExceptionAdapter();
        return adapter;
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout() {
        return findViewById(R.id.mSwipeRefreshLayout);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return findViewById(R.id.recyclerView);
    }

    @Override
    public void findView() {
        auto_toolbar = findViewById(R.id.auto_toolbar);
        // Without a code there is no category to query, so the screen closes at once.
        if (TextUtils.isEmpty(permissionCode)) {
            ToastUtils.show("permissionCode 为空");
            finish();
            return;
        }
        // Any code other than these three leaves the toolbar title untouched.
        switch (permissionCode) {
            case "APPCGJ0704000":
                auto_toolbar.setTitle("工作提醒");
                break;
            case "APPCGJ0702000":
                auto_toolbar.setTitle("异常处理");
                break;
            case "APPCGJ0703000":
                auto_toolbar.setTitle("运营报告");
                break;
        }
    }

    @Override
    public void getData(boolean isShowLoadingProgress) {
        Map<String, Object> params = new HashMap<>();
        // current and rowCount are inherited paging fields; onResume sets current back to 1 before
        // it reloads.
        params.put("permissionCode", permissionCode);
        params.put("current", current);
        params.put("rowCount", rowCount);
        this.mPresenter.getHomePageMsgDetailMethod(params, URLs.GET_HOME_PAGE_MSG_DETAIL_METHOD_URL, isShowLoadingProgress);
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_exception;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Injection runs before super.initEventAndData so that permissionCode is already set for
        // anything the base setup triggers.
        ARouter.getInstance().inject(this);
        super.initEventAndData();
    }

    @Override
    public MessagePresenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void isStart() {
        super.isStart();
        isFirstLoadDta = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoadDta) {
            isFirstLoadDta = false;
            return;
        }
        // Later resumes, such as coming back from a screen a row opened, refresh from page 1
        // without a loading progress indicator.
        current = 1;
        getData(false);
    }


    @Override
    public void showResult(Object resultData, String other) {
        // The presenter result is cast unchecked to a list of MsgMethodBean; a result that is not
        // a List throws ClassCastException here.
        List<MsgMethodBean> list = (List<MsgMethodBean>) resultData;
        loadData(list);
    }


}
