/*
 * Binds the vehicle cards of the home page in a multi-type list: the constructor registers a
 * layout per item type, and convert reads the holder's view type and hands the item's payload
 * object to one of five binders. Each binder checks the payload's class, then fills text, progress
 * bars and, for three cards, a nested RecyclerView. The nested adapters are created once, on the
 * first bind of their card, and kept in fields, so a rebind only swaps their data. Every click
 * goes through a double-click guard to the optional HomePageCarAdapterInterface, and does nothing
 * until one is set.
 */
package com.obravik.home_module.ui.home.adapters;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bin.david.form.utils.StringUtil;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.obravik.common_library.adapters.helper.MyBaseMultiItemQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.HorizontalBigAndSmallTextView;
import com.obravik.common_library.widgets.HorizontalTextView;
import com.obravik.common_library.widgets.NumberProgressBar;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.home.bean.HomePageCarBean;
import com.obravik.home_module.ui.home.interfaces.HomePageCarAdapterInterface;
import com.obravik.network_library.model.home.GetCarDutyToadyBean;
import com.obravik.network_library.model.home.GetHomeWarningCountBean;
import com.obravik.network_library.model.home.GetLargeMaintainBean;
import com.obravik.network_library.model.home.GetMaintainTotalInfoBean;
import com.obravik.network_library.model.home.GetOilUseBean;

import java.util.List;

import androidx.core.content.ContextCompat;

/**
 * 描述：首页adapter
 */
public class HomePageCarAdapter extends MyBaseMultiItemQuickAdapter<HomePageCarBean, MyBaseViewHolder> {

  /**
   * Receiver for every card and nested-item click; null until setHomePageCarAdapterInterface is
   * called, and each click path checks for null before calling it.
   */
  private HomePageCarAdapterInterface homePageCarAdapterInterface;

  /**
   * Nested list adapters, one per card with a list, built lazily in the card's binder and reused
   * on every later bind so the item click listener is attached only once.
   */
  private HomePageCarAttendanceAdapter homePageCarAttendanceAdapter;
  private HomePageCarExceptionAdapter homePageCarExceptionAdapter;
  private HomePageCarBigFixAdapter homePageCarBigFixAdapter;

  /**
   * Passes null to the superclass so the list starts with no items; data arrives later through the
   * base adapter.
   */
  public HomePageCarAdapter() {
    super(null);
    // Type keys 2 to 6 are registered twice, first with the p_ layouts and then with the c_
    // layouts; the binders below look up the vehicle-card views by id.
    addItemType(2, R.layout.home_fragment_home_page_model_p_project_attendance);
    addItemType(3, R.layout.home_fragment_home_page_model_p_important_attendance);
    addItemType(4, R.layout.home_fragment_home_page_model_p_attendance_clock);
    addItemType(5, R.layout.home_fragment_home_page_model_p_quality);
    addItemType(6, R.layout.home_fragment_home_page_model_p_overtime);

    addItemType(2, R.layout.home_fragment_home_page_model_c_car_attendance);
    addItemType(3, R.layout.home_fragment_home_page_model_c_car_exception);
    addItemType(4, R.layout.home_fragment_home_page_model_c_use_oil);
    addItemType(5, R.layout.home_fragment_home_page_model_c_maintenance);
    addItemType(6, R.layout.home_fragment_home_page_model_c_big_fix);

    // Types 0 and 1 fall through the default branch of convert, so their layouts are shown as
    // inflated and no data is bound.
    addItemType(0, R.layout.home_fragment_home_model_default);
    addItemType(1, R.layout.home_fragment_home_model_default_100);
  }

  /**
   * Must be called before clicks are expected; calling it again replaces the earlier receiver for
   * all cards, including nested-list clicks, because every listener reads this field at click
   * time.
   */
  public void setHomePageCarAdapterInterface(
      HomePageCarAdapterInterface homePageCarAdapterInterface) {
    this.homePageCarAdapterInterface = homePageCarAdapterInterface;
  }

  @Override
  public void convert(MyBaseViewHolder helper, HomePageCarBean item) {

    // The payload is an untyped Object; each binder tests its class, so a mismatched payload
    // leaves the fields showing whatever the reused holder last displayed.
    Object obj = item.getObject();
    switch (helper.getItemViewType()) {
      case 2:
        convertCarAttendance(helper, obj);
        break;
      case 3:
        convertCarException(helper, obj);
        break;
      case 4:
        convertUseOil(helper, obj);
        break;
      case 5:
        convertMaintenance(helper, obj);
        break;
      case 6:
        convertBigFix(helper, obj);
        break;
      default:
        break;
    }
  }

  /**
   * 车辆出勤率
   */
  private void convertCarAttendance(MyBaseViewHolder helper, Object obj) {
    // Set on every bind, which replaces the previous listener on a reused holder rather than
    // stacking listeners.
    helper.getView(R.id.contentConstraintLayout).setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View view) {
        if (homePageCarAdapterInterface != null) {
          homePageCarAdapterInterface.carAttendanceOnClick();
        }
      }
    });

    RecyclerView recyclerView = helper.getView(R.id.recyclerView);
    HorizontalTextView horizontalTextView = helper.getView(R.id.chuQinRateHorizontalTextView);
    ProgressBar progressBar = helper.getView(R.id.progressBar);

    // Built only on the first bind of this card; the item click repeats the card-level click so
    // tapping a row opens the same attendance screen.
    if (homePageCarAttendanceAdapter == null) {
      homePageCarAttendanceAdapter = new HomePageCarAttendanceAdapter();
      homePageCarAttendanceAdapter.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
          if (NoDoubleClickUtils.isNotDoubleClick() && homePageCarAdapterInterface != null) {
            homePageCarAdapterInterface.carAttendanceOnClick();
          }
        }
      });
    }

    // Attaches the shared adapter only when none is set, so rebinding does not reset the
    // RecyclerView's adapter each time.
    if (recyclerView.getAdapter() == null) {
      recyclerView.setAdapter(homePageCarAttendanceAdapter);
    }

    if (obj instanceof GetCarDutyToadyBean) {
      GetCarDutyToadyBean getCarDutyToadyBean = (GetCarDutyToadyBean) obj;

      // Rate text gets a "%" suffix, with "0" passed as the default to StrUtil.getDefaultValue.
      helper.setText(R.id.onLineRateTextView, StrUtil.getDefaultValue(getCarDutyToadyBean.getOnLineRate(), "0") + "%");


      String onLineCount = getCarDutyToadyBean.getOnLineCount();
      onLineCount = StrUtil.getDefaultValue(onLineCount, "0");

      String alertCount = getCarDutyToadyBean.getAllCount();
      alertCount = StrUtil.getDefaultValue(alertCount, "0");

      // Progress percent is the online count over the total count, truncated to an int; for
      // example online "3" and total "8" give 3 / 8 = 0.375, times 100 = 37.5, cast to 37.
      int onlinePercent = 0;

      try {

        // A literal "0" in either count short-circuits to 0, so no division by a "0" total is
        // attempted.
        if (TextUtils.equals(alertCount, "0") || TextUtils.equals(onLineCount, "0")) {
          onlinePercent = 0;
        } else {
          double v = Double.parseDouble(onLineCount) / Double.parseDouble(alertCount);
          onlinePercent = (int) (v * 100);
        }
      } catch (Exception e) {
        onlinePercent = 0;
      }

      progressBar.setProgress(onlinePercent);

      // Shows the raw online and total counts side by side, using the one-argument default form
      // rather than the "0" used for the percent.
      horizontalTextView.setText(StrUtil.getDefaultValue(getCarDutyToadyBean.getOnLineCount()), StrUtil.getDefaultValue(getCarDutyToadyBean.getAllCount()));

      List<GetCarDutyToadyBean.GetCarDutyToadyItemBean> detailList = getCarDutyToadyBean.getDetailList();


      // Replaces the nested list's rows with this payload's detail list on each bind.
      homePageCarAttendanceAdapter.setNewData(detailList);
    }
  }

  /**
   * 车辆异常
   */
  private void convertCarException(MyBaseViewHolder helper, Object obj) {
    RecyclerView recyclerView = helper.getView(R.id.recyclerView);
    helper.getView(R.id.contentConstraintLayout).setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View view) {
        if (homePageCarAdapterInterface != null) {
          homePageCarAdapterInterface.carExceptionOnClick();
        }
      }
    });

    // Created once like the attendance adapter; a row tap reports the same exception click as
    // tapping the whole card.
    if (homePageCarExceptionAdapter == null) {
      homePageCarExceptionAdapter = new HomePageCarExceptionAdapter();
      homePageCarExceptionAdapter.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
          if (NoDoubleClickUtils.isNotDoubleClick() && homePageCarAdapterInterface != null) {
            homePageCarAdapterInterface.carExceptionOnClick();
          }
        }
      });
    }

    if (recyclerView.getAdapter() == null) {
      recyclerView.setAdapter(homePageCarExceptionAdapter);
    }

    if (obj instanceof GetHomeWarningCountBean) {
      GetHomeWarningCountBean getHomeWarningCountBean = (GetHomeWarningCountBean) obj;

      // Both alarm counts show "-" as the default passed to StrUtil.getDefaultValue.
      helper.setText(R.id.alertCountTextView, StrUtil.getDefaultValue(getHomeWarningCountBean.getAlarmAbnormalCount(), "-"));


      helper.setText(R.id.remindCountTextView, StrUtil.getDefaultValue(getHomeWarningCountBean.getAlarmAlertCount(), "-"));

      List<GetHomeWarningCountBean.AlarmListBean> alarmList = getHomeWarningCountBean.getAlarmList();
      // Rows of the nested list come from the alarm list in this payload.
      homePageCarExceptionAdapter.setNewData(alarmList);
    }

  }

  /**
   * 用油费用
   */
  private void convertUseOil(MyBaseViewHolder helper, Object obj) {
    // Period buttons report a code to useOilOnClick: 1 today, 2 yesterday, 3 this month, 4 last
    // month; the three summary areas below report 0.
    helper.getView(R.id.todayLinearLayoutCompat).setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View view) {
        setUseOilClick(1);
      }
    });

    helper.getView(R.id.yesterdayLinearLayoutCompat).setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View view) {
        setUseOilClick(2);
      }
    });

    helper.getView(R.id.monthLinearLayoutCompat).setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View view) {
        setUseOilClick(3);
      }
    });

    helper.getView(R.id.lastMonthLinearLayoutCompat).setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View view) {
        setUseOilClick(4);
      }
    });

    helper.getView(R.id.bottomConstraintLayout).setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View view) {
        setUseOilClick(0);
      }
    });
    helper.getView(R.id.oilBottomLinearLayout).setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View view) {
        setUseOilClick(0);
      }
    });
    helper.getView(R.id.type2LinearLayout).setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View view) {
        setUseOilClick(0);
      }
    });

    HorizontalBigAndSmallTextView todayView = helper.getView(R.id.todayView);
    HorizontalBigAndSmallTextView yesterdayView = helper.getView(R.id.yesterdayView);
    HorizontalBigAndSmallTextView monthView = helper.getView(R.id.monthView);
    HorizontalBigAndSmallTextView dateView = helper.getView(R.id.lastMonthView);
    ConstraintLayout bottomConstraintLayout = helper.getView(R.id.bottomConstraintLayout);
    LinearLayout oilBottomLinearLayout = helper.getView(R.id.oilBottomLinearLayout);
    LinearLayout type2LinearLayout = helper.getView(R.id.type2LinearLayout);


    TextView oilRemainingView2 = helper.getView(R.id.oilRemainingView);
    NumberProgressBar oilNumberProgressBar = helper.getView(R.id.oilNumberProgressBar);

    TextView alertTipsTextView = helper.getView(R.id.alertTipsTextView);


    TextView descTextView = helper.getView(R.id.descTextView);
    HorizontalBigAndSmallTextView moneyView2 = helper.getView(R.id.moneyView);


    // Visibility is reset to the normal layout on every bind, because a reused holder may still
    // have the sections hidden by an earlier bind.
    bottomConstraintLayout.setVisibility(View.VISIBLE);
    oilBottomLinearLayout.setVisibility(View.VISIBLE);
    type2LinearLayout.setVisibility(View.GONE);

    if (obj instanceof GetOilUseBean) {
      GetOilUseBean getOilUseBean = (GetOilUseBean) obj;

      todayView.setText(StrUtil.getDefaultValue(getOilUseBean.getTodayOilUseFee(), "-"));
      yesterdayView.setText(StrUtil.getDefaultValue(getOilUseBean.getYesterdayOilUseFee(), "-"));
      monthView.setText(StrUtil.getDefaultValue(getOilUseBean.getThisMonthOilUseFee(), "-"));
      dateView.setText(StrUtil.getDefaultValue(getOilUseBean.getLastMonthOilUseFee(), "-"));


      // The bar position takes the rate cast to int while the label uses the full value, so a
      // fractional rate such as 45.8 draws at 45 but reads "45.8".
      oilNumberProgressBar.setmCurrentDrawTextAndProgress((int) getOilUseBean.getRemainingFeeRate(), getOilUseBean.getRemainingFeeRate() + "");


      String color = getOilUseBean.getColor();
      // An empty color hides the bar; otherwise the bar is shown and colored from the string, and
      // a string ColorUtils cannot parse is ignored, keeping whatever colors the bar already had.
      if (TextUtils.isEmpty(color)) {
        oilNumberProgressBar.setVisibility(View.GONE);
      } else {
        oilNumberProgressBar.setVisibility(View.VISIBLE);
        try {
          int i = ColorUtils.string2Int(color);
          oilNumberProgressBar.setmRoundColor(i);
          oilNumberProgressBar.setReachedBarColor(i);

        } catch (Exception e) {
        }
      }

      String exceedFlag = getOilUseBean.getExceedFlag();//1-超标 0-未超标
      // Flag "1" draws the over-budget state: red texts, the exception icon, the remaining field
      // forced to "0" and the overspent amount shown in moneyView from getRemainingFee.
      if (TextUtils.equals(exceedFlag, "1")) {
        oilRemainingView2.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF6969));
        helper.setBackgroundRes(R.id.alertImageView, R.mipmap.home_ic_cost_exception);
        alertTipsTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF6969));
        alertTipsTextView.setText("异常提醒");
        descTextView.setText("当月累计加油费用超标，超出标准");
        descTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_1A2833));
        moneyView2.setVisibility(View.VISIBLE);
        moneyView2.setText(StrUtil.getDefaultValue(getOilUseBean.getRemainingFee()));

        oilRemainingView2.setText("0");
      } else if (TextUtils.equals(exceedFlag, "0")) {
        oilRemainingView2.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_1A2833));
        helper.setBackgroundRes(R.id.alertImageView, R.mipmap.home_ic_cost_normal);
        alertTipsTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_1A2833));
        alertTipsTextView.setText("当月累计加油费用");
        descTextView.setText("正常");
        descTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
        oilRemainingView2.setText(StrUtil.getDefaultValue(getOilUseBean.getRemainingFee()));
        moneyView2.setVisibility(View.GONE);
      } else {
        bottomConstraintLayout.setVisibility(View.GONE);
        oilBottomLinearLayout.setVisibility(View.GONE);
        type2LinearLayout.setVisibility(View.VISIBLE);
      }
    }

    // Runs after the payload branch, so without role code "10000" all three bottom sections are
    // hidden whatever the flag, and also when the payload is not a GetOilUseBean.
    if (!PermissionCodeUtils.checkRoleCode("10000")) {
      bottomConstraintLayout.setVisibility(View.GONE);
      oilBottomLinearLayout.setVisibility(View.GONE);
      type2LinearLayout.setVisibility(View.GONE);
    }
  }

  /**
   * 月维保费用
   */
  private void convertMaintenance(MyBaseViewHolder helper, Object obj) {
    // Same period codes as the oil card, sent to maintenanceOnClick: 1 today, 2 yesterday, 3 this
    // month, 4 last month, 0 for the summary areas.
    helper.getView(R.id.todayLinearLayoutCompat).setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View view) {
        setMaintenanceOnClick(1);
      }
    });

    helper.getView(R.id.yesterdayLinearLayoutCompat).setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View view) {
        setMaintenanceOnClick(2);
      }
    });

    helper.getView(R.id.monthLinearLayoutCompat).setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View view) {
        setMaintenanceOnClick(3);
      }
    });

    helper.getView(R.id.lastMonthLinearLayoutCompat).setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View view) {
        setMaintenanceOnClick(4);
      }
    });

    helper.getView(R.id.bottomConstraintLayout).setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View view) {
        setMaintenanceOnClick(0);
      }
    });
    helper.getView(R.id.maintenanceBottomLinearLayout).setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View view) {
        setMaintenanceOnClick(0);
      }
    });
    helper.getView(R.id.type2LinearLayout).setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View view) {
        setMaintenanceOnClick(0);
      }
    });

    HorizontalBigAndSmallTextView todayMaintenanceView = helper.getView(R.id.todayMaintenanceView);
    HorizontalBigAndSmallTextView yesterdayMaintenanceView = helper.getView(R.id.yesterdayMaintenanceView);
    HorizontalBigAndSmallTextView monthMaintenanceView = helper.getView(R.id.monthMaintenanceView);
    HorizontalBigAndSmallTextView lastMonthMaintenanceView = helper.getView(R.id.lastMonthMaintenanceView);
    ConstraintLayout bottomConstraintLayout = helper.getView(R.id.bottomConstraintLayout);
    LinearLayout maintenanceBottomLinearLayout = helper.getView(R.id.maintenanceBottomLinearLayout);
    LinearLayout type2LinearLayout = helper.getView(R.id.type2LinearLayout);
    TextView remainingTextView = helper.getView(R.id.remainingTextView);
    NumberProgressBar maintenanceNumberProgressBar = helper.getView(R.id.maintenanceNumberProgressBar);
    TextView maintenanceTipsTextView = helper.getView(R.id.maintenanceTipsTextView);
    TextView descTextView = helper.getView(R.id.descTextView);
    HorizontalBigAndSmallTextView moneyView = helper.getView(R.id.moneyView);

    // Reset for reused holders, as in the oil card, before the flag decides what stays visible.
    bottomConstraintLayout.setVisibility(View.VISIBLE);
    maintenanceBottomLinearLayout.setVisibility(View.VISIBLE);
    type2LinearLayout.setVisibility(View.GONE);

    if (obj instanceof GetMaintainTotalInfoBean) {
      GetMaintainTotalInfoBean getMaintainTotalInfoBean = (GetMaintainTotalInfoBean) obj;

      todayMaintenanceView.setText(StrUtil.getDefaultValue(getMaintainTotalInfoBean.getTodayMaintainFee(), "-"));
      yesterdayMaintenanceView.setText(StrUtil.getDefaultValue(getMaintainTotalInfoBean.getYesterdayMaintainFee(), "-"));
      monthMaintenanceView.setText(StrUtil.getDefaultValue(getMaintainTotalInfoBean.getThisMonthMaintainFee(), "-"));
      lastMonthMaintenanceView.setText(StrUtil.getDefaultValue(getMaintainTotalInfoBean.getLastMonthMaintainFee(), "-"));


      // Bar position is the int-cast rate while its label shows the full rate, as in the oil card.
      maintenanceNumberProgressBar.setmCurrentDrawTextAndProgress((int) getMaintainTotalInfoBean.getRemainingFeeRate(), getMaintainTotalInfoBean.getRemainingFeeRate() + "");


      String color = getMaintainTotalInfoBean.getColor();
      // Empty color hides the bar; an unparsable color is swallowed and leaves the earlier bar
      // colors in place.
      if (TextUtils.isEmpty(color)) {
        maintenanceNumberProgressBar.setVisibility(View.GONE);
      } else {
        maintenanceNumberProgressBar.setVisibility(View.VISIBLE);
        try {
          int i = ColorUtils.string2Int(color);
          maintenanceNumberProgressBar.setmRoundColor(i);
          maintenanceNumberProgressBar.setReachedBarColor(i);

        } catch (Exception e) {
        }
      }

      String exceedFlag = getMaintainTotalInfoBean.getExceedFlag();//1-超标 0-未超标
      // Over-budget state: red remaining text and tip, exception icon, remaining forced to "0" and
      // the excess fee shown in moneyView.
      if (TextUtils.equals(exceedFlag, "1")) {
        remainingTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF6969));
        helper.setBackgroundRes(R.id.maintenanceImageView, R.mipmap.home_ic_cost_exception);
        maintenanceTipsTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF6969));
        maintenanceTipsTextView.setText("异常提醒");
        descTextView.setText("当月累计维保费用超标，超出标准");
        descTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_1A2833));
        moneyView.setVisibility(View.VISIBLE);
        moneyView.setText(StrUtil.getDefaultValue(getMaintainTotalInfoBean.getRemainingFee()));

        remainingTextView.setText("0");
      } else if (TextUtils.equals(exceedFlag, "0")) {
        remainingTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_1A2833));
        helper.setBackgroundRes(R.id.maintenanceImageView, R.mipmap.home_ic_cost_normal);
        maintenanceTipsTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_5E656A));
        maintenanceTipsTextView.setText("当月累计维保费用");
        descTextView.setText("正常");
        descTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
        moneyView.setVisibility(View.GONE);
        remainingTextView.setText(StrUtil.getDefaultValue(getMaintainTotalInfoBean.getRemainingFee()));
      } else {
        bottomConstraintLayout.setVisibility(View.GONE);
        maintenanceBottomLinearLayout.setVisibility(View.GONE);
        type2LinearLayout.setVisibility(View.VISIBLE);
      }
    }
    // Role check last, so lacking code "10000" hides every bottom section regardless of the
    // payload.
    if (!PermissionCodeUtils.checkRoleCode("10000")) {
      bottomConstraintLayout.setVisibility(View.GONE);
      maintenanceBottomLinearLayout.setVisibility(View.GONE);
      type2LinearLayout.setVisibility(View.GONE);
    }
  }

  /**
   * 大修提醒
   */
  private void convertBigFix(MyBaseViewHolder helper, Object obj) {
    ImageView tipsImageView = helper.getView(R.id.tipsImageView);
    // The hint icon opens a popup anchored to itself with a fixed explanatory message.
    tipsImageView.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View view) {
        mPopupWindow(tipsImageView, "金额大于2000的维修费");
      }
    });

    RecyclerView bigRecyclerView = helper.getView(R.id.bigRecyclerView);
    // Row taps look up the tapped item and report 0 when its date type is "1" and 1 for any other
    // value, including null.
    if (homePageCarBigFixAdapter == null) {
      homePageCarBigFixAdapter = new HomePageCarBigFixAdapter();
      homePageCarBigFixAdapter.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
          GetLargeMaintainBean item = homePageCarBigFixAdapter.getItem(position);
          if (NoDoubleClickUtils.isNotDoubleClick() && item != null && homePageCarAdapterInterface != null) {
            boolean b = TextUtils.equals(item.getDateType(), "1");
            homePageCarAdapterInterface.bigFixOnClick(b ? 0 : 1);
          }
        }
      });
    }

    if (bigRecyclerView.getAdapter() == null) {
      bigRecyclerView.setAdapter(homePageCarBigFixAdapter);
    }

    // The payload is cast to a list without a class check; a null or empty payload clears the
    // nested list by passing null.
    if (ObjectUtils.isNotEmpty(obj)) {
      List<GetLargeMaintainBean> itemData = (List<GetLargeMaintainBean>) obj;
      homePageCarBigFixAdapter.setNewData(itemData);
    } else {
      homePageCarBigFixAdapter.setNewData(null);
    }
  }

  /**
   * Shows a short message in a focusable popup placed to the right of the anchor view and centered
   * on it vertically.
   */
  private void mPopupWindow(View view, String msg) {
    View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_oilsingle_layout, null);
    TextView text = contentView.findViewById(R.id.text);
    // Messages longer than 20 characters get a space inserted at half their length, so a
    // 30-character message is split at index 15; the 12-character hint used above is shown
    // unchanged.
    if (msg.length() > 20) {
      text.setText(StringUtil.addSpaceInMiddle(msg, msg.length() / 2));
    } else {
      text.setText(msg);
    }
    // Measuring with unspecified sizes before showing gives the content's height, which the
    // vertical centering below needs.
    contentView.measure(0, 0);
    PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    mPopupWindow.setTouchable(true);
    mPopupWindow.setOutsideTouchable(true);
    // Setting a background drawable together with outside-touchable lets taps outside the popup
    // dismiss it.
    mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

    int[] location = new int[2];
    view.getLocationOnScreen(location);

    // Despite its name, popupWidth holds the measured popup height, and viewWidth holds the
    // anchor's height.
    int popupWidth = contentView.getMeasuredHeight();  //  获取测量后的View高度
    int viewWidth = view.getHeight();
    int viewWidth2 = view.getWidth();

    // X is the anchor's right edge; Y centers the popup on the anchor, e.g. anchor top 500, anchor
    // height 40, popup height 60 gives 500 + 20 - 30 = 490.
    location[0] = location[0] + viewWidth2;
    location[1] = location[1] + (viewWidth / 2) - popupWidth / 2;

    mPopupWindow.showAtLocation(view,
        Gravity.TOP | Gravity.START,
        location[0],
        location[1]);  //  设置 PopupWindow 在焦点view 的偏移
  }

  /**
   * Forwards the maintenance period code only when a receiver is set.
   */
  private void setMaintenanceOnClick(int i) {
    if (homePageCarAdapterInterface != null) {
      homePageCarAdapterInterface.maintenanceOnClick(i);
    }
  }

  /**
   * Forwards the oil period code only when a receiver is set.
   */
  private void setUseOilClick(int i) {
    if (homePageCarAdapterInterface != null) {
      homePageCarAdapterInterface.useOilOnClick(i);
    }
  }
}
