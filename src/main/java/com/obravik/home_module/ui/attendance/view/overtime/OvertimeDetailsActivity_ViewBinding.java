/*
 * Binds the overtime details screen's views to fields of an OvertimeDetailsActivity and wires its
 * buttons to the activity's handler methods, using ButterKnife's lookup helpers on a root view.
 * The constructor does every lookup and listener setup at once, so the layout must already sit
 * under that root. Later, unbind clears each field and detaches each listener. Eight buttons get
 * debounced click listeners. Four of them (discard, withdraw, edit, again-submit) all call
 * onAgainSubmit with the clicked view. Turn-back, agree and their file variants each call their
 * own no-argument method.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class OvertimeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private OvertimeDetailsActivity target;

  /**
   * Clickable views are stored so unbind can remove their listeners. The last four
   * (turn-back-file, agree-file, turn-back, agree) have no matching field on the activity, so
   * these fields are the only references to them kept here.
   */
  private View discardView;

  private View withdrawView;

  private View editView;

  private View againSubmitView;

  private View turnBackFileView;

  private View agreeFileView;

  private View turnBackView;

  private View agreeView;

  /**
   * Uses the window's decor view as the search root, so this must run after the activity's content
   * view is set. Any required id not yet under the decor view fails its lookup and throws.
   */
  public OvertimeDetailsActivity_ViewBinding(OvertimeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OvertimeDetailsActivity_ViewBinding(final OvertimeDetailsActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType looks the id up under source and casts the result to the given
    // class. A missing id or a wrong type throws, and the quoted string names the field in that
    // error. The order of these plain field lookups does not change the result.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'tvPeopleNumber'", TextView.class);
    target.tvPeoples = Utils.findRequiredViewAsType(source, R.id.tv_peoples, "field 'tvPeoples'", TextView.class);
    target.tvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    target.linModel = Utils.findRequiredViewAsType(source, R.id.lin_model, "field 'linModel'", LinearLayout.class);
    target.tvWorkModel = Utils.findRequiredViewAsType(source, R.id.tv_work_model, "field 'tvWorkModel'", TextView.class);
    target.linTimes = Utils.findRequiredViewAsType(source, R.id.lin_times, "field 'linTimes'", LinearLayout.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.linMoney = Utils.findRequiredViewAsType(source, R.id.lin_money, "field 'linMoney'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.linTotalTimes = Utils.findRequiredViewAsType(source, R.id.lin_total_times, "field 'linTotalTimes'", LinearLayout.class);
    target.tvTotalTimes = Utils.findRequiredViewAsType(source, R.id.tv_total_times, "field 'tvTotalTimes'", TextView.class);
    target.linTotalMoney = Utils.findRequiredViewAsType(source, R.id.lin_total_money, "field 'linTotalMoney'", LinearLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.linFinishDate = Utils.findRequiredViewAsType(source, R.id.lin_finish_date, "field 'linFinishDate'", LinearLayout.class);
    target.tvFinishDate = Utils.findRequiredViewAsType(source, R.id.tv_finish_date, "field 'tvFinishDate'", TextView.class);
    target.linStartTime = Utils.findRequiredViewAsType(source, R.id.lin_start_time, "field 'linStartTime'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.linFinishTime = Utils.findRequiredViewAsType(source, R.id.lin_finish_time, "field 'linFinishTime'", LinearLayout.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.rvListDesc = Utils.findRequiredViewAsType(source, R.id.rv_list_desc, "field 'rvListDesc'", RecyclerView.class);
    // viewFlow, and viewSettlement further down, are bound as plain View with no cast, so any view
    // type under that id is accepted.
    target.viewFlow = Utils.findRequiredView(source, R.id.view_flow, "field 'viewFlow'");
    target.linTimeConsuming = Utils.findRequiredViewAsType(source, R.id.lin_time_consuming, "field 'linTimeConsuming'", LinearLayout.class);
    target.tvTimeConsuming = Utils.findRequiredViewAsType(source, R.id.tv_time_consuming, "field 'tvTimeConsuming'", TextView.class);
    target.linIdea = Utils.findRequiredViewAsType(source, R.id.lin_idea, "field 'linIdea'", LinearLayout.class);
    target.tvIdea = Utils.findRequiredViewAsType(source, R.id.tv_idea, "field 'tvIdea'", TextView.class);
    target.etIdea = Utils.findRequiredViewAsType(source, R.id.et_idea, "field 'etIdea'", EditText.class);
    target.linActionFile = Utils.findRequiredViewAsType(source, R.id.lin_action_file, "field 'linActionFile'", LinearLayout.class);
    target.linAction = Utils.findRequiredViewAsType(source, R.id.lin_action, "field 'linAction'", LinearLayout.class);
    // view is reused for each clickable lookup. findRequiredView fetches it once, castView types
    // it for the activity field, and the same instance is stored privately and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_discard, "field 'btnDiscard' and method 'onAgainSubmit'");
    target.btnDiscard = Utils.castView(view, R.id.btn_discard, "field 'btnDiscard'", Button.class);
    discardView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still inside its frame, so a double tap does not call the handler twice. The anonymous class
    // captures target, keeping the activity reachable from the button until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four action buttons share onAgainSubmit and pass the clicked view, so the activity
        // must tell them apart from that view (for example by its id). A new button routed here
        // needs a matching branch there.
        target.onAgainSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onAgainSubmit'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgainSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onAgainSubmit'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgainSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_again_submit, "field 'btnAgainSubmit' and method 'onAgainSubmit'");
    target.btnAgainSubmit = Utils.castView(view, R.id.btn_again_submit, "field 'btnAgainSubmit'", Button.class);
    againSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgainSubmit(p0);
      }
    });
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
    target.tvPeopleList = Utils.findRequiredViewAsType(source, R.id.tv_people_list, "field 'tvPeopleList'", TextView.class);
    target.selectLin = Utils.findRequiredViewAsType(source, R.id.select_lin, "field 'selectLin'", LinearLayout.class);
    target.rvSub = Utils.findRequiredViewAsType(source, R.id.rv_sub, "field 'rvSub'", RecyclerView.class);
    target.tvDateText = Utils.findRequiredViewAsType(source, R.id.tv_date_text, "field 'tvDateText'", TextView.class);
    target.linSettlement = Utils.findRequiredViewAsType(source, R.id.lin_settlement, "field 'linSettlement'", LinearLayout.class);
    target.tvSettlement = Utils.findRequiredViewAsType(source, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    target.viewSettlement = Utils.findRequiredView(source, R.id.view_settlement, "field 'viewSettlement'");
    // The last four buttons are looked up only for their click handlers. They have no activity
    // field, and their handlers take no view argument.
    view = Utils.findRequiredView(source, R.id.btn_turn_back_file, "method 'onTurnBackFile'");
    turnBackFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTurnBackFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree_file, "method 'onAgreeFile'");
    agreeFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_turn_back, "method 'onTurnBack'");
    turnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTurnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onAgree'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgree();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied and the field cleared first, so a repeated call fails at the null check
    // instead of running the clearing steps again on a released activity.
    OvertimeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields gets null. Callbacks that can still
    // run after unbind must check for it.
    target.tvCompany = null;
    target.tvPeopleNumber = null;
    target.tvPeoples = null;
    target.tvWorkType = null;
    target.linModel = null;
    target.tvWorkModel = null;
    target.linTimes = null;
    target.tvTimes = null;
    target.linMoney = null;
    target.tvMoney = null;
    target.linTotalTimes = null;
    target.tvTotalTimes = null;
    target.linTotalMoney = null;
    target.tvTotalMoney = null;
    target.tvDate = null;
    target.linFinishDate = null;
    target.tvFinishDate = null;
    target.linStartTime = null;
    target.tvStartTime = null;
    target.linFinishTime = null;
    target.tvFinishTime = null;
    target.tvRemark = null;
    target.rvPhoto = null;
    target.rvListDesc = null;
    target.viewFlow = null;
    target.linTimeConsuming = null;
    target.tvTimeConsuming = null;
    target.linIdea = null;
    target.tvIdea = null;
    target.etIdea = null;
    target.linActionFile = null;
    target.linAction = null;
    target.btnDiscard = null;
    target.btnWithdraw = null;
    target.btnEdit = null;
    target.btnAgainSubmit = null;
    target.rvPeople = null;
    target.tvPeopleList = null;
    target.selectLin = null;
    target.rvSub = null;
    target.tvDateText = null;
    target.linSettlement = null;
    target.tvSettlement = null;
    target.viewSettlement = null;

    // Removing the listeners drops each button's reference to the activity through the captured
    // target. These views are non-null here because the constructor sets every one of them before
    // returning.
    discardView.setOnClickListener(null);
    discardView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    editView.setOnClickListener(null);
    editView = null;
    againSubmitView.setOnClickListener(null);
    againSubmitView = null;
    turnBackFileView.setOnClickListener(null);
    turnBackFileView = null;
    agreeFileView.setOnClickListener(null);
    agreeFileView = null;
    turnBackView.setOnClickListener(null);
    turnBackView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
