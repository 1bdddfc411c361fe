/*
 * Hosts the attendance screens as fragments behind a bottom menu. On start, isStart either sends a
 * logged-out user to the login route or asks the presenter for "getUserOldTeam". The showResult
 * call carrying that tag builds the fragment list from the punch permission, the old-team flag,
 * the stored check flag and the statistics permission, and adds every fragment to the frame with
 * index 0 shown. Menu taps go through onViewClicked to onPageChange, which clears the menu
 * selection and shows one fragment by its index in that list. Activity results are passed on to
 * the ClockInFragment when one was built.
 */
package com.obravik.message_module.ui.clockin.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.ui.webview.view.WebFragment;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.clockin.presenter.ClockInPresenter;
import com.obravik.message_module.ui.clockin.presenter.IClockInContract;
import com.obravik.message_module.ui.clockin.view.fragments.ClockInApproveFragment;
import com.obravik.message_module.ui.clockin.view.fragments.ClockInFragment;
import com.obravik.message_module.ui.clockin.view.fragments.ClockInOverTimeFragment;
import com.obravik.message_module.ui.clockin.view.fragments.ClockInSettingFragment;
import com.obravik.message_module.ui.clockin.view.fragments.PunchClockInFragment;
import com.obravik.network_library.model.checkin.OldTeamBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡考勤
 *
 */
@Route(path = "/message/clockInActivity")
public class ClockInActivity extends BaseMvpActivity<IClockInContract.Presenter> implements IClockInContract.View,
    View.OnClickListener {

  /**
   * Page keys that onViewClicked passes to onPageChange, one per bottom menu entry.
   */
  private static final String CLOCKIN_PAGE = "clockIn";
  private static final String APPROVE_PAGE = "approve";
  private static final String STATISTICAL_PAGE = "statistical";
  private static final String SET_PAGE = "set";

  /**
   * Stays null until the first "getUserOldTeam" result. Its order is fixed: an optional punch
   * fragment, then the approve or overtime fragment, then an optional statistics web fragment, and
   * settings always last. onPageChange picks fragments by these positions.
   */
  private List<Fragment> list;
  private String TAG = this.getClass().getSimpleName();

  LinearLayout bottomMenuLinearLayout, clockInLinearLayout, approveLinearLayout, statisticalLayout, setLinearLayout;
  ImageView approveImageView;
  TextView approveTextView;
  private ClockInFragment clockInFragment;
  private String type = "";
  //打卡功能权限
  private boolean hasClockInPunch = PermissionCodeUtils.checkPermissionCodeList("APPCGJ0150006");

  @Override
  public void showError(String errorMsg) {

  }

  @Override
  public int getLayoutId() {
    return R.layout.message_ac_clock_in;
  }

  @Override
  public void initEventAndData() {
    ARouter.getInstance().inject(this);
    initViews();
  }

  private void initViews() {
    bottomMenuLinearLayout = findViewById(R.id.bottomMenuLinearLayout);
    clockInLinearLayout = findViewById(R.id.clockInLinearLayout);
    approveLinearLayout = findViewById(R.id.approveLinearLayout);
    approveImageView = findViewById(R.id.approveImageView);
    approveTextView = findViewById(R.id.approveTextView);
    statisticalLayout = findViewById(R.id.statisticalLayout);
    setLinearLayout = findViewById(R.id.setLinearLayout);

    clockInLinearLayout.setOnClickListener(this::onViewClicked);
    approveLinearLayout.setOnClickListener(this::onViewClicked);
    setLinearLayout.setOnClickListener(this::onViewClicked);
    statisticalLayout.setOnClickListener(this::onViewClicked);
  }

  /**
   * Shows the fragment for a page key and marks only its menu entry as selected.
   */
  private void onPageChange(String page) {
    //加班
    if (TextUtils.equals(APPROVE_PAGE, page)) {
      if(TextUtils.equals("3",page)) {
        if (!Storage.getInstance().getCheckFlag()){
          ToastUtils.show("签到人员无法使用当前功能，请联系管理员！");
          return;
        }
      }
    }
    // Every entry is deselected first, so at most one ends up selected after the switch below.
    if(clockInLinearLayout.getVisibility()== View.VISIBLE) {
      clockInLinearLayout.setSelected(false);
    }
    approveLinearLayout.setSelected(false);
    if (statisticalLayout.getVisibility() == View.VISIBLE) {
      statisticalLayout.setSelected(false);
    }
    setLinearLayout.setSelected(false);
    // Before the team result has built the list, a tap only clears the selection.
    if (TextUtils.isEmpty(page) || CollectionUtils.isEmpty(list)) {
      return;
    }
    switch (page) {
      case CLOCKIN_PAGE:
        FragmentUtils.showHide(0, list);
        clockInLinearLayout.setSelected(true);
        break;
      case APPROVE_PAGE:
        // The approve fragment sits at index 1 when the punch fragment takes index 0, and at index
        // 0 otherwise.
        FragmentUtils.showHide(hasClockInPunch?1:0, list);
        approveLinearLayout.setSelected(true);
        break;
      case STATISTICAL_PAGE:
        // Counted from the end because settings is always last. With four fragments (punch,
        // approve, web, settings) this gives 4 - 2 = 2.
        FragmentUtils.showHide(list.size() - 1 - 1, list);
        statisticalLayout.setSelected(true);
        break;
      case SET_PAGE:
        // Settings is always the last entry added in showResult.
        FragmentUtils.showHide(list.size() - 1, list);
        setLinearLayout.setSelected(true);
        break;
    }
  }

  /**
   * True only when the clock-in entry is both visible and selected.
   */
  public Boolean getClockInLinearLayout() {
    if(clockInLinearLayout.getVisibility()== View.VISIBLE && clockInLinearLayout.isSelected()) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void isStart() {
    // A logged-out user is sent to login. The single-top and clear-top flags reuse an existing
    // login screen instead of stacking a new one.
    if (!Storage.getInstance().getLoginState()) {
      finish();
      ARouter.getInstance().build("/home/loginActivity").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP).
          navigation(ClockInActivity.this);
    } else {
      // The tag must match the one showResult checks, or the menu and fragments are never built.
      mPresenter.getUserOldTeam("getUserOldTeam");
    }
  }

  @Override
  public void showResult(Object model) {

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Set only when the old-team value is not "1". When the PunchClockInFragment is in use
    // instead, no results are forwarded.
    if (clockInFragment != null) {
      clockInFragment.onActivityResultValue(requestCode, resultCode, data);
    }
  }

  @Override
  public void onClick(View v) {
  }

  /**
   * Maps a menu view id to its page key. Ids not listed here do nothing.
   */
  public void onViewClicked(View view) {
    int i = view.getId();
    if (i == R.id.clockInLinearLayout) {
      onPageChange(CLOCKIN_PAGE);

    } else if (i == R.id.approveLinearLayout) {
      onPageChange(APPROVE_PAGE);

    } else if (i == R.id.statisticalLayout) {
      onPageChange(STATISTICAL_PAGE);
    } else if (i == R.id.setLinearLayout) {
      onPageChange(SET_PAGE);

    }
  }

  @Override
  public IClockInContract.Presenter initPresenter() {
    return new ClockInPresenter();
  }

  @Override
  public void showResult(Object result, String tag) {
    if (StringUtils.equals("getUserOldTeam", tag) && result instanceof OldTeamBean) {
      // The bottom menu is revealed only after the team result arrives.
      bottomMenuLinearLayout.setVisibility(View.VISIBLE);
      OldTeamBean oldTeamBean = (OldTeamBean) result;
      if (list == null) {
        list = new ArrayList<>();
      }
      // Emptied so that a repeated result does not append a second set of fragments.
      if(CollectionUtils.isNotEmpty(list)) {
        list.clear();
      }
      // Without the punch permission the clock-in entry is hidden, so the approve fragment becomes
      // index 0.
      if(hasClockInPunch) {
        clockInLinearLayout.setVisibility(View.VISIBLE);
        // An old-team value of "1" selects the PunchClockInFragment. Any other value, including
        // null, builds a ClockInFragment and keeps a reference to it for result forwarding.
        if (TextUtils.equals("1", oldTeamBean.getOldTeam())) {
          list.add(new PunchClockInFragment());
        } else {
          clockInFragment = new ClockInFragment();
          list.add(clockInFragment);
        }
      } else {
        clockInLinearLayout.setVisibility(View.GONE);
      }
      // The stored check flag decides between the overtime and OA approval screens. The same flag
      // sets the tab's label and icon to match.
      if (Storage.getInstance().getCheckFlag()) {
        list.add(new ClockInOverTimeFragment());
        approveTextView.setText("加班");
        approveImageView.setBackgroundResource(R.drawable.message_clock_in_over_time_select);
      } else {
        list.add(new ClockInApproveFragment());
        approveTextView.setText("OA审批");
        approveImageView.setBackgroundResource(R.drawable.message_clock_in_approve_select);
      }

      if (PermissionCodeUtils.checkPermissionCodeList("APPCGJ0150001")) {
        statisticalLayout.setVisibility(View.VISIBLE);
        // The statistics URL depends on the team statistics flag in the stored login info.
        String timeSheetUrl = UrlPath.getInstance().getStatistics(Storage.getInstance().getLoginInfo().getTeamStatisticsFlag());
        list.add(WebFragment.newInstance(timeSheetUrl, false, false));
      }

      list.add(new ClockInSettingFragment());
      // The last argument shows index 0, the first fragment in the list.
      FragmentUtils.add(getSupportFragmentManager(), list, R.id.clockFrameLayout, 0);
      // The initial selection matches index 0: the clock-in entry when it is visible, otherwise
      // the approve entry.
      if (clockInLinearLayout.getVisibility() == View.VISIBLE) {
        clockInLinearLayout.setSelected(true);
      } else {
        approveLinearLayout.setSelected(true);
      }
    }
  }

  @Override
  public View getStatusBarView() {
    return null;
  }

  /**
   * Keeps the time group type given by a caller in the type field.
   */
  public void setTimeGroupType(String type) {
    this.type = type;
  }
}
