/*
 * Drives a multi-type home page list in which each row wraps an arbitrary object, and the row's
 * view type picks both its layout and the convert method that casts and displays that object.
 * Types 2 to 6 are statistics cards: project attendance, important-person attendance, clock-in,
 * quality inspection and overtime. Types 0 and 1 get default layouts that bind nothing. Clicks are
 * forwarded to a HomePagePersonAdapterInterface held in a field and read only when a click
 * happens. The important-person card keeps its list in one lazily created nested adapter, which
 * notifyItem can refresh in place without rebinding the outer row.
 */
package com.obravik.home_module.ui.home.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.helper.MyBaseMultiItemQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.CircleProgressBar;
import com.obravik.common_library.widgets.HorizontalBigAndSmallTextView;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.home.bean.HomePagePersonBean;
import com.obravik.home_module.ui.home.bean.QualityBean;
import com.obravik.home_module.ui.home.interfaces.HomePagePersonAdapterInterface;
import com.obravik.network_library.model.home.GetEmpCountListByEmpBean;
import com.obravik.network_library.model.home.GetEmpCountListByImportantJodBean;
import com.obravik.network_library.model.home.HomeOvertimeStaticBean;
import com.obravik.network_library.model.home.SelectRegisterCountBean;
import com.obravik.network_library.model.work.InspectionCountBean;
import com.obravik.network_library.model.work.ProjectIdGroupBean;

import java.util.List;

public class HomePagePersonAdapter extends MyBaseMultiItemQuickAdapter<HomePagePersonBean, MyBaseViewHolder> {


    /**
     * Passing null to super starts the adapter with no data. Each addItemType call maps a view
     * type returned by the holder to its layout, and convert switches on the same numbers.
     */
    public HomePagePersonAdapter() {
        super(null);

        addItemType(2, R.layout.home_fragment_home_page_model_p_project_attendance);
        addItemType(3, R.layout.home_fragment_home_page_model_p_important_attendance);
        addItemType(4, R.layout.home_fragment_home_page_model_p_attendance_clock);
        addItemType(5, R.layout.home_fragment_home_page_model_p_quality);
        addItemType(6, R.layout.home_fragment_home_page_model_p_overtime);

        addItemType(0, R.layout.home_fragment_home_model_default);
        addItemType(1, R.layout.home_fragment_home_model_default_100);
    }


    private void convertAttendance(MyBaseViewHolder helper, Object object) {
        ConstraintLayout contentConstraintLayout = helper.getView(R.id.contentConstraintLayout);
        // The listener is replaced on every bind, so a recycled view never keeps a previous item's
        // handler. It reads homePagePersonAdapterInterface at click time, so a tap does nothing
        // while the interface is null.
        contentConstraintLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (homePagePersonAdapterInterface != null) {
                    homePagePersonAdapterInterface.projectPersonAttendanceOnClick();
                }
            }
        });
        HorizontalBigAndSmallTextView totalPersonCountView = helper.getView(R.id.totalPersonCountView);
        HorizontalBigAndSmallTextView attendancePersonCountView = helper.getView(R.id.attendancePersonCountView);
        TextView attendanceRateView = helper.getView(R.id.attendanceRateTextView);
        HorizontalBigAndSmallTextView missCardView = helper.getView(R.id.missCardView);
        HorizontalBigAndSmallTextView leaveView = helper.getView(R.id.leaveView);
        HorizontalBigAndSmallTextView lateView = helper.getView(R.id.lateView);
        HorizontalBigAndSmallTextView fieldworkView = helper.getView(R.id.fieldworkView);
        HorizontalBigAndSmallTextView restView = helper.getView(R.id.restView);
        CircleProgressBar personProgressBar = helper.getView(R.id.personCircleProgressBar);

        // If the object is not this bean, null included, nothing is written, and a recycled view
        // keeps the values it showed before.
        if (object instanceof GetEmpCountListByEmpBean) {
            // 当日项目人员出勤统计
            GetEmpCountListByEmpBean bean = (GetEmpCountListByEmpBean) object;
            totalPersonCountView.setText(StrUtil.getDefaultValue(bean.getTotal()));
            attendancePersonCountView.setText(StrUtil.getDefaultValue(bean.getAttendance()));
            // "0" is the fallback here, so the text view and the progress bar below are both fed
            // from the same string.
            String attendanceRate = StrUtil.getDefaultValue(bean.getAttendanceRate(), "0");

            attendanceRateView.setText(attendanceRate);
            missCardView.setText(StrUtil.getDefaultValue(bean.getMissCard()));
            leaveView.setText(StrUtil.getDefaultValue(bean.getLeave()));
            lateView.setText(StrUtil.getDefaultValue(bean.getLate()));
            fieldworkView.setText(StrUtil.getDefaultValue(bean.getFieldwork()));
            restView.setText(StrUtil.getDefaultValue(bean.getRest()));

            try {
                double rate = Double.parseDouble(attendanceRate);
                // The parsed double is truncated by the int cast. For example, "87.9" parses to
                // 87.9 and sets the bar to 87, while "100" sets it to 100.
                personProgressBar.setCurrent((int) rate);
            } catch (Exception e) {
                // a non-numeric rate leaves the progress bar unchanged
            }
        }


    }

    /**
     * One nested adapter is created on first use and shared by every bind of this row type.
     * notifyItem updates it only once a type-3 row has been bound; before that the row binds its own data.
     */
    private void convertImportantAttendance(MyBaseViewHolder helper, Object object) {
        TextView emptyTextView = helper.getView(R.id.emptyTextView);
        RecyclerView importPersonRecyclerView = helper.getView(R.id.importPersonRecyclerView);

        if (homePagePersonImportPersonAdapter == null) {
            homePagePersonImportPersonAdapter = new HomePagePersonImportPersonAdapter();
            // The item is looked up by position in the nested adapter. It is passed with the
            // nested adapter's whole current list only when NoDoubleClickUtils allows the click
            // and both the interface and the item are non-null.
            homePagePersonImportPersonAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                    GetEmpCountListByImportantJodBean item = homePagePersonImportPersonAdapter.getItem(position);

                    if (NoDoubleClickUtils.isNotDoubleClick()) {
                        if (homePagePersonAdapterInterface != null && item != null) {
                            homePagePersonAdapterInterface.importantAttendanceOnClick(item, homePagePersonImportPersonAdapter.getData());
                        }
                    }
                }
            });
        }
        // The shared adapter is attached only when this RecyclerView has none, so rebinding the
        // same holder does not swap the adapter out again.
        if (importPersonRecyclerView.getAdapter() == null) {
            importPersonRecyclerView.setAdapter(homePagePersonImportPersonAdapter);
        }

        // A non-empty object must be a List of GetEmpCountListByImportantJodBean, because the cast
        // is unchecked. ObjectUtils.isNotEmpty is false for null and for empty collections, so
        // both of those fall through to the empty state below.
        if (ObjectUtils.isNotEmpty(object)) {
            List<GetEmpCountListByImportantJodBean> dataList = (List<GetEmpCountListByImportantJodBean>) object;
            if (CollectionUtils.isNotEmpty(dataList)) {
                // Each visibility is changed only when it differs from the wanted state.
                if (importPersonRecyclerView.getVisibility() != View.VISIBLE) {
                    importPersonRecyclerView.setVisibility(View.VISIBLE);
                }
                if (emptyTextView.getVisibility() == View.VISIBLE) {
                    emptyTextView.setVisibility(View.GONE);
                }

                homePagePersonImportPersonAdapter.setNewData(dataList);
                return;
            }
        }

        // This is reached for a null or empty object: the list is hidden, emptyTextView is shown,
        // and the shared nested adapter's data is replaced with null.
        if (importPersonRecyclerView.getVisibility() == View.VISIBLE) {
            importPersonRecyclerView.setVisibility(View.GONE);
        }
        if (emptyTextView.getVisibility() != View.VISIBLE) {
            emptyTextView.setVisibility(View.VISIBLE);
        }
        homePagePersonImportPersonAdapter.setNewData(null);


    }

    private void convertAttendanceClock(MyBaseViewHolder helper, Object object) {
        // As in the other cards, the click listener is set on every bind and checks the interface
        // for null at click time.
        helper.getView(R.id.contentConstraintLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (homePagePersonAdapterInterface != null) {
                    homePagePersonAdapterInterface.attendanceClockInOnClick();
                }
            }
        });

        if (object instanceof SelectRegisterCountBean) {
            // 考勤打卡
            SelectRegisterCountBean bean = (SelectRegisterCountBean) object;
            // Both clock counts use "-" as the fallback argument, so a missing count shows a dash.
            helper.setText(R.id.noClockTextView, StrUtil.getDefaultValue(bean.getUnPointAmount(), "-"));
            helper.setText(R.id.clockTextView, StrUtil.getDefaultValue(bean.getPointAmount(), "-"));
        }

    }

    /**
     * Binds the overtime card and forwards taps on the whole content layout to overtimeOnClick.
     */
    private void convertOverTime(MyBaseViewHolder helper, Object object) {
        ConstraintLayout contentConstraintLayout = helper.getView(R.id.contentConstraintLayout);
        contentConstraintLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (homePagePersonAdapterInterface != null) {
                    homePagePersonAdapterInterface.overtimeOnClick();
                }
            }
        });
        if (object instanceof HomeOvertimeStaticBean) {
            // 考勤加班统计
            HomeOvertimeStaticBean bean = (HomeOvertimeStaticBean) object;
            // The monthly and yearly totals use "-" as the fallback, while the four approved and
            // unapproved counts below use the one-argument form.
            helper.setText(R.id.totalTextView, StrUtil.getDefaultValue(bean.getTotalSalaryMonth(), "-"));
            helper.setText(R.id.totalYarTextView, StrUtil.getDefaultValue(bean.getTotalSalary(), "-"));

            helper.setText(R.id.hasMoneyTotalTextView, StrUtil.getDefaultValue(bean.getApprovedAmountMonth()));
            helper.setText(R.id.noMoneyTotalTextView, StrUtil.getDefaultValue(bean.getUnApprovedAmountMonth()));

            helper.setText(R.id.hasMoneyTotalYearTextView, StrUtil.getDefaultValue(bean.getApprovedAmount()));
            helper.setText(R.id.noMoneyTotalYearTextView, StrUtil.getDefaultValue(bean.getUnApprovedAmount()));
        }

    }

    private void convertQuality(MyBaseViewHolder helper, Object object) {
        // The group name and the rest of the content are separate tap targets: the group name
        // calls selectQualityOnClick and the content layout calls qualityOnClick. Both listeners
        // are replaced on each bind.
        helper.getView(R.id.groupNameTextView).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (homePagePersonAdapterInterface != null) {
                    homePagePersonAdapterInterface.selectQualityOnClick();
                }
            }
        });
        helper.getView(R.id.contentConstraintLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (homePagePersonAdapterInterface != null) {
                    homePagePersonAdapterInterface.qualityOnClick();
                }
            }
        });

        // Either sub-bean of the QualityBean may be null. Its fields then show "/", so a missing
        // sub-response looks different from a missing single value.
        if (object instanceof QualityBean) {
            // 质量巡检
            QualityBean bean = (QualityBean) object;
            InspectionCountBean inspectionCountBean = bean.getInspectionCountBean();
            ProjectIdGroupBean projectIdGroupBean = bean.getProjectIdGroupBean();
            // 工作组
            helper.setText(R.id.groupNameTextView, projectIdGroupBean == null ? "/" : StrUtil.getDefaultValue(projectIdGroupBean.getWorkGroupName()));
            // 未拍照人数NoPhotographPerson
            helper.setText(R.id.wPersonTextView, inspectionCountBean == null ? "/" : StrUtil.getDefaultValue(inspectionCountBean.getNoPhotographCount()));

            // 已拍照人数HasPhotographPerson
            helper.setText(R.id.yPersonTextView, inspectionCountBean == null ? "/" : StrUtil.getDefaultValue(inspectionCountBean.getPhotographCount()));

            // 未巡检区域unkeyAreaCount
            helper.setText(R.id.wAreaTextView, inspectionCountBean == null ? "/" : StrUtil.getDefaultValue(inspectionCountBean.getUnKeyAreaCount()));

            // 已巡检区域 KeyArea
            helper.setText(R.id.yAreaTextView, inspectionCountBean == null ? "/" : StrUtil.getDefaultValue(inspectionCountBean.getKeyAreaCount()));

        }

    }


    /**
     * Set only through setHomePersonAdapterInterface. Every click handler checks it for null, so
     * clicks before it is set are ignored.
     */
    private HomePagePersonAdapterInterface homePagePersonAdapterInterface;
    /**
     * Created by convertImportantAttendance the first time a type-3 row is bound. notifyItem does
     * nothing while it is still null.
     */
    private HomePagePersonImportPersonAdapter homePagePersonImportPersonAdapter;

    /**
     * Reads the row's object once and hands it to the method for the holder's view type. Each of
     * those methods checks or casts the object itself.
     */
    @Override
    public void convert(MyBaseViewHolder helper, HomePagePersonBean item) {
        Object object = item.getObject();

        MLog.e("=======convert======" + helper.getItemViewType());
        switch (helper.getItemViewType()) {
            case 2:
                // 项目人员出勤统计
                convertAttendance(helper, object);
                break;
            case 3:
                //重点人员出勤统计
                convertImportantAttendance(helper, object);
                break;
            case 4:
                //今日考勤打卡
                convertAttendanceClock(helper, object);
                break;
            case 5:
                //质量巡检
                convertQuality(helper, object);
                break;
            case 6:
                //考勤加班统计
                convertOverTime(helper, object);
                break;
            // Types 0 and 1, and any other type, bind nothing.
            default:
                break;
        }

    }


    /**
     * This may be called before or after rows are bound, because the handlers read the field only
     * when a click happens.
     */
    public void setHomePersonAdapterInterface(HomePagePersonAdapterInterface homePersonAdapterInterface) {
        this.homePagePersonAdapterInterface = homePersonAdapterInterface;
    }

    /**
     * 更新单条数据
     *
     * @param homePagePersonBean
     */
    public void notifyItem(HomePagePersonBean homePagePersonBean) {
        // Returns early for a null bean, or when no type-3 row has yet created the nested adapter.
        if (homePagePersonBean == null || homePagePersonImportPersonAdapter == null) {
            return;
        }

        // Only a bean with this permission code is handled, and beans with any other code are
        // ignored. The update goes straight to the nested adapter and existing views, without
        // notifying the outer adapter.
        if (TextUtils.equals(homePagePersonBean.getPermissionCode(), "APPCGJ061400103")) {
            //重点人员出勤统计
            //更新重点人员列表
            Object object = homePagePersonBean.getObject();
            // Uses the same isNotEmpty test as convertImportantAttendance, so an empty list takes
            // the else branch and clears the nested data.
            if (ObjectUtils.isNotEmpty(object)) {
                List<GetEmpCountListByImportantJodBean> dataList = (List<GetEmpCountListByImportantJodBean>) object;
                homePagePersonImportPersonAdapter.setNewData(dataList);
            } else {
                homePagePersonImportPersonAdapter.setNewData(null);
            }
            // The row shows the list or the empty text for the new data, as convertImportantAttendance does.
            boolean hasData = CollectionUtils.isNotEmpty(homePagePersonImportPersonAdapter.getData());
            // Scans every outer row for the permission code. getViewByPosition returns null for a
            // row without a bound view, and such rows are skipped.
            for (int i = 0; i < getData().size(); i++) {
                if (TextUtils.equals(getData().get(i).getPermissionCode(), "APPCGJ061400103")) {
                    View listView = getViewByPosition(i, R.id.importPersonRecyclerView);
                    View emptyView = getViewByPosition(i, R.id.emptyTextView);
                    if (listView != null && emptyView != null) {
                        // hasData comes from the nested adapter's data after the replacement
                        // above. For example, a three-item list shows the RecyclerView and hides
                        // the empty text.
                        listView.setVisibility(hasData ? View.VISIBLE : View.GONE);
                        emptyView.setVisibility(hasData ? View.GONE : View.VISIBLE);
                    }
                }
            }

        }

    }
}
