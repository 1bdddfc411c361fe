/*
 * Pops up a centred, full-width dialog that lists one person's overtime records for the month,
 * titled with that person's name. The constructor only stores the name and the list. onCreate sets
 * the layout, sizes the window and applies the decor helper, then initView binds the title, the
 * list adapter and the close button. The content view has to be set before initView runs, because
 * initView's findViewById calls search that layout.
 */
package com.obravik.home_module.ui.attendance.dialog;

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

import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.dialog.adapters.OvertimeSalaryListAdapter;
import com.obravik.network_library.model.attendances.PersonOvertimeSalaryListBean;

import java.util.List;

import decor.DecorViewHelper;

/**
 * 加班明细弹窗
 */

public class OvertimeSalaryListDialog extends AppCompatDialog {

    private RecyclerView rvList;
    private OvertimeSalaryListAdapter adapter;

    private String name;
    /**
     * Handed to the adapter as given, with no null or empty check.
     */
    private List<PersonOvertimeSalaryListBean> listBeans;

    public OvertimeSalaryListDialog(Context context,String name,List<PersonOvertimeSalaryListBean> listBeans) {
        super(context, R.style.common_dialogstyle);
        this.name = name;
        this.listBeans = listBeans;
    }

    private void initView(){
        TextView title = findViewById(R.id.titleTextView);
        // The passed name is joined directly to the fixed suffix; a null name would be turned into
        // the text "null".
        title.setText(name+"的本月加班记录");

        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OvertimeSalaryListAdapter();
        rvList.setAdapter(adapter);
        adapter.setNewData(listBeans);

        // Closing goes through NoDoubleClickListener's onNoDoubleClick callback rather than a
        // plain click listener.
        findViewById(R.id.closeFilletRelativeLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dismiss();
            }
        });
    }

    private void initWindow(){
        Window window = getWindow();
        // Without a window there is nothing to position, so gravity and size setup are skipped.
        if (window == null){
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_overtime_salarylist_dialog);

        initWindow();
        // Runs after initWindow, on the decor view of the same window that was just sized.
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        initView();
    }
}
