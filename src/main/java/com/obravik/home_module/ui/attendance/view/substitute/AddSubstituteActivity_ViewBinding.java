/*
 * Connects the views of the add-substitute screen to the fields of an AddSubstituteActivity and
 * routes their clicks to the activity's handler methods, using ButterKnife's Utils and
 * DebouncingOnClickListener. The constructor looks up every view by resource id under a root view,
 * casts it to the field's declared type, and stores each clickable view in a private field so its
 * listener can be removed later. unbind() reverses this: it nulls the activity's view fields,
 * detaches every listener and drops the stored views. The constructor must run before the activity
 * touches any of these fields, and unbind() may run only once per instance.
 */
package com.obravik.home_module.ui.attendance.view.substitute;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.MyRecyclerView;
import com.obravik.home_module.R;

/**
 * Keeps the binding state for one activity: the target reference plus one View per clicked widget,
 * each needed because unbind() clears listeners through these references rather than looking the
 * views up again.
 */
public class AddSubstituteActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by the first unbind(); a null value marks the bindings
   * as already cleared.
   */
  private AddSubstituteActivity target;

  /**
   * Same view object that is cast into target.tvOrg, kept here so unbind() can remove its click
   * listener after the activity field is nulled.
   */
  private View tvOrgClickView;

  private View tvPeopleCountClickView;

  private View tvDateClickView;

  private View tvFinishDateClickView;

  private View tvApproverClickView;

  private View tvWorkTypeClickView;

  private View linStartTimeClickView;

  private View linFinishTimeClickView;

  private View btnSaveClickView;

  private View btnSubmitClickView;

  private View linDelClickView;

  private View linSettlementTypeClickView;

  private View linSettlementTypesClickView;

  private View btnAddClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the required ids cannot be found and the lookups fail.
   */
  public AddSubstituteActivity_ViewBinding(AddSubstituteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups in a fixed sequence and stops at the first view that is missing or has the
   * wrong type. In that case the activity keeps every field assigned before the failure and has no
   * listener on any later view.
   */
  public AddSubstituteActivity_ViewBinding(final AddSubstituteActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target, so the same object is cast
    // into the field and also gets the listener.
    View view;
    // The quoted text names the field and method that depend on this id; ButterKnife puts it in
    // the exception message when the view is absent.
    view = Utils.findRequiredView(source, R.id.tv_org, "field 'tvOrg' and method 'onOrg'");
    target.tvOrg = Utils.castView(view, R.id.tv_org, "field 'tvOrg'", TextView.class);
    tvOrgClickView = view;
    // DebouncingOnClickListener ignores a second click that arrives while the first one is still
    // being dispatched, so a fast double tap calls onOrg() only once. Each listener also keeps a
    // reference to the final target parameter, which unbind() must release.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_people_count, "field 'tvPeopleCount' and method 'onPeopleCount'");
    target.tvPeopleCount = Utils.castView(view, R.id.tv_people_count, "field 'tvPeopleCount'", TextView.class);
    tvPeopleCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPeopleCount();
      }
    });
    // Display-only views such as tvPeoples are looked up and cast in one step and get no listener
    // or stored click view.
    target.tvPeoples = Utils.findRequiredViewAsType(source, R.id.tv_peoples, "field 'tvPeoples'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onSelectDate'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDate();
      }
    });
    target.linFinishDate = Utils.findRequiredViewAsType(source, R.id.lin_finish_date, "field 'linFinishDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_finish_date, "field 'tvFinishDate' and method 'onSelectFinishDate'");
    target.tvFinishDate = Utils.castView(view, R.id.tv_finish_date, "field 'tvFinishDate'", TextView.class);
    tvFinishDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectFinishDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_approver, "field 'tvApprover' and method 'onApprover'");
    target.tvApprover = Utils.castView(view, R.id.tv_approver, "field 'tvApprover'", TextView.class);
    tvApproverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApprover();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_type, "field 'tvWorkType' and method 'onWorkType'");
    target.tvWorkType = Utils.castView(view, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    tvWorkTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWorkType();
      }
    });
    target.linModel = Utils.findRequiredViewAsType(source, R.id.lin_model, "field 'linModel'", LinearLayout.class);
    target.rgModel = Utils.findRequiredViewAsType(source, R.id.rg_model, "field 'rgModel'", RadioGroup.class);
    // The handler name onSelectSatrtTime must match the activity's method exactly as spelled; it
    // is the whole row lin_start_time that is clickable, not the tvStartTime text inside it.
    view = Utils.findRequiredView(source, R.id.lin_start_time, "field 'linStartTime' and method 'onSelectSatrtTime'");
    target.linStartTime = Utils.castView(view, R.id.lin_start_time, "field 'linStartTime'", LinearLayout.class);
    linStartTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectSatrtTime();
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // The field is linFinshTime while the id and the stored click view use "finish"; both
    // spellings have to match their own declarations.
    view = Utils.findRequiredView(source, R.id.lin_finish_time, "field 'linFinshTime' and method 'onSelectFinishTime'");
    target.linFinshTime = Utils.castView(view, R.id.lin_finish_time, "field 'linFinshTime'", LinearLayout.class);
    linFinishTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectFinishTime();
      }
    });
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.linTimes = Utils.findRequiredViewAsType(source, R.id.lin_times, "field 'linTimes'", LinearLayout.class);
    target.etTimes = Utils.findRequiredViewAsType(source, R.id.et_times, "field 'etTimes'", EditText.class);
    target.tvTimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_time_unit, "field 'tvTimeUnit'", TextView.class);
    target.linMoney = Utils.findRequiredViewAsType(source, R.id.lin_money, "field 'linMoney'", LinearLayout.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.linTotalTimes = Utils.findRequiredViewAsType(source, R.id.lin_total_times, "field 'linTotalTimes'", LinearLayout.class);
    target.tvTotalTimes = Utils.findRequiredViewAsType(source, R.id.tv_total_times, "field 'tvTotalTimes'", TextView.class);
    target.linTotalMoney = Utils.findRequiredViewAsType(source, R.id.lin_total_money, "field 'linTotalMoney'", LinearLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvFollowingDay = Utils.findRequiredViewAsType(source, R.id.tv_following_day, "field 'tvFollowingDay'", TextView.class);
    // rv_list is cast to MyRecyclerView, so the layout must hold that widget type at this id, not
    // a plain RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
    target.tvContents = Utils.findRequiredViewAsType(source, R.id.tv_contents, "field 'tvContents'", TextView.class);
    // btn_save is stored in a TextView-typed field. Both this view and btn_submit call onSubmit
    // and pass the clicked view, so onSubmit can only tell save from submit by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'tvSave' and method 'onSubmit'");
    target.tvSave = Utils.castView(view, R.id.btn_save, "field 'tvSave'", TextView.class);
    btnSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    // onDel receives the clicked view, unlike onOrg or onWorkType, which take no arguments.
    view = Utils.findRequiredView(source, R.id.lin_del, "field 'linDel' and method 'onDel'");
    target.linDel = Utils.castView(view, R.id.lin_del, "field 'linDel'", LinearLayout.class);
    linDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDel(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.selectLin = Utils.findRequiredViewAsType(source, R.id.select_lin, "field 'selectLin'", LinearLayout.class);
    target.rvSub = Utils.findRequiredViewAsType(source, R.id.rv_sub, "field 'rvSub'", RecyclerView.class);
    target.rvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rv_select_photo, "field 'rvSelectPhoto'", RecyclerView.class);
    target.linPhoto = Utils.findRequiredViewAsType(source, R.id.lin_photo, "field 'linPhoto'", LinearLayout.class);
    target.linSelectPhoto = Utils.findRequiredViewAsType(source, R.id.lin_select_photo, "field 'linSelectPhoto'", LinearLayout.class);
    target.tvExceed = Utils.findRequiredViewAsType(source, R.id.tv_exceed, "field 'tvExceed'", TextView.class);
    target.tvDateName = Utils.findRequiredViewAsType(source, R.id.tv_date_name, "field 'tvDateName'", TextView.class);
    // Taken as a plain View with no cast, so any widget type at view_settlement is accepted.
    target.viewSettlement = Utils.findRequiredView(source, R.id.view_settlement, "field 'viewSettlement'");
    target.imgSettlementType = Utils.findRequiredViewAsType(source, R.id.img_settlement_type, "field 'imgSettlementType'", ImageView.class);
    target.imgSettlementTypes = Utils.findRequiredViewAsType(source, R.id.img_settlement_types, "field 'imgSettlementTypes'", ImageView.class);
    target.linSettlement = Utils.findRequiredViewAsType(source, R.id.lin_settlement, "field 'linSettlement'", LinearLayout.class);
    // Here the field and the click handler share the name linSettlementType; the handler is a
    // method on the activity and the field is the LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_settlement_type, "field 'linSettlementType' and method 'linSettlementType'");
    target.linSettlementType = Utils.castView(view, R.id.lin_settlement_type, "field 'linSettlementType'", LinearLayout.class);
    linSettlementTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linSettlementType();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_settlement_types, "field 'linSettlementTypes' and method 'linSettlementTypes'");
    target.linSettlementTypes = Utils.castView(view, R.id.lin_settlement_types, "field 'linSettlementTypes'", LinearLayout.class);
    linSettlementTypesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linSettlementTypes();
      }
    });
    target.linRgModel = Utils.findRequiredViewAsType(source, R.id.lin_rg_model, "field 'linRgModel'", LinearLayout.class);
    target.textDeleteFlag = Utils.findRequiredViewAsType(source, R.id.text_delete_flag, "field 'textDeleteFlag'", TextView.class);
    // btn_add has no matching field on the activity; only its click is bound, so btnAddClickView
    // is the only reference to it that this class keeps.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onAdd'");
    btnAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd(p0);
      }
    });
  }

  /**
   * Clears the bindings that the constructor made. It is meant to be called once, for example when
   * the activity is destroyed.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field is set to null before the activity's view fields are
    // cleared.
    AddSubstituteActivity target = this.target;
    // A second call finds target already null and throws, which guards against clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments null every view field that the constructor set, so the activity no longer
    // holds references to its views.
    target.tvOrg = null;
    target.tvPeopleCount = null;
    target.tvPeoples = null;
    target.tvDate = null;
    target.linFinishDate = null;
    target.tvFinishDate = null;
    target.tvApprover = null;
    target.tvWorkType = null;
    target.linModel = null;
    target.rgModel = null;
    target.linStartTime = null;
    target.tvStartTime = null;
    target.linFinshTime = null;
    target.tvFinishTime = null;
    target.linTimes = null;
    target.etTimes = null;
    target.tvTimeUnit = null;
    target.linMoney = null;
    target.etMoney = null;
    target.linTotalTimes = null;
    target.tvTotalTimes = null;
    target.linTotalMoney = null;
    target.tvTotalMoney = null;
    target.tvFollowingDay = null;
    target.rvList = null;
    target.rvPhoto = null;
    target.etRemark = null;
    target.countTextView = null;
    target.tvContents = null;
    target.tvSave = null;
    target.btnSubmit = null;
    target.linDel = null;
    target.nestedScrollView = null;
    target.autoToolbar = null;
    target.selectLin = null;
    target.rvSub = null;
    target.rvSelectPhoto = null;
    target.linPhoto = null;
    target.linSelectPhoto = null;
    target.tvExceed = null;
    target.tvDateName = null;
    target.viewSettlement = null;
    target.imgSettlementType = null;
    target.imgSettlementTypes = null;
    target.linSettlement = null;
    target.linSettlementType = null;
    target.linSettlementTypes = null;
    target.linRgModel = null;
    target.textDeleteFlag = null;

    // Detaching each listener releases the anonymous listener, and with it the captured activity.
    // Each of these fields is then nulled so this binding no longer holds the view either.
    tvOrgClickView.setOnClickListener(null);
    tvOrgClickView = null;
    tvPeopleCountClickView.setOnClickListener(null);
    tvPeopleCountClickView = null;
    tvDateClickView.setOnClickListener(null);
    tvDateClickView = null;
    tvFinishDateClickView.setOnClickListener(null);
    tvFinishDateClickView = null;
    tvApproverClickView.setOnClickListener(null);
    tvApproverClickView = null;
    tvWorkTypeClickView.setOnClickListener(null);
    tvWorkTypeClickView = null;
    linStartTimeClickView.setOnClickListener(null);
    linStartTimeClickView = null;
    linFinishTimeClickView.setOnClickListener(null);
    linFinishTimeClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    linDelClickView.setOnClickListener(null);
    linDelClickView = null;
    linSettlementTypeClickView.setOnClickListener(null);
    linSettlementTypeClickView = null;
    linSettlementTypesClickView.setOnClickListener(null);
    linSettlementTypesClickView = null;
    // btnAddClickView is cleared last, the same as the other click views, even though no activity
    // field points to it.
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
  }
}
