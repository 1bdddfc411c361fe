/*
 * Binds the views of a WorkbenchInsideFragment. Two lists, a notice row, two count labels and two
 * clickable rows are stored in fragment fields. Both clickable rows, lin_file_perfect and
 * driverLicenseLinearLayout, send debounced clicks to the same onFilePerfect(View) and pass the
 * clicked view, which is the only thing that tells the two sources apart. unbind nulls all seven
 * fields, detaches both listeners, and throws if repeated.
 */
package com.obravik.contacts_module.ui.personnel.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.contacts_module.R;

public class WorkbenchInsideFragment_ViewBinding implements Unbinder {
    private WorkbenchInsideFragment target;

    private View filePerfectView;
    private View driverLicenseView;

    public WorkbenchInsideFragment_ViewBinding(final WorkbenchInsideFragment target, View source) {
        this.target = target;

        target.rvListGather = Utils.findRequiredViewAsType(source, R.id.rv_list_gather, "field 'rvListGather'", RecyclerView.class);
        target.linNotice = Utils.findRequiredViewAsType(source, R.id.lin_notice, "field 'linNotice'", LinearLayout.class);
        View view;
        // The row is fetched once as a View and then cast, so one lookup serves both the
        // filePerfectLinearLayout field and the listener reference kept in filePerfectView.
        view = Utils.findRequiredView(source, R.id.lin_file_perfect, "field 'filePerfectLinearLayout' and method 'onFilePerfect'");
        target.filePerfectLinearLayout = Utils.castView(view, R.id.lin_file_perfect, "field 'filePerfectLinearLayout'", LinearLayout.class);
        filePerfectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; for this listener it is always the lin_file_perfect row.
                target.onFilePerfect(p0);
            }
        });
        target.tvNoticeCount = Utils.findRequiredViewAsType(source, R.id.tv_notice_count, "field 'tvNoticeCount'", TextView.class);
        // The message names onFilePerfect because this row shares that handler with
        // lin_file_perfect. A missing id throws IllegalStateException here.
        view = Utils.findRequiredView(source, R.id.driverLicenseLinearLayout, "field 'driverLicenseLinearLayout' and method 'onFilePerfect'");
        target.driverLicenseLinearLayout = Utils.castView(view, R.id.driverLicenseLinearLayout, "field 'driverLicenseLinearLayout'", LinearLayout.class);
        driverLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilePerfect(p0);
            }
        });
        target.driverCountTextView = Utils.findRequiredViewAsType(source, R.id.driverCountTextView, "field 'driverCountTextView'", TextView.class);
        target.rvListModel = Utils.findRequiredViewAsType(source, R.id.rv_list_model, "field 'rvListModel'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WorkbenchInsideFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvListGather = null;
        target.linNotice = null;
        target.filePerfectLinearLayout = null;
        target.tvNoticeCount = null;
        target.driverLicenseLinearLayout = null;
        target.driverCountTextView = null;
        target.rvListModel = null;

        // Each row holds its own anonymous listener that references the fragment, so both
        // listeners are removed separately.
        filePerfectView.setOnClickListener(null);
        filePerfectView = null;
        driverLicenseView.setOnClickListener(null);
        driverLicenseView = null;
    }
}
