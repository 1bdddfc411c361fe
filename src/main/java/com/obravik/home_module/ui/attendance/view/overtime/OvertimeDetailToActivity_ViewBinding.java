/*
 * Looks up the views of an overtime detail screen in a layout tree, stores them in the activity's
 * fields, and attaches click handlers that call back into that activity; unbind reverses both. A
 * caller builds one instance after the layout exists and calls unbind at most once, after which
 * the activity's view fields are null. Nine clickable views are also kept here so unbind can
 * detach their listeners. Five of those nine share one handler that receives the clicked view,
 * while the other four each call their own no-argument method.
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

import com.obravik.common_library.widgets.MyRecyclerView;
import com.obravik.home_module.R;

/**
 * Implements Unbinder so the owner can keep this as a plain Unbinder and call unbind during
 * teardown.
 */
public class OvertimeDetailToActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as cleared and makes a second unbind
   * throw.
   */
  private OvertimeDetailToActivity target;

  /**
   * Each of these View fields keeps a clicked view only so unbind can remove the listener set on
   * it; for the four views bound only to method calls, this is the sole reference, since the
   * activity has no field for them.
   */
  private View btnDiscardView;

  private View btnWithdrawView;

  private View btnEditView;

  private View btnAgainSubmitView;

  private View linRightView;

  private View btnTurnBackFileView;

  private View btnAgreeFileView;

  private View btnTurnBackView;

  private View btnAgreeView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the first required lookup fails.
   */
  public OvertimeDetailToActivity_ViewBinding(OvertimeDetailToActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same bindings can run against a tree other than the window, as
   * long as it contains every id listed below.
   */
  public OvertimeDetailToActivity_ViewBinding(final OvertimeDetailToActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so one reference can be cast into the activity field and also
    // saved for unbind.
    View view;
    // Each lookup requires the id to exist under source with the given type, and the quoted
    // description names the field in the error ButterKnife raises otherwise. Lookups run in order,
    // so a missing id stops the constructor and leaves later fields unset and no listeners
    // attached.
    target.tvContents = Utils.findRequiredViewAsType(source, R.id.tv_contents, "field 'tvContents'", TextView.class);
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
    target.rvPeople = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rvPeople'", RecyclerView.class);
    target.tvPeopleList = Utils.findRequiredViewAsType(source, R.id.tv_people_list, "field 'tvPeopleList'", TextView.class);
    // Like rvLists, this must be the library's MyRecyclerView in the layout; a plain RecyclerView
    // with this id would fail the type check.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
    target.rvListDesc = Utils.findRequiredViewAsType(source, R.id.rv_list_desc, "field 'rvListDesc'", RecyclerView.class);
    target.rvListDescs = Utils.findRequiredViewAsType(source, R.id.rv_list_descs, "field 'rvListDescs'", RecyclerView.class);
    // No type is checked here, so any View subclass with this id is accepted; the same holds for
    // viewSettlement.
    target.viewFlow = Utils.findRequiredView(source, R.id.view_flow, "field 'viewFlow'");
    target.linTimeConsuming = Utils.findRequiredViewAsType(source, R.id.lin_time_consuming, "field 'linTimeConsuming'", LinearLayout.class);
    target.tvTimeConsuming = Utils.findRequiredViewAsType(source, R.id.tv_time_consuming, "field 'tvTimeConsuming'", TextView.class);
    target.linIdea = Utils.findRequiredViewAsType(source, R.id.lin_idea, "field 'linIdea'", LinearLayout.class);
    target.tvIdea = Utils.findRequiredViewAsType(source, R.id.tv_idea, "field 'tvIdea'", TextView.class);
    target.etIdea = Utils.findRequiredViewAsType(source, R.id.et_idea, "field 'etIdea'", EditText.class);
    target.linActionFile = Utils.findRequiredViewAsType(source, R.id.lin_action_file, "field 'linActionFile'", LinearLayout.class);
    target.linAction = Utils.findRequiredViewAsType(source, R.id.lin_action, "field 'linAction'", LinearLayout.class);
    // The view is found once, cast into the field, kept in btnDiscardView and given a listener;
    // the description mentions both the field and the method, so an error names both uses.
    view = Utils.findRequiredView(source, R.id.btn_discard, "field 'btnDiscard' and method 'onAgainSubmit'");
    target.btnDiscard = Utils.castView(view, R.id.btn_discard, "field 'btnDiscard'", Button.class);
    btnDiscardView = view;
    // The debouncing listener lets one click through and ignores further clicks until the main
    // thread has run its reset, so a fast double tap calls onAgainSubmit once. The listener
    // captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed along because five views share this handler, so onAgainSubmit
        // must tell discard, withdraw, edit, resubmit and linRight apart by that view.
        target.onAgainSubmit(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onAgainSubmit'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAgainSubmit(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onAgainSubmit'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAgainSubmit(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_again_submit, "field 'btnAgainSubmit' and method 'onAgainSubmit'");
    target.btnAgainSubmit = Utils.castView(view, R.id.btn_again_submit, "field 'btnAgainSubmit'", Button.class);
    btnAgainSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAgainSubmit(clickedView);
      }
    });
    // A LinearLayout rather than a button is clickable here, and it routes to the same shared
    // handler as the four buttons above.
    view = Utils.findRequiredView(source, R.id.lin_right, "field 'linRight' and method 'onAgainSubmit'");
    target.linRight = Utils.castView(view, R.id.lin_right, "field 'linRight'", LinearLayout.class);
    linRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAgainSubmit(clickedView);
      }
    });
    target.textTop = Utils.findRequiredViewAsType(source, R.id.text_top, "field 'textTop'", TextView.class);
    target.selectLin = Utils.findRequiredViewAsType(source, R.id.select_lin, "field 'selectLin'", LinearLayout.class);
    target.rvSub = Utils.findRequiredViewAsType(source, R.id.rv_sub, "field 'rvSub'", RecyclerView.class);
    target.tvDateText = Utils.findRequiredViewAsType(source, R.id.tv_date_text, "field 'tvDateText'", TextView.class);
    target.linSettlement = Utils.findRequiredViewAsType(source, R.id.lin_settlement, "field 'linSettlement'", LinearLayout.class);
    target.tvSettlement = Utils.findRequiredViewAsType(source, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    target.viewSettlement = Utils.findRequiredView(source, R.id.view_settlement, "field 'viewSettlement'");
    target.oneLin = Utils.findRequiredViewAsType(source, R.id.one_lin, "field 'oneLin'", LinearLayout.class);
    target.twoLin = Utils.findRequiredViewAsType(source, R.id.two_lin, "field 'twoLin'", LinearLayout.class);
    target.rvLists = Utils.findRequiredViewAsType(source, R.id.rv_lists, "field 'rvLists'", MyRecyclerView.class);
    // Bound to a method only: the activity gets no field for this button, and the handler takes no
    // argument, so the clicked view is not passed.
    view = Utils.findRequiredView(source, R.id.btn_turn_back_file, "method 'onTurnBackFile'");
    btnTurnBackFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTurnBackFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree_file, "method 'onAgreeFile'");
    btnAgreeFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAgreeFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_turn_back, "method 'onTurnBack'");
    btnTurnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTurnBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onAgree'");
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAgree();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the binding is marked cleared
    // before any view field is touched.
    OvertimeDetailToActivity target = this.target;
    // A second call fails here instead of reaching the null views and listeners further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any activity code that reads a view field gets null, so such code
    // must not run after unbind.
    target.tvContents = null;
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
    target.rvPeople = null;
    target.tvPeopleList = null;
    target.rvList = null;
    target.rvListDesc = null;
    target.rvListDescs = null;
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
    target.linRight = null;
    target.textTop = null;
    target.selectLin = null;
    target.rvSub = null;
    target.tvDateText = null;
    target.linSettlement = null;
    target.tvSettlement = null;
    target.viewSettlement = null;
    target.oneLin = null;
    target.twoLin = null;
    target.rvLists = null;

    // Removing each listener drops the anonymous listener that holds target, so a view outliving
    // this binding no longer keeps the activity reachable; the saved View is then released too.
    btnDiscardView.setOnClickListener(null);
    btnDiscardView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnAgainSubmitView.setOnClickListener(null);
    btnAgainSubmitView = null;
    linRightView.setOnClickListener(null);
    linRightView = null;
    btnTurnBackFileView.setOnClickListener(null);
    btnTurnBackFileView = null;
    btnAgreeFileView.setOnClickListener(null);
    btnAgreeFileView = null;
    btnTurnBackView.setOnClickListener(null);
    btnTurnBackView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
  }
}
