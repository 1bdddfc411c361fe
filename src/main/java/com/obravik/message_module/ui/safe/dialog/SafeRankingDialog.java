/*
 * Shows the accident project ranking in a cancelable dialog that keeps one SafeRankingAdapter for
 * its whole life. The adapter exists from construction and onCreate only attaches it to the list,
 * so setContent can fill it before or after the dialog is shown. onCreate applies the window
 * gravity from mGravity and a full-width, wrap-height layout.
 */
package com.obravik.message_module.ui.safe.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.obravik.common_library.widgets.layoutmanager.MaxLineLinearLayoutManager;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.safe.adapters.SafeRankingAdapter;
import com.obravik.network_library.model.safe.GetAccidentProjectRankBean;

import java.util.List;

import decor.DecorViewHelper;

public class SafeRankingDialog extends Dialog {

    private RecyclerView recyclerView;
    private SafeRankingAdapter safeRankingAdapter = new SafeRankingAdapter();
    private int mGravity = Gravity.CENTER;


    public SafeRankingDialog(Context context) {
        super(context, R.style.common_dialogstyle);
    }



    /**
     * mGravity is read only here, during onCreate, so setGravity takes effect only when called
     * before the first show. If there is no window, this step is skipped. -1 and -2 are
     * MATCH_PARENT and WRAP_CONTENT.
     */
    private void initWindow() {
        Window window = getWindow();
        if (null == window) {
            return;
        }

        window.setGravity(mGravity);
        window.setLayout(-1, -2);
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_dialog_safe_ranking);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new MaxLineLinearLayoutManager(getContext(), 12));
        recyclerView.setAdapter(safeRankingAdapter);

        // This stores mGravity back unchanged; initWindow has already applied it to the window.
        setGravity(mGravity);
    }

    /**
     * A null or empty list leaves the rows already shown; any other list replaces them. Returns
     * this so calls can be chained.
     */
    public SafeRankingDialog setContent(List<GetAccidentProjectRankBean> accidentProjectRankBeans) {
        if (CollectionUtils.isNotEmpty(accidentProjectRankBeans)) {
            safeRankingAdapter.replaceData(accidentProjectRankBeans);
        }


        return this;
    }

    public SafeRankingDialog setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }
}
