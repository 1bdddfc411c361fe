/*
 * Shows a list of business briefing entries loaded through MessagePresenter and opens the one the
 * user taps. On start the presenter fetches the operating-org read list. The response comes back
 * in showResult, keyed by its request URL, and replaces the adapter's rows. A tapped row either
 * routes to the operate screen or opens a web page for that org and project.
 */
package com.obravik.message_module.ui.operate.view;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.routerManager.BusinessBriefingRouterHelper;
import com.obravik.common_library.routerManager.FunctionRouterHelper;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.message.presenter.IMessageContract;
import com.obravik.message_module.ui.message.presenter.MessagePresenter;
import com.obravik.message_module.ui.operate.adapters.BusinessBriefingAdapter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.message.GetOperatingOrgReadBean;

import java.util.List;

/**
 * @desc: 经营简报
 */
@Route(path = "/message/businessBriefingListActivity")
public class BusinessBriefingListActivity extends BaseMvpActivity<MessagePresenter> implements IMessageContract.View{
    private RecyclerView recyclerView;
    private BusinessBriefingAdapter businessBriefingAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_business_briefing_list;
    }

    @Override
    public void initEventAndData() {
        // showResult writes into this adapter field, so it is created and attached to the
        // RecyclerView here.
        recyclerView = findViewById(R.id.recyclerView);
        businessBriefingAdapter = new BusinessBriefingAdapter();
        recyclerView.setAdapter(businessBriefingAdapter);

        businessBriefingAdapter.setOnItemClickListener((adapter,view,position)->{
            GetOperatingOrgReadBean readBean = businessBriefingAdapter.getItem(position);
            // A null or empty org id routes to the operate screen with the current activity as
            // context; any other value builds a briefing URL for that row.
            if (TextUtils.isEmpty(readBean.getOrgId())){
                ARouter.getInstance().build("/message/operateActivity")
                        .navigation(atys);
            }
            else {
                String orgLevel = readBean.getLevel();
                String userId = readBean.getOrgId();
                String orgName = readBean.getOrgName();
                String projectName = readBean.getProjectName();
                // The URL takes org name, level, the row's org id (held in userId), project id and
                // project name, in that order.
                String url = UrlPath.getInstance().getBusinessBriefingUrl(orgName,orgLevel,userId,readBean.getProjectId(),projectName);
                // The router table is serialized to JSON and passed to the web page along with the
                // URL.
                String routers = GsonUtils.toJson(BusinessBriefingRouterHelper.getRouters());
                FunctionRouterHelper.goToWeb(atys,url,routers);
            }
        });
    }

    @Override
    public void isStart() {
        mPresenter.getOperatingOrgReadList(URLs.GET_OPERATING_ORG_READ_LIST_URL);
    }


    @Override
    public void showResult(Object result) {

    }

    @Override
    public MessagePresenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showResult(Object result, String uck) {
        // Only the response keyed by the read-list URL is handled; the cast expects a list of
        // GetOperatingOrgReadBean, and setNewData replaces all current rows.
        if (TextUtils.equals(uck,URLs.GET_OPERATING_ORG_READ_LIST_URL)){
            List<GetOperatingOrgReadBean> list = (List<GetOperatingOrgReadBean>)result;
            businessBriefingAdapter.setNewData(list);
        }
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }
}
