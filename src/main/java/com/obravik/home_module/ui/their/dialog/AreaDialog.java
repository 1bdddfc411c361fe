/*
 * Shows a centered, full-width dialog with two text fields that list reliability names: one for
 * the area and one for its on-site part. Both come from the evaluation table passed to the
 * constructor. The constructor only stores the bean. onCreate inflates the layout, sizes the
 * window, finds both TextViews and then calls setContent. setContent therefore must not run before
 * onCreate, because the views are null until then. Each field shows "-" unless its list is
 * non-empty.
 */
package com.obravik.home_module.ui.their.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.CollectionUtils;
import com.obravik.home_module.R;
import com.obravik.network_library.model.QualityStaticListBean;
import com.obravik.network_library.model.ReliableListBean;
import com.obravik.network_library.model.work.QualityLocalListBean;

import java.util.List;

import decor.DecorViewHelper;

/*
*
* 可靠度弹框
* */
public class AreaDialog extends Dialog {
    private TextView  tvRightSecond,tvRightFirst;
    private int mGravity = Gravity.CENTER;
    /**
     * Held until onCreate renders it; if it is null, both fields keep showing "-".
     */
    private QualityStaticListBean.EvaluateTableBean evaluateTableBean;

    public AreaDialog(Context context, QualityStaticListBean.EvaluateTableBean evaluateTableBean) {
        super(context, R.style.common_dialogstyle);
        this.evaluateTableBean = evaluateTableBean;
    }


    //设置dialog宽度充满屏幕，高度自适应
    private void initWindow() {
        Window dialogWindow = getWindow();
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setGravity(Gravity.CENTER);

        // Width follows the screen and height follows the inflated content.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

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
        this.setContentView(R.layout.dialog_evaluation_area);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        setCancelable(true);
        tvRightFirst = findViewById(R.id.tv_right_first);
        tvRightSecond = findViewById(R.id.tv_right_second);
        // Applies mGravity to the window again; mGravity is CENTER unless a caller changed it
        // through setGravity.
        setGravity(mGravity);
        setContent(evaluateTableBean);
    }


    /*
     * 显示区域和现场的可靠度名称
     *
     * */
    public void setContent(QualityStaticListBean.EvaluateTableBean listStatisticBean) {
        // Placeholders come first, so any missing bean, area or list leaves "-" visible instead of
        // stale text.
        tvRightSecond.setText("-");
        tvRightFirst.setText("-");
        if (null != listStatisticBean) {
            QualityStaticListBean.AraeBean araeBean = listStatisticBean.getAreaBean();
            if(null!=araeBean){
                List<ReliableListBean> list = araeBean.getReliableList();
                if (CollectionUtils.isNotEmpty(list)) {
                    StringBuilder builder = new StringBuilder();
                    for (ReliableListBean bean : list) {
                        String title = bean.getReliableName();
                        // Every name is followed by the separator, including the last one.
                        builder.append(title).append("、");
                    }
                    // Drops the trailing separator: names A and B build "A、B、" (length 4), and
                    // substring(0, 3) gives "A、B". The list is non-empty here, so the builder
                    // always holds at least one separator.
                    tvRightSecond.setText("" + builder.substring(0, builder.length() - 1));

                }
                // The locale list is read independently of the area list, so tvRightFirst can be
                // filled even when the area list is empty.
                QualityLocalListBean localeBean = araeBean.getLocaleBean();
                if(null!=localeBean){
                    List<ReliableListBean> list2 = localeBean.getReliableList();
                    if (CollectionUtils.isNotEmpty(list2)) {
                        StringBuilder builder = new StringBuilder();
                        for (ReliableListBean bean : list2) {
                            String title = bean.getReliableName();
                            builder.append(title).append("、");
                        }
                        tvRightFirst.setText("" + builder.substring(0, builder.length() - 1));

                    }

                }

            }

        }
    }

    /**
     * Stores the gravity for later onCreate calls, applies it to the window immediately and
     * returns this for chaining.
     */
    public AreaDialog setGravity(int gravity) {
        mGravity = gravity;
        getWindow().setGravity(gravity);
        return this;
    }

}
