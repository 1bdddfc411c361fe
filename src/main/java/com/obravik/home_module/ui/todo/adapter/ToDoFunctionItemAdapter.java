package com.obravik.home_module.ui.todo.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.adapters.home.HomeMenuAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.routerManager.FunctionRouterHelper;
import com.obravik.common_library.ui.webview.hybrid.HybridWebViewActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.dialog.safe.DangerWorkDialog;
import com.obravik.common_library.widgets.dialog.safe.DangerWorkTipsDialog;
import com.obravik.home_module.R;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.home.HomePageMenuBean;
import com.obravik.network_library.model.safe.AddDangerousBean;
import com.obravik.network_library.model.safe.FindDangerworkTypeSelectorBean;
import com.obravik.network_library.model.safe.SelectExplainByDangerworkTypeBean;
import com.obravik.network_library.model.seal.WfRoleMemberBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import com.obravik.common_library.widgets.dialog.safe.interfaces.DangerWorkDialogCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待办功能 条目
 *
 */
public class ToDoFunctionItemAdapter extends MyBaseQuickAdapter<HomePageMenuBean, MyBaseViewHolder> {
    /**
     * Log tag, used when the danger-work selection callback logs the chosen type.
     */
    private final String TAG = getClass().getSimpleName();

    public ToDoFunctionItemAdapter() {
        super(R.layout.home_to_do_function_item);
    }

    @Override
    public void convert(MyBaseViewHolder mHelper, HomePageMenuBean item) {
        // A new GridLayoutManager with four spans is set on every bind, so the child menus always
        // lay out four per row.
        RecyclerView menuRecyclerView = mHelper.getView(R.id.rv_lists);
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        menuRecyclerView.setLayoutManager(gridLayoutManager);
        int textViewId = R.id.textView;
        mHelper.setText(textViewId, item.getMenuName());
        ImageView img = mHelper.getView(R.id.img);
        // switchTag true means expanded. A header tap hides the grid when expanded and shows it
        // when folded, then flips the flag on the bean so later binds of this group restore the
        // same state.
        mHelper.getView(R.id.lin_img)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getSwitchTag()) {
                            menuRecyclerView.setVisibility(View.GONE);
                            img.setImageResource(R.mipmap.home_todo_top_icon);
                            img.setImageResource(R.mipmap.home_todo_down_icon);
                        } else {
                            menuRecyclerView.setVisibility(View.VISIBLE);
                            img.setImageResource(R.mipmap.home_todo_top_icon);
                        }
                        item.setSwitchTag(!item.getSwitchTag());
                    }
                });
        // The arrow and grid visibility are restored from switchTag on every bind because the
        // holder may have shown another group before.
        if (item.getSwitchTag()) {
            menuRecyclerView.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.home_todo_top_icon);
        } else {
            menuRecyclerView.setVisibility(View.GONE);
            img.setImageResource(R.mipmap.home_todo_down_icon);
        }
        // Each bind creates a new child adapter, so the click listener below always captures the
        // group item of this bind.
        HomeMenuAdapter adapter = new HomeMenuAdapter();
        adapter.setShowNum(true);
        adapter.setOnItemClickListener((quickAdapter, view, i) -> {
            HomePageMenuBean item1 = adapter.getItem(i);
            // Two menu codes are caught before generic routing; each starts a request whose
            // response decides what opens, and every other entry goes to FunctionRouterHelper
            // together with the whole child list.
            if (StringUtils.equals("APPROVALTYPE020001", item1.getMenuCode())) {
                getWfRoleMemberList();//印章新增条目
            } else if (StringUtils.equals("APPROVALTYPE020016", item1.getMenuCode())) {
                getDangerType();//打开危险作业条目
            } else {
                FunctionRouterHelper.homeMenuOnClick(mContext, item1, adapter.getData());
            }
            // 记录最近点击的功能，已存在的先移除再追加到末尾
            if (StringUtils.isEmpty(SPUtils.getInstance().getString("ToDoFunction"))) {
                List<HomePageMenuBean> homePageMenuBean = new ArrayList<>();

                homePageMenuBean.add(item.getMenuList().get(i));
                SPUtils.getInstance().put("ToDoFunction", new Gson().toJson(homePageMenuBean));
            } else {
                String s = SPUtils.getInstance().getString("ToDoFunction");
                List<HomePageMenuBean> menuList = JSON.parseArray(s, HomePageMenuBean.class);
                // Entries are matched by menu code, so each code appears at most once in the
                // stored list.
                for (HomePageMenuBean homePageMenuBean : menuList) {
                    if (StringUtils.equals(homePageMenuBean.getMenuCode(), item.getMenuList().get(i).getMenuCode())) {
                        menuList.remove(homePageMenuBean);
                        menuList.add(item.getMenuList().get(i));
                        SPUtils.getInstance().put("ToDoFunction", new Gson().toJson(menuList));
                        // Returning right after the list is changed ends the loop before its
                        // iterator moves on, and it also skips the append below, so a match is
                        // never added twice.
                        return;
                    }
                }
                menuList.add(item.getMenuList().get(i));
                SPUtils.getInstance().put("ToDoFunction", new Gson().toJson(menuList));
            }
        });
        menuRecyclerView.setAdapter(adapter);

        // An empty group item clears the child grid by passing null instead of a menu list.
        if (ObjectUtils.isNotEmpty(item)) {
            adapter.setNewData(item.getMenuList());
        } else {
            adapter.setNewData(null);
        }
    }
    /**
     * 初始化数据-获取危险作业类型选择器
     */
    private void getDangerType() {
        // The only parameter is selectType=dangerType. The map is encrypted with
        // ECodeUtils.encryptionCode and sent with a LoadingDialog shown while the call runs.
        Map<String, Object> params = new HashMap<>();
        params.put("selectType", "dangerType");
        HttpParams httpParams = new HttpParams(URLs.SELECT_DANGER_WORK_DICTYPE_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(Api.getInstance()
                .getAPIService().findDangerworkTypeSelector(URLs.SELECT_DANGER_WORK_DICTYPE_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())), new LoadingDialog(mContext),
                new ProgressSubscriberCallBack<Response<List<FindDangerworkTypeSelectorBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        // Each callback checks mContext first because it shows a toast or a dialog
                        // that needs a context.
                        if (null != mContext) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<FindDangerworkTypeSelectorBean>> response) {
                        if (null != mContext) {
                            List<FindDangerworkTypeSelectorBean> list = response.module;
                            List<FilterBean> filterBeenList = new ArrayList<>();
                            // Each selector entry becomes a FilterBean built from its name and
                            // code, and these are the choices the dialog offers.
                            if (CollectionUtils.isNotEmpty(list)) {
                                for (FindDangerworkTypeSelectorBean bean : list) {
                                    filterBeenList.add(new FilterBean(bean.getDicDateName(), bean.getDicDataCode()));
                                }
                            }
                            // When the response has no types, no dialog opens and the tap has no
                            // visible effect.
                            if (CollectionUtils.isNotEmpty(filterBeenList)) {
                                DangerWorkDialog<FilterBean> dangerWorkDialog = new DangerWorkDialog<>(mContext, filterBeenList);
                                dangerWorkDialog.show();
                                // 选择
                                dangerWorkDialog.setDangerWorkDialogCallBack((DangerWorkDialogCallBack<FilterBean>) (filterBean, content) -> {
                                    MLog.e(TAG, "得到的数据title:" + content + ",filterBean:" + filterBean);
                                    AddDangerousBean addDangerousBean = new AddDangerousBean();
                                    addDangerousBean.setApplicantTeam(StrUtil.getDefaultValue(content));
                                    addDangerousBean.setWorkType(StrUtil.getDefaultValue(filterBean.getServiceType()));
                                    addDangerousBean.setWorkTypeStr(StrUtil.getDefaultValue(filterBean.getTitle()));
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("dangerType", addDangerousBean.getWorkType());
                                    selectExplainByDangerworkType(params, addDangerousBean);
                                });
                            }
                        }
                    }
                });
    }
    /**
     * This is the second step of the danger-work flow. It expects an AddDangerousBean whose work
     * type, type name and applicant team are already set, because all three are read again when
     * the web page URL is built.
     */
    public void selectExplainByDangerworkType(Map<String, Object> params, AddDangerousBean addDangerousBean) {
        HttpParams httpParams = new HttpParams(URLs.SELECT_EXPLAIN_BY_DANGER_WORK_TYPE_URL);
        httpParams.getMap().putAll(params);
        Api.setSubscribe(Api.getInstance()
                .getAPIService().selectExplainByDangerworkType(URLs.SELECT_EXPLAIN_BY_DANGER_WORK_TYPE_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())), new LoadingDialog(mContext),
                new ProgressSubscriberCallBack<Response<SelectExplainByDangerworkTypeBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (null != mContext) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<SelectExplainByDangerworkTypeBean> response) {
                        if (null != mContext) {
                            SelectExplainByDangerworkTypeBean typeBean = response.module;
                            // The tips dialog shows the type name, the explanation text and the
                            // showTime value returned for that type.
                            DangerWorkTipsDialog tipsDialog = new DangerWorkTipsDialog(mContext, addDangerousBean.getWorkTypeStr(), typeBean.getDangerExplain(), typeBean.getShowTime());
                            // The confirm callback is attached before show(), so confirming builds
                            // the danger-work URL from the three bean fields and opens it in
                            // HybridWebViewActivity.
                            tipsDialog.setDangerWorkTipsDialogCallBack(() -> {
                                String url = UrlPath.getInstance().getDangerWorkUrl(addDangerousBean.getWorkType(), addDangerousBean.getWorkTypeStr(), addDangerousBean.getApplicantTeam());
                                HybridWebViewActivity.start(mContext, url);
                            });
                            tipsDialog.show();
                        }
                    }
                });
    }
    /**
     * 获取是否具有印章管理人员权限
     */
    private void getWfRoleMemberList() {
        // The request asks for the members of role QIYUE_APPLY. It goes through Apis, not the Api
        // client used by the danger-work requests.
        Map<String, Object> params = new HashMap<>();
        params.put("roleCode", "QIYUE_APPLY");
        HttpParams httpParams = new HttpParams(URLs.WF_ROLE_LIST);
        httpParams.getMap().putAll(params);
        Apis.setSubscribe(Apis.getInstance()
                .getAPIService().getWfRoleMemberList(URLs.WF_ROLE_LIST, ECodeUtils.encryptionCode(httpParams.getMap())),
                new LoadingDialog(mContext),
                new ProgressSubscriberCallBack<Response<List<WfRoleMemberBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        if (null != mContext) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<WfRoleMemberBean>> response) {
                        if (null != mContext) {
                            // An empty member list means no one holds the role, so the user is
                            // told they have no right to add a process.
                            if (!ObjectUtils.isEmpty(response.module)) {
                                List<WfRoleMemberBean> list = response.module;
                                if (!ObjectUtils.isEmpty(list) && list.size() > 0) {
                                    boolean isFlag = false;
                                    // Every member's employeeId is compared with the employerId
                                    // from the stored login info. Any single match sets the flag,
                                    // and the loop does not stop early.
                                    for (WfRoleMemberBean wfRoleMemberBean : list) {
                                        if (StringUtils.equals(wfRoleMemberBean.getEmployeeId(), Storage.getInstance().getLoginInfo().getEmployerId())) {
                                            isFlag = true;
                                        }
                                    }
                                    // Only a user found among the members reaches the add-seal
                                    // route; everyone else gets the same no-permission toast.
                                    if (isFlag) {
                                        ARouter.getInstance().build("/home/addSealActivity")
                                                .navigation(mContext);
                                    } else {
                                        ToastUtils.show("您没有权限新增流程");
                                    }
                                }
                            } else {
                                ToastUtils.show("您没有权限新增流程");
                            }
                        }
                    }
                });
    }
}
