/*
 * Looks up the widgets of an order-record screen in the activity's view tree with Butter Knife
 * helpers, stores them in the activity's fields, and attaches click handlers that forward to the
 * activity's onAdd0, onCleanInput, onDelete and onSubmit methods. Construction does all lookups at
 * once and throws if any required view is missing or has the wrong type. The binding keeps its own
 * references to the clickable views so that unbind can detach their listeners after it has nulled
 * the activity's fields. unbind may be called only once per instance; a second call throws.
 */
package com.obravik.home_module.ui.maintenance.view.record;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.MyRecyclerView;
import com.obravik.home_module.R;

/**
 * Holds the bound activity until unbind, plus one reference per view that received a click
 * listener; these are the only state it keeps.
 */
public class AddOrderRecordNextActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null value here to detect that
     * bindings were already cleared.
     */
    private AddOrderRecordNextActivity target;

    /**
     * Each ...ClickView field keeps the view that got a listener, because unbind nulls the
     * activity's fields before detaching listeners and would otherwise have no handle on these
     * views.
     */
    private View shopLinearLayoutClickView;
    private View shopAddLinearLayoutClickView;
    private View linAdd0ClickView;
    private View linAdd1ClickView;
    private View linAdd2ClickView;
    private View linAdd3ClickView;
    private View linCleanInput0ClickView;
    private View linCleanInput1ClickView;
    private View linCleanInput2ClickView;
    private View linCleanInput3ClickView;
    private View tvDeleteClickView;
    private View tvSubmitClickView;

    public AddOrderRecordNextActivity_ViewBinding(AddOrderRecordNextActivity target) {
        // Searches the window's decor view, so it must run after the activity's content view is
        // set; otherwise the id lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root so the same bindings can be resolved against any view tree that
     * contains these ids; every field is assigned before the constructor returns.
     */
    public AddOrderRecordNextActivity_ViewBinding(final AddOrderRecordNextActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent under source or
        // the view is not a LinearLayout, and the quoted description is what appears in that error
        // message.
        target.selfLinearLayout = Utils.findRequiredViewAsType(source, R.id.selfLinearLayout, "field 'selfLinearLayout'", LinearLayout.class);
        // Fetched as a raw View first because the same object must both be cast into the field and
        // receive the listener; the description names both uses for error reporting.
        View shopLinearLayoutView = Utils.findRequiredView(source, R.id.shopLinearLayout, "field 'shopLinearLayout' and method 'onAdd0'");
        target.shopLinearLayout = Utils.castView(shopLinearLayoutView, R.id.shopLinearLayout, "field 'shopLinearLayout'", LinearLayout.class);
        // Kept here so unbind can clear this listener.
        shopLinearLayoutClickView = shopLinearLayoutView;
        // Butter Knife's debouncing listener drops further clicks that arrive while a click is
        // still being dispatched, so a fast double tap produces a single onAdd0 call.
        shopLinearLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                // target is the final constructor parameter captured by this anonymous listener,
                // so the listener keeps the activity reachable until unbind removes it.
                target.onAdd0(p);
            }
        });
        target.shopTextView = Utils.findRequiredViewAsType(source, R.id.shopTextView, "field 'shopTextView'", TextView.class);
        target.shopImageView = Utils.findRequiredViewAsType(source, R.id.shopImageView, "field 'shopImageView'", ImageView.class);
        // Routes to the same onAdd0 as the shop row; the clicked view passed in is the only way
        // the handler can tell the two apart.
        View shopAddLinearLayoutView = Utils.findRequiredView(source, R.id.shopAddLinearLayout, "field 'shopAddLinearLayout' and method 'onAdd0'");
        target.shopAddLinearLayout = Utils.castView(shopAddLinearLayoutView, R.id.shopAddLinearLayout, "field 'shopAddLinearLayout'", LinearLayout.class);
        shopAddLinearLayoutClickView = shopAddLinearLayoutView;
        shopAddLinearLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onAdd0(p);
            }
        });
        // Bound as a plain RecyclerView, unlike rvList0 to rvList3, which must be MyRecyclerView
        // instances or the cast check throws.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.linSubtotal = Utils.findRequiredViewAsType(source, R.id.lin_subtotal, "field 'linSubtotal'", LinearLayout.class);
        target.tvSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tvSubtotal'", TextView.class);

        // Each numbered group binds a container, an add button wired to onAdd0, a list and a
        // subtotal row and text; groups 1 to 3 repeat this exactly with their own ids.
        target.linView0 = Utils.findRequiredViewAsType(source, R.id.lin_view0, "field 'linView0'", LinearLayout.class);
        View linAdd0View = Utils.findRequiredView(source, R.id.lin_add0, "field 'linAdd0' and method 'onAdd0'");
        target.linAdd0 = Utils.castView(linAdd0View, R.id.lin_add0, "field 'linAdd0'", LinearLayout.class);
        linAdd0ClickView = linAdd0View;
        // Six views in all share onAdd0 (the two shop rows and lin_add0 to lin_add3), each passing
        // itself as the argument.
        linAdd0View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onAdd0(p);
            }
        });
        // castView fails if the layout declares a different class for rv_list0, even a plain
        // RecyclerView.
        target.rvList0 = Utils.findRequiredViewAsType(source, R.id.rv_list0, "field 'rvList0'", MyRecyclerView.class);
        target.linSubtotal0 = Utils.findRequiredViewAsType(source, R.id.lin_subtotal0, "field 'linSubtotal0'", LinearLayout.class);
        target.tvSubtotal0 = Utils.findRequiredViewAsType(source, R.id.tv_subtotal0, "field 'tvSubtotal0'", TextView.class);

        target.linView1 = Utils.findRequiredViewAsType(source, R.id.lin_view1, "field 'linView1'", LinearLayout.class);
        View linAdd1View = Utils.findRequiredView(source, R.id.lin_add1, "field 'linAdd1' and method 'onAdd0'");
        target.linAdd1 = Utils.castView(linAdd1View, R.id.lin_add1, "field 'linAdd1'", LinearLayout.class);
        linAdd1ClickView = linAdd1View;
        linAdd1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onAdd0(p);
            }
        });
        target.rvList1 = Utils.findRequiredViewAsType(source, R.id.rv_list1, "field 'rvList1'", MyRecyclerView.class);
        target.linSubtotal1 = Utils.findRequiredViewAsType(source, R.id.lin_subtotal1, "field 'linSubtotal1'", LinearLayout.class);
        target.tvSubtotal1 = Utils.findRequiredViewAsType(source, R.id.tv_subtotal1, "field 'tvSubtotal1'", TextView.class);

        target.linView2 = Utils.findRequiredViewAsType(source, R.id.lin_view2, "field 'linView2'", LinearLayout.class);
        View linAdd2View = Utils.findRequiredView(source, R.id.lin_add2, "field 'linAdd2' and method 'onAdd0'");
        target.linAdd2 = Utils.castView(linAdd2View, R.id.lin_add2, "field 'linAdd2'", LinearLayout.class);
        linAdd2ClickView = linAdd2View;
        linAdd2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onAdd0(p);
            }
        });
        target.rvList2 = Utils.findRequiredViewAsType(source, R.id.rv_list2, "field 'rvList2'", MyRecyclerView.class);
        target.linSubtotal2 = Utils.findRequiredViewAsType(source, R.id.lin_subtotal2, "field 'linSubtotal2'", LinearLayout.class);
        target.tvSubtotal2 = Utils.findRequiredViewAsType(source, R.id.tv_subtotal2, "field 'tvSubtotal2'", TextView.class);

        target.linView3 = Utils.findRequiredViewAsType(source, R.id.lin_view3, "field 'linView3'", LinearLayout.class);
        View linAdd3View = Utils.findRequiredView(source, R.id.lin_add3, "field 'linAdd3' and method 'onAdd0'");
        target.linAdd3 = Utils.castView(linAdd3View, R.id.lin_add3, "field 'linAdd3'", LinearLayout.class);
        linAdd3ClickView = linAdd3View;
        linAdd3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onAdd0(p);
            }
        });
        target.rvList3 = Utils.findRequiredViewAsType(source, R.id.rv_list3, "field 'rvList3'", MyRecyclerView.class);
        target.linSubtotal3 = Utils.findRequiredViewAsType(source, R.id.lin_subtotal3, "field 'linSubtotal3'", LinearLayout.class);
        target.tvSubtotal3 = Utils.findRequiredViewAsType(source, R.id.tv_subtotal3, "field 'tvSubtotal3'", TextView.class);

        // The field is named linCleanInput0 but is looked up by id lin_close0; the field name and
        // the id differ in every group 0 to 3.
        View linCleanInput0View = Utils.findRequiredView(source, R.id.lin_close0, "field 'linCleanInput0' and method 'onCleanInput'");
        target.linCleanInput0 = Utils.castView(linCleanInput0View, R.id.lin_close0, "field 'linCleanInput0'", LinearLayout.class);
        linCleanInput0ClickView = linCleanInput0View;
        linCleanInput0View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                // All four close buttons call onCleanInput with the clicked view, so the handler
                // must use that argument to choose which surcharge input to act on.
                target.onCleanInput(p);
            }
        });
        // Lookup order does not affect results, since each find searches source independently; the
        // field is simply bound right after its close button.
        target.etSurcharge0 = Utils.findRequiredViewAsType(source, R.id.et_surcharge0, "field 'etSurcharge0'", EditText.class);
        View linCleanInput1View = Utils.findRequiredView(source, R.id.lin_close1, "field 'linCleanInput1' and method 'onCleanInput'");
        target.linCleanInput1 = Utils.castView(linCleanInput1View, R.id.lin_close1, "field 'linCleanInput1'", LinearLayout.class);
        linCleanInput1ClickView = linCleanInput1View;
        linCleanInput1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onCleanInput(p);
            }
        });
        target.etSurcharge1 = Utils.findRequiredViewAsType(source, R.id.et_surcharge1, "field 'etSurcharge1'", EditText.class);
        View linCleanInput2View = Utils.findRequiredView(source, R.id.lin_close2, "field 'linCleanInput2' and method 'onCleanInput'");
        target.linCleanInput2 = Utils.castView(linCleanInput2View, R.id.lin_close2, "field 'linCleanInput2'", LinearLayout.class);
        linCleanInput2ClickView = linCleanInput2View;
        linCleanInput2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onCleanInput(p);
            }
        });
        target.etSurcharge2 = Utils.findRequiredViewAsType(source, R.id.et_surcharge2, "field 'etSurcharge2'", EditText.class);
        View linCleanInput3View = Utils.findRequiredView(source, R.id.lin_close3, "field 'linCleanInput3' and method 'onCleanInput'");
        target.linCleanInput3 = Utils.castView(linCleanInput3View, R.id.lin_close3, "field 'linCleanInput3'", LinearLayout.class);
        linCleanInput3ClickView = linCleanInput3View;
        linCleanInput3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onCleanInput(p);
            }
        });
        target.etSurcharge3 = Utils.findRequiredViewAsType(source, R.id.et_surcharge3, "field 'etSurcharge3'", EditText.class);
        // Bound without listeners; the activity writes the totals into these text views itself.
        target.tvSurchargeSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_surcharge_subtotal, "field 'tvSurchargeSubtotal'", TextView.class);
        target.tvTotalSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_total_subtotal, "field 'tvTotalSubtotal'", TextView.class);
        target.historyTextView = Utils.findRequiredViewAsType(source, R.id.historyTextView, "field 'historyTextView'", TextView.class);
        target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.historyRecyclerView, "field 'historyRecyclerView'", RecyclerView.class);
        // Must be a DrawerLayout or castView throws.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", TextView.class);
        // Bound both as a field and as a click target for onDelete.
        View tvDeleteView = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onDelete'");
        target.tvDelete = Utils.castView(tvDeleteView, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteClickView = tvDeleteView;
        tvDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                // onDelete takes no argument, so the clicked view is not passed on.
                target.onDelete();
            }
        });
        // Clicks forward to onSubmit, also with no view argument.
        View tvSubmitView = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onSubmit'");
        target.tvSubmit = Utils.castView(tvSubmitView, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitClickView = tvSubmitView;
        tvSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onSubmit();
            }
        });
        // Status text views, bound as fields only with no click handling here.
        target.tvIsWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_isWithdraw, "field 'tvIsWithdraw'", TextView.class);
        target.tvIsPass = Utils.findRequiredViewAsType(source, R.id.tv_isPass, "field 'tvIsPass'", TextView.class);
        target.tvIsReject = Utils.findRequiredViewAsType(source, R.id.tv_isReject, "field 'tvIsReject'", TextView.class);
        target.tvIsSubmit = Utils.findRequiredViewAsType(source, R.id.tv_isSubmit, "field 'tvIsSubmit'", TextView.class);
        target.tvDiscard = Utils.findRequiredViewAsType(source, R.id.tv_discard, "field 'tvDiscard'", TextView.class);
        target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
        // Only containers 1 and 2 are bound; there are no linEtSurcharge0 or linEtSurcharge3
        // fields to set.
        target.linEtSurcharge1 = Utils.findRequiredViewAsType(source, R.id.lin_et_surcharge1, "field 'linEtSurcharge1'", LinearLayout.class);
        target.linEtSurcharge2 = Utils.findRequiredViewAsType(source, R.id.lin_et_surcharge2, "field 'linEtSurcharge2'", LinearLayout.class);
        // Uses findRequiredView with no type check, so any View class under R.id.view is accepted.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    public void unbind() {
        AddOrderRecordNextActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below, so a repeated call is rejected even if the clearing that
        // follows throws part way.
        this.target = null;

        // Nulls every field assigned in the constructor so the activity no longer holds the views
        // after unbinding.
        target.selfLinearLayout = null;
        target.shopLinearLayout = null;
        target.shopTextView = null;
        target.shopImageView = null;
        target.shopAddLinearLayout = null;
        target.rvList = null;
        target.linSubtotal = null;
        target.tvSubtotal = null;
        target.linView0 = null;
        target.linAdd0 = null;
        target.rvList0 = null;
        target.linSubtotal0 = null;
        target.tvSubtotal0 = null;
        target.linView1 = null;
        target.linAdd1 = null;
        target.rvList1 = null;
        target.linSubtotal1 = null;
        target.tvSubtotal1 = null;
        target.linView2 = null;
        target.linAdd2 = null;
        target.rvList2 = null;
        target.linSubtotal2 = null;
        target.tvSubtotal2 = null;
        target.linView3 = null;
        target.linAdd3 = null;
        target.rvList3 = null;
        target.linSubtotal3 = null;
        target.tvSubtotal3 = null;
        target.linCleanInput0 = null;
        target.etSurcharge0 = null;
        target.linCleanInput1 = null;
        target.etSurcharge1 = null;
        target.linCleanInput2 = null;
        target.etSurcharge2 = null;
        target.linCleanInput3 = null;
        target.etSurcharge3 = null;
        target.tvSurchargeSubtotal = null;
        target.tvTotalSubtotal = null;
        target.historyTextView = null;
        target.historyRecyclerView = null;
        target.drawerLayout = null;
        target.tvLast = null;
        target.tvDelete = null;
        target.tvSubmit = null;
        target.tvIsWithdraw = null;
        target.tvIsPass = null;
        target.tvIsReject = null;
        target.tvIsSubmit = null;
        target.tvDiscard = null;
        target.tvTransfer = null;
        target.linEtSurcharge1 = null;
        target.linEtSurcharge2 = null;
        target.view = null;

        // Removing the listeners drops the anonymous classes that capture the activity; without
        // this each view would still reach the activity through its listener.
        shopLinearLayoutClickView.setOnClickListener(null);
        shopLinearLayoutClickView = null;
        shopAddLinearLayoutClickView.setOnClickListener(null);
        shopAddLinearLayoutClickView = null;
        linAdd0ClickView.setOnClickListener(null);
        linAdd0ClickView = null;
        linAdd1ClickView.setOnClickListener(null);
        linAdd1ClickView = null;
        linAdd2ClickView.setOnClickListener(null);
        linAdd2ClickView = null;
        linAdd3ClickView.setOnClickListener(null);
        linAdd3ClickView = null;
        linCleanInput0ClickView.setOnClickListener(null);
        linCleanInput0ClickView = null;
        linCleanInput1ClickView.setOnClickListener(null);
        linCleanInput1ClickView = null;
        linCleanInput2ClickView.setOnClickListener(null);
        linCleanInput2ClickView = null;
        linCleanInput3ClickView.setOnClickListener(null);
        linCleanInput3ClickView = null;
        tvDeleteClickView.setOnClickListener(null);
        tvDeleteClickView = null;
        tvSubmitClickView.setOnClickListener(null);
        tvSubmitClickView = null;
    }
}
