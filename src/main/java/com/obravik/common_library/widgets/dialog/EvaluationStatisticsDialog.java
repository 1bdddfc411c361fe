/*
 * Cancelable dialog that lists quality evaluation entries in a RecyclerView. Its height starts as
 * wrap-content and becomes a fixed 800 pixels once setContent receives a non-empty list. Gravity
 * set through setGravity is stored in mGravity and applied again in onCreate.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.EvaluationStatisticsDialogAdapter;
import com.obravik.common_library.widgets.layoutmanager.MaxLineLinearLayoutManager;
import com.obravik.network_library.model.QualityEvaluateListBean;

import java.util.List;

import decor.DecorViewHelper;

public class EvaluationStatisticsDialog extends Dialog {

    /**
     * The adapter is created with the dialog, so setContent can fill it before onCreate runs.
     */
    private EvaluationStatisticsDialogAdapter evaluationStatisticsDialogAdapter = new EvaluationStatisticsDialogAdapter();
    private RecyclerView recyclerView;


    private int mGravity = Gravity.CENTER;
    /**
     * initWindow reads this value, so a height set by setContent before the first show survives
     * onCreate.
     */
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // initWindow always centres the window; onCreate then calls setGravity(mGravity), so a
        // gravity chosen earlier still wins.
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mHeight);
    }

    public EvaluationStatisticsDialog(Context context) {
        super(context, R.style.common_dialogstyle);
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
        setContentView(R.layout.common_dialog_evaluation_statistics);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new MaxLineLinearLayoutManager(getContext(), 6));
        recyclerView.setAdapter(evaluationStatisticsDialogAdapter);
        setGravity(mGravity);
    }

    public EvaluationStatisticsDialog setContent(List<QualityEvaluateListBean> data) {
        // A null or empty list is ignored: the adapter keeps its previous data and the height
        // stays unchanged.
        if (CollectionUtils.isNotEmpty(data)) {
            evaluationStatisticsDialogAdapter.replaceData(data);
            // Window.setLayout takes pixels, so this is 800 pixels tall on every screen density.
            mHeight = 800;
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mHeight);
        }
        return this;
    }

    public EvaluationStatisticsDialog setGravity(int gravity) {
        mGravity = gravity;
        // Unlike initWindow, this does not check for a null window.
        getWindow().setGravity(gravity);
        return this;
    }

}
