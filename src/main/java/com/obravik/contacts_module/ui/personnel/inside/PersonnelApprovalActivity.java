/*
 * Shows a paged, searchable list of personnel approval processes and opens the detail page of a
 * tapped item in a web view. Two fields hold the query state: appendMethod is set by the top tabs
 * and names the list to fetch, and empType is set by the filter popup and names the approval type.
 * getData and refresh read both when they build request maps for the presenter. The presenter
 * answers through showResult, and the tag on each answer picks the list or the waiting-count
 * badge. Event-bus messages trigger the same refresh as a tab or filter change.
 */
package com.obravik.contacts_module.ui.personnel.inside;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.ui.base.BaseLoadDataActivity;
import com.obravik.common_library.ui.webview.hybrid.HybridWebViewActivity;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.popwindow.PopUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.SearchView;
import com.obravik.common_library.widgets.TopNavigationView;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.personnel.adapter.PersonnelApprovalAdapter;
import com.obravik.contacts_module.ui.personnel.presenter.IPersonnelContract;
import com.obravik.contacts_module.ui.personnel.presenter.PersonnelPresenter;
import com.obravik.network_library.model.people.GetWaitingForApproveCountBean;
import com.obravik.network_library.model.people.ProcessApproveBean;
import com.obravik.network_library.model.safe.GetContractLockContrastBean;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/contacts/personnelApprovalActivity")
public class PersonnelApprovalActivity extends BaseLoadDataActivity<IPersonnelContract.Presenter> implements IPersonnelContract.View {
    private SearchView searchView;

    private String TAG = PersonnelApprovalActivity.class.getSimpleName();
    private TopNavigationView topNavigationView;
    private TextView filtrateTextView;
    private PopUtil<GetContractLockContrastBean> popFiltrate;
    private List<GetContractLockContrastBean> getContractLockContrastBeanList;
    private PersonnelApprovalAdapter personnelApprovalAdapter;
    /**
     * empType starts null, so no type filter is sent. appendMethod starts as the
     * waiting-for-approval list until a tab is clicked.
     */
    private String empType,appendMethod = "showWaitingForApproveList";
    // 全部接口：showAllProcessList   已提交接口：showProcessForMyStartedList
    // 待审核接口：showWaitingForApproveList    已审核接口：showProcessAlreadyApprovedList
    private String all = "showAllProcessList";
    private String send = "showProcessForMyStartedList";
    private String wait = "showWaitingForApproveList";
    private String review = "showProcessAlreadyApprovedList";
    @Override
    public IPersonnelContract.Presenter initPresenter() {
        return new PersonnelPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_personnel_approval;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void findView() {
        filtrateTextView = findViewById(R.id.filtrateTextView);
        topNavigationView = findViewById(R.id.topNavigationView);
        searchView = findViewById(R.id.searchView);
        searchView.setHintText("请输入流程标题搜索");
    }

    /**
     * Keys are added only when their value is non-empty. So the "全部" filter, whose code is "",
     * sends no empType at all. The "processApprove" tag is what lets showResult route the reply to
     * loadData.
     */
    @Override
    public void getData(boolean showDialog) {
        // 加载数据
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(keyWords)) {
            map.put("keywords",keyWords);
        }
        if (!TextUtils.isEmpty(empType)) {
            map.put("empType",empType);
        }
        // The project id is read from storage on every call, so a project switch applies to the
        // next load.
        String projectId = Storage.getInstance().getProjectId();
        if (!TextUtils.isEmpty(projectId)) {
            map.put("projectId",projectId);
        }
        map.put("appendMethod",appendMethod);
        map.put("page",current);
        map.put("limit",rowCount);
        mPresenter.processApprove(map,"processApprove",showDialog);
    }

    @Override
    public void initEventAndData() {
        // Registration is paired with the unregister call in onDestroy; without it neither
        // onRefresh subscriber receives events.
        EventBusUtils.register(this);
        super.initEventAndData();
        // The popup is built here, after the base setup, so it exists before the filter can
        // normally be tapped.
        initPop();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        filtrateTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // This builds the popup on demand if it does not exist yet, so show never runs on
                // null.
                if (popFiltrate == null) {
                    initPop();
                }
                popFiltrate.show(filtrateTextView);
            }
        });
        topNavigationView.setTopNavigationOnClick(position->{
            // The default branch catches position 0 and any position other than 1–3, which all map
            // to the full list. Position 1 is the waiting list, and showResult puts the waiting
            // count on that same index.
            switch (position){
                default:
                    appendMethod = all;
                    break;
                case 1:
                    appendMethod = wait;
                    break;
                case 2:
                    appendMethod = review;
                    break;
                case 3:
                    appendMethod = send;
                    break;
            }
            refresh(true);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Each entry pairs a label with the empType code sent to the server; the codes in list order
     * are "", 1, 4, 2, 3. The width is a third of the screen plus 40 px, for example 1080 / 3 + 40
     * = 400.
     */
    private void initPop() {
        getContractLockContrastBeanList = new ArrayList<>();
        getContractLockContrastBeanList.add(new GetContractLockContrastBean("全部", ""));
        getContractLockContrastBeanList.add(new GetContractLockContrastBean("入职审批", "1"));
        getContractLockContrastBeanList.add(new GetContractLockContrastBean("转正审批", "4"));
        getContractLockContrastBeanList.add(new GetContractLockContrastBean("调动审批", "2"));
        getContractLockContrastBeanList.add(new GetContractLockContrastBean("离职审批", "3"));

        popFiltrate = new PopUtil<>(this, getContractLockContrastBeanList);
        //设置宽度
        popFiltrate.setWidth(ScreenUtils.getScreenWidth()/3+40);
        //列表项点击事件监听
        popFiltrate.setOnItemClickListener(position -> {
            // The click position indexes this same list, so popup order and list order must stay
            // the same.
            GetContractLockContrastBean getContractLockContrastBean = getContractLockContrastBeanList.get(position);
            empType = getContractLockContrastBean.getSdCode();
            filtrateTextView.setText(StrUtil.getDefaultValue(getContractLockContrastBean.getSdDesc()));
            refresh(true);
        });
        popFiltrate.setList(getContractLockContrastBeanList);
        // Selecting index 0 ("全部") matches the initial null empType.
        popFiltrate.setSelectedPosition(0);
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        personnelApprovalAdapter = new PersonnelApprovalAdapter();
        // The tapped item is read from the adapter's own data, not from a field of this class.
        personnelApprovalAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProcessApproveBean approveBean = (ProcessApproveBean) adapter.getData().get(position);
            if (ObjectUtils.isEmpty(appendMethod)) {
                ToastUtils.show("数据为空");
                return;
            }
            MLog.e("approveBean.getBusId()=="+approveBean.getBusId());
            String url = "";
            // The item's empType picks the detail page: 1 for onboarding, 2 for transfer, 3 for
            // resignation and 4 for confirmation. A null or empty busId is passed as "". For any
            // other empType the url stays "" and is passed on as is.
            if (StringUtils.equals(approveBean.getEmpType(),"1")) {//入职审批
                url = UrlPath.getInstance().getProcessInduction(StringUtils.isEmpty(approveBean.getBusId())?"":approveBean.getBusId());
            } else if (StringUtils.equals(approveBean.getEmpType(),"2")) {//调动审批
                url = UrlPath.getInstance().getProcessMobilize(StringUtils.isEmpty(approveBean.getBusId())?"":approveBean.getBusId());
            } else if (StringUtils.equals(approveBean.getEmpType(),"3")) {//离职审批
                url = UrlPath.getInstance().getProcessResign(StringUtils.isEmpty(approveBean.getBusId())?"":approveBean.getBusId());
            } else if (StringUtils.equals(approveBean.getEmpType(),"4")) {//转正审批
                url = UrlPath.getInstance().getProcessObtainment(StringUtils.isEmpty(approveBean.getBusId())?"":approveBean.getBusId());
            }
            HybridWebViewActivity.start(this,url);

        });
        return personnelApprovalAdapter;
    }

    @Override
    public RecyclerView createRecyclerView() {
        return findViewById(R.id.recyclerView);
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout() {
        return findViewById(R.id.swipeRefreshLayout);
    }

    @Override
    public SearchView createSearch() {
        return searchView;
    }

    /**
     * EventBus delivers by parameter type, so this overload gets AnyEventType and the other gets
     * AnyEventTypes. Only event code -1206 reloads the list; other codes are just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventType eventType) {
        MLog.e("==刷新列表=="+eventType.getEventCode());
        if (-1206==eventType.getEventCode()) {
            MLog.e(TAG,"===刷新列表===");
            refresh(true);
        }
    }

    /**
     * After the base refresh, the waiting-approval count is requested separately. That request
     * uses the same project, keyword and type filters, but not appendMethod or paging. So the
     * badge follows the search and filter whichever tab is open.
     */
    @Override
    public void refresh(boolean showDialog) {
        super.refresh(showDialog);
        Map<String, Object> countMap = new HashMap<>();
        String pId = Storage.getInstance().getProjectId();
        if (!TextUtils.isEmpty(pId)) {
            countMap.put("projectId",pId);
        }
        if (!TextUtils.isEmpty(keyWords)) {
            countMap.put("keywords",keyWords);
        }
        if (!TextUtils.isEmpty(empType)) {
            countMap.put("empType",empType);
        }
        mPresenter.getWaitingForApproveCount(countMap,"getWaitingForApproveCount");
    }

    @Override
    public void showResult(Object data, String tag) {
        if (TextUtils.equals(tag,"processApprove")) {
            //加载数据
            List dataList = (List) data;
            loadData(dataList);
        } else if (TextUtils.equals(tag,"getWaitingForApproveCount")&&data instanceof GetWaitingForApproveCountBean) {
            GetWaitingForApproveCountBean date = (GetWaitingForApproveCountBean) data;
            // Index 1 is the tab that the click switch maps to the waiting list.
            topNavigationView.setCount(date.getTotal(),1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventTypes types) {
        // A null event is ignored before getEventCode is called.
        if (types == null)
            return;
        MLog.e("==刷新列表s=="+types.getEventCode());
        // Only the "REFRESH_TO_DO_LIST" code reloads the list; other codes are just logged.
        if (TextUtils.equals(types.getEventCode(),"REFRESH_TO_DO_LIST")) {
            MLog.e(TAG, "===刷新列表s===");
            refresh(true);
        }
    }
}
