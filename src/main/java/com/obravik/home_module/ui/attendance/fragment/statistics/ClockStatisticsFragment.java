/*
 * Shows a paged attendance list for one month and one project, which can be filtered by
 * organisation. The month picker and the organisation filter only change the searchMonth and
 * orgIdList fields and then call refresh(true) from the base class. getData then packs those
 * fields and the paging values into a request under the flag "getMonthUnPointDayList". The
 * organisation options are fetched the first time the filter is tapped. showResult routes each
 * presenter reply by its flag: it either builds the options and opens the drop-down, or hands the
 * rows to loadData.
 */
package com.obravik.home_module.ui.attendance.fragment.statistics;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.base.BaseLoadDataFragment;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CustomMonthsView;
import com.obravik.common_library.widgets.FilterLayout;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.popupwindow.CommonPullDownPopWindow;
import com.obravik.common_library.widgets.interfaces.FilterLayoutItemClickListener;
import com.obravik.common_library.widgets.interfaces.CommonPullDownPopWindowCallBack;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.ClockStatisticInSideAdapter;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.model.home.attendance.GetRegisterOrgListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考勤统计 - 考勤清单
 */
@Route(path = "/home/homeFragment/clockStatisticsFragment")
public class ClockStatisticsFragment extends BaseLoadDataFragment<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    /**
     * Raw list holding the getServiceType value of each selected organisation. calculateFilterList
     * rebuilds it from scratch, and getData sends it only when it is non-empty, so an empty list
     * means no organisation filter.
     */
    private ArrayList orgIdList = new ArrayList();

    /**
     * Current month as a yyyy-MM string; a month click replaces it with the picker's string.
     */
    private String searchMonth = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM"));
    /**
     * Project id, read from Storage once when the fragment is built and used by both requests.
     */
    private String searchProjectId = Storage.getInstance().getProjectId();

    private FrameLayout topFrameLayout;
    private CustomMonthsView customMonthsView;
    private ImageView redImageView;
    private FilterLayout filterLayout;
    /**
     * Null until a getRegisterOrgList reply with at least one organisation arrives. The
     * FilterLayout listener rewrites the check flags of these items.
     */
    private List<FilterBean> filterBeans;
    /**
     * Created on the first show and reused afterwards, so its callback is set only once.
     */
    private CommonPullDownPopWindow commonPullDownPopWindow;

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter();
    }

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_clock_statistics;
    }

    @Override
    public MyBaseQuickAdapter createAdapter() {
        return new ClockStatisticInSideAdapter();
    }

    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout(View view) {
        return (MySwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout);
    }

    @Override
    public RecyclerView createRecyclerView(View view) {
        return (RecyclerView) findViewById(R.id.bottomRecyclerView);
    }

    @Override
    public void findView() {
        super.findView();
        topFrameLayout = (FrameLayout) findViewById(R.id.topFrameLayout);
        customMonthsView = (CustomMonthsView) findViewById(R.id.customMonthsView);
        redImageView = (ImageView) findViewById(R.id.redImageView);
        filterLayout = (FilterLayout) findViewById(R.id.filterLayout);

        findViewById(R.id.filterConstraintLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The organisation list is fetched only while no options are held. showResult
                // opens the drop-down once the reply arrives.
                if (CollectionUtils.isEmpty(filterBeans)) {
                    Map map = new HashMap();
                    map.put("searchProjectId", searchProjectId);
                    mPresenter.getRegisterOrgList(map, "getRegisterOrgList");
                } else {
                    initPullDownPopWindow();
                }
            }
        });
        customMonthsView.setActivity(requireActivity());
        // Formatting now as yyyy-MM and parsing it back gives the first day of the current month
        // at midnight. TimeUtil.getMonthAgo1 is then called with -1 and the yyyy-MM format, and
        // its result becomes the picker's start date, alongside the toast about the last two
        // months.
        customMonthsView.setStartDate(TimeUtil.getMonthAgo1(TimeUtils.string2Date(new SimpleDateFormat("yyyy-MM").format(new Date()), new SimpleDateFormat("yyyy-MM")), -1, new SimpleDateFormat("yyyy-MM")));
        customMonthsView.setToastText("只能查询近2个月数据");
        customMonthsView.setOnMonthClickListener(new CustomMonthsView.OnMonthClickListener() {
            @Override
            public void onClick(String month) {
                // Rapid repeat taps are dropped, so one month change triggers one refresh.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    searchMonth = month;
                    refresh(true);
                }
            }
        });

        filterLayout.setFilterLayoutItemClickListener(new FilterLayoutItemClickListener<FilterBean>() {
            @Override
            public void onItemClick(List<FilterBean> beans) {
                // Re-marks every option by title: each one is unchecked, then checked again if a
                // bean passed by the FilterLayout has the same title. This keeps the drop-down in
                // step with the chips.
                for (FilterBean filter : filterBeans) {
                    filter.setCheck(false);
                    for (FilterBean bean : beans) {
                        if (TextUtils.equals(filter.getTitle(), bean.getTitle())) {
                            filter.setCheck(true);
                        }
                    }
                }
                // The drop-down may not have been created yet; once it exists, its adapter must
                // redraw the changed flags.
                if (null != commonPullDownPopWindow) {
                    commonPullDownPopWindow.notifyAdapterData();
                }
                calculateFilterList(beans);
            }
        });
    }

    /**
     * 展示下拉窗（仅运用于筛选）
     */
    private void initPullDownPopWindow() {
        // On confirm, the chosen beans go both to the chip row and to the request filter.
        if (null == commonPullDownPopWindow) {
            commonPullDownPopWindow = new CommonPullDownPopWindow(requireActivity(), filterBeans, "请选择组织(可多选)", true);
            commonPullDownPopWindow.setCommonPullDownPopWindowCallBack(new CommonPullDownPopWindowCallBack<FilterBean>() {
                @Override
                public void getFilterList(List<FilterBean> beans) {
                    filterLayout.setList(beans);

                    calculateFilterList(beans);
                }
            });
        }
        if (null != commonPullDownPopWindow) {
            commonPullDownPopWindow.show(topFrameLayout);
        }
    }

    /**
     * Rebuilds orgIdList from the given beans, shows the red dot when the selection is non-empty
     * and hides it when it is null or empty, then reloads. For example, picking two organisations
     * gives a two-item orgIdList and a visible dot.
     */
    private void calculateFilterList(List<FilterBean> beans) {
        orgIdList.clear();
        if (CollectionUtils.isNotEmpty(beans)) {
            for (FilterBean bean : beans) {
                orgIdList.add(bean.getServiceType());
            }
            redImageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the dot's space in the layout, unlike GONE.
            redImageView.setVisibility(View.INVISIBLE);
        }
        refresh(true);
    }

    @Override
    public void getData(boolean isRefresh) {
        // Builds the list request; the isRefresh argument is not used here.
        Map map = new HashMap();
        map.put("searchMonth", searchMonth);
        map.put("searchProjectId", searchProjectId);
        if (CollectionUtils.isNotEmpty(orgIdList)) {
            map.put("orgIdList", orgIdList);
        }
        // current and rowCount come from the base class, which is expected to advance them for
        // paging.
        map.put("page", current);
        map.put("pageSize", rowCount);
        mPresenter.getMonthUnPointDayList(map, "getMonthUnPointDayList");
    }

    @Override
    public void showResult(Object result, String flag) {
        // An empty org-list reply leaves filterBeans unset, so the next filter tap asks the server
        // again.
        if (TextUtils.equals(flag, "getRegisterOrgList") && ObjectUtils.isNotEmpty(result)) {
            List<GetRegisterOrgListBean> list = (List<GetRegisterOrgListBean>) result;
            if (CollectionUtils.isNotEmpty(list)) {
                filterBeans = new ArrayList<>();
                for (GetRegisterOrgListBean bean : list) {
                    FilterBean filterBean = new FilterBean(bean.getOrgName(), bean.getOrgId());
                    filterBeans.add(filterBean);
                }
                initPullDownPopWindow();
            }
        } else if (TextUtils.equals(flag, "getMonthUnPointDayList")) {
            // The base class decides whether these rows replace the list or are appended to it.
            loadData((List) result);
        }
    }

    @Override
    public void showError(String errorMsg, String flag) {

    }
}
