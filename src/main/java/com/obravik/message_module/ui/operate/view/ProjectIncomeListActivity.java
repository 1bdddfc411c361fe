/*
 * Shows report entries for a set of project ids passed in the launching intent's extras, with rows
 * that expand accordion-style. initEventAndData reads the ids and wires the adapter, the row click
 * handling and a retry empty view. isStart posts the ids as JSON under the tag
 * "getProjectReportList", and showResult fills the list and fill date or shows the empty view. Row
 * taps go through exPosition and setPositionEx, so switching rows leaves exactly one row expanded,
 * while tapping the same row again toggles it.
 */
package com.obravik.message_module.ui.operate.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.operate.adapters.ProjectIncomeListAdapter;
import com.obravik.message_module.ui.operate.presenter.IOperatingContract;
import com.obravik.message_module.ui.operate.presenter.OperatingPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.IcProjectReportBean;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/message/projectIncomeListActivity")
public class ProjectIncomeListActivity extends BaseMvpActivity<IOperatingContract.Presenter> implements IOperatingContract.View {

    /**
     * 项目ids
     */
    private List<String> ids = null;
    private RecyclerView recyclerView;
    private ProjectIncomeListAdapter projectIncomeListAdapter;
    /**
     * 展开位置 - 手风琴
     */
    private int exPosition = -1;
    private TextView dateTextView;
    private LinearLayout topLinearLayout;
    /**
     * Inflated once in initEventAndData and reused; clicking it runs isStart again to retry the
     * request.
     */
    private View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_project_income_list;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            ids = bundle.getStringArrayList("ids");
        }
        // CollectionUtils.isEmpty covers both a missing bundle (ids stays null) and an empty list;
        // finish() only schedules the close, so the setup below still runs.
        if (CollectionUtils.isEmpty(ids)) {
            ToastUtils.show("ids为空");
            finish();
        }

        dateTextView = findViewById(R.id.dateTextView);
        topLinearLayout = findViewById(R.id.topLinearLayout);
        projectIncomeListAdapter = new ProjectIncomeListAdapter();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(projectIncomeListAdapter);
        // Tapping the row at exPosition flips that row's own expanded flag and redraws only that
        // row, so the open row can be collapsed and reopened; any other row goes to setPositionEx,
        // which moves the expansion there.
        projectIncomeListAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (exPosition == position) {
                    IcProjectReportBean icProjectReportBean = projectIncomeListAdapter.getItem(position);
                    icProjectReportBean.setEx(!icProjectReportBean.isEx());
                    projectIncomeListAdapter.notifyItemChanged(position);
                } else {
                    setPositionEx(position);
                }
            }
        });

        // Inflated against the RecyclerView's parent only so its layout params resolve;
        // attachToRoot false leaves the attaching to setEmptyView in showResult.
        emptyView = getLayoutInflater()
                .inflate(R.layout.common_view_empty_for_aty, (ViewGroup) recyclerView.getParent(), false);
        emptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                isStart();
            }
        });
    }


    @Override
    public void isStart() {
        // fastjson serialises the list, so ids ["a","b"] are sent as the single intfParam
        // {"ids":["a","b"]}; the tag string must match the one showResult checks.
        Map<String, Object> map = new HashMap();
        map.put("ids", ids);
        HttpParams httpParams = new HttpParams(URLs.OPERATE_ANALYZE_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        mPresenter.getProjectReportList(httpParams, "getProjectReportList");
    }


    @Override
    public void showResult(Object data) {

    }

    @Override
    public IOperatingContract.Presenter initPresenter() {
        return new OperatingPresenter();
    }

    @Override
    public void showResult(Object data, String tag) {
        // Only the "getProjectReportList" result is handled, and its data is cast unchecked to a
        // list of IcProjectReportBean.
        if (TextUtils.equals(tag, "getProjectReportList")) {
            List<IcProjectReportBean> icProjectReportBeanList = (List<IcProjectReportBean>) data;
            if (CollectionUtils.isNotEmpty(icProjectReportBeanList)) {
                topLinearLayout.setVisibility(View.VISIBLE);
                projectIncomeListAdapter.setNewData(icProjectReportBeanList);

                // The header date comes from the first entry only.
                String fillDate = icProjectReportBeanList.get(0).getFillDate();
                dateTextView.setText("填报时间：" + fillDate);
            } else {
                topLinearLayout.setVisibility(View.GONE);
                // Clearing the data before attaching emptyView lets the adapter show the empty
                // layout; its texts and image are set again on every empty result.
                projectIncomeListAdapter.setNewData(null);
                projectIncomeListAdapter.setEmptyView(emptyView);
                ((TextView) emptyView.findViewById(R.id.tv_info)).setText(getResources().getString(R.string.base_emptview_msg));
                ((TextView) emptyView.findViewById(R.id.tv_content)).setText(getResources().getString(R.string.base_emptview_msgs));
                ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.base_empty_failure_ico2);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * 设置手风琴下标
     */

    public void setPositionEx(int index) {
        // The index is stored first so that a second tap on the same row toggles it in the click
        // listener. For example, with row 2 expanded, a tap on row 5 makes the loop record exIndex
        // 2 and clear every flag. Row 5 is then set expanded, and only rows 2 and 5 are redrawn.
        // index must lie within the adapter data, or list.get throws.
        this.exPosition = index;
        ProjectIncomeListAdapter adapter = this.projectIncomeListAdapter;
        List<IcProjectReportBean> list = adapter.getData();
        int exIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            IcProjectReportBean model = list.get(i);
            if (model.isEx()) {
                exIndex = i;
            }
            model.setEx(false);
        }
        list.get(index).setEx(true);
        if (exIndex != -1) {
            adapter.notifyItemChanged(exIndex);
        }
        adapter.notifyItemChanged(index);
    }

}
