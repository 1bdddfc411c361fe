/*
 * Shows monthly vehicle alarm statistics as a list, plus summary text that compares the selected
 * month with the previous one, and can share the month's report. isStart builds the car-type
 * dialog and list adapter, turns the alarm filter on and wires the month picker. getAbnormalList
 * then reads the month, alarm flag, keyword and vehicle class, and sends a list request and a
 * count request. The presenter answers through showResult(result, type), which dispatches on the
 * type string. Every handler uses dialogCarType and adapter, so isStart must run first; the host
 * must be an OperateStateActivity inside a NoticeDataFragment, since both are cast directly.
 */
package com.obravik.home_module.ui.operate1.fragment.abnormal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.share.ShareDialog;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CustomMonthsView;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.operate1.adapters.AbnormalMonthAdapter;
import com.obravik.home_module.ui.operate1.fragment.NoticeDataFragment;
import com.obravik.home_module.ui.operate1.presenter.IOperateStateContract;
import com.obravik.home_module.ui.operate1.presenter.OperateStatePresenter;
import com.obravik.home_module.ui.operate1.view.OperateStateActivity;
import com.obravik.home_module.ui.operate1.view.WorkDataActivity;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CarTypeBean;
import com.obravik.network_library.model.NoticeAlarmCountBean;
import com.obravik.network_library.model.NoticeDataBean;
import com.obravik.network_library.model.ShareBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.login.LoginBean;

import org.greenrobot.eventbus.Subscribe;
import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class AbnormalMonthFragment
    extends BaseFragment<IOperateStateContract.Presenter>
    implements IOperateStateContract.View {

  CustomMonthsView customMonthView;
  ImageView ivCheckAlarmMonth;
  EditText etInput;
  TextView tvCarType;
  RecyclerView rvList;
  TextView tvDesc1;
  TextView tvDesc2;
  TextView tvDesc3;

  /**
   * Sent as hasAlarm in list and share requests; isStart sets it to true and onCheckAlarm flips
   * it.
   */
  private boolean isCheckAlarmMonth;
  private AbnormalMonthAdapter adapter;
  /**
   * Holds the most recent list result passed to the adapter.
   */
  private List<NoticeDataBean> listData;

  /**
   * Holds the vehicle-class choices; its selected entry supplies vehClassCode for list and share
   * requests.
   */
  private MySelectDialog<CarTypeBean.VehClassListBean> dialogCarType;


  /**
   * Attaches an empty Bundle, so the fragment carries no arguments.
   */
  public static AbnormalMonthFragment newInstance() {
    Bundle args = new Bundle();
    AbnormalMonthFragment fragment = new AbnormalMonthFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int bindLayout() {
    return R.layout.fragment_abnormal_month;
  }

  @Override
  public void initView(Bundle savedInstanceState, View view) {
    customMonthView = (CustomMonthsView) findViewById(R.id.custom_month);
    ivCheckAlarmMonth = (ImageView) findViewById(R.id.iv_check_alarm_month);
    etInput = (EditText) findViewById(R.id.et_input);
    tvCarType = (TextView) findViewById(R.id.tv_car_type);
    rvList = (RecyclerView) findViewById(R.id.rv_list);
    tvDesc1 = (TextView) findViewById(R.id.tv_desc1);
    tvDesc2 = (TextView) findViewById(R.id.tv_desc2);
    tvDesc3 = (TextView) findViewById(R.id.tv_desc3);
    findViewById(R.id.lin_check_alarm_month).setOnClickListener(v -> onCheckAlarm());
    tvCarType.setOnClickListener(v -> onCarType());
    findViewById(R.id.btn_submit).setOnClickListener(v -> onSubmit());
    findViewById(R.id.tv_share).setOnClickListener(v -> onShare());
  }

  /**
   * Picks the icon from the old flag value before flipping it, so the icon shows the new state,
   * then reloads the list.
   */
  public void onCheckAlarm() {
    if (isCheckAlarmMonth) {
      ivCheckAlarmMonth.setBackground(getResources().getDrawable(R.mipmap.icon_cb_uncheck));
    } else {
      ivCheckAlarmMonth.setBackground(getResources().getDrawable(R.mipmap.icon_cb_checked));
    }
    isCheckAlarmMonth = !isCheckAlarmMonth;
    getAbnormalList();
  }

  /**
   * Fetches car types only while the dialog has no data; the presenter's reply shows the dialog
   * from showResult, and later taps reuse the loaded data.
   */
  public void onCarType() {
    if (NoDoubleClickUtils.isDoubleClick()) {
      return;
    }
    if (dialogCarType.getData().size() == 0) {
      mPresenter.queryCarType();
    } else {
      if (dialogCarType != null) {
        dialogCarType.show();
      }
    }
  }

  public void onSubmit() {
    getAbnormalList();
  }

  /**
   * Sends the same month, subsystem, alarm, keyword and vehicle-class filters as getAbnormalList,
   * plus fixed urlType and timeRange values; the link arrives in showResult under
   * codeGetSharePageUrl.
   */
  public void onShare() {
    HttpParams request =  new HttpParams(URLs.GET_SHARE_PAGE_URL);
    request.put("urlType","5");
    request.put("dateType",2);
    request.put("searchDate",customMonthView.getTime());
    request.put("timeRange", "7");
    request.put("subsystemCode",
        ((OperateStateActivity) getActivity()).getSubsystemType().getSubsystemCode());
    request.put("hasAlarm", isCheckAlarmMonth);
    if (!TextUtils.isEmpty(etInput.getText())) {
      // Strips all whitespace, including inner spaces, so "ab c" is sent as "abc".
      request.put("keyWords", etInput.getText().toString().replaceAll("\\s", ""));
    }
    if (dialogCarType.getPositionInfo() != null) {
      request.put("vehClassCode", dialogCarType.getPositionInfo().getVehCode());
    }
    mPresenter.getSharePageUrl(request);
  }

  /**
   * Registers for events here, and onDestroy unregisters. Dialog and adapter must exist before any
   * click or result can reach them.
   */
  @Override
  public void isStart() {
    EventBusUtils.register(this);
    initCarType();
    initAdapter();
    ivCheckAlarmMonth.setBackground(getResources().getDrawable(R.mipmap.icon_cb_checked));
    isCheckAlarmMonth = true;
    customMonthView.setActivity(getActivity());
    customMonthView.setOnMonthClickListener(new CustomMonthsView.OnMonthClickListener() {
      @Override public void onClick(String time) {
        getAbnormalList();
      }
    });

    // Loads at start only when the parent's tab position is 2; otherwise loading waits for the
    // -1124 event, a month click, the checkbox or submit.
    if (((NoticeDataFragment) getParentFragment()).getTabPosition() == 2) {
      getAbnormalList();
    }
  }

  @Override public void doBusiness() {

  }

  @Override public void initData(Bundle savedInstanceState) {

  }

  /**
   * Each row opens WorkDataActivity with the row's bean and a date range derived from the selected
   * month.
   */
  private void initAdapter() {
    rvList.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new AbnormalMonthAdapter(getContext());
    rvList.setAdapter(adapter);
    adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
        if (NoDoubleClickUtils.isDoubleClick()) {
          return;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        Calendar nextMonth = Calendar.getInstance();

        // Parses the month string as yyyy-MM, so the calendar sits on day 1 of that month;
        // fullStart is that day as yyyy-MM-dd.
        nextMonth.setTime(TimeUtils.string2Date(customMonthView.getTime(), simpleDateFormat));
        SimpleDateFormat fullStartFormat = new SimpleDateFormat("yyyy-MM-dd");
        String fullStart = TimeUtils.date2String(nextMonth.getTime(), fullStartFormat);
        nextMonth.add(Calendar.MONTH, 1);
        TimeUtils.date2String(nextMonth.getTime());

        // Adding one month and then subtracting one day lands on the last day of the selected
        // month, such as day 30 for a 30-day month.
        nextMonth.add(Calendar.DAY_OF_MONTH, -1);

        TimeUtils.date2String(nextMonth.getTime(), fullStartFormat);

        // last day of the selected month, capped at today
        String fullEnd = TimeUtils.date2String(nextMonth.getTime(), fullStartFormat);
        // Returns fullEnd minus today in whole days, so a positive value means the month's last
        // day is still in the future and the end date is replaced by today.
        long time = TimeUtils.getTimeSpan(
            fullEnd,
            TimeUtils.getNowString(fullStartFormat),
            fullStartFormat,
            86400000);
        if (time > 0) {
          fullEnd = TimeUtils.getNowString(fullStartFormat);
        }

        NoticeDataBean noticeDataBean = (NoticeDataBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", noticeDataBean);
        bundle.putString("startDate", fullStart);
        bundle.putString("endDate", fullEnd);
        readyGo(WorkDataActivity.class, bundle);
      }
    });
  }

  /**
   * Each call sends two requests: the filtered list, and then the unfiltered monthly counts from
   * getNoticeCount.
   */
  public void getAbnormalList() {
    HttpParams request = new HttpParams(URLs.VEHICLE_ALARM_STATISTICS_LIST);
    // The subsystem code comes from the host activity, so this fragment works only inside
    // OperateStateActivity.
    request.put("subsystemCode",
        ((OperateStateActivity) getActivity()).getSubsystemType().getSubsystemCode());
    request.put("dateType", 2);
    request.put("searchDate", customMonthView.getTime());
    request.put("hasAlarm", isCheckAlarmMonth);
    if (!TextUtils.isEmpty(etInput.getText())) {
      request.put("keyWords", etInput.getText().toString().replaceAll("\\s", ""));
    }
    // Adds the vehicle-class filter only when the dialog reports a selected entry.
    if (dialogCarType.getPositionInfo() != null) {
      request.put("vehClassCode", dialogCarType.getPositionInfo().getVehCode());
    }
    mPresenter.vehicleAlarmStatisticsList(request);
    getNoticeCount();
  }

  /**
   * Dispatches on the type string the presenter passes back; unknown types are ignored.
   */
  @Override public void showResult(Object result, String type) {
    if ("codeCarType".equals(type)) {
      CarTypeBean carTypeBean = (CarTypeBean) result;
      if (carTypeBean == null) {
        return;
      }
      List<CarTypeBean.VehClassListBean> vehClassList = carTypeBean.getVehClassList();
      if (vehClassList == null) {
        return;
      }
      // Inserts an "all" entry at the top with an empty vehicle code, selects it and opens the
      // dialog. Each new reply adds its own entry to the list it received.
      CarTypeBean.VehClassListBean all = new CarTypeBean.VehClassListBean();
      all.setVehCode("");
      all.setVehClass("全部");
      vehClassList.add(0, all);

      if (dialogCarType != null) {
        dialogCarType.setData(vehClassList);
        dialogCarType.setSelectPosition(0);
        dialogCarType.show();
      }
    } else if ("codeVehicleAlarmStatisticsList".equals(type)) {
      // The adapter receives the current and previous month strings along with the rows.
      listData = (List<NoticeDataBean>) result;
      adapter.setNowTime(customMonthView.getTime());
      adapter.getLastTime(customMonthView.getLastTime());
      adapter.setNewData(listData);
    } else if ("codeVehicleAlarmStatisticsCount".equals(type)) {
      // Ignores a null count result, so the summary texts keep their previous contents.
      if (result == null) return;
      setValueSummary((NoticeAlarmCountBean) result);
    } else if ("codeGetSharePageUrl".equals(type)){
      ShareBean bean = (ShareBean) result;
      // Opens the share dialog only when a non-empty URL arrived; a null bean or blank URL shows a
      // failure toast.
      if (bean!=null && !StringUtils.isEmpty(bean.getHtmlUrl())) {
        LoginBean.ProjectListBean info = Storage.getInstance().getProjectInfo();
        SubsystemBean subsystemBean = ((OperateStateActivity) getActivity()).getSubsystemType();
        // The title joins the stored project name, a fixed label and the subsystem name; the
        // content adds the selected month.
        String title = info.getProjectName() + "异常提醒数据" + subsystemBean.getSubsystemName();
        String content = "按月数据统计"+customMonthView.getTime();
        ShareDialog dialog = new ShareDialog(getContext(),title,content, bean.getHtmlUrl());
        dialog.show();
      }else {
        ToastUtils.show("获取分享链接失败!");
      }
    }
  }

  /**
   * Sends only subsystem, date type and month, so the summary counts ignore the alarm, keyword and
   * vehicle-class filters.
   */
  private void getNoticeCount() {
    HttpParams request = new HttpParams(URLs.VEHICLE_ALARM_STATISTICS_COUNT);
    request.put("subsystemCode",
        ((OperateStateActivity) getActivity()).getSubsystemType().getSubsystemCode());
    request.put("dateType", 2);
    request.put("searchDate", customMonthView.getTime());
    mPresenter.vehicleAlarmStatisticsCount(request);
  }

  /**
   * Fills three texts: tvDesc1 with the comparison rate, tvDesc2 with the selected month and
   * tvDesc3 with the previous month, each built from the same pattern.
   */
  private void setValueSummary(NoticeAlarmCountBean noticeAlarmCountBean) {
    String projectName = Storage.getInstance().getProjectInfo().getProjectName();
    if (StringUtils.isEmpty(noticeAlarmCountBean.getCompareRate())) {
      tvDesc1.setText(projectName);
    }else {

      // A leading minus selects the falling wording and is dropped, so "-12.5" shows as a 12.5%
      // fall; any other value is shown as a rise.
      if (noticeAlarmCountBean.getCompareRate().startsWith("-")) {
        tvDesc1.setText(projectName + "异常数，月同比下降" + noticeAlarmCountBean.getCompareRate()
            .substring(1) + "%");
      } else {
        tvDesc1.setText(projectName + "异常数，月同比上升" + noticeAlarmCountBean.getCompareRate() + "%");
      }
    }
    List<NoticeAlarmCountBean.VehSubsystemAlarmListBean> vehSubsystemAlarmList= noticeAlarmCountBean.getVehSubsystemAlarmList();
    String warn = "";
    String normal = "";
    if (vehSubsystemAlarmList!=null) {
      for (int i = 0; i < noticeAlarmCountBean.getVehSubsystemAlarmList().size(); i++) {
        NoticeAlarmCountBean.VehSubsystemAlarmListBean bean =
            noticeAlarmCountBean.getVehSubsystemAlarmList().get(i);
        // Entries with a zero count are skipped; each kept entry is prefixed with the list
        // separator, so the name and count of every non-zero entry end up in one string.
        if (bean.getAlarmNumber() != 0) {
          warn += ("、" + bean.getVehSubsystemName() + bean.getAlarmNumber());
        }
        if (bean.getNormalVehNumber() != 0) {
          normal += ("、" + bean.getVehSubsystemName() + bean.getNormalVehNumber());
        }
      }
    }
    String warnstr = "";
    String normalstr = "";

    if (StringUtils.isEmpty(warn)) {
      warnstr = "提醒记录" + noticeAlarmCountBean.getAlarmCount() + "条";
    } else {
      // substring(1) drops the leading separator and every "类" character is removed. For entries A
      // with 3 alarms and B with 0, warn is "、A3" and the bracket shows "A3".
      warnstr = "提醒记录" + noticeAlarmCountBean.getAlarmCount() + "条(" + warn.substring(1)
          .replaceAll("类","") + ")";
    }

    if (StringUtils.isEmpty(normal)) {
      normalstr = "无异常车辆" + noticeAlarmCountBean.getNormalVehCount() + "台";
    } else {
      normalstr = "无异常车辆" + noticeAlarmCountBean.getNormalVehCount() + "台(" + normal.substring(1)
          .replaceAll("类","")  + ")";
    }

    String readstr = "已阅异常提醒" + noticeAlarmCountBean.getReadCount() + "条，未查阅异常提醒" + noticeAlarmCountBean.getUnreadCount()
        + "条";

    // substring(5) drops the "yyyy-" part of the month string, leaving only the month number
    // before the full-width space.
    String allStr = customMonthView.getTime().substring(5) + "\u3000" + warnstr + "\n" + normalstr + "\n" + readstr;
    tvDesc2.setText(allStr);

    List<NoticeAlarmCountBean.LastVehSubSysAlarmListBean> lastVehSubSysAlarmListBeans= noticeAlarmCountBean.getLastVehSubSysAlarmList();
    String lastwarn = "";
    String lastnormal = "";

    if (lastVehSubSysAlarmListBeans !=null){
      // Repeats the same build for the previous month's entries, counts and read totals.
      for (int i = 0; i < noticeAlarmCountBean.getLastVehSubSysAlarmList().size(); i++) {
        NoticeAlarmCountBean.LastVehSubSysAlarmListBean bean =
            noticeAlarmCountBean.getLastVehSubSysAlarmList().get(i);
        if (bean.getAlarmNumber() != 0) {
          lastwarn += ("、" + bean.getVehSubsystemName() + bean.getAlarmNumber());
        }
        if (bean.getNormalVehNumber() != 0) {
          lastnormal += ("、" + bean.getVehSubsystemName() + bean.getNormalVehNumber());
        }
      }
    }
    String lastwarnstr = "";
    String lastnormalstr = "";

    if (StringUtils.isEmpty(lastwarn)) {
      lastwarnstr = "提醒记录" + noticeAlarmCountBean.getLastAlarmCount() + "条";
    } else {
      lastwarnstr = "提醒记录" + noticeAlarmCountBean.getLastAlarmCount() + "条(" + lastwarn.substring(1)
          .replaceAll("类","") + ")";
    }

    if (StringUtils.isEmpty(lastnormal)) {
      lastnormalstr = "无异常车辆" + noticeAlarmCountBean.getLastNormalVehCount() + "台";
    } else {
      lastnormalstr = "无异常车辆" + noticeAlarmCountBean.getLastNormalVehCount() + "台(" + lastnormal.substring(1)
          .replaceAll("类","")  + ")";
    }

    String lastreadstr = "已阅异常提醒" + noticeAlarmCountBean.getLastReadCount() + "条，未查阅异常提醒" + noticeAlarmCountBean.getLastUnreadCount()
        + "条";

    // getLastTime is assumed to share the yyyy-MM shape, since substring(5) is also applied to it.
    String lastStr = customMonthView.getLastTime().substring(5) +"\u3000"+lastwarnstr +"\n" +lastnormalstr+"\n" + lastreadstr;
    tvDesc3.setText(lastStr);
  }

  @Override public void showResult(Object result) {

  }

  @Override public void showError(String msg) {

  }

  @Override public void onWidgetClick(View view) {

  }

  @Override public IOperateStateContract.Presenter initPresenter() {
    return new OperateStatePresenter();
  }

  /**
   * The dialog data stays empty until the first car-type reply, which onCarType depends on.
   */
  private void initCarType() {
    dialogCarType = new MySelectDialog<>(getContext());
    dialogCarType.setOnItemClickListener(
        new MySelectDialog.OnItemClickListener() {
          @Override public void onItemClickListener(
              MyBaseQuickAdapter adapter, List data, int position
          ) {
            // Only updates the label; the new vehicle class takes effect on the next list or share
            // request.
            CarTypeBean.VehClassListBean positionInfo = dialogCarType.getPositionInfo();
            tvCarType.setText(positionInfo.getVehClass());
          }
        });
  }

  @Subscribe
  public void onTypeSelect(AnyEventType anyEventType) {
    // Only events with code -1124 are handled, and only while the parent tab position is 2.
    if (anyEventType.getEventCode() == -1124) {
      if (((
              NoticeDataFragment) getParentFragment()).getTabPosition() == 2) {
        getAbnormalList();
      }
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBusUtils.unregister(this);
  }
}
