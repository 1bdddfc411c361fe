/*
 * Screen where the user picks overtime photos, grouped by employee and date, and returns them to
 * whoever opened it. Intent extras set the starting date, the allowed employees, the selection cap
 * and how the result is returned. Changing the search-bar date or the employee filter rewrites the
 * query state and calls refresh. getData sends the query through the presenter, and showResult
 * passes the groups through dealList before loading them. The selection lives in selectMap, keyed
 * by photo id, and survives refreshes. Confirming sends the selected beans either as an activity
 * result or as an EventBus post, then closes.
 */
package com.obravik.message_module.ui.overtimephotos.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.base.BaseLoadDataActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DateUtil;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindow;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.overtimephotos.adapters.OverTimePhotosAdapter;
import com.obravik.message_module.ui.overtimephotos.adapters.interfaces.OverTimePhotosAdapterOnClickLister;
import com.obravik.message_module.ui.overtimephotos.presentr.OverTimePhotosContract;
import com.obravik.message_module.ui.overtimephotos.presentr.OverTimePhotosPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoBean;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoItemBean;

import toast.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 加班照片
 */
@Route(path = "/message/overTimePhotosActivity")
public class OverTimePhotosActivity extends BaseLoadDataActivity<OverTimePhotosContract.Presenter> implements OverTimePhotosContract.View {
    /**
     * Cap used when the intent gives no "max" extra.
     */
    private int MAX_SELECT = 30;
    private String overtimeDate;
    OverTimePhotosAdapter overTimePhotosAdapter;
    /**
     * A LinkedHashMap keeps selection order, so the returned list follows the order in which
     * photos were checked.
     */
    private LinkedHashMap<String, OvertimeOrgPhotoItemBean> selectMap = new LinkedHashMap<>();

    private CommonSearchBar commonSearchBar;
    private List<FilterBean> filterBeans;
    private CommonPullDownPopWindow commonPullDownPopWindow;
    /**
     * The currently filtered employee ids. oldEmployeeIdList keeps the full list from the intent
     * so clearing the filter can restore it.
     */
    private List<String> employeeIdList = new ArrayList<>();
    private List<String> oldEmployeeIdList;
    private String eventType = "";
    private int max;
    private String resultType;

    private TextView rightTextView;
    private String TAG = this.getClass().getSimpleName();


    /**
     * Fresh beans from the server are unchecked, so this marks every photo whose id is already in
     * selectMap. A photo picked under one date therefore shows as checked again after switching
     * away and back. It only sets flags to true, and it changes and returns the same list.
     */
    private List<OvertimeOrgPhotoBean> dealList(List<OvertimeOrgPhotoBean> data) {
        if (CollectionUtils.isNotEmpty(data) && selectMap.size() > 0) {
            for (OvertimeOrgPhotoBean temp : data) {
                List<OvertimeOrgPhotoItemBean> list = temp.getPhotoList();
                if (CollectionUtils.isNotEmpty(list)) {
                    for (OvertimeOrgPhotoItemBean temp1 : list) {
                        if (selectMap.containsKey(temp1.getId())) {
                            temp1.setCheck(true);
                        }
                    }
                }
            }
        }
        return data;
    }

    @Override
    public void findView() {
        super.findView();
        ARouter.getInstance().inject(this);
        // The base class sends rowCount as "pageSize", so each request asks for up to 1000 groups.
        rowCount = 1000;
        rightTextView = findViewById(R.id.rightTextView);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                overtimeDate = StrUtil.getDefaultValue(extras.getString("overtimeDate"));
                // A value shorter than 8 characters is replaced by the result of
                // TimeUtil.getCurrentYearMonthLastDay before any clamping.
                if (overtimeDate.length() < 8) {
                    overtimeDate = TimeUtil.getCurrentYearMonthLastDay(overtimeDate);
                }
                resultType = extras.getString("ResultType", "EventBus");
                eventType = extras.getString("eventType", "");
                max = extras.getInt("max", MAX_SELECT);

                // Each element is cast to SingleOrgEmpListBean, so a list of any other type
                // throws. Each employee is added to the filter options, the saved full list and
                // the active filter.
                if (ObjectUtils.isNotEmpty(extras.getSerializable("employeeIdList"))) {
                    List employeeIdList = (List) extras.getSerializable("employeeIdList");
                    if (CollectionUtils.isNotEmpty(employeeIdList)) {
                        Iterator it = employeeIdList.iterator();
                        filterBeans = new ArrayList<>();
                        oldEmployeeIdList = new ArrayList<>();
                        while (it.hasNext()) {
                            SingleOrgEmpListBean next = (SingleOrgEmpListBean) it.next();
                            String employeeId = next.getEmployeeId();
                            FilterBean temp = new FilterBean(next.getEmployeeName(), employeeId);
                            filterBeans.add(temp);
                            oldEmployeeIdList.add(employeeId);
                            this.employeeIdList.add(employeeId);
                        }
                    }
                }

                // Dates are compared as strings, which relies on overtimeDate sharing the format
                // of DateUtils.getNowDate. An empty date or one later than today becomes today. A
                // date earlier than startDate, two months back per queryNewMonth(nowDate, -2), is
                // raised to startDate.
                String nowDate = DateUtils.getNowDate();
                String startDate = DateUtil.queryNewMonth(nowDate, -2);

                if (!TextUtils.isEmpty(overtimeDate) && nowDate.compareTo(overtimeDate) >= 0) {
                    if (overtimeDate.compareTo(startDate) < 0) {
                        overtimeDate = startDate;
                    } else {
                        overtimeDate = overtimeDate;
                    }
                } else {
                    overtimeDate = nowDate;
                }

                // Gives the search bar its lower bound and then its selected day.
                commonSearchBar.setStartDate(startDate);
                commonSearchBar.setCustomDaysData(overtimeDate);
            }
        }

        rightTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // With nothing selected, it shows a toast and the screen stays open.
                if (selectMap.size() == 0) {
                    ToastUtils.show("请选择后再确定");
                    return;
                }
                List<OvertimeOrgPhotoItemBean> selectList = new ArrayList<>();
                for (Map.Entry<String, OvertimeOrgPhotoItemBean> entry : selectMap.entrySet()) {
                    OvertimeOrgPhotoItemBean value = entry.getValue();
                    selectList.add(value);
                }
                // resultType defaults to "EventBus". "onResult" returns the list as the
                // Serializable extra "selectList" with RESULT_OK. Any other value sends nothing
                // but still finishes.
                if (TextUtils.equals(resultType, "onResult")) {
                    Intent intent = new Intent();
                    intent.putExtra("selectList", (Serializable) selectList);
                    setResult(RESULT_OK, intent);
                } else if (TextUtils.equals(resultType, "EventBus")) {
                    // eventType "1" chooses the first event code and any other value chooses the
                    // second. Both post the same list.
                    if (StringUtils.equals("1", eventType)) {
                        EventBusUtils.post(-1227, selectList);
                    } else {
                        EventBusUtils.post(-1226, selectList);
                    }
                }
                finish();
            }
        });
    }


    @Override
    public CommonSearchBar createCommonSearchBar() {
        commonSearchBar = findViewById(R.id.commonSearchBar);
        return commonSearchBar;
    }

    @Override
    public FilterLayout createFilterLayout() {
        return findViewById(R.id.filterLayout);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return findViewById(R.id.recyclerView);
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout() {
        return findViewById(R.id.mSwipeRefreshLayout);
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        overTimePhotosAdapter = new OverTimePhotosAdapter(new OverTimePhotosAdapterOnClickLister() {
            @Override
            public void onItemCheckClick(OvertimeOrgPhotoItemBean item1, int bindingAdapterPosition, int bindingAdapterPosition2) {
                boolean check = item1.isCheck();

                if (selectMap.size() >= max && !check) {
                    ToastUtils.show("最多只能选择" + max + "张照片");
                    return;
                }

                item1.setCheck(!check);
                if (selectMap.containsKey(item1.getId())) {
                    selectMap.remove(item1.getId());
                }

                if (item1.isCheck()) {
                    selectMap.put(item1.getId(), item1);
                }
                overTimePhotosAdapter.notyPosition(bindingAdapterPosition, bindingAdapterPosition2);
                OverTimePhotosActivity.this.calculateMap();
            }
        });
        return overTimePhotosAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_over_time_photos;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    @Override
    public void commonSearchBarGetDate(String customDaysDate) {
        // Reloads the list for the new date. selectMap is kept, so earlier picks stay counted.
        overtimeDate = customDaysDate;
        refresh(true);
    }

    @Override
    public void commonSearchBarFilterOnClick() {
        // The popup is built once, and only when filterBeans is non-empty. Without employee
        // extras, tapping the filter does nothing.
        if (commonPullDownPopWindow == null && CollectionUtils.isNotEmpty(filterBeans)) {
            commonPullDownPopWindow = new CommonPullDownPopWindow(this, filterBeans, "请选择人员的加班相册集 (可多选)", true);
            setAbstractCommonPullDownPopWindowEvent(commonPullDownPopWindow);

        }
        if (commonPullDownPopWindow != null) {
            commonPullDownPopWindow.show(commonSearchBar);
        }
    }

    @Override
    public void abstractCalculateFilterList(List<FilterBean> result) {
        employeeIdList.clear();

        if (CollectionUtils.isEmpty(result)) {
            // oldEmployeeIdList is set whenever filterBeans is, and the popup that calls this
            // method exists only in that case.
            employeeIdList.addAll(oldEmployeeIdList);
        } else {
            for (FilterBean temp : result) {
                employeeIdList.add(temp.getServiceType());
            }
        }

        refresh(true);
    }

    @Override
    public void getData(boolean isLoadMore) {
        // current and rowCount come from the base loader. employeeIdList is sent as the live list,
        // so it holds whatever filter was last applied.
        Map map = new HashMap();
        map.put("page", current);
        map.put("pageSize", rowCount);
        map.put("employeeIdList", employeeIdList);
        map.put("overtimeDate", overtimeDate);

        // getExtras() is dereferenced directly, so the screen must be opened with extras. The
        // range keys are sent only when queryFlag is non-empty.
        String queryFlag = getIntent().getExtras().getString("queryFlag", "");
        if (!StringUtils.isEmpty(queryFlag)) {
            String startOvertime = getIntent().getExtras().getString("startOvertime", "");
            String endOvertime = getIntent().getExtras().getString("endOvertime", "");
            map.put("queryFlag", queryFlag);
            map.put("startOvertime", startOvertime);
            map.put("endOvertime", endOvertime);
        }
        mPresenter.overtimeOrgPhotoList(map, URLs.OVER_TIME_ORG_PHOTO_LIST_URL);
    }

    private void calculateMap() {
        int size = selectMap.size();
        if (size == 0) {
            rightTextView.setText("确定");
        } else {
            rightTextView.setText("确定(" + size + "/" + max + ")");
        }
    }

    @Override
    public OverTimePhotosContract.Presenter initPresenter() {
        return new OverTimePhotosPresenter();
    }

    @Override
    public void showResult(Object result, String url) {
        // Responses for any other url are ignored.
        if (TextUtils.equals(url, URLs.OVER_TIME_ORG_PHOTO_LIST_URL)) {
            List<OvertimeOrgPhotoBean> list = dealList((List<OvertimeOrgPhotoBean>) result);
            loadData(list);
        }
    }
}
