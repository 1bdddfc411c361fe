/*
 * Connects AddSubstituteInfoActivity to the views in its window. The constructor looks up each
 * required view by resource id and stores it in the activity's fields. For clickable views it also
 * installs a listener that forwards the tap to an activity method. Views that get a listener are
 * also kept in this object's own fields, so that unbind can later detach those listeners and null
 * every activity field. The constructor must run once the layout exists, and unbind can succeed
 * only once per instance.
 */
package com.obravik.home_module.ui.attendance.view.substitute;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;

/**
 * Holds the activity between binding and unbinding; its only state is the target reference and the
 * views that carry listeners.
 */
public class AddSubstituteInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private AddSubstituteInfoActivity target;

  /**
   * Each of these View fields holds a view that got a click listener in the constructor, kept only
   * so unbind can remove that listener later.
   */
  private View view7f0a0606;

  private View view7f0a0615;

  private View view7f0a04d3;

  private View view7f0a0614;

  private View view7f0a04c1;

  private View view7f0a05fd;

  private View view7f0a0295;

  private View view7f0a0284;

  private View view7f0a0141;

  private View view7f0a0289;

  private View view7f0a0288;

  private View view7f0a0139;

  /**
   * Searches the activity's whole window decor view, so the content view must already be set;
   * otherwise the first required lookup throws.
   */
  public AddSubstituteInfoActivity_ViewBinding(AddSubstituteInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. target is final because each anonymous listener
   * below captures it and calls back into it.
   */
  public AddSubstituteInfoActivity_ViewBinding(final AddSubstituteInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying this description if the id is absent
    // under source, so a layout missing any of these views fails here rather than later as a null
    // field; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_org, "field 'tvOrg' and method 'onOrg'");
    target.tvOrg = Utils.castView(view, R.id.tv_org, "field 'tvOrg'", TextView.class);
    // Kept so unbind can clear the listener set on the next line.
    view7f0a0606 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls onOrg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_people_count, "field 'tvPeopleCount' and method 'onPeopleCount'");
    target.tvPeopleCount = Utils.castView(view, R.id.tv_people_count, "field 'tvPeopleCount'", TextView.class);
    view7f0a0615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPeopleCount();
      }
    });
    // Views that are only displayed are found and cast in one step and get no listener, so unbind
    // only nulls their activity field.
    target.tvPeoples = Utils.findRequiredViewAsType(source, R.id.tv_peoples, "field 'tvPeoples'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onSelectDate'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view7f0a04d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDate();
      }
    });
    target.linFinishDate = Utils.findRequiredViewAsType(source, R.id.lin_finish_date, "field 'linFinishDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_finish_date, "field 'tvFinishDate' and method 'onSelectFinishDate'");
    target.tvFinishDate = Utils.castView(view, R.id.tv_finish_date, "field 'tvFinishDate'", TextView.class);
    view7f0a0614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectFinishDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_approver, "field 'tvApprover' and method 'onApprover'");
    target.tvApprover = Utils.castView(view, R.id.tv_approver, "field 'tvApprover'", TextView.class);
    view7f0a04c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApprover();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_type, "field 'tvWorkType' and method 'onWorkType'");
    target.tvWorkType = Utils.castView(view, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    view7f0a05fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWorkType();
      }
    });
    target.linModel = Utils.findRequiredViewAsType(source, R.id.lin_model, "field 'linModel'", LinearLayout.class);
    target.rgModel = Utils.findRequiredViewAsType(source, R.id.rg_model, "field 'rgModel'", RadioGroup.class);
    // Here the whole row is clickable, not the text inside it; tvStartTime below is only looked up
    // for display. The finish-time row follows the same pattern.
    view = Utils.findRequiredView(source, R.id.lin_start_time, "field 'linStartTime' and method 'onSelectSatrtTime'");
    target.linStartTime = Utils.castView(view, R.id.lin_start_time, "field 'linStartTime'", LinearLayout.class);
    view7f0a0284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectSatrtTime();
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_finish_time, "field 'linFinshTime' and method 'onSelectFinishTime'");
    target.linFinshTime = Utils.castView(view, R.id.lin_finish_time, "field 'linFinshTime'", LinearLayout.class);
    view7f0a0295 = view;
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
    // From here to the submit button, every view is required: if any id is missing from the
    // layout, construction stops with an exception and later fields stay unset.
    target.tvFollowingDay = Utils.findRequiredViewAsType(source, R.id.tv_following_day, "field 'tvFollowingDay'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
    // onSubmit receives the clicked view p0, so the method can tell this button apart from
    // btn_save, which is bound to the same handler at the end.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f0a0289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
    target.selectLin = Utils.findRequiredViewAsType(source, R.id.select_lin, "field 'selectLin'", LinearLayout.class);
    target.rvSub = Utils.findRequiredViewAsType(source, R.id.rv_sub, "field 'rvSub'", RecyclerView.class);
    target.rvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rv_select_photo, "field 'rvSelectPhoto'", RecyclerView.class);
    target.linPhoto = Utils.findRequiredViewAsType(source, R.id.lin_photo, "field 'linPhoto'", LinearLayout.class);
    target.linSelectPhoto = Utils.findRequiredViewAsType(source, R.id.lin_select_photo, "field 'linSelectPhoto'", LinearLayout.class);
    target.tvExceed = Utils.findRequiredViewAsType(source, R.id.tv_exceed, "field 'tvExceed'", TextView.class);
    target.tvDateName = Utils.findRequiredViewAsType(source, R.id.tv_date_name, "field 'tvDateName'", TextView.class);
    // Bound as a plain View without a cast, so any view type under this id is accepted.
    target.viewSettlement = Utils.findRequiredView(source, R.id.view_settlement, "field 'viewSettlement'");
    target.imgSettlementType = Utils.findRequiredViewAsType(source, R.id.img_settlement_type, "field 'imgSettlementType'", ImageView.class);
    target.imgSettlementTypes = Utils.findRequiredViewAsType(source, R.id.img_settlement_types, "field 'imgSettlementTypes'", ImageView.class);
    target.linSettlement = Utils.findRequiredViewAsType(source, R.id.lin_settlement, "field 'linSettlement'", LinearLayout.class);
    // Both settlement rows forward to activity methods that share the field names
    // linSettlementType and linSettlementTypes.
    view = Utils.findRequiredView(source, R.id.lin_settlement_type, "field 'linSettlementType' and method 'linSettlementType'");
    target.linSettlementType = Utils.castView(view, R.id.lin_settlement_type, "field 'linSettlementType'", LinearLayout.class);
    view7f0a0141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linSettlementType();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_settlement_types, "field 'linSettlementTypes' and method 'linSettlementTypes'");
    target.linSettlementTypes = Utils.castView(view, R.id.lin_settlement_types, "field 'linSettlementTypes'", LinearLayout.class);
    view7f0a0139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linSettlementTypes();
      }
    });
    target.linRgModel = Utils.findRequiredViewAsType(source, R.id.lin_rg_model, "field 'linRgModel'", LinearLayout.class);
    // btn_save has no activity field and only gets a click handler. It is tracked only through
    // view7f0a0288, which is why unbind detaches its listener but has no field to null for it.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSubmit'");
    view7f0a0288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity fields can still be cleared after this.target is nulled
    // below.
    AddSubstituteInfoActivity target = this.target;
    // A repeated unbind throws here. Nulling this.target before anything else makes every later
    // call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the layout, so the views can be
    // released even if the activity object lives on.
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
    target.rvPhoto = null;
    target.autoToolbar = null;
    target.etRemark = null;
    target.countTextView = null;
    target.btnSubmit = null;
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

    // Each listener captured target, so a view that keeps its listener keeps the activity
    // reachable. Every one of these fields was assigned in the constructor, so none is null during
    // the first unbind.
    view7f0a0606.setOnClickListener(null);
    view7f0a0606 = null;
    view7f0a0615.setOnClickListener(null);
    view7f0a0615 = null;
    view7f0a04d3.setOnClickListener(null);
    view7f0a04d3 = null;
    view7f0a0614.setOnClickListener(null);
    view7f0a0614 = null;
    view7f0a04c1.setOnClickListener(null);
    view7f0a04c1 = null;
    view7f0a05fd.setOnClickListener(null);
    view7f0a05fd = null;
    view7f0a0284.setOnClickListener(null);
    view7f0a0284 = null;
    view7f0a0295.setOnClickListener(null);
    view7f0a0295 = null;
    view7f0a0289.setOnClickListener(null);
    view7f0a0289 = null;
    view7f0a0141.setOnClickListener(null);
    view7f0a0141 = null;
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
    view7f0a0288.setOnClickListener(null);
    view7f0a0288 = null;
  }
}
