/*
 * Drives the attendance clock page: an organization picker, a day picker, and two tabs with count
 * badges above a two-page pager of ClockChildFragment. initData binds views and builds the
 * organization dialog. The first onResume builds the pager and requests the organization list, and
 * every later resume, day change, organization change or EventBus code -1145/-1146 re-requests the
 * day counts. Presenter replies arrive in showResult(result, tag), which fills the dialog or
 * updates the badges. The shared orgId feeds the count request, the make-up clock screen and the
 * signature calendar, and day and organization changes are also broadcast as events -1175 and
 * -1174.
 */
package com.obravik.home_module.ui.attendance.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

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
import com.obravik.home_module.ui.attendance.fragment.clock.ClockChildFragment;
import com.obravik.home_module.ui.attendance.presenter.AttendancePresenter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.home_module.ui.attendance.view.clock.AddPeopleClockActivity;
import com.obravik.home_module.ui.attendance.view.clock.ClockCalendarActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.ClockRegisterDayCountBean;
import com.obravik.network_library.model.ProjectOrgListBean;

import org.greenrobot.eventbus.Subscribe;
import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 考勤首页-打卡
 */
public class ClockOutSideFragment extends BaseFragment<IAttendanceContract.Presenter>
        implements IAttendanceContract.View {

    TextView rightTextView;
    TextView tvCompany;
    CustomDaysView customDayView;
    TextView tvTab0;
    View viewTab0;
    TextView tvCount0;
    FrameLayout tvCount0s;
    FrameLayout tvCount1s;
    TextView tvTab1;
    View viewTab1;
    TextView tvCount1;
    ViewPager viewPager;
    LinearLayout linSubmit;

    /**
     * Holds the two child pages; index 0 and index 1 are passed to ClockChildFragment.getInstance.
     */
    private List<Fragment> fragments;
    /**
     * Makes the pager setup and organization load in onResume run once per fragment instance,
     * while the count refresh runs on every resume.
     */
    private boolean isLoadData;
    /**
     * -1 unless restored from saved state. On the first resume, 0 selects page 1 and any other
     * value selects page 0.
     */
    private int showChildPosition = -1;
    /**
     * Set when the user taps the organization label before the list has loaded, so the dialog
     * opens as soon as the list arrives.
     */
    private boolean autoShowdialogCompany;

    /**
     * Selected organization id. It is null until the list loads and "" for the "全部" entry, and in
     * both cases the count request sends no groupId.
     */
    private String orgId;
    /**
     * 机构组织
     */
    public MySelectDialog<ProjectOrgListBean> dialogCompany;

    public static ClockOutSideFragment getInstance() {
        return new ClockOutSideFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.home_fragment_clock_outside;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy so onRefresh can receive count-refresh
        // events; the two calls must stay paired.
        EventBusUtils.register(this);
        rightTextView = findViewById(R.id.rightTextView);
        tvCompany = findViewById(R.id.tv_company);
        customDayView = findViewById(R.id.custom_day);
        tvTab0 = findViewById(R.id.tv_tab0);
        viewTab0 = findViewById(R.id.view_tab0);
        tvCount0 = findViewById(R.id.tv_count0);
        tvCount0s = findViewById(R.id.tv_count0s);
        tvCount1s = findViewById(R.id.tv_count1s);
        tvTab1 = findViewById(R.id.tv_tab1);
        viewTab1 = findViewById(R.id.view_tab1);
        tvCount1 = findViewById(R.id.tv_count1);
        viewPager = findViewById(R.id.view_pager);
        linSubmit = findViewById(R.id.lin_submit);

        findViewById(R.id.tv_companys).setOnClickListener(v -> onCompany());
        findViewById(R.id.fl_tab0).setOnClickListener(this::onTabChange);
        findViewById(R.id.fl_tab1).setOnClickListener(this::onTabChange);
        findViewById(R.id.addTextView).setOnClickListener(v -> onAdd());
        findViewById(R.id.tv_signature).setOnClickListener(v -> onSignature());

        // Restores which page to open; it only affects the first onResume.
        if (savedInstanceState != null) {
            showChildPosition = savedInstanceState.getInt("showChildPosition", -1);
        }

        // The statistics link is shown only when the user holds this permission code.
        if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ0128002")) {
            rightTextView.setVisibility(View.VISIBLE);
        } else {
            rightTextView.setVisibility(View.GONE);
        }

        //给字体添加下划线
        Paint paint = rightTextView.getPaint();
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        paint.setAntiAlias(true);

        // Only member type "1" sees the submit bar.
        String memberType = Storage.getInstance().getProjectInfo().getMemberType();
        linSubmit.setVisibility(memberType.equals("1") ? View.VISIBLE : View.GONE);


        rightTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouter.getInstance()
                        .build("/home/clockStatisticsActivity1")
                        .navigation(requireActivity());
            }
        });

        // A day change refreshes the badges for the new date and posts the chosen day text under
        // code -1175 for other subscribers.
        customDayView.setActivity(getActivity());
        customDayView.setOnDayClickListener(new CustomDaysView.OnDayClickListener() {
            @Override
            public void onClick(String text) {
                getTabCount();
                EventBusUtils.post(-1175, text);
            }
        });

        // Builds the dialog up front so the organization list reply and the click handlers have an
        // instance to fill and show.
        initCompany();
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View v) {

    }

    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return new AttendancePresenter();
    }

    /**
     * Called only once, from the first onResume, because it creates a fresh adapter and adds a new
     * page listener each time.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(ClockChildFragment.getInstance(0));
        fragments.add(ClockChildFragment.getInstance(1));

        SaveStatePagerAdapter adapter = new SaveStatePagerAdapter(getChildFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps both child pages alive while switching, so neither
        // is destroyed and rebuilt.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swipes and tab clicks both end here, updating the underline and the green and
                // dark tab colors. After a tab click, tabChange runs again with the same position,
                // which is harmless.
                if (position == 0) {
                    tabChange(position);
                    tvTab0.setTextColor(getResources().getColor(R.color.base_color_75D126));
                    tvTab1.setTextColor(getResources().getColor(R.color.base_color_1C2C4A));
                } else if (position == 1) {
                    tabChange(position);
                    tvTab0.setTextColor(getResources().getColor(R.color.base_color_1C2C4A));
                    tvTab1.setTextColor(getResources().getColor(R.color.base_color_75D126));
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Moves only the underline. INVISIBLE keeps each underline's space, so the tab layout does not
     * shift.
     */
    private void tabChange(int position) {
        if (position == 0) {
            viewTab0.setVisibility(View.VISIBLE);
            viewTab1.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            viewTab0.setVisibility(View.INVISIBLE);
            viewTab1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showError(String error) {

    }


    /**
     * 组织机构
     */
    private void getProjectOrgList() {
        HttpParams params = new HttpParams(URLs.GET_PROJECT_ORG_LIST);
        // The reply is matched in showResult by the tag "projectOrgList".
        params.put("queryType", "0");
        mPresenter.getProjectOrgList(params, "projectOrgList");
    }

    private void initCompany() {
        dialogCompany = new MySelectDialog<>(getContext());
        dialogCompany.setSearchShow(false);
        dialogCompany.setMultipleChoice(false);
        // Picking an organization updates the label and orgId, reloads the badge counts for it,
        // and posts the chosen bean under -1174.
        dialogCompany.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                ProjectOrgListBean bean = (ProjectOrgListBean) data.get(position);
                tvCompany.setText(bean.getOrgName());
                orgId = bean.getId();
                getTabCount();
                EventBusUtils.post(-1174, bean);
            }
        });
    }

    @Override
    public void showResult(Object result, String tag) {
        if ("projectOrgList".equals(tag)) {
            List<ProjectOrgListBean> list = (List<ProjectOrgListBean>) result;
            // A null reply still yields a one-item list, so list.get(0) below is always valid.
            if (list == null) {
                list = new ArrayList<>();
            }
            // Prepends a "全部" entry with an empty id, so dialog position 0 always means no
            // organization filter. onSignature depends on this.
            ProjectOrgListBean fistBean = new ProjectOrgListBean();
            fistBean.setId("");
            fistBean.setOrgName("全部");
            list.add(0, fistBean);

            dialogCompany.setData(list);
            // Each load resets the selection, the label and orgId to "全部".
            dialogCompany.setSelectPosition(0);

            tvCompany.setText(list.get(0).getOrgName());
            orgId = list.get(0).getId();

            // Opens the dialog only if the user tapped the label while the list was still loading.
            if (autoShowdialogCompany) {
                if (!dialogCompany.isShowing()) {
                    dialogCompany.show();
                }
            }
        }
        if ("codeRegisterDayCount".equals(tag)) {
            ClockRegisterDayCountBean bean = (ClockRegisterDayCountBean) result;

            // Clears and hides both badges first, so a null or empty reply cannot leave counts
            // from a previous day or organization on screen.
            tvCount0.setText("");
            tvCount0s.setVisibility(View.GONE);

            tvCount1.setText("");
            tvCount1s.setVisibility(View.GONE);

            if (ObjectUtils.isEmpty(bean)) {
                return;
            }

            String countNoClock = StrUtil.getDefaultValue(bean.getEmpNotPointOrgTotal(), "0");
            // A count of "0" keeps its badge hidden. Counts longer than three characters collapse
            // to "...", so "999" is shown but "1000" becomes "...".
            if (!TextUtils.equals("0", countNoClock)) {
                tvCount0.setText(countNoClock.length() > 3 ? "..." : countNoClock);
                tvCount0s.setVisibility(View.VISIBLE);
            }

            String countClocked = StrUtil.getDefaultValue(bean.getEmpPointedOrgTotal(), "0");
            if (!TextUtils.equals("0", countClocked)) {
                tvCount1.setText(countClocked.length() > 3 ? "..." : countClocked);
                tvCount1s.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showError(String error, String tag) {

    }

    /**
     * tab切换
     */
    public void onTabChange(View v) {
        // Tabs map to pages by view id: fl_tab0 goes to page 0 and fl_tab1 to page 1.
        int vId = v.getId();
        if (vId == R.id.fl_tab0) {
            tabChange(0);
            viewPager.setCurrentItem(0);
        } else if (vId == R.id.fl_tab1) {
            tabChange(1);
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void isStart() {

    }

    /**
     * 机构
     */
    public void onCompany() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // With data already loaded, the dialog opens at once. Otherwise it fetches the list and
        // lets showResult open the dialog on arrival.
        if (dialogCompany != null && dialogCompany.getData() != null && dialogCompany.getData().size() != 0) {
            dialogCompany.show();
        } else {
            autoShowdialogCompany = true;
            getProjectOrgList();
        }
    }

    /**
     * 签名
     */
    public void onSignature() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // The signature calendar needs an organization chosen in the dialog.
        if (dialogCompany == null || dialogCompany.getPositionInfo() == null) {
            ToastUtils.show("请先选择组织机构");
            return;
        }

        // Position 0 is the prepended "全部" entry, which stands for no single organization, so a
        // specific one is required.
        if (dialogCompany.getSelectPosition() == 0) {
            ToastUtils.show("请先选择具体的组织机构");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("orgId", orgId);
        // The name is taken from the label, which showResult and the item click keep in step with
        // orgId.
        bundle.putString("orgName", tvCompany.getText().toString());
        readyGo(ClockCalendarActivity.class, bundle);
    }

    /**
     * 补卡
     */
    public void onAdd(){
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Opens the make-up clock screen in mode 1 for today's date as yyyy-MM-dd. orgId may be
        // null or "" when no specific organization is chosen.
        Bundle bundle = new Bundle();
        bundle.putInt("modelType", 1);
        bundle.putString("createTime", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        bundle.putString("orgId", orgId);
        readyGo(AddPeopleClockActivity.class, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe
    public void onRefresh(AnyEventType eventType) {
        // Either event code only refreshes the badge counts.
        if (-1145 == eventType.getEventCode()) {
            getTabCount();
        }
        if (-1146 == eventType.getEventCode()) {
            getTabCount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the pager is built before setCurrentItem so there is an adapter to
        // select a page in.
        if (!isLoadData) {
            isLoadData = true;
            initViewPager();
            getProjectOrgList();

            if (showChildPosition == 0) {
                viewPager.setCurrentItem(1);
            } else {
                viewPager.setCurrentItem(0);
            }
        }
        // Runs on every resume, so counts are current after returning from the make-up or
        // signature screens.
        getTabCount();

    }

    private void getTabCount() {
        HttpParams params = new HttpParams(URLs.CLOCK_REGISTER_DAY_COUNT);
        // Counts are always for the day shown in the day picker. groupId is added only for a
        // specific organization, so "全部" queries across all organizations.
        params.put("searchDate", customDayView.getTime());
        if (!StringUtils.isEmpty(orgId)) {
            params.put("groupId", orgId);
        }
        mPresenter.getRegisterDayCount(params);
    }
}
