/*
 * Connects an AddOvertimesActivity to the views of its layout and sends clicks back to it. The
 * constructor finds each required view under a root view and checks its type while storing it in
 * the activity. Clickable views get a debouncing listener that calls the matching activity method,
 * and this object keeps them in its own fields. btn_submit and btn_save both lead to onSubmit.
 * unbind is allowed only once; it nulls the activity's view fields and detaches every listener
 * that was set.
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

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;

public class AddOvertimesActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    private AddOvertimesActivity target;

    /**
     * Each kept clickable view is assigned in the constructor and read only by unbind to remove
     * its listener. There are ten, one for each setOnClickListener call.
     */
    private View view2131493028;
    private View view2131493031;
    private View view2131492963;
    private View view2131493041;
    private View view2131493035;
    private View view2131493039;
    private View view2131493043;
    private View view2131493045;
    private View view2131492960;
    private View view2131492958;

    /**
     * Searches from the window decor view, so the layout has to be attached to the activity first,
     * or the first required lookup throws.
     */
    public AddOvertimesActivity_ViewBinding(AddOvertimesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required, so a missing id or a wrong class stops binding with an exception
     * at that step and leaves later fields unset. The quoted strings only feed those messages.
     */
    public AddOvertimesActivity_ViewBinding(final AddOvertimesActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is fetched once as a plain View so that the same object can be cast
        // into the field, kept for unbind and given its listener.
        view = Utils.findRequiredView(source, R.id.tv_org, "field 'tvOrg' and method 'onOrg'");
        target.tvOrg = Utils.castView(view, R.id.tv_org, "field 'tvOrg'", TextView.class);
        view2131493028 = view;
        // The listener holds the final target parameter, not this.target. It keeps calling the
        // activity even after unbind clears this.target, until the listener itself is removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOrg();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_people_count, "field 'tvPeopleCount' and method 'onPeopleCount'");
        target.tvPeopleCount = Utils.castView(view, R.id.tv_people_count, "field 'tvPeopleCount'", TextView.class);
        view2131493031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPeopleCount();
            }
        });
        // tvPeoples, like every view bound through findRequiredViewAsType, is only stored and gets
        // no listener.
        target.tvPeoples = Utils.findRequiredViewAsType(source, R.id.tv_peoples, "field 'tvPeoples'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onSelectDate'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        view2131492963 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectDate();
            }
        });
        target.linFinishDate = Utils.findRequiredViewAsType(source, R.id.lin_finish_date, "field 'linFinishDate'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_finish_date, "field 'tvFinishDate' and method 'onSelectFinishDate'");
        target.tvFinishDate = Utils.castView(view, R.id.tv_finish_date, "field 'tvFinishDate'", TextView.class);
        view2131493041 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectFinishDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_approver, "field 'tvApprover' and method 'onApprover'");
        target.tvApprover = Utils.castView(view, R.id.tv_approver, "field 'tvApprover'", TextView.class);
        view2131493035 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onApprover();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_type, "field 'tvWorkType' and method 'onWorkType'");
        target.tvWorkType = Utils.castView(view, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
        view2131493039 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWorkType();
            }
        });
        target.linModel = Utils.findRequiredViewAsType(source, R.id.lin_model, "field 'linModel'", LinearLayout.class);
        target.rgModel = Utils.findRequiredViewAsType(source, R.id.rg_model, "field 'rgModel'", RadioGroup.class);
        // The listener sits on the linStartTime row, not on tvStartTime, so a tap anywhere in the
        // row calls onSelectSatrtTime.
        view = Utils.findRequiredView(source, R.id.lin_start_time, "field 'linStartTime' and method 'onSelectSatrtTime'");
        target.linStartTime = Utils.castView(view, R.id.lin_start_time, "field 'linStartTime'", LinearLayout.class);
        view2131493043 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectSatrtTime();
            }
        });
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_finish_time, "field 'linFinshTime' and method 'onSelectFinishTime'");
        target.linFinshTime = Utils.castView(view, R.id.lin_finish_time, "field 'linFinshTime'", LinearLayout.class);
        view2131493045 = view;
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
        // These display-only lookups do not depend on each other. If several views are absent,
        // their order decides only which missing view is reported first.
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
        // btnSubmit and btn_save both call onSubmit with the clicked view, which is the only way
        // onSubmit can know which button was pressed.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmit'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view2131492960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit(p0);
            }
        });
        // btn_save has no activity field, only the kept view, so unbind clears its listener but
        // has no field to null.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSubmit'");
        view2131492958 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddOvertimesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // These are the same activity fields the constructor filled. Afterwards they read null, so
        // the activity must not touch them until it is bound again.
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
        target.autoToolbar = null;
        target.etRemark = null;
        target.countTextView = null;

        target.btnSubmit = null;

        // Detaching each listener drops the reference to the activity that the listener captured.
        // These calls expect the constructor to have finished, because a kept view that was never
        // assigned is null here and would throw.
        view2131493028.setOnClickListener(null);
        view2131493028 = null;
        view2131493031.setOnClickListener(null);
        view2131493031 = null;
        view2131492963.setOnClickListener(null);
        view2131492963 = null;
        view2131493041.setOnClickListener(null);
        view2131493041 = null;
        view2131493035.setOnClickListener(null);
        view2131493035 = null;
        view2131493039.setOnClickListener(null);
        view2131493039 = null;
        view2131493043.setOnClickListener(null);
        view2131493043 = null;
        view2131493045.setOnClickListener(null);
        view2131493045 = null;
        view2131492960.setOnClickListener(null);
        view2131492960 = null;
        view2131492958.setOnClickListener(null);
        view2131492958 = null;
    }
}
