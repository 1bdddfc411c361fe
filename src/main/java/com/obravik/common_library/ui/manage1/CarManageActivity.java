/*
 * Vehicle management screen that pages vehicles by status (all, online, work, offline, repair, no
 * terminal) in a ViewPager, with a tab row that shows a count for each status and a popup that
 * filters by vehicle age. isStart builds the popup and the pages and then issues the first count
 * request through the presenter; counts come back through showResult and are written into the tab
 * badges. Tab clicks and page swipes share onCarTabCheck for highlighting, and onPageSelected asks
 * each page's fragment for data only the first time that page is selected. Choosing an age in the
 * popup posts event -1114 and recounts, and an EventBus event with code -1112 also triggers a
 * recount.
 */
package com.obravik.common_library.ui.manage1;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.ui.manage.fragment.car.CarFragment;
import com.obravik.common_library.ui.manage.presenter.IManageContract;
import com.obravik.common_library.ui.manage.presenter.ManagePresenter;
import com.obravik.common_library.ui.manage.view.AddCarActivity1;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.popwindow.PopUtil;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.CarTabCountBean;
import com.obravik.network_library.model.SubsystemBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CarManageActivity extends BaseMvpActivity<IManageContract.Presenter> implements IManageContract.View, ViewPager.OnPageChangeListener {
    /**
     * Each status tab is made of four bound views: a label, a count TextView, the FrameLayout
     * wrapping that count, and an underline; onCarTabCheck and showResult address them through
     * these fields.
     */
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.vp_car)
    ViewPager vpCar;
    @BindView(R.id.lin_add)
    LinearLayout linAdd;
    @BindView(R.id.tv_type_car_all)
    TextView tvTypeCarAll;
    @BindView(R.id.tv_type_car_all_num)
    TextView tvTypeCarAllNum;
    @BindView(R.id.tv_type_car_all_nums)
    FrameLayout tvTypeCarAllNums;
    @BindView(R.id.view_type_car_all)
    View viewTypeCarAll;
    @BindView(R.id.tv_type_car_online)
    TextView tvTypeCarOnline;
    @BindView(R.id.tv_type_car_online_num)
    TextView tvTypeCarOnlineNum;
    @BindView(R.id.tv_type_car_online_nums)
    FrameLayout tvTypeCarOnlineNums;
    @BindView(R.id.view_type_car_online)
    View viewTypeCarOnline;
    @BindView(R.id.tv_type_car_work)
    TextView tvTypeCarWork;
    @BindView(R.id.tv_type_car_work_num)
    TextView tvTypeCarWorkNum;
    @BindView(R.id.tv_type_car_work_nums)
    FrameLayout tvTypeCarWorkNums;
    @BindView(R.id.view_type_car_work)
    View viewTypeCarWork;
    @BindView(R.id.tv_type_car_offline)
    TextView tvTypeCarOffline;
    @BindView(R.id.tv_type_car_offline_num)
    TextView tvTypeCarOfflineNum;
    @BindView(R.id.tv_type_car_offline_nums)
    FrameLayout tvTypeCarOfflineNums;
    @BindView(R.id.view_type_car_offline)
    View viewTypeCarOffline;
    @BindView(R.id.tv_type_car_repair)
    TextView tvTypeCarRepair;
    @BindView(R.id.tv_type_car_repair_num)
    TextView tvTypeCarRepairNum;
    @BindView(R.id.tv_type_car_repair_nums)
    FrameLayout tvTypeCarRepairNums;
    @BindView(R.id.view_type_car_repair)
    View viewTypeCarRepair;
    @BindView(R.id.tv_type_car_terminal)
    TextView tvTypeCarTerminal;
    @BindView(R.id.tv_type_car_terminal_num)
    TextView tvTypeCarTerminalNum;
    @BindView(R.id.tv_type_car_terminal_nums)
    FrameLayout tvTypeCarTerminalNums;
    @BindView(R.id.view_type_car_terminal)
    View viewTypeCarTerminal;
    @BindView(R.id.lin_tab)
    LinearLayout linTab;
    @BindView(R.id.lin_right)
    LinearLayout linRight;

    /**
     * Popup over listType; its selected position decides which age range getVehStatusCount sends
     * and what getSubsystemBean returns.
     */
    private PopUtil<SubsystemBean> popType;
    /**
     * initType fills this with five fixed entries coded "0" to "4", and the "getVehSubsystemList"
     * result in showResult replaces them with an empty-coded "全部" entry followed by the server
     * list.
     */
    private List<SubsystemBean> listType;//车龄类型
    /**
     * Page fragments in tab order, so index n matches tab n and CarFragment.newInstance(n); in
     * own-vehicle mode it holds only index 0.
     */
    private List<Fragment> listCar;//页面
    /**
     * Set the first time a page's data is requested, so onPageSelected calls requestData at most
     * once per page.
     */
    private boolean isShow0, isShow1, isShow2,
            isShow3, isShow4, isShow5;//是否第一次单独显示某页面

    //传递过来的
    public String showAdd;

    /**
     * Starts the screen with no extras, so tag and showAdd are null: all six pages are built and
     * the add row stays visible.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CarManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.contacts_activity_car_list_manage;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * 类型初始化
     */
    private void initType() {
        if (listType == null) {
            listType = new ArrayList<>();
        }
        popType = new PopUtil<>(this, listType);
        // A third of the screen width plus 40, e.g. 1080 px wide gives 360 + 40 = 400.
        popType.setWidth(ScreenUtils.getScreenWidth() / 3 + 40);
        popType.setOnItemClickListener(new PopUtil.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                //显示选择
                tvRight.setText(listType.get(position).getSubsystemName());
                // The chosen entry is broadcast under code -1114 before the counts are re-queried
                // with the new selection.
                EventBusUtils.post(-1114, listType.get(position));
                getVehStatusCount();
            }
        });
        // These codes are the ones getVehStatusCount maps to age bounds; "0" means no bounds.
        listType.add(new SubsystemBean("0", "全部"));
        listType.add(new SubsystemBean("1", "3年以下"));
        listType.add(new SubsystemBean("2", "3-5年"));
        listType.add(new SubsystemBean("3", "5-8年"));
        listType.add(new SubsystemBean("4", "8年以上"));
        popType.setList(listType);
        //默认选择第一条
        popType.setSelectedPosition(0);
    }

    /**
     * 页面标题的切换，公用方法
     *
     * @param tvTab       选中的标签文字
     * @param tvTabNum    选中标签的数量文字
     * @param viewTabLine 选中标签的下划线
     */
    private void onCarTabCheck(TextView tvTab, TextView tvTabNum, View viewTabLine) {
        // Every underline is set to INVISIBLE rather than GONE, so the tabs keep their layout
        // size, and every label is reset to the dark colour before only the chosen tab is turned
        // green; counts are white in both states.
        viewTypeCarAll.setVisibility(View.INVISIBLE);
        viewTypeCarOnline.setVisibility(View.INVISIBLE);
        viewTypeCarWork.setVisibility(View.INVISIBLE);
        viewTypeCarOffline.setVisibility(View.INVISIBLE);
        viewTypeCarRepair.setVisibility(View.INVISIBLE);
        viewTypeCarTerminal.setVisibility(View.INVISIBLE);
        tvTypeCarAll.setTextColor(getResources().getColor(R.color.base_color_1C2C4A));
        tvTypeCarOnline.setTextColor(getResources().getColor(R.color.base_color_1C2C4A));
        tvTypeCarWork.setTextColor(getResources().getColor(R.color.base_color_1C2C4A));
        tvTypeCarOffline.setTextColor(getResources().getColor(R.color.base_color_1C2C4A));
        tvTypeCarRepair.setTextColor(getResources().getColor(R.color.base_color_1C2C4A));
        tvTypeCarTerminal.setTextColor(getResources().getColor(R.color.base_color_1C2C4A));
        tvTypeCarAllNum.setTextColor(getResources().getColor(R.color.white));
        tvTypeCarOnlineNum.setTextColor(getResources().getColor(R.color.white));
        tvTypeCarWorkNum.setTextColor(getResources().getColor(R.color.white));
        tvTypeCarOfflineNum.setTextColor(getResources().getColor(R.color.white));
        tvTypeCarRepairNum.setTextColor(getResources().getColor(R.color.white));
        tvTypeCarTerminalNum.setTextColor(getResources().getColor(R.color.white));
        tvTab.setTextColor(getResources().getColor(R.color.base_color_75D126));
        tvTabNum.setTextColor(getResources().getColor(R.color.white));
        viewTabLine.setVisibility(View.VISIBLE);
    }

    /**
     * 获取车辆状态、车辆数量
     */
    public void getVehStatusCount() {
        //车辆状态统计
        HttpParams params = new HttpParams(ApiUrls.VEH_STATUS_COUNT);
        // With no age entries only isShowNoTerminal is sent; an entry whose code matches none of
        // "0" to "4", such as the empty code added by showResult, sends systemCode but no age
        // keys.
        if (listType != null && listType.size() != 0) {
            params.put("systemCode", "");//子系统code
            if (StringUtils.equals("0", listType.get(popType.getSelectedPosition()).getSubsystemCode())) {
                params.put("vehAgeStart", "");//车龄开始
                params.put("vehAgeEnd", "");//车龄结束
            } else if (StringUtils.equals("1", listType.get(popType.getSelectedPosition()).getSubsystemCode())) {
                params.put("vehAgeStart", "");//车龄开始
                params.put("vehAgeEnd", "3");//车龄结束
            } else if (StringUtils.equals("2", listType.get(popType.getSelectedPosition()).getSubsystemCode())) {
                params.put("vehAgeStart", "3");//车龄开始
                params.put("vehAgeEnd", "5");//车龄结束
            } else if (StringUtils.equals("3", listType.get(popType.getSelectedPosition()).getSubsystemCode())) {
                params.put("vehAgeStart", "5");//车龄开始
                params.put("vehAgeEnd", "8");//车龄结束
            } else if (StringUtils.equals("4", listType.get(popType.getSelectedPosition()).getSubsystemCode())) {
                params.put("vehAgeStart", "8");//车龄开始
                params.put("vehAgeEnd", "");//车龄结束
            }
        }
        // Sent on every request so the reply includes the no-terminal count shown on the sixth
        // tab.
        params.put("isShowNoTerminal", true);//是否展示没有终端的车辆
        // The reply's counts are written to the tab badges in showResult's
        // ManagePresenter.codeVehStatusCount branch.
        mPresenter.getVehStatusCount(params);
    }

    //车龄选择
    public SubsystemBean getSubsystemBean() {
        // Returns an empty SubsystemBean instead of null when the popup is not built, nothing is
        // selected, or there are no entries, so callers can always dereference the result.
        if (popType == null || popType.getSelectedPosition() == -1 || listType == null || listType.size() == 0) {
            return new SubsystemBean();
        }
        return listType.get(popType.getSelectedPosition());
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        // Needed for onTabCount to receive events; onDestroy undoes it.
        EventBusUtils.register(this);
        //状态标签
        tvTypeCarAll.setText("全部");
        tvTypeCarOnline.setText("在线");
        tvTypeCarWork.setText("作业");
        tvTypeCarOffline.setText("离线");
        tvTypeCarRepair.setText("维修");
        tvTypeCarTerminal.setText("无终端");
        // Example: showAdd "0" gives GONE; null, "" or "1" gives VISIBLE.
        linAdd.setVisibility(TextUtils.isEmpty(showAdd) || !TextUtils.equals(showAdd, "0") ? View.VISIBLE : View.GONE);
    }

    //页面是否已显示过
    public boolean isShow0() {
        return isShow0;
    }

    public boolean isShow1() {
        return isShow1;
    }

    public boolean isShow2() {
        return isShow2;
    }

    public boolean isShow3() {
        return isShow3;
    }

    public boolean isShow4() {
        return isShow4;
    }

    @Override
    public void isStart() {
        // The listener is added before the adapter is set, so page changes made after this point
        // reach onPageSelected.
        vpCar.addOnPageChangeListener(this);
        initType();
        listCar = new ArrayList<>();
        String tag = getIntent().getStringExtra("tag");
        boolean isFromContacts = false;
        // Tag "my_car_list" selects own-vehicle mode: the age picker, tab row and add row are
        // hidden and only fragment 0 is created; any other tag or no tag builds all six.
        if(getIntent()!= null && !StringUtils.isEmpty(getIntent().getStringExtra("tag")) && "my_car_list".equals(tag)){
            isFromContacts = true;
        }
        if(isFromContacts){
            linRight.setVisibility(View.GONE);
            linTab.setVisibility(View.GONE);
            linAdd.setVisibility(View.GONE);
            //自己的车辆，只有一个页面
            listCar.add(CarFragment.newInstance(0));
        }else {
            listCar.add(CarFragment.newInstance(0));
            listCar.add(CarFragment.newInstance(1));
            listCar.add(CarFragment.newInstance(2));
            listCar.add(CarFragment.newInstance(3));
            listCar.add(CarFragment.newInstance(4));
            listCar.add(CarFragment.newInstance(5));
        }
        SaveStatePagerAdapter adapter = new SaveStatePagerAdapter(getSupportFragmentManager(), vpCar, listCar);
        vpCar.setAdapter(adapter);
        // With six pages the limit is 6 and with one page it is 1, so every fragment is kept alive
        // while swiping.
        vpCar.setOffscreenPageLimit(listCar.size());//预加载所有页面
        // Page 0 is shown first, so it is marked here and onPageSelected will not call requestData
        // for it.
        isShow0 = true;
        // First count request, using the popup's default position 0.
        getVehStatusCount();
    }

    /**
     * 全部
     */
    @OnClick({R.id.lin_type_car_all})
    public void lin_type_car_all_OnClick() {
        // Rapid repeat taps are dropped; setCurrentItem fires onPageSelected when the page
        // changes, which repeats the highlight and does the first-time data load.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            onCarTabCheck(tvTypeCarAll, tvTypeCarAllNum, viewTypeCarAll);
            vpCar.setCurrentItem(0);
        }
    }

    /**
     * 在线
     */
    @OnClick({R.id.lin_type_car_online})
    public void lin_type_car_online_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            onCarTabCheck(tvTypeCarOnline, tvTypeCarOnlineNum, viewTypeCarOnline);
            vpCar.setCurrentItem(1);
        }
    }

    /**
     * 作业
     */
    @OnClick({R.id.lin_type_car_work})
    public void lin_type_car_work_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            onCarTabCheck(tvTypeCarWork, tvTypeCarWorkNum, viewTypeCarWork);
            vpCar.setCurrentItem(2);
        }
    }

    /**
     * 离线
     */
    @OnClick({R.id.lin_type_car_offline})
    public void lin_type_car_offline_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            onCarTabCheck(tvTypeCarOffline, tvTypeCarOfflineNum, viewTypeCarOffline);
            vpCar.setCurrentItem(3);
        }
    }

    /**
     * 维修
     */
    @OnClick(R.id.lin_type_car_repair)
    public void lin_type_car_repair_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            onCarTabCheck(tvTypeCarRepair, tvTypeCarRepairNum, viewTypeCarRepair);
            vpCar.setCurrentItem(4);
        }
    }

    /**
     * 无终端
     */
    @OnClick(R.id.lin_type_car_terminal)
    public void lin_type_car_terminal_OnClick() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            onCarTabCheck(tvTypeCarTerminal, tvTypeCarTerminalNum, viewTypeCarTerminal);
            vpCar.setCurrentItem(5);
        }
    }

    @Override
    protected IManageContract.Presenter initPresenter() {
        // Supplies mPresenter, which getVehStatusCount calls.
        return new ManagePresenter();
    }

    @Override
    public void showResult(Object bean) {
    }

    @Override
    public void showResult(Object bean, String method) {
        // Results are dispatched on the method name; other names fall through and are ignored.
        if ("getVehSubsystemList".equals(method)) {
            List<SubsystemBean> list = (List<SubsystemBean>) bean;
            // The list is cleared and refilled in place because popType holds this same reference,
            // and the selection is reset to the new first entry.
            listType.clear();
            listType.add(new SubsystemBean("", "全部"));
            listType.addAll(list);
            popType.setList(listType);
            //默认选择第一条
            popType.setSelectedPosition(0);
        } else if (ManagePresenter.codeVehStatusCount.equals(method)) {
            CarTabCountBean str = (CarTabCountBean) bean;
            // A null reply leaves the current counts on screen.
            if (str == null) {
                return;
            }
            tvTypeCarAllNum.setText(StringUtils.isEmpty(str.getTotalCount()) ? "0" : str.getTotalCount());//-全部车辆数量
            tvTypeCarOnlineNum.setText(StringUtils.isEmpty(str.getOnlineCount()) ? "0" : str.getOnlineCount());//-在线车辆数量
            tvTypeCarWorkNum.setText(StringUtils.isEmpty(str.getWorkCount()) ? "0" : str.getWorkCount());//-作业车辆数量
            tvTypeCarOfflineNum.setText(StringUtils.isEmpty(str.getOfflineCount()) ? "0" : str.getOfflineCount());//-离线车辆数量
            tvTypeCarRepairNum.setText(StringUtils.isEmpty(str.getRepairCount()) ? "0" : str.getRepairCount());//-维修车辆数量
            tvTypeCarTerminalNum.setText(StringUtils.isEmpty(str.getNoTerminalCount()) ? "0" : str.getNoTerminalCount());//-无终端车辆数量

            tvTypeCarAllNums.setVisibility(StringUtils.isEmpty(str.getTotalCount()) ? View.GONE : View.VISIBLE);
            tvTypeCarOnlineNums.setVisibility(StringUtils.isEmpty(str.getOnlineCount()) ? View.GONE : View.VISIBLE);
            tvTypeCarWorkNums.setVisibility(StringUtils.isEmpty(str.getWorkCount()) ? View.GONE : View.VISIBLE);
            tvTypeCarOfflineNums.setVisibility(StringUtils.isEmpty(str.getOfflineCount()) ? View.GONE : View.VISIBLE);
            tvTypeCarRepairNums.setVisibility(StringUtils.isEmpty(str.getRepairCount()) ? View.GONE : View.VISIBLE);
            tvTypeCarTerminalNums.setVisibility(StringUtils.isEmpty(str.getNoTerminalCount()) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showError(String errMsg) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            onCarTabCheck(tvTypeCarAll, tvTypeCarAllNum, viewTypeCarAll);
            if (!isShow0) {
                isShow0 = true;
                ((CarFragment) listCar.get(0)).requestData();
            }
        } else if (position == 1) {
            onCarTabCheck(tvTypeCarOnline, tvTypeCarOnlineNum, viewTypeCarOnline);
            if (!isShow1) {
                isShow1 = true;
                ((CarFragment) listCar.get(1)).requestData();
            }
        } else if (position == 2) {
            onCarTabCheck(tvTypeCarWork, tvTypeCarWorkNum, viewTypeCarWork);
            if (!isShow2) {
                isShow2 = true;
                ((CarFragment) listCar.get(2)).requestData();
            }
        } else if (position == 3) {
            onCarTabCheck(tvTypeCarOffline, tvTypeCarOfflineNum, viewTypeCarOffline);
            if (!isShow3) {
                isShow3 = true;
                ((CarFragment) listCar.get(3)).requestData();
            }
        } else if (position == 4) {
            onCarTabCheck(tvTypeCarRepair, tvTypeCarRepairNum, viewTypeCarRepair);
            if (!isShow4) {
                isShow4 = true;
                ((CarFragment) listCar.get(4)).requestData();
            }
        } else if (position == 5) {
            onCarTabCheck(tvTypeCarTerminal, tvTypeCarTerminalNum, viewTypeCarTerminal);
            if (!isShow5) {
                isShow5 = true;
                ((CarFragment) listCar.get(5)).requestData();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @OnClick({R.id.lin_right})
    void onTypeSelect() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // An empty age list shows no popup; otherwise it is anchored to linRight.
            if (listType.size() <= 0) {
                return;
            }
            popType.show(linRight);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData so no further events reach this
        // activity.
        EventBusUtils.unregister(this);
    }

    @OnClick({R.id.iv_add_car})
    void onAddCar() {
        // Opens AddCarActivity1.
        readyGo(AddCarActivity1.class);
    }

    public int getPagerPosition() {
        // Current page index, which matches the CarFragment.newInstance argument of that page: 0
        // to 5, or always 0 in own-vehicle mode.
        return vpCar.getCurrentItem();
    }

    /**
     * 更新车辆数量
     */
    @Subscribe
    public void onTabCount(AnyEventType event) {
        // Only code -1112 is handled; it recounts using the current age selection, and other codes
        // are ignored.
        if (-1112 == event.getEventCode()) {
            getVehStatusCount();
        }
    }
}
