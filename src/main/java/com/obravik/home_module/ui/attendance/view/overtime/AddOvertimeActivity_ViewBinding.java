/*
 * Wires an AddOvertimeActivity form to its layout. The constructor looks up every field view by id
 * and assigns it into the activity. For ten of these views it also attaches a debounced click
 * listener that calls the matching activity handler, and each such view is mirrored in a private
 * field here. unbind reverses both steps: it nulls the activity's view fields and then uses the
 * mirrored references to detach the ten listeners. The save and submit buttons both route to the
 * same onSubmit handler, with the tapped view as the argument.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class AddOvertimeActivity_ViewBinding implements Unbinder {
    private AddOvertimeActivity target;

    /**
     * One entry per clickable view; unbind needs these because the activity's own fields are
     * already null by the time the listeners are detached.
     */
    private View tvOrgView;
    private View tvPeopleCountView;
    private View tvDateView;
    private View tvFinishDateView;
    private View tvApproverView;
    private View tvWorkTypeView;
    private View linStartTimeView;
    private View linFinishTimeView;
    private View tvSaveView;
    private View btnSubmitView;

    /**
     * Finds views through the window's decor view, so the activity's content view must already be
     * set when this runs.
     */
    public AddOvertimeActivity_ViewBinding(AddOvertimeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous listener below captures it, so the listeners call
     * into the same activity instance that received the view fields.
     */
    public AddOvertimeActivity_ViewBinding(final AddOvertimeActivity target, View source) {
        this.target = target;

        View view;
        // Fetched once as a View and then cast to TextView for the field, and the same View gets
        // the listener, so the field and the listener refer to one view. The quoted text names
        // both the field and the method for the error raised if tv_org is missing.
        view = Utils.findRequiredView(source, R.id.tv_org, "field 'tvOrg' and method 'onOrg'");
        target.tvOrg = Utils.castView(view, R.id.tv_org, "field 'tvOrg'", TextView.class);
        tvOrgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOrg();
            }
        });
        // tv_people_count is handled like tv_org: one lookup, a cast for the field, and a listener
        // calling onPeopleCount.
        view = Utils.findRequiredView(source, R.id.tv_people_count, "field 'tvPeopleCount' and method 'onPeopleCount'");
        target.tvPeopleCount = Utils.castView(view, R.id.tv_people_count, "field 'tvPeopleCount'", TextView.class);
        tvPeopleCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPeopleCount();
            }
        });
        // tvPeoples is display-only, so it is found by type directly, with no listener.
        target.tvPeoples = Utils.findRequiredViewAsType(source, R.id.tv_peoples, "field 'tvPeoples'", TextView.class);
        // tvDate calls onSelectDate on tap, and tvFinishDate below calls onSelectFinishDate; the
        // two dates have separate handlers.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onSelectDate'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        tvDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectDate();
            }
        });
        // linFinishDate is bound without a listener; only tv_finish_date below reacts to taps.
        target.linFinishDate = Utils.findRequiredViewAsType(source, R.id.lin_finish_date, "field 'linFinishDate'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_finish_date, "field 'tvFinishDate' and method 'onSelectFinishDate'");
        target.tvFinishDate = Utils.castView(view, R.id.tv_finish_date, "field 'tvFinishDate'", TextView.class);
        tvFinishDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectFinishDate();
            }
        });
        // The approver and work-type texts follow the same pattern; their handlers are onApprover
        // and onWorkType.
        view = Utils.findRequiredView(source, R.id.tv_approver, "field 'tvApprover' and method 'onApprover'");
        target.tvApprover = Utils.castView(view, R.id.tv_approver, "field 'tvApprover'", TextView.class);
        tvApproverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onApprover();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_type, "field 'tvWorkType' and method 'onWorkType'");
        target.tvWorkType = Utils.castView(view, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
        tvWorkTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWorkType();
            }
        });
        // linModel and rgModel get no click listener, and a change in rgModel is not observed
        // here.
        target.linModel = Utils.findRequiredViewAsType(source, R.id.lin_model, "field 'linModel'", LinearLayout.class);
        target.rgModel = Utils.findRequiredViewAsType(source, R.id.rg_model, "field 'rgModel'", RadioGroup.class);
        // Here the whole start-time row is clickable, while tvStartTime, bound next, has no
        // listener of its own.
        view = Utils.findRequiredView(source, R.id.lin_start_time, "field 'linStartTime' and method 'onSelectSatrtTime'");
        target.linStartTime = Utils.castView(view, R.id.lin_start_time, "field 'linStartTime'", LinearLayout.class);
        linStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectSatrtTime();
            }
        });
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        // The field name linFinshTime differs from the id lin_finish_time and from the private
        // linFinishTimeView; renaming the activity field requires changing this assignment and the
        // one in unbind.
        view = Utils.findRequiredView(source, R.id.lin_finish_time, "field 'linFinshTime' and method 'onSelectFinishTime'");
        target.linFinshTime = Utils.castView(view, R.id.lin_finish_time, "field 'linFinshTime'", LinearLayout.class);
        linFinishTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectFinishTime();
            }
        });
        target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
        // The remaining times, money, totals, photo list, remark and counter views are plain
        // fields with no handlers, and each must still exist in the layout or its lookup throws.
        target.linTimes = Utils.findRequiredViewAsType(source, R.id.lin_times, "field 'linTimes'", LinearLayout.class);
        target.etTimes = Utils.findRequiredViewAsType(source, R.id.et_times, "field 'etTimes'", EditText.class);
        target.tvTimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_time_unit, "field 'tvTimeUnit'", TextView.class);
        target.linMoney = Utils.findRequiredViewAsType(source, R.id.lin_money, "field 'linMoney'", LinearLayout.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.linTotalTimes = Utils.findRequiredViewAsType(source, R.id.lin_total_times, "field 'linTotalTimes'", LinearLayout.class);
        target.tvTotalTimes = Utils.findRequiredViewAsType(source, R.id.tv_total_times, "field 'tvTotalTimes'", TextView.class);
        target.linTotalMoney = Utils.findRequiredViewAsType(source, R.id.lin_total_money, "field 'linTotalMoney'", LinearLayout.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
        // The Button with id btn_save is stored in the field tvSave. Passing the tapped view gives
        // onSubmit a way to tell save from submit, since btn_submit below calls the same method.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'tvSave' and method 'onSubmit'");
        target.tvSave = Utils.castView(view, R.id.btn_save, "field 'tvSave'", Button.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit(p0);
            }
        });
        // Second binding to onSubmit; here the argument p0 is the btn_submit view.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmit'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddOvertimeActivity target = this.target;
        // A second unbind throws, because the first one set this.target to null before clearing
        // anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so activity code that runs after unbind
        // must not touch them.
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
        target.rvPhoto = null;
        target.etRemark = null;
        target.countTextView = null;
        target.tvSave = null;
        target.btnSubmit = null;

        // Detaching each listener removes the captured activity reference from the view, so the
        // views no longer keep the activity reachable; the order among these ten pairs does not
        // matter.
        tvOrgView.setOnClickListener(null);
        tvOrgView = null;
        tvPeopleCountView.setOnClickListener(null);
        tvPeopleCountView = null;
        tvDateView.setOnClickListener(null);
        tvDateView = null;
        tvFinishDateView.setOnClickListener(null);
        tvFinishDateView = null;
        tvApproverView.setOnClickListener(null);
        tvApproverView = null;
        tvWorkTypeView.setOnClickListener(null);
        tvWorkTypeView = null;
        linStartTimeView.setOnClickListener(null);
        linStartTimeView = null;
        linFinishTimeView.setOnClickListener(null);
        linFinishTimeView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
