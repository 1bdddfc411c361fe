/*
 * Shows a list of customer-service entries loaded by the presenter. Tapping an entry dials a phone
 * number, opens a web page, or offers a choice between the two. isStart requests the data under
 * the URLs.GET_SP tag, and showResult(data, tag) puts the list into the adapter when that tag
 * comes back. Each tap passes a double-click guard and then goes to router, which picks the action
 * from the entry's view type.
 */
package com.obravik.home_module.ui.service.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PhoneUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.service.adapters.ServiceModuleAdapter;
import com.obravik.home_module.ui.service.presenter.IServiceContract;
import com.obravik.home_module.ui.service.presenter.ServicePresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CustomerServicePhoneBean;

import java.util.Arrays;
import java.util.List;

/**
 * 在线客服
 */
public class ClientServiceActivity extends BaseMvpActivity<IServiceContract.Presenter> implements IServiceContract.View {
    private RecyclerView recyclerView;
    RecyclerView rvList1, rvList2;

    private ServiceModuleAdapter serviceModuleAdapter;



    /**
     * Picks the action from the view type string: "1" dials, "2" opens the jump URL, and "3" shows
     * a bottom dialog that asks which of the two to do. TextUtils.equals accepts null, so a null
     * or unknown type does nothing.
     */
    private void router(CustomerServicePhoneBean item) {
        String type = item.getServiceViewType();
        if (TextUtils.equals(type,"1"))  tellPhone(item.getServicePhoneNum());
        else if (TextUtils.equals(type,"2")) routerWeb(item.getServiceTypeName(), item.getServiceJumpUrl());
        else if (TextUtils.equals(type,"3")) {
            //打开弹框  界面 然后判断下 是打电话or 打开h5
            CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(atys);
            dialog.show();
            // The two labels mean "make a call" and "view details". The listener maps index 0 to
            // dialing and any other index to the web page.
            dialog.setList(Arrays.asList("拨打电话", "查看详情"));
            dialog.setOnItemClickLister(index -> {
                if (index==0)tellPhone(item.getServicePhoneNum());
                else routerWeb(item.getServiceTypeName(), item.getServiceJumpUrl());
            });
        }
    }

    /**
     * 打开网页
     * @param title
     * @param url
     */
    private void routerWeb(String title, String url) {
        // A null or empty URL opens nothing.
        if (!TextUtils.isEmpty(url)) {
            // Any URL that starts with "http" (https included) goes to the plain web view with a
            // title. Any other value is treated as a path, resolved through UrlPath.getPublicUrl,
            // and opened in the hybrid web view with no title.
            if (url.startsWith("http")) {
                Bundle bundle = new Bundle();
                bundle.putString("title", StrUtil.getDefaultValue(title));
                bundle.putString("toUrl", url);
                ARouter.getInstance().build("/common/webViewActivity")
                        .with(bundle)
                        .navigation(atys);
            } else {
                ARouter.getInstance().build("/common/hybridWebViewActivity")
                        .withString("toUrl", UrlPath.getInstance().getPublicUrl(url))
                        .navigation(atys);
            }
        }
    }

    /**
     * 打电话
     *
     * @param servicePhoneNum
     */
    private void tellPhone(String servicePhoneNum) {
        // An empty number is ignored. Any exception from starting the dialer is caught and
        // dropped, so a failed dial leaves the screen as it is.
        if (!TextUtils.isEmpty(servicePhoneNum)) {
            try {
                //拨打电话
                PhoneUtils.dial(servicePhoneNum);
            } catch (Exception e) {
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_client_service;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The adapter starts empty here; rows appear only after showResult with the GET_SP tag
        // passes them in.
        serviceModuleAdapter = new ServiceModuleAdapter();
        serviceModuleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Filters rapid repeat taps so one tap cannot open two pages or two dialogs.
            if (NoDoubleClickUtils.isNotDoubleClick()){
                router(serviceModuleAdapter.getItem(position));
            }
        });
        recyclerView.setAdapter(serviceModuleAdapter);
    }

    @Override
    public void isStart() {
        // The same URLs.GET_SP constant is the request and the tag that showResult checks for.
        mPresenter.getCustomerService(URLs.GET_SP);
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showError(String errString) {

    }

    @Override
    public IServiceContract.Presenter initPresenter() {
        return new ServicePresenter();
    }

    @Override
    public void showResult(Object data, String tag) {
        // Only results tagged GET_SP are used. The cast relies on the presenter delivering a List
        // of CustomerServicePhoneBean, and setNewData replaces whatever list was shown before.
        if (TextUtils.equals(tag,URLs.GET_SP)){
            List<CustomerServicePhoneBean> list = (List<CustomerServicePhoneBean>) data;
            serviceModuleAdapter.setNewData(list);
        }
    }
}
