/*
 * Shows a searchable list of the employees in one attendance category for the current day, where
 * the category is chosen by the routed "type" extra. ARouter injects type, jobType and empIdList.
 * initEventAndData sets up the title, the list and the search bar, and isStart sends the request
 * to HomePresenter under the tag "getTimeCountInfo". The reply arrives in showResult and is kept
 * as the full list, which the search bar filters by name. Tapping a row opens
 * HomeAttendanceStatisticsActivity with that employee's userCode and empId.
 */
package com.obravik.home_module.ui.home.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.interfaces.CommonSearchBarCallBack;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.home.adapters.AbsenteeismAdapter;
import com.obravik.home_module.ui.home.presenter.HomePresenter;
import com.obravik.home_module.ui.home.presenter.IHomeContract;
import com.obravik.network_library.model.home.TimeCountInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 首页-出勤情况
 */
@Route(path = "/home/homeAbsenteeismActivity")
public class HomeAbsenteeismActivity extends BaseMvpActivity<IHomeContract.Presenter> implements IHomeContract.View {

    private AutoToolbar autoToolbar;
    private RecyclerView recyclerView;
    private CommonSearchBar commonSearchBar;
    private AbsenteeismAdapter adapter;
    /**
     * These routed extras are filled by ARouter.inject in initEventAndData. type and jobType keep
     * "" when absent, while empIdList stays null and is then left out of the request.
     */
    @Autowired(name = "type")
    public String type = "";
    @Autowired(name = "jobType")
    public String jobType = "";
    @Autowired(name = "empIdList")
    public ArrayList<String> empIdList;

    /**
     * Holds the last server result unfiltered, so clearing the search can restore it; it is null
     * until the first reply.
     */
    private List<TimeCountInfoBean> AllList;    //全部数据
    /**
     * A reused buffer for filtered rows, cleared on each non-empty query, so the adapter receives
     * the same list instance every time.
     */
    private List<TimeCountInfoBean> lists = new ArrayList<>();  //模糊搜索

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_absenteeism;
    }

    @Override
    public void isStart() {
        getData();
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // This must run before type is read below; otherwise the @Autowired fields still hold
        // their defaults and no title branch matches.
        ARouter.getInstance().inject(this);
        autoToolbar = findViewById(R.id.autoToolbar);
        // Each value from "1" to "6" picks one title; any other value leaves the toolbar title
        // untouched.
        if (StringUtils.equals("1", type)) {
            autoToolbar.setTitle("当日出勤");
        } else if (StringUtils.equals("2", type)) {
            autoToolbar.setTitle("当日迟到");
        } else if (StringUtils.equals("3", type)) {
            autoToolbar.setTitle("当日缺卡");
        } else if (StringUtils.equals("4", type)) {
            autoToolbar.setTitle("当日外勤");
        } else if (StringUtils.equals("5", type)) {
            autoToolbar.setTitle("当日请假");
        } else if (StringUtils.equals("6", type)) {
            autoToolbar.setTitle("当日休息");
        }
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AbsenteeismAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, so after filtering, position refers to
                // the filtered row, not to AllList.
                TimeCountInfoBean timeCountInfoBean = (TimeCountInfoBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("userCode", timeCountInfoBean.getUserCode());
                bundle.putString("empId", timeCountInfoBean.getEmpId());
                readyGo(HomeAttendanceStatisticsActivity.class, bundle);
            }
        });

        commonSearchBar = findViewById(R.id.commonSearchBar);
        commonSearchBar.setCommonSearchBarCallBack(new CommonSearchBarCallBack() {
            @Override
            public void getDate(String date) {

            }

            @Override
            public void getSearchStr(String str) {
                // An empty query restores the full list. A non-empty one keeps entries whose real
                // name contains the query as a case-sensitive substring, so "An" matches "Anna"
                // but not "anna".
                if (StringUtils.isEmpty(str)) {
                    if (adapter != null) {
                        adapter.setNewData(AllList);
                    }
                } else {
                    // Before the first reply AllList is null, so typing changes nothing.
                    if (AllList != null) {
                        lists.clear();
                        for (TimeCountInfoBean info : AllList) {
                            if (info.getRealName().contains(str)) {
                                lists.add(info);
                            }
                        }
                        adapter.setNewData(lists);
                    }
                }
            }

            @Override
            public void filterOnClick() {

            }
        });
        showResult("", "");
    }

    /**
     * 获取数据
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // empIdList is sent only when it was routed in; type and jobType are always sent, as ""
        // when absent.
        if (empIdList != null) {
            map.put("empIdList", empIdList);
        }
        map.put("type", type);
        map.put("jobType", jobType);
        // The tag is echoed back to showResult, which uses it to choose the branch.
        mPresenter.getTimeCountInfo(map, "getTimeCountInfo", true);
    }

    @Override
    public void showResult(Object data) {

    }

    @Override
    public IHomeContract.Presenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    public void showResult(Object data, String method) {
        if (TextUtils.equals(method, "getTimeCountInfo")) {
            // AllList is replaced even by an empty or null result, but the adapter is updated only
            // when there is at least one row. An empty reply therefore leaves the earlier rows on
            // screen, while search works on the new AllList.
            AllList = (List<TimeCountInfoBean>) data;
            if (AllList != null && AllList.size() > 0) {
                adapter.setNewData(AllList);
            }
        }
    }

    /**
     * Errors are dropped, so a failed request leaves the list as it was.
     */
    @Override
    public void showError(String error) {

    }

}
