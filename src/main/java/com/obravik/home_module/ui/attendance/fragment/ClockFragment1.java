/*
 * Shows one day's clock-in screen: a day picker, an organisation selector, and two
 * ClockChildFragment pages (indices 0 and 1) with count badges on their tabs. Choosing a day or an
 * organisation requests the day counts again through the presenter. It also posts the new value on
 * the EventBus. The presenter answers through showResult, which branches on the service code.
 * orgId is the state shared by the selector, the count request and the activities opened from the
 * buttons. The organisation-list branch of showResult uses dialogCompany, which only exists after
 * initData has called initCompany.
 */
package com.obravik.home_module.ui.attendance.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.R2;
import com.obravik.home_module.ui.attendance.fragment.clock.ClockChildFragment;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.home_module.ui.attendance.view.clock.AddPeopleClockActivity;
import com.obravik.home_module.ui.attendance.view.clock.ClockCalendarActivity;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.ClockRegisterDayCountBean;
import com.obravik.network_library.model.ProjectOrgListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ClockFragment1 extends BaseFragment<IAttendanceContract.Presenter> implements IAttendanceContract.View {
    @BindView(R2.id.custom_day)
    CustomDaysView customDayView;
    @BindView(R2.id.tv_company)
    TextView tvCompany;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;

    @BindView(R2.id.tv_clock_statistics)
    TextView tv_clock_statistics;

    @BindView(R2.id.lin_submit)
    LinearLayout linSubmit;
    @BindView(R2.id.tv_count0s)
    FrameLayout tvCount0s;
    @BindView(R2.id.tv_count1s)
    FrameLayout tvCount1s;
    @BindView(R2.id.tv_tab0)
    TextView tvTab0;
    @BindView(R2.id.tv_tab1)
    TextView tvTab1;

    @BindView(R2.id.view_tab0)
    View viewTab0;
    @BindView(R2.id.view_tab1)
    View viewTab1;
    @BindView(R2.id.tv_count0)
    TextView tvCount0;
    @BindView(R2.id.tv_count1)
    TextView tvCount1;
    /**
     * When true, the organisation dialog opens as soon as the list arrives. onCompany sets it when
     * the list had not loaded yet.
     */
    private boolean autoShowdialogCompany;//自动弹出
    /**
     * Holds the organisation list with an extra "全部" entry at position 0. It is also the source
     * for getOrgInfo.
     */
    public MySelectDialog<ProjectOrgListBean> dialogCompany;
    /**
     * Null until the list loads. It is an empty string while the "全部" entry is selected.
     */
    private String orgId;
    /**
     * Read from the "tag" argument. In isStart, 0 opens page 1 and any other value, including the
     * default -1, opens page 0.
     */
    private int tag = -1;
    private List<Fragment> fragments;

    //未打卡、已打卡
    private boolean isShow0, isShow1;


    public static ClockFragment1 getInstance() {
        return new ClockFragment1();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_attendance_clock1;
    }

    //当前选中的组织机构
    public ProjectOrgListBean getOrgInfo() {
        // Returns null if initCompany has not run yet.
        if (dialogCompany == null) return null;
        return dialogCompany.getPositionInfo();
    }

    /**
     * Picking an item updates the shown name and orgId and refreshes the counts. It then posts the
     * picked bean under event code -1174.
     */
    private void initCompany() {
        dialogCompany = new MySelectDialog<>(getContext());
        dialogCompany.setSearchShow(false);//不显示搜索框
        dialogCompany.setMultipleChoice(false);
        dialogCompany.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                // position indexes the list as passed to the dialog, so position 0 is the "全部"
                // entry inserted in showResult.
                ProjectOrgListBean item = (ProjectOrgListBean) data.get(position);
                tvCompany.setText(item.getOrgName());
                orgId = item.getId();
                getTabCount();
                EventBusUtils.post(-1174, item);
            }
        });
    }

    ///获取分组数据
    public void getProjectOrgList() {
        HttpParams params = new HttpParams(ApiUrls.PROJECT_ORG_LIST);
        params.put("queryType", "0");
        // "projectOrgList" is the service code that showResult matches to handle this response.
        mPresenter.getProjectOrgList(params, "projectOrgList");
    }

    ///获取打卡统计数据
    public void getTabCount() {
        // The date comes from the day view. groupId is added only when orgId is non-empty, so both
        // null (not loaded) and "" ("全部") send an unfiltered request.
        HttpParams params = new HttpParams(ApiUrls.REGISTER_DAY_COUNT);
        params.put("searchDate", customDayView.getTime());
        if (!StringUtils.isEmpty(orgId)) {
            params.put("groupId", orgId);
        }
        mPresenter.getRegisterDayCount(params);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
    }

    @Override
    public void initData(Bundle bundle) {
        // Needed for onRefresh to receive events. onDestroy unregisters it.
        EventBusUtils.register(this);
        if (bundle != null) {
            tag = bundle.getInt("tag", -1);
        }

        // The statistics entry is visible only when the permission code check passes.
        if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ0128002")) {
            tv_clock_statistics.setVisibility(View.VISIBLE);
        } else {
            tv_clock_statistics.setVisibility(View.GONE);
        }

        //linSubmit 仅 memberType 为 1 时可见
        String memberType = Storage.getInstance().getProjectInfo().getMemberType();
        // Only memberType "1" shows linSubmit. Any other value hides it.
        linSubmit.setVisibility(memberType.equals("1") ? View.VISIBLE : View.GONE);

        tv_clock_statistics.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouter.getInstance().build("/home/clockStatisticsActivity1").navigation();
            }
        });

        //天数选择
        customDayView.setActivity(getActivity());
        // A new day refreshes the counts and posts the chosen time under -1175 so other
        // subscribers can follow the date.
        customDayView.setOnDayClickListener(new CustomDaysView.OnDayClickListener() {
            @Override
            public void onClick(String time) {
                getTabCount();
                EventBusUtils.post(-1175, time);
            }
        });
        // Creating the dialog here lets showResult fill it when the organisation list arrives.
        initCompany();
    }

    @Override
    public void isStart() {
        // The pager gets its adapter before setCurrentItem is called below. Both data requests are
        // sent before the page is chosen.
        initViewPager();
        getProjectOrgList();
        getTabCount();
        if (tag == 0) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void onWidgetClick(View view) {
    }

    public void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(ClockChildFragment.getInstance(0));
        fragments.add(ClockChildFragment.getInstance(1));
        SaveStatePagerAdapter adapter = new SaveStatePagerAdapter(getChildFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(adapter);
        // The limit equals the page count (2), so both child pages stay alive while the user
        // switches between them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and for setCurrentItem alike. It moves the underline and swaps
                // the highlight colour between the two tab titles.
                if (position == 0) {
                    tabChange(position);

                    if (!isShow0) {
                        ClockChildFragment mFragment = (ClockChildFragment) fragments.get(position);
                    }
                    isShow0 = true;
                    tvTab0.setTextColor(getResources().getColor(R.color.base_color_75D126));
                    tvTab1.setTextColor(getResources().getColor(R.color.base_color_1C2C4A));

                } else if (position == 1) {
                    tabChange(position);

                    if (!isShow1) {
                        ClockChildFragment mFragment = (ClockChildFragment) fragments.get(position);
                    }
                    isShow1 = true;
                    tvTab0.setTextColor(getResources().getColor(R.color.base_color_1C2C4A));
                    tvTab1.setTextColor(getResources().getColor(R.color.base_color_75D126));

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * Both tab frames route here and are told apart by view id. The underline is set at once, and
     * onPageSelected also updates the colours when the page actually changes.
     */
    @OnClick({R2.id.fl_tab0, R2.id.fl_tab1})
    void onTabChange(View view) {
        int id = view.getId();
        if (id == R.id.fl_tab0) {
            tabChange(0);
            viewPager.setCurrentItem(0);
        } else if (id == R.id.fl_tab1) {
            tabChange(1);
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * The parameter shadows the tag field. Only 0 and 1 change anything.
     */
    private void tabChange(int tag) {
        if (tag == 0) {
            viewTab0.setVisibility(View.VISIBLE);
            viewTab1.setVisibility(View.INVISIBLE);
        } else if (tag == 1) {
            viewTab0.setVisibility(View.INVISIBLE);
            viewTab1.setVisibility(View.VISIBLE);
        }
    }


    //添加个人打卡
    @OnClick(R2.id.addTextView)
    void onAdd() {
        // A repeated tap returns early, so the activity is not opened twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        // Today is passed as yyyy-MM-dd along with orgId, which may be null or "" at this point.
        bundle.putInt("modelType", 1);
        String now = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        bundle.putString("createTime", now);
        bundle.putString("orgId", orgId);
        readyGo(AddPeopleClockActivity.class, bundle);
    }

    @OnClick(R2.id.tv_companys)
    void onCompany() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // If the list is not loaded yet, it is requested and the flag is set so showResult opens
        // the dialog when the data arrives.
        if (dialogCompany == null || dialogCompany.getData() == null || dialogCompany.getData().size() == 0) {
            autoShowdialogCompany = true;
            getProjectOrgList();
            return;
        }
        dialogCompany.show();
    }


    @OnClick(R2.id.tv_signature)
    void onSignature() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Two checks. Something must be selected, and position 0 ("全部") is rejected because it has
        // no specific organisation id.
        if (dialogCompany == null || dialogCompany.getPositionInfo() == null) {
            ToastUtils.show("请先选择组织机构");
            return;
        }
        if (dialogCompany.getSelectPosition() == 0) {
            ToastUtils.show("请先选择具体的组织机构");
            return;
        }

        //电子签名
        Bundle bundle = new Bundle();
        bundle.putString("orgId", orgId);
        bundle.putString("orgName", tvCompany.getText().toString());
        readyGo(ClockCalendarActivity.class, bundle);
    }

    @Override
    protected IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter(getContext());
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showError(String msg, String serviceCode) {
    }

    @Override
    public void showResult(Object result) {
    }

    /**
     * Dispatches on the service code that the presenter passes back with the data.
     */
    @Override
    public void showResult(Object result, String serviceCode) {
        if ("projectOrgList".equals(serviceCode)) {
            List<ProjectOrgListBean> datas = (List<ProjectOrgListBean>) result;
            // A null list becomes an empty one so "全部" can still be inserted. With three
            // organisations, the dialog then holds four items, and position 0 is selected.
            if (datas == null) {
                datas = new ArrayList<>();
            }
            ProjectOrgListBean item = new ProjectOrgListBean();
            item.setId("");
            item.setOrgName("全部");
            datas.add(0, item);
            dialogCompany.setData(datas);
            dialogCompany.setSelectPosition(0);

            // Each load resets the selection to "全部" and orgId to "", whatever was chosen before.
            tvCompany.setText(datas.get(0).getOrgName());
            orgId = datas.get(0).getId();
            if (autoShowdialogCompany) {
                if (!dialogCompany.isShowing()) {
                    dialogCompany.show();
                }
            }
        } else if ("codeRegisterDayCount".equals(serviceCode)) {//每日打卡未打卡，已打卡统计
            ClockRegisterDayCountBean bean = (ClockRegisterDayCountBean) result;
            // Both badges are cleared and hidden first, so an empty bean leaves them hidden.
            tvCount0.setText("");
            tvCount0s.setVisibility(View.GONE);
            tvCount1.setText("");
            tvCount1s.setVisibility(View.GONE);
            if (ObjectUtils.isEmpty(bean)) {//view隐藏
                return;
            }
            // A null total falls back to "0", which keeps the badge hidden. For example, "5" is
            // shown as 5, while "1234" (four characters) is shown as "...".
            String empNotPointOrgTotal = StrUtil.getDefaultValue(bean.getEmpNotPointOrgTotal(), "0");
            if (!TextUtils.equals("0", empNotPointOrgTotal)) {//view有值
                tvCount0.setText(empNotPointOrgTotal.length() > 3 ? "..." : empNotPointOrgTotal);
                tvCount0s.setVisibility(View.VISIBLE);
            }
            String empPointedOrgTotal = StrUtil.getDefaultValue(bean.getEmpPointedOrgTotal(), "0");
            if (!TextUtils.equals("0", empPointedOrgTotal)) {//view有值
                tvCount1.setText(empPointedOrgTotal.length() > 3 ? "..." : empPointedOrgTotal);
                tvCount1s.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onRefresh(AnyEventType anyEventType) {
        // Event codes -1145 and -1146 both trigger a count refresh.
        if (-1145 == anyEventType.getEventCode()) {
            getTabCount();
        }

        if (-1146 == anyEventType.getEventCode()) {
            getTabCount();
        }
    }
}
