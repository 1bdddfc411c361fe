/*
 * Lists one month's attendance figures per employee under nine category tabs, with a name search
 * and a tap-through to a person's punch records. The launcher passes a GetClockMonthStatisticsBean
 * under "Data", a tab index under "type" and a "searchMonth" string, and isStart stores them,
 * builds the tabs and preselects one. Tab clicks, search text and empty-view taps update type and
 * keyWords and call findData. findData copies the chosen list, filters it by name and sets both
 * the rows and a category title on the adapter. Tapping a row forwards searchMonth and that row's
 * userCode to the punch record screen; this class sends no request, as its presenter is null.
 */
package com.obravik.home_module.ui.attendance.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.CommonSearchView;
import com.obravik.common_library.widgets.CommonTopNavBar;
import com.obravik.common_library.widgets.bean.TopNavBarBean;
import com.obravik.common_library.widgets.interfaces.CommonSearchViewInterface;
import com.obravik.common_library.widgets.interfaces.CustomTopNavBarOnItemListener;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.PunchMonthStatisticsAdapter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.model.home.attendance.GetClockMonthStatisticsBean;
import com.obravik.network_library.model.home.attendance.GetClockStatisticsItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 员工月考勤统计
 */
@Route(path = "/home/punchMonthStatisticsActivity")
public class PunchMonthStatisticsActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    /**
     * Read from the intent and used only when opening the punch record screen; it is null if the
     * extra is missing.
     */
    private String searchMonth;
    private String TAG = getClass().getSimpleName();
    private String keyWords;
    private List<TopNavBarBean> topNavBarBeanList;
    /**
     * Tab index from 0 to 8. The numbering differs from PunchDailyStatisticsActivity: there 2
     * means step errors and 3 clock-hour errors, here those are 8 and 7.
     */
    private int type;
    /**
     * The screen's only data source; while it is null, findData neither sets the title nor the
     * rows.
     */
    private GetClockMonthStatisticsBean getClockMonthStatisticsBean;
    private PunchMonthStatisticsAdapter punchMonthStatisticsAdapter;
    private CommonTopNavBar commonTopNavBar;
    private CommonSearchView commonSearchView;
    private RecyclerView monthRecyclerView;
    private View emptyView;

    /**
     * These contract callbacks have empty bodies because the screen never issues a request.
     */
    @Override
    public void showResult(Object o) {

    }

    @Override
    public void showResult(Object data, String reqCode) {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showError(String errorMsg, String errorCode) {

    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // Same layout as the daily screen, so both look up the same view ids.
        return R.layout.home_ac_punch_month_statistics;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        //搜索框
        commonSearchView = findViewById(R.id.commonSearchView);
        commonSearchView.setSearchViewInterface(new CommonSearchViewInterface() {
            @Override
            public void getText(String value) {
                // Every change of search text refilters at once over the in-memory bean.
                keyWords = value;
                findData();
            }

            @Override
            public void getShowMode(boolean showMode) {

            }
        });
        commonTopNavBar = findViewById(R.id.commonTopNavBar);
        commonTopNavBar.setCommonTopNavBarOnItemListener(new CustomTopNavBarOnItemListener() {
            @Override
            public void setOnItemClickPosition(int position) {
                // The clicked position is used directly as the list selector, so the tab order in
                // isStart, the switch in findData and the title chain must all stay in the same
                // order.
                type = position;
                findData();
            }
        });
        monthRecyclerView = findViewById(R.id.monthRecyclerView);

        punchMonthStatisticsAdapter = new PunchMonthStatisticsAdapter();
        // Inflated with the RecyclerView's parent only for layout params and not attached; the
        // adapter receives it through setEmptyView.
        emptyView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty, (ViewGroup) monthRecyclerView.getParent(), false);
        TextView textInfo = emptyView.findViewById(R.id.tv_info);
        TextView textContent = emptyView.findViewById(R.id.tv_content);
        ImageView imageView = emptyView.findViewById(R.id.iv_empty);
        textInfo.setText(getString(R.string.base_emptview_msg));
        textContent.setText(getString(R.string.base_emptview_msgs));
        imageView.setImageResource(R.mipmap.base_empty_failure_ico2);
        punchMonthStatisticsAdapter.setEmptyView(emptyView);
        // Tapping the empty view reruns findData over the same bean, so nothing new is fetched.
        emptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                findData();
            }
        });
        monthRecyclerView.setAdapter(punchMonthStatisticsAdapter);
        punchMonthStatisticsAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // getItem reads the adapter's current data, which is the filtered copy set by
                // findData, so the position matches the row on screen even while a search is
                // active.
                GetClockStatisticsItemBean item = punchMonthStatisticsAdapter.getItem(position);
                ARouter.getInstance().build("/home/punchRecordActivity")
                        .withString("searchMonth", searchMonth)
                        .withString("userCode", item.getUserCode())
                        .navigation(atys);
            }
        });
    }

    @Override
    public void isStart() {
        // Must run after initEventAndData, which looks up commonTopNavBar and creates the adapter.
        // A missing "type" extra reads as 0, the first tab.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            searchMonth = bundle.getString("searchMonth");
            Serializable serializable = bundle.getSerializable("Data");
            if (serializable instanceof GetClockMonthStatisticsBean) {
                getClockMonthStatisticsBean = (GetClockMonthStatisticsBean) serializable;
            }
        }
        // Tabs are built only when a bean arrived; otherwise the bar gets no list.
        if (getClockMonthStatisticsBean != null) {
            topNavBarBeanList = new ArrayList<>();
            // Only the tab whose position equals type is marked selected; for example type 5 marks
            // "加班", and a type outside 0 to 8 marks none.
            topNavBarBeanList.add(new TopNavBarBean("缺卡", "0", type == 0 ? true : false));
            topNavBarBeanList.add(new TopNavBarBean("补卡", "1", 1 == type ? true : false));
            topNavBarBeanList.add(new TopNavBarBean("旷工", "2", 2 == type ? true : false));
            topNavBarBeanList.add(new TopNavBarBean("请假", "3", 3 == type ? true : false));
            topNavBarBeanList.add(new TopNavBarBean("休息", "4", 4 == type ? true : false));
            topNavBarBeanList.add(new TopNavBarBean("加班", "5", 5 == type ? true : false));
            topNavBarBeanList.add(new TopNavBarBean("作业区域异常", "6", 6 == type ? true : false));
            topNavBarBeanList.add(new TopNavBarBean("打卡时长异常", "7", 7 == type ? true : false));
            topNavBarBeanList.add(new TopNavBarBean("步数异常", "8", 8 == type ? true : false));
            commonTopNavBar.setList(topNavBarBeanList);
            // After setList, the selection is applied again through setSelectPosition 500 ms
            // later, on a Handler tied to the current thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    commonTopNavBar.setSelectPosition(type);
                }
            }, 500);
        }
        // Logs type and the bean at error level on every start, including when the bean is null.
        MLog.e(TAG, "里面的数据type：" + type + ",getClockMonthStatisticsBean:" + getClockMonthStatisticsBean);
        findData();
    }

    private void findData() {
        if (getClockMonthStatisticsBean != null) {
            List<GetClockStatisticsItemBean> dataList = new ArrayList<>();
            // There is no default branch: a type outside 0 to 8 leaves dataList empty.
            switch (type) {
                case 0:
                    // The bean's list is copied, not filtered in place, so search removals never
                    // change the bean, and clearing the search shows all rows again.
                    dataList.addAll(getClockMonthStatisticsBean.getUnClockList());
                    break;
                case 1:
                    dataList.addAll(getClockMonthStatisticsBean.getAddClockedList());
                    break;
                case 2:
                    dataList.addAll(getClockMonthStatisticsBean.getAbsenteeismList());
                    break;
                case 3:
                    dataList.addAll(getClockMonthStatisticsBean.getLeaveList());
                    break;
                case 4:
                    dataList.addAll(getClockMonthStatisticsBean.getRestList());
                    break;
                case 5:
                    dataList.addAll(getClockMonthStatisticsBean.getOverList());
                    break;
                case 6:
                    dataList.addAll(getClockMonthStatisticsBean.getOutGridList());
                    break;
                case 7:
                    dataList.addAll(getClockMonthStatisticsBean.getClockHourErrorList());
                    break;
                case 8:
                    dataList.addAll(getClockMonthStatisticsBean.getStepsErrorList());
                    break;

            }
            //如果列表不为空，且搜索的关键字不为空，移除姓名不包含关键字的元素
            if (CollectionUtils.isNotEmpty(dataList) && !TextUtils.isEmpty(keyWords)) {
                // Example: with keyWords "Li" and names "Li Wei" and "Wang Fang", only "Li Wei"
                // remains. contains is case-sensitive, so "li" would match neither.
                for (Iterator<GetClockStatisticsItemBean> iterator = dataList.iterator(); iterator.hasNext(); ) {
                    String name = StrUtil.getDefaultValue(iterator.next().getEmpName());
                    if (!name.contains(keyWords)) {
                        iterator.remove();
                    }
                }
            }
            // The title follows the same order as the tabs. The final else catches 8 and any other
            // value, so an out-of-range type shows the "步数异常" title over an empty list.
            String titleName = "";
            if (type == 0) {
                titleName = "缺卡";
            } else if (type == 1) {
                titleName = "补卡";
            } else if (type == 2) {
                titleName = "旷工";
            } else if (type == 3) {
                titleName = "请假";
            } else if (type == 4) {
                titleName = "休息";
            } else if (type == 5) {
                titleName = "加班";
            } else if (type == 6) {
                titleName = "作业区域异常";
            } else if (type == 7) {
                titleName = "打卡时长异常";
            } else {
                titleName = "步数异常";
            }
            // Title and rows are both refreshed on every findData call, so a tab switch updates
            // them together.
            punchMonthStatisticsAdapter.setTitle(titleName);
            punchMonthStatisticsAdapter.setNewData(dataList);
        }
    }

}
