/*
 * Lists month-by-month statistics in a centered, full-width dialog whose height wraps its content.
 * The list passed to the constructor is held until onCreate. onCreate builds the RecyclerView,
 * creates the adapter and hands the list to it. The close view dismisses the dialog.
 */
package com.obravik.home_module.ui.their.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.their.adapter.UserQualityAnalysisMonthAdapter;
import com.obravik.network_library.model.work.UserQualityAnalysisMonthBean;

import java.util.List;

import decor.DecorViewHelper;

/*
*
* 年月份统计数据
* */
public class UserQualityAnalysisMonthDialog extends AppCompatDialog {

    private Context context;
    private RecyclerView recyclerView;
    private UserQualityAnalysisMonthAdapter adapter;
    private List<UserQualityAnalysisMonthBean> list;
    /**
     * Public so callers can attach their own click handling; it is null until onCreate assigns it.
     */
    public TextView dialogConfirm;

    public UserQualityAnalysisMonthDialog(Context context, List<UserQualityAnalysisMonthBean> list) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        this.list = list;
    }


    private void initWindow() {
        Window dialogWindow = getWindow();
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_user_quality_analys_month_dialog);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        this.recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        dialogConfirm = findViewById(R.id.dialog_confirm);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A new adapter is made on each onCreate and receives the list stored by the constructor.
        adapter = new UserQualityAnalysisMonthAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        // The close view's id comes from the common library's resources, while the layout itself
        // comes from this module.
        findViewById(com.obravik.common_library.R.id.closeFilletRelativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses only while a context is still available.
                if (getContext() != null)
                    dismiss();
            }
        });
    }


}
