/*
 * Binds the views of OvertimeStatisticsActivity1's layout into the activity's fields and attaches
 * its click handlers, and unbind undoes both. The constructor looks up each view by id under a
 * root view, casts it to the type the field expects, and assigns it to the activity. Views that
 * take clicks are also kept in this object's own fields, so unbind can still reach them after the
 * activity's fields are nulled. Construction must come first, and unbind may run only once,
 * because a second call throws.
 */
package com.obravik.home_module.ui.attendance.view.overtime;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.CustomDaysView;
import com.obravik.common_library.widgets.CustomMonthsView;
import com.obravik.common_library.widgets.CustomWeekView;
import com.obravik.home_module.R;

public class OvertimeStatisticsActivity1_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; unbind sets it back to null, and that null is the sign that
     * bindings are already cleared.
     */
    private OvertimeStatisticsActivity1 target;

    /**
     * Each clickable view is stored here as well as on the activity, so unbind can detach its
     * listener without depending on the activity's fields.
     */
    private View tvOrgView;
    private View text0View;
    private View text1View;
    private View text2View;
    private View linCloseView;
    private View tvSearchView;


    public OvertimeStatisticsActivity1_ViewBinding(OvertimeStatisticsActivity1 target) {
        // The window's decor view is the search root, so the activity's layout must already be set
        // before this runs, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public OvertimeStatisticsActivity1_ViewBinding(final OvertimeStatisticsActivity1 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted description only feeds that error message.
        target.customDay = Utils.findRequiredViewAsType(source, R.id.custom_day, "field 'customDay'", CustomDaysView.class);
        target.customWeek = Utils.findRequiredViewAsType(source, R.id.custom_week, "field 'customWeek'", CustomWeekView.class);
        target.customMonth = Utils.findRequiredViewAsType(source, R.id.custom_month, "field 'customMonth'", CustomMonthsView.class);
        // The view is fetched once and used both for the field and for the listener, which is why
        // its description names both the field and the method.
        View tvOrgClickView = Utils.findRequiredView(source, R.id.tv_org, "field 'tvOrg' and method 'onOrg'");
        target.tvOrg = Utils.castView(tvOrgClickView, R.id.tv_org, "field 'tvOrg'", TextView.class);
        tvOrgView = tvOrgClickView;
        // Butterknife's DebouncingOnClickListener sends clicks through doClick and drops rapid
        // repeat clicks, so onOrg cannot fire twice from a double tap.
        tvOrgClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onOrg();
            }
        });
        View text0ClickView = Utils.findRequiredView(source, R.id.text0, "field 'text0' and method 'onViewClicked'");
        target.text0 = Utils.castView(text0ClickView, R.id.text0, "field 'text0'", TextView.class);
        text0View = text0ClickView;
        text0ClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // text0, text1 and text2 all route to onViewClicked and pass the clicked view, so
                // the activity tells the three apart by the view's id.
                target.onViewClicked(clickedView);
            }
        });
        View text1ClickView = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'onViewClicked'");
        target.text1 = Utils.castView(text1ClickView, R.id.text1, "field 'text1'", TextView.class);
        text1View = text1ClickView;
        text1ClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View text2ClickView = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'onViewClicked'");
        target.text2 = Utils.castView(text2ClickView, R.id.text2, "field 'text2'", TextView.class);
        text2View = text2ClickView;
        text2ClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.tabLin = Utils.findRequiredViewAsType(source, R.id.tab_lin, "field 'tabLin'", LinearLayout.class);
        target.tvApproveCount = Utils.findRequiredViewAsType(source, R.id.tv_approve_count, "field 'tvApproveCount'", TextView.class);
        target.tvUntreatedCount = Utils.findRequiredViewAsType(source, R.id.tv_untreated_count, "field 'tvUntreatedCount'", TextView.class);
        target.tvPeoples = Utils.findRequiredViewAsType(source, R.id.tv_peoples, "field 'tvPeoples'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        View linCloseClickView = Utils.findRequiredView(source, R.id.lin_close, "field 'linClose' and method 'onCleanInput'");
        target.linClose = Utils.castView(linCloseClickView, R.id.lin_close, "field 'linClose'", LinearLayout.class);
        linCloseView = linCloseClickView;
        linCloseClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCleanInput();
            }
        });
        target.linTable = Utils.findRequiredViewAsType(source, R.id.lin_table, "field 'linTable'", LinearLayout.class);
        // tv_search has no matching field on the activity, only a handler, so tvSearchView is the
        // only reference kept to it.
        View tvSearchClickView = Utils.findRequiredView(source, R.id.tv_search, "method 'onSearch'");
        tvSearchView = tvSearchClickView;
        tvSearchClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSearch();
            }
        });
    }

    @Override
    public void unbind() {
        OvertimeStatisticsActivity1 target = this.target;
        // Calling unbind twice fails loudly rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the activity's views, so any later unbind call hits the
        // guard above.
        this.target = null;

        target.customDay = null;
        target.customWeek = null;
        target.customMonth = null;
        target.tvOrg = null;
        target.text0 = null;
        target.text1 = null;
        target.text2 = null;
        target.tabLin = null;
        target.tvApproveCount = null;
        target.tvUntreatedCount = null;
        target.tvPeoples = null;
        target.tvMoney = null;
        target.tvTimes = null;
        target.etInput = null;
        target.linClose = null;
        target.linTable = null;

        // Listeners are removed because each anonymous listener holds the activity; leaving them
        // on the views would keep the activity reachable through the views.
        tvOrgView.setOnClickListener(null);
        tvOrgView = null;
        text0View.setOnClickListener(null);
        text0View = null;
        text1View.setOnClickListener(null);
        text1View = null;
        text2View.setOnClickListener(null);
        text2View = null;
        linCloseView.setOnClickListener(null);
        linCloseView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
