/*
 * Connects an AddOvertimeToActivity to the views of its layout and routes clicks back to it. The
 * constructor looks up each required view under a root view and stores it in the matching activity
 * field after a type check. Clickable views also get a debouncing listener that calls the matching
 * activity method, and this object keeps those views in its own fields. unbind may run only once;
 * afterwards the activity's view fields are null and every kept view has no click listener.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
 * Holds the bound activity only from construction until unbind; a null target is the marker that
 * the binding has already been cleared.
 */
public class AddOvertimeToActivity_ViewBinding implements Unbinder {
    private AddOvertimeToActivity target;

    /**
     * Each of these fields keeps one clickable view so that unbind can detach the listener set on
     * it. Which view a field holds is known only from the assignments in the constructor.
     */
    private View view2131493028;
    private View view2131493031;
    private View view2131492963;
    private View view2131493041;
    private View view2131493035;
    private View view2131493039;
    private View view2131493043;
    private View view2131493045;
    private View view2131492958;
    private View view2131492960;
    private View view2131492959;
    private View view2131492961;

    /**
     * Uses the activity's window decor view as the search root, so the activity's content must
     * already be set before this runs, or the required lookups throw.
     */
    public AddOvertimeToActivity_ViewBinding(AddOvertimeToActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view. Every lookup is required: a missing id or a view of the wrong
     * class ends the constructor with an exception, and the activity is left only partly bound.
     * The quoted descriptions are used only in those error messages.
     */
    public AddOvertimeToActivity_ViewBinding(final AddOvertimeToActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are looked up as a plain View and cast in a separate step, because the
        // same object is needed for the field, the kept view and the listener. For example, tv_org
        // becomes tvOrg and also calls onOrg when clicked.
        view = Utils.findRequiredView(source, R.id.tv_org, "field 'tvOrg' and method 'onOrg'");
        target.tvOrg = Utils.castView(view, R.id.tv_org, "field 'tvOrg'", TextView.class);
        view2131493028 = view;
        // The anonymous listener captures the activity, which is why unbind removes it later.
        // DebouncingOnClickListener ignores clicks that arrive before its reset runs on the main
        // thread, so a rapid double tap calls onOrg once.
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
        // Display-only views such as tvPeoples get a field but no listener, so none of them is
        // among the kept views.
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
        // The click target here is the whole row layout rather than its text. A tap anywhere in
        // linStartTime calls onSelectSatrtTime, while tvStartTime is bound below without a
        // listener.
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
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MyRecyclerView.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.countTextView = Utils.findRequiredViewAsType(source, R.id.countTextView, "field 'countTextView'", TextView.class);
        target.tvContents = Utils.findRequiredViewAsType(source, R.id.tv_contents, "field 'tvContents'", TextView.class);
        // btn_save is stored as a TextView in tvSave, while btn_submit is stored as a Button. Both
        // call onSubmit with the clicked view, so onSubmit can tell them apart only by the View it
        // receives.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'tvSave' and method 'onSubmit'");
        target.tvSave = Utils.castView(view, R.id.btn_save, "field 'tvSave'", TextView.class);
        view2131492958 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmit'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view2131492960 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit(p0);
            }
        });
        // onDel, like onSubmit and onAdd, receives the clicked view, unlike the earlier handlers,
        // which take no arguments.
        view = Utils.findRequiredView(source, R.id.lin_del, "field 'linDel' and method 'onDel'");
        target.linDel = Utils.castView(view, R.id.lin_del, "field 'linDel'", LinearLayout.class);
        view2131492959 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDel(p0);
            }
        });

        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
        // btn_add is bound only for its click. The activity has no field for it, so unbind clears
        // just the kept view.
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onAdd'");
        view2131492961 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAdd(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddOvertimeToActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity's view fields read null, so the activity must not use them until
        // it is bound again.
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

        // Removing each listener drops the reference to the activity that the anonymous listener
        // holds, and the kept view is then released too. These calls expect the constructor to
        // have finished, because a kept view that was never assigned is null here and would throw.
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
        view2131492958.setOnClickListener(null);
        view2131492958 = null;
        view2131492960.setOnClickListener(null);
        view2131492960 = null;
        view2131492959.setOnClickListener(null);
        view2131492959 = null;
        view2131492961.setOnClickListener(null);
        view2131492961 = null;
    }
}
