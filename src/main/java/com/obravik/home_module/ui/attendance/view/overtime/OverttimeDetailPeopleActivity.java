/*
 * Lists each person's overtime pay total for one overtime record, whose id comes from the
 * launching intent. Data arrives through the presenter, which answers on showResult with the tag
 * passed to each request. The full list is kept so the search bar can filter by name locally
 * without another request. Tapping a row requests that person's overtime salary entries and, when
 * any come back, shows them in a dialog titled with the tapped name. An empty total list shows an
 * empty view that reloads on tap.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.interfaces.CommonSearchBarCallBack;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.OvertimeDetailPeopleAdapter;
import com.obravik.home_module.ui.attendance.dialog.OvertimeSalaryListDialog;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.model.attendances.PersonOvertimeTotalSalaryListBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OverttimeDetailPeopleActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {
    private RecyclerView recyclerView;
    private OvertimeDetailPeopleAdapter adapter;
    private View emptView;
    /**
     * Reused buffer for search matches; cleared and refilled on each non-empty search and handed
     * to the adapter.
     */
    private List<PersonOvertimeTotalSalaryListBean> lists = new ArrayList<>();
    /**
     * Last non-empty result of the total-list request, used as the source for filtering and for
     * the restore on an empty search. It stays null until data arrives, and an empty reply leaves
     * the previous value in place.
     */
    private List<PersonOvertimeTotalSalaryListBean> AllList;
    private AutoToolbar autoToolbar;
    private CommonSearchBar commonSearchBar;
    /**
     * Overtime record id sent with both requests; replaced by the intent extra, which
     * getStringExtra returns as null when absent.
     */
    private String overWorkTimeId = "";
    /**
     * Name of the last tapped person, read in showResult to title the salary dialog. A second tap
     * before the first reply arrives overwrites it.
     */
    private String name = "";

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter();
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_overttime_detail_people;
    }

    @Override
    public void initEventAndData() {
        autoToolbar = findViewById(R.id.autoToolbar);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OvertimeDetailPeopleAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, so after a search the position refers to
                // the filtered list.
                PersonOvertimeTotalSalaryListBean bean = (PersonOvertimeTotalSalaryListBean) adapter.getData().get(position);
                name = bean.getUserName();
                Map map = new HashMap<>();
                map.put("employeeId", bean.getEmployeeId());
                map.put("overWorkTimeId", overWorkTimeId);
                // This tag routes the reply to the dialog branch of showResult.
                mPresenter.personOvertimeSalaryList(map, "personOvertimeSalaryList");
            }
        });

        commonSearchBar = findViewById(R.id.commonSearchBar);
        commonSearchBar.setCommonSearchBarCallBack(new CommonSearchBarCallBack() {
            @Override
            public void getDate(String date) {

            }

            @Override
            public void getSearchStr(String searchStr) {
                // An empty query restores the full list; otherwise a row matches when its user
                // name contains the query as a case-sensitive substring.
                if (StringUtils.isEmpty(searchStr)) {
                    if (adapter != null) {
                        adapter.setNewData(AllList);
                    }
                } else {
                    // Before any data has arrived there is nothing to filter, so a non-empty
                    // search does nothing.
                    if (AllList != null) {
                        lists.clear();
                        for (PersonOvertimeTotalSalaryListBean bean : AllList) {
                            if (bean.getUserName().contains(searchStr)) {
                                lists.add(bean);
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

        // Read at the end of setup; getData sends whatever value this field holds when it runs.
        overWorkTimeId = getIntent().getStringExtra("overWorkTimeId");
    }

    @Override
    public void isStart() {
        getData();
    }

    private void getData() {
        Map map = new HashMap<>();
        map.put("overWorkTimeId", overWorkTimeId);
        mPresenter.personOvertimeTotalSalaryList(map, "personOvertimeTotalSalaryList");
    }

    @Override
    public void showResult(Object result, String type) {
        // Dispatch on the tag given to the presenter call that produced this result.
        if (StringUtils.equals("personOvertimeTotalSalaryList", type)) {
            List<PersonOvertimeTotalSalaryListBean> list = (List<PersonOvertimeTotalSalaryListBean>) result;
            if (null != list && list.size() > 0) {
                // Hides an empty view left over from an earlier empty reply.
                if (emptView != null) {
                    emptView.setVisibility(View.GONE);
                }
                AllList = list;
                if (AllList.size() > 0) {
                    adapter.setNewData(AllList);
                }
            } else {
                // 数据为空，显示空视图，点击重新加载
                emptView = getLayoutInflater().inflate(
                        R.layout.common_view_empty_for_aty,
                        (ViewGroup) recyclerView.getParent(), false);
                // Clears the rows before attaching the empty view; a fresh empty view is inflated
                // on each empty reply.
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                ((TextView) emptView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
                emptView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the empty view repeats the total-list request, with rapid repeat
                        // taps filtered out.
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            getData();
                        }
                    }
                });
            }
        } else if (StringUtils.equals("personOvertimeSalaryList", type)) {
            List salaryListBeans = (List) result;
            // The dialog opens only when entries exist; otherwise a toast reports that no overtime
            // records were found for this month.
            if (null != salaryListBeans && salaryListBeans.size() > 0) {
                OvertimeSalaryListDialog dialog = new OvertimeSalaryListDialog(OverttimeDetailPeopleActivity.this, name, salaryListBeans);
                dialog.show();
            } else {
                ToastUtils.show("查询本月加班记录数据为空");
            }
        }
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showError(String msg, String type) {

    }

}
