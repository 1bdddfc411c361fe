/*
 * Connects a WorkAnalysisDayFragment to its layout. The constructor fills linTable, linIswork,
 * ivIsWork and rvList from required views in source. It also attaches debounced click listeners:
 * the lin_iswork view calls onCheckWork, lin_diffuse calls onDiffuse and tv_share calls onShare.
 * The three clicked views are held here so that unbind, which is allowed once, can strip their
 * listeners and clear every field it set.
 */
package com.obravik.home_module.ui.analyze.fragment.work;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class WorkAnalysisDayFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; checked there to reject a second call.
     */
    private WorkAnalysisDayFragment target;

    /**
     * Same View object as target.linIswork, kept separately so unbind can detach its listener
     * after nulling that field.
     */
    private View linIsworkView;
    private View linDiffuseView;
    private View tvShareView;

    public WorkAnalysisDayFragment_ViewBinding(final WorkAnalysisDayFragment target, View source) {
        this.target = target;

        View view;
        target.linTable = Utils.findRequiredViewAsType(source, R.id.lin_line, "field 'linTable'", LinearLayout.class);
        // lin_iswork is both a field and a click target. It is fetched once, castView checks that
        // it is a LinearLayout for the field, and then the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.lin_iswork, "field 'linIswork' and method 'onCheckWork'");
        target.linIswork = Utils.castView(view, R.id.lin_iswork, "field 'linIswork'", LinearLayout.class);
        linIsworkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckWork();
            }
        });
        // Throws if iv_iswork is absent or is not an ImageView.
        target.ivIsWork = Utils.findRequiredViewAsType(source, R.id.iv_iswork, "field 'ivIsWork'", ImageView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // lin_diffuse and tv_share are bound only for clicks; the fragment gets no field for them.
        view = Utils.findRequiredView(source, R.id.lin_diffuse, "method 'onDiffuse'");
        linDiffuseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDiffuse();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onShare'");
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShare();
            }
        });
    }

    @Override
    public void unbind() {
        WorkAnalysisDayFragment target = this.target;
        // Bindings can be cleared only once; a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linTable = null;
        target.linIswork = null;
        target.ivIsWork = null;
        target.rvList = null;

        // All three listeners are removed before the references are dropped, so taps after unbind
        // cannot call back into the fragment.
        linIsworkView.setOnClickListener(null);
        linIsworkView = null;
        linDiffuseView.setOnClickListener(null);
        linDiffuseView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
    }
}
