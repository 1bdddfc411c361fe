/*
 * Uses ButterKnife to connect the views in SealDetailActivity's layout to the activity's fields
 * and to wire its click handlers. The constructor looks up each id under a root view and assigns
 * the typed views to the activity's fields. Eleven clickable views also get a debouncing listener
 * that forwards the tap to one of the activity's handler methods, and each of those views is kept
 * in a private field here. unbind later nulls the activity's view fields, detaches every listener
 * and drops the kept views, so one instance serves exactly one bind and unbind cycle.
 */
package com.obravik.home_module.ui.process.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;

/**
 * ButterKnife hands this back to callers as an Unbinder, and calling unbind is the only way to
 * release the references and listeners the constructor sets up.
 */
public class SealDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private SealDetailActivity target;

  /**
   * These hold the views that received click listeners so unbind can detach them. imgAddFilingView
   * has no matching activity field, so this field is the only reference to that view.
   */
  private View linOpinionView;
  private View btnAbnormalView;
  private View imgAddPeopleView;
  private View btnAddView;
  private View imgClosePeopleView;
  private View linRightView;
  private View linRightsView;
  private View linDepartmentView;
  private View imgCloseFilingView;
  private View tvWithdrawView;
  private View imgAddFilingView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window; the
   * activity's content view must already be set or the required lookups fail.
   */
  public SealDetailActivity_ViewBinding(SealDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so a caller can bind against a subtree. Each required lookup throws if
   * its id is absent under source, and the quoted text names the field or method in that error
   * message.
   */
  public SealDetailActivity_ViewBinding(final SealDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view, failing if it is missing or of another
    // class, so a layout change to any of these ids shows up here at bind time rather than later
    // as a null.
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
    target.textOrgan = Utils.findRequiredViewAsType(source, R.id.text_organ, "field 'textOrgan'", TextView.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.textAccount = Utils.findRequiredViewAsType(source, R.id.text_account, "field 'textAccount'", TextView.class);
    target.textGold = Utils.findRequiredViewAsType(source, R.id.text_gold, "field 'textGold'", TextView.class);
    target.textSealName = Utils.findRequiredViewAsType(source, R.id.text_seal_name, "field 'textSealName'", TextView.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    // The RecyclerViews get no adapter or layout manager here; the activity has to supply both
    // before the lists display anything.
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.rvLog = Utils.findRequiredViewAsType(source, R.id.rv_log, "field 'rvLog'", RecyclerView.class);
    target.textOpinion = Utils.findRequiredViewAsType(source, R.id.text_opinion, "field 'textOpinion'", TextView.class);
    // Clickable views are found untyped first so the same View can be cast into the field, stored
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.lin_opinion, "field 'linOpinion' and method 'onViewClicked'");
    target.linOpinion = Utils.castView(view, R.id.lin_opinion, "field 'linOpinion'", FrameLayout.class);
    linOpinionView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances, so
    // a tap on any bound view ignores further taps on every one of them until the re-enable posted
    // back to the main thread runs. The handler receives the clicked view and tells the sources
    // apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_abnormal, "field 'btnAbnormal' and method 'onViewClicked'");
    target.btnAbnormal = Utils.castView(view, R.id.btn_abnormal, "field 'btnAbnormal'", Button.class);
    btnAbnormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linOpinions = Utils.findRequiredViewAsType(source, R.id.lin_opinions, "field 'linOpinions'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_add_people, "field 'imgAddPeople' and method 'onViewClicked'");
    target.imgAddPeople = Utils.castView(view, R.id.img_add_people, "field 'imgAddPeople'", ImageView.class);
    imgAddPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textPeopleName = Utils.findRequiredViewAsType(source, R.id.text_people_name, "field 'textPeopleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close_people, "field 'imgClosePeople' and method 'onViewClicked'");
    target.imgClosePeople = Utils.castView(view, R.id.img_close_people, "field 'imgClosePeople'", ImageView.class);
    imgClosePeopleView = view;
    // Unlike the other clickable views, this one forwards to the no-argument onViewClicked
    // overload, so the activity's onViewClicked(View) never receives taps on this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.linPeopleName = Utils.findRequiredViewAsType(source, R.id.lin_people_name, "field 'linPeopleName'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_right, "field 'linRight' and method 'onViewClicked'");
    target.linRight = Utils.castView(view, R.id.lin_right, "field 'linRight'", LinearLayout.class);
    linRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_rights, "field 'linRights' and method 'onViewClicked'");
    target.linRights = Utils.castView(view, R.id.lin_rights, "field 'linRights'", LinearLayout.class);
    linRightsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_department, "field 'linDepartment' and method 'onViewClicked'");
    target.linDepartment = Utils.castView(view, R.id.lin_department, "field 'linDepartment'", FrameLayout.class);
    linDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linDepartments = Utils.findRequiredViewAsType(source, R.id.lin_departments, "field 'linDepartments'", LinearLayout.class);
    target.textDepartment = Utils.findRequiredViewAsType(source, R.id.text_department, "field 'textDepartment'", TextView.class);
    target.linEtRemark = Utils.findRequiredViewAsType(source, R.id.lin_et_remark, "field 'linEtRemark'", LinearLayout.class);
    target.linAddPeople = Utils.findRequiredViewAsType(source, R.id.lin_add_people, "field 'linAddPeople'", LinearLayout.class);
    target.textDepartmentName = Utils.findRequiredViewAsType(source, R.id.text_department_name, "field 'textDepartmentName'", TextView.class);
    target.linAddFiling = Utils.findRequiredViewAsType(source, R.id.lin_add_filing, "field 'linAddFiling'", LinearLayout.class);
    target.linFilingName = Utils.findRequiredViewAsType(source, R.id.lin_filing_name, "field 'linFilingName'", FrameLayout.class);
    target.textFilingName = Utils.findRequiredViewAsType(source, R.id.text_filing_name, "field 'textFilingName'", TextView.class);
    // Forwards to a dedicated handler rather than the shared onViewClicked(View), so taps on this
    // view never reach that method.
    view = Utils.findRequiredView(source, R.id.img_close_filing, "field 'imgCloseFiling' and method 'onViewClickedFilingClose'");
    target.imgCloseFiling = Utils.castView(view, R.id.img_close_filing, "field 'imgCloseFiling'", ImageView.class);
    imgCloseFilingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedFilingClose();
      }
    });
    target.linNumbers = Utils.findRequiredViewAsType(source, R.id.lin_numbers, "field 'linNumbers'", LinearLayout.class);
    target.tvNumbers = Utils.findRequiredViewAsType(source, R.id.tv_numbers, "field 'tvNumbers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvContract = Utils.findRequiredViewAsType(source, R.id.rv_contract, "field 'rvContract'", RecyclerView.class);
    target.linContract = Utils.findRequiredViewAsType(source, R.id.lin_contract, "field 'linContract'", LinearLayout.class);
    // Bound only for its click: there is no activity field, and the error text names just the
    // method, so after binding this view is reachable only through imgAddFilingView.
    view = Utils.findRequiredView(source, R.id.img_add_filing, "method 'onViewClicked'");
    imgAddFilingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies and then clears the target before anything else, so a repeated call hits the null
    // check and throws instead of clearing a second time.
    SealDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references into the layout; from here on any access to these fields in
    // the activity yields null.
    target.autoToolbar = null;
    target.textTitle = null;
    target.textStatus = null;
    target.textOrgan = null;
    target.textType = null;
    target.textContent = null;
    target.textAccount = null;
    target.textGold = null;
    target.textSealName = null;
    target.textNumber = null;
    target.rvPhoto = null;
    target.rvLog = null;
    target.textOpinion = null;
    target.linOpinion = null;
    target.btnAbnormal = null;
    target.linOpinions = null;
    target.etRemark = null;
    target.imgAddPeople = null;
    target.textPeopleName = null;
    target.btnAdd = null;
    target.imgClosePeople = null;
    target.linPeopleName = null;
    target.linRight = null;
    target.linRights = null;
    target.tvRight = null;
    target.linDepartment = null;
    target.linDepartments = null;
    target.textDepartment = null;
    target.linEtRemark = null;
    target.linAddPeople = null;
    target.textDepartmentName = null;
    target.linAddFiling = null;
    target.linFilingName = null;
    target.textFilingName = null;
    target.imgCloseFiling = null;
    target.linNumbers = null;
    target.tvNumbers = null;
    target.tvWithdraw = null;
    target.rvList = null;
    target.rvContract = null;
    target.linContract = null;

    // Listeners are removed through the stored views, not through the activity's fields, which
    // were just nulled; removing them stops taps from reaching the activity after unbind.
    linOpinionView.setOnClickListener(null);
    linOpinionView = null;
    btnAbnormalView.setOnClickListener(null);
    btnAbnormalView = null;
    imgAddPeopleView.setOnClickListener(null);
    imgAddPeopleView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    imgClosePeopleView.setOnClickListener(null);
    imgClosePeopleView = null;
    linRightView.setOnClickListener(null);
    linRightView = null;
    linRightsView.setOnClickListener(null);
    linRightsView = null;
    linDepartmentView.setOnClickListener(null);
    linDepartmentView = null;
    imgCloseFilingView.setOnClickListener(null);
    imgCloseFilingView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    imgAddFilingView.setOnClickListener(null);
    imgAddFilingView = null;
  }
}
