/*
 * Shows a ranking list in a centered dialog that spans the screen width and takes four fifths of
 * the display height. The title first shows the publish period given to the constructor.
 * setContent then feeds rows into the adapter, which exists from construction, and replaces the
 * title with the first row's area name. setContent uses titleTextView, which is assigned only in
 * onCreate, so it must be called after the dialog has been created.
 */
package com.obravik.home_module.ui.their.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.their.adapter.QualityRankingAdapter;
import com.obravik.network_library.model.message.OrgAreaAndProjectRankListBean;

import java.util.List;

import decor.DecorViewHelper;

//评分排名弹框
public class EvaluationScoreRankingDialog extends Dialog {
    private String TAG = EvaluationScoreRankingDialog.class.getSimpleName();
    private RecyclerView recyclerView;
    private TextView titleTextView;
    /**
     * Created with the dialog, so onCreate can attach the same instance that setContent later
     * fills.
     */
    private QualityRankingAdapter qualityRankingAdapter = new QualityRankingAdapter();
    private int mGravity = Gravity.CENTER;
    private String publishPeriod;

    public EvaluationScoreRankingDialog(Context context, String publishPeriod) {
        super(context, R.style.common_dialogstyle);
        this.publishPeriod = publishPeriod;
    }


    //设置dialog宽度充满屏幕，高度为屏幕高度的4/5
    private void initWindow() {
        Window dialogWindow = getWindow();
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setGravity(Gravity.CENTER);

        DisplayMetrics metrics = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Multiplying before dividing keeps the integer result close: a 2000-pixel display gives
        // 2000*4/5 = 1600.
        int height = metrics.heightPixels * 4 / 5;
        MLog.e(TAG, "height::" + height + ",屏幕高度：" + metrics.heightPixels);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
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
        this.setContentView(R.layout.home_dialog_evaluation_score_ranking);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(qualityRankingAdapter);
        titleTextView = findViewById(R.id.titleTextView);
        titleTextView.setText(StrUtil.getDefaultValue(publishPeriod));
        setGravity(mGravity);
    }

    public EvaluationScoreRankingDialog setContent(List<OrgAreaAndProjectRankListBean> listBeanList) {
        // A null or empty list leaves the current rows and the title unchanged.
        if (CollectionUtils.isNotEmpty(listBeanList)) {
            qualityRankingAdapter.replaceData(listBeanList);
            // Only the first row's area name becomes the title, overwriting the publish period set
            // in onCreate.
            titleTextView.setText(StrUtil.getDefaultValue(listBeanList.get(0).getOrgAreaName()));
        }
        return this;
    }

    /**
     * Stores the gravity, applies it to the window right away and returns this for chaining.
     */
    public EvaluationScoreRankingDialog setGravity(int gravity) {
        mGravity = gravity;
        getWindow().setGravity(gravity);
        return this;
    }

}
