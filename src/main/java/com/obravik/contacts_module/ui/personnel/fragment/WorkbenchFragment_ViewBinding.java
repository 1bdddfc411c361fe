/*
 * Binds the views of a WorkbenchFragment. Two RecyclerViews, a notice LinearLayout and a
 * notice-count TextView are assigned to fragment fields, and the file-perfect row gets a debounced
 * listener that calls onFilePerfect. unbind reverses this and rejects a second call.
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

public class WorkbenchFragment_ViewBinding implements Unbinder {
    private WorkbenchFragment target;

    private View filePerfectView;

    public WorkbenchFragment_ViewBinding(final WorkbenchFragment target, View source) {
        this.target = target;

        target.rvListGather = Utils.findRequiredViewAsType(source, R.id.rv_list_gather, "field 'rvListGather'", RecyclerView.class);
        // linNotice is stored in a field only; no listener is attached to it here.
        target.linNotice = Utils.findRequiredViewAsType(source, R.id.lin_notice, "field 'linNotice'", LinearLayout.class);
        target.tvNoticeCount = Utils.findRequiredViewAsType(source, R.id.tv_notice_count, "field 'tvNoticeCount'", TextView.class);
        target.rvListModel = Utils.findRequiredViewAsType(source, R.id.rv_list_model, "field 'rvListModel'", RecyclerView.class);
        View view;
        // lin_file_perfect is only a click target and the fragment has no field for it, so
        // filePerfectView is the sole reference used to remove the listener in unbind.
        view = Utils.findRequiredView(source, R.id.lin_file_perfect, "method 'onFilePerfect'");
        filePerfectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilePerfect();
            }
        });
    }

    @Override
    public void unbind() {
        WorkbenchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the four fields are null, so fragment code that dereferences them after
        // unbind throws NullPointerException.
        target.rvListGather = null;
        target.linNotice = null;
        target.tvNoticeCount = null;
        target.rvListModel = null;

        filePerfectView.setOnClickListener(null);
        filePerfectView = null;
    }
}
