/*
 * Binds an AbnormalAnalyzeWeekFragment to its views. The constructor fetches the required lin_line
 * and rv_list views into linTable and rvList. It then sets debounced listeners so that taps on
 * lin_diffuse and tv_share invoke onDiffuse and onShare, keeping those views for cleanup. unbind
 * is meant to run once, after which the fragment's view fields are null and the listeners are
 * removed.
 */
package com.obravik.home_module.ui.analyze.fragment.abnormal;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class AbnormalAnalyzeWeekFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards, so a repeat unbind throws.
     */
    private AbnormalAnalyzeWeekFragment target;

    private View linDiffuseView;
    private View tvShareView;

    public AbnormalAnalyzeWeekFragment_ViewBinding(final AbnormalAnalyzeWeekFragment target, View source) {
        this.target = target;

        View view;
        target.linTable = Utils.findRequiredViewAsType(source, R.id.lin_line, "field 'linTable'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // Any missing required id throws during construction, so the layout must provide
        // lin_diffuse and tv_share as well.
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
        // Debouncing suppresses repeat taps that arrive in quick succession, so onShare does not
        // fire twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShare();
            }
        });
    }

    @Override
    public void unbind() {
        AbnormalAnalyzeWeekFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linTable = null;
        target.rvList = null;

        // Removing listeners before clearing the references stops stray clicks from touching the
        // unbound fragment.
        linDiffuseView.setOnClickListener(null);
        linDiffuseView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
    }
}
