/*
 * Connects the overtime detail activity to its layout. It looks up 32 display views and stores
 * each in the activity's fields, then wires eight buttons with debounced click listeners. Discard,
 * withdraw, edit and again submit all call onAgainSubmit with the pressed view and are also kept
 * as fields. Turn back file, agree file, turn back and agree each call their own handler with no
 * argument and have no field. unbind nulls every field set here and removes all eight listeners,
 * and it throws if it runs a second time.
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

public class OvertimeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the binding as already released.
     */
    private OvertimeDetailActivity target;

    /**
     * These eight hold each clicked view so that unbind can remove its listener, including the
     * buttons that have no field in the activity.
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
     * Searches the activity window's decor view, so the content view must be set first, or the
     * lookups throw.
     */
    public OvertimeDetailActivity_ViewBinding(OvertimeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Source may be any view that contains all these ids. One missing or mistyped view fails the
     * whole binding.
     */
    public OvertimeDetailActivity_ViewBinding(final OvertimeDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException, which names the field in its message, if the
        // id is missing from source or the view is not of the given class.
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
        // viewFlow is kept as a plain View, so no cast is made and only a missing id can fail.
        target.viewFlow = Utils.findRequiredView(source, R.id.view_flow, "field 'viewFlow'");
        target.linTimeConsuming = Utils.findRequiredViewAsType(source, R.id.lin_time_consuming, "field 'linTimeConsuming'", LinearLayout.class);
        target.tvTimeConsuming = Utils.findRequiredViewAsType(source, R.id.tv_time_consuming, "field 'tvTimeConsuming'", TextView.class);
        target.linIdea = Utils.findRequiredViewAsType(source, R.id.lin_idea, "field 'linIdea'", LinearLayout.class);
        target.tvIdea = Utils.findRequiredViewAsType(source, R.id.tv_idea, "field 'tvIdea'", TextView.class);
        // etIdea is the only editable input bound here; the other display fields are text, layout
        // or list views.
        target.etIdea = Utils.findRequiredViewAsType(source, R.id.et_idea, "field 'etIdea'", EditText.class);
        target.linActionFile = Utils.findRequiredViewAsType(source, R.id.lin_action_file, "field 'linActionFile'", LinearLayout.class);
        target.linAction = Utils.findRequiredViewAsType(source, R.id.lin_action, "field 'linAction'", LinearLayout.class);
        // From here on, four buttons share onAgainSubmit. Each view is found once, cast for its
        // field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_discard, "field 'btnDiscard' and method 'onAgainSubmit'");
        target.btnDiscard = Utils.castView(view, R.id.btn_discard, "field 'btnDiscard'", Button.class);
        discardView = view;
        // The debounced listener drops a repeat click that comes before the main thread re-enables
        // it, so one tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the view that received the click, here the discard button, so the shared
                // handler learns which button fired.
                target.onAgainSubmit(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onAgainSubmit'");
        target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
        withdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Same handler as discard; the argument is now the withdraw button.
                target.onAgainSubmit(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onAgainSubmit'");
        target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAgainSubmit(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_again_submit, "field 'btnAgainSubmit' and method 'onAgainSubmit'");
        target.btnAgainSubmit = Utils.castView(view, R.id.btn_again_submit, "field 'btnAgainSubmit'", Button.class);
        againSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAgainSubmit(clicked);
            }
        });
        // The remaining four buttons are bound for clicks only. The activity holds no field for
        // them, and their handlers take no arguments.
        view = Utils.findRequiredView(source, R.id.btn_turn_back_file, "method 'onTurnBackFile'");
        turnBackFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTurnBackFile();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_agree_file, "method 'onAgreeFile'");
        agreeFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAgreeFile();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_turn_back, "method 'onTurnBack'");
        turnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTurnBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onAgree'");
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAgree();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the reference into a local so the fields can still be cleared after this.target
        // is set to null.
        OvertimeDetailActivity target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the fields the constructor set, the four button fields included;
        // click-only buttons have nothing to reset.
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

        // The listeners capture the activity, so removing them lets the views drop that reference.
        // Nulling each view field then leaves this binding holding no views.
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
