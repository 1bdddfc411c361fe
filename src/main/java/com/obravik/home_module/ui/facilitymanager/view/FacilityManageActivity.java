/*
 * Lists facilities one type at a time, with a tab for each type and a count badge on each tab.
 * Startup requests the "FACILITY_TYPE" dictionary. Its reply builds the tabs, selects the first
 * tab, loads the list and requests the per-type counts. Tab clicks, searches, deletions and events
 * with code -1113 re-run the list query, and deletions and those events also reload the counts.
 * Every presenter reply arrives in showResult and is routed by its tag. Paging state such as
 * current, rowCount and keyWords, along with refresh and loadData, comes from
 * BaseLoadDataActivity.
 */
package com.obravik.home_module.ui.facilitymanager.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.base.BaseLoadDataActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.dialog.DeleteDialog;
import com.obravik.common_library.widgets.interfaces.CustomSearchBarCallBack;
import com.obravik.common_library.widgets.interfaces.CustomTopNavBarOnItemListener;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.facilitymanager.adapters.FacilityManageAdapter;
import com.obravik.home_module.ui.facilitymanager.presenter.FacilityManageKlmyPresenter;
import com.obravik.home_module.ui.facilitymanager.presenter.FacilityManagePresenter;
import com.obravik.home_module.ui.facilitymanager.presenter.IFacilityManageContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.FacilityTabCountBean;
import com.obravik.network_library.model.common.CarHouseSysDicBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 站点(设备)管理
 */
@Route(path = "/home/facilityManageActivity")
public class FacilityManageActivity extends BaseLoadDataActivity<IFacilityManageContract.Presenter> implements IFacilityManageContract.View
    {

    /**
     * Opens the add-facility screen.
     */
    private TextView addTextView;
    /**
     * Stays null until the dictionary arrives, and getData sends nothing while it is null.
     */
    private TopNavBarBean selectTopNavBarBean;//当前页面选择的top navbar bean
    private CommonTopNavBar commonTopNavBar;//顶部选择组件
    private CommonSearchBar commonSearchBar;//查询组件
    /**
     * Built from the dictionary. The count reply writes its badge numbers into these same beans.
     */
    private List<TopNavBarBean> topNavBarBeanList;//组装成top navbar bean大集合

    @Override
    public void findView() {
        super.findView();
        // Registered here and unregistered in onDestroy only if still registered.
        EventBusUtils.register(this);
        commonTopNavBar = findViewById(R.id.commonTopNavBar);
        commonSearchBar = findViewById(R.id.commonSearchBar);
        addTextView = findViewById(R.id.addTextView);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        //监听commonTopNavBar的点击事件的回调
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClick(TopNavBarBean topNavBarBean) {
                // Stores the clicked tab first so that getData reads its type. Tab changes reload
                // with a dialog.
                selectTopNavBarBean = topNavBarBean;
                refresh(true);
            }
        });

        //监听commonSearchBar的查询按钮的回调
        commonSearchBar.setCommonSearchBarCallBack(new CustomSearchBarCallBack() {
            @Override
            public void getSearchStr(String searchStr) {
                // getData adds keyWords as "name" only when it is not empty, and a search reloads
                // without a dialog.
                keyWords = searchStr;
                refresh(false);
            }
        });
        //监听 FacilityManageActivity新增按钮 的回调
        addTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens the add-facility screen through ARouter, using atys as the context.
                ARouter.getInstance().build("/home/addFacilityActivity").navigation(atys);
            }
        });
    }

    @Override
    public void isStart() {
        //获取站点(设备)类型字典
        mPresenter.getCarHouseSysDic("FACILITY_TYPE", URLs.GET_CARHOUSE_SYS_DIC_URL);
    }

    /**
     * 页面开始新增按钮和TopNavBar组件化定义组装
     * @param list
     */
    private void createFilterList(List<CarHouseSysDicBean> list) {
        // A null or empty dictionary builds no tabs, so the list is never requested.
        if (CollectionUtils.isNotEmpty(list)) {
            topNavBarBeanList = new ArrayList<>();
            TopNavBarBean bean;
            for (int i = 0; i < list.size(); i++) {
                CarHouseSysDicBean fdb = list.get(i);
                // Each dictionary entry becomes one tab built from sdDesc and sdCode, with both
                // values passed through StrUtil.getDefaultValue.
                bean = new TopNavBarBean(StrUtil.getDefaultValue(fdb.getSdDesc()), StrUtil.getDefaultValue(fdb.getSdCode()));
                topNavBarBeanList.add(bean);
            }
            // The first tab must be selected before refresh, or getData would find no tab and send
            // nothing.
            selectTopNavBarBean = topNavBarBeanList.get(0);
            commonTopNavBar.setList(topNavBarBeanList);
            commonTopNavBar.setSelectPosition(0);
            refresh(true);
            // Counts are requested only after topNavBarBeanList exists, because the count reply
            // needs the tabs to match against.
            getFacilityTypeCount();
        }
    }

    @Override
    public void getData(boolean isDialog) {
        // Without a selected tab no query is sent.
        if (selectTopNavBarBean!=null){
            HashMap<String,Object> hashMap = new HashMap<>();
            // For a tab whose service type is T and a search of "pump", the map holds type=T,
            // name="pump", isGetAll=true, current and rowCount, which is five keys. With no search
            // it holds four.
            hashMap.put("type",selectTopNavBarBean.getServiceType());
            if (!TextUtils.isEmpty(keyWords)) {
                hashMap.put("name", keyWords);
            }
            hashMap.put("isGetAll",true);
            hashMap.put("current",current);
            hashMap.put("rowCount",rowCount);
            mPresenter.queryFacilitys(hashMap,isDialog);
        }
    }

    /**
     * Counts are requested for all types, with no tab or search filter.
     */
    public void getFacilityTypeCount(){
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("isGetAll",true);
        mPresenter.getFacilityTypeCount(hashMap);
    }
    /**
    * 通用请求返回数据处理
    **/
    @Override
    public void showResult(Object obj, String tag) {
        // Routes each reply by its tag. The dictionary tag is a URL, and the other tags are
        // presenter constants.
        if (TextUtils.equals(tag,URLs.GET_CARHOUSE_SYS_DIC_URL)){
            if (ObjectUtils.isNotEmpty(obj)) {
                List<CarHouseSysDicBean> dicList = (List<CarHouseSysDicBean>) obj;
                if (CollectionUtils.isNotEmpty(dicList)){
                    createFilterList(dicList);
                }
            }

        } else if (FacilityManagePresenter.codeFacilityList.equals(tag)) {
            // Hands the page to the base class's loadData.
            List<FacilityInfoBean> list = (List<FacilityInfoBean>) obj;
            loadData(list);
        } else if (TextUtils.equals(FacilityManagePresenter.codeFacilityDelete, tag)) {
            // After a delete, the list reloads with a dialog and the badges are refreshed.
            refresh(true);
            getFacilityTypeCount();

        } else if (TextUtils.equals(FacilityManagePresenter.codeFacilityTypeCount, tag)) {
            List<FacilityTabCountBean> facilityTabCountBeanList = (List<FacilityTabCountBean>)obj;
            // Each count entry is matched by type against every tab. For tabs A and B and counts
            // [{A,3}], A's badge becomes 3 and B keeps its old value. Counts for types with no tab
            // are ignored.
            if (CollectionUtils.isNotEmpty(topNavBarBeanList)&&CollectionUtils.isNotEmpty(facilityTabCountBeanList)){
                for (FacilityTabCountBean facilityTabCountBean : facilityTabCountBeanList){
                    for (TopNavBarBean topNavBarBean : topNavBarBeanList){
                        if (TextUtils.equals(topNavBarBean.getServiceType(),facilityTabCountBean.getFacilityType())){
                            topNavBarBean.setRedCount(StrUtil.getDefaultValue(facilityTabCountBean.getFacilityTypeCount()));
                        }
                    }
                }
                // The adapter is redrawn once, after all the badges have been written.
                if (commonTopNavBar!=null){
                    commonTopNavBar.notifyAdapter();
                }
            }

        }
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        FacilityManageAdapter adapter = new FacilityManageAdapter();
        // Opens the detail screen with the tapped bean passed as the Serializable "info".
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // 防止双击
            if(NoDoubleClickUtils.isNotDoubleClick()){
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", adapter.getData().get(position));
                readyGo(FacilityDetailActivity.class,bundle);
            }
        });

        // A long press asks for confirmation. Delete sends the facility id, and the reply returns
        // under codeFacilityDelete.
        adapter.setOnItemLongClickListener((adapter1, view, position) -> {
            FacilityInfoBean facilityInfoBean = adapter.getData().get(position);
            DeleteDialog.getDialog(atys, new DeleteDialog.OnSelectItem() {
                @Override
                public void delete() {
                    HttpParams httpParams = new HttpParams(URLs.FACILITY_DELETE);
                    httpParams.put("id",facilityInfoBean.getId());
                    mPresenter.deleteFacility(httpParams);
                }

                // Cancel sends nothing.
                @Override
                public void cancel() {

                }
            });
            // Returns true to mark the long press as handled.
            return true;

        });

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
    public boolean createTopMargin() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, to match the registration in findView.
        if (EventBusUtils.isRegister(this)) EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onTabNumber(AnyEventType anyEventType) {
        // Only events with code -1113 are handled. They reload the list without a dialog and
        // refresh the counts.
        if (-1113 == anyEventType.getEventCode()) {
            refresh(false);
            getFacilityTypeCount();
        }
    }

    @Override
    public IFacilityManageContract.Presenter initPresenter() {
        // The presenter is chosen once by the login flag; both presenters implement the same
        // contract.
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()){
            return new FacilityManageKlmyPresenter();
        }else {
            return new FacilityManagePresenter();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_facility_manage;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }
}
