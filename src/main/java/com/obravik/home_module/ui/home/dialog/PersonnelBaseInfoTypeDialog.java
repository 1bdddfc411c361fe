/*
 * Lists the detail records behind one personnel statistics row. The caller supplies the records,
 * the statistics type and a display name. initView titles the dialog with the name followed by
 * "明细", passes the type to the adapter, loads the records, and shows the extra type view only for
 * type "5".
 */
package com.obravik.home_module.ui.home.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.home.adapters.PersonnelBaseInfoTypeAdapter;
import com.obravik.network_library.model.home.SelectAberrantDetailBean;

import java.util.List;

import decor.DecorViewHelper;

/**
 * 人员统计类型明细弹框
 */
public class PersonnelBaseInfoTypeDialog extends AppCompatDialog {

    private RecyclerView rvList;
    private TextView titleTextView;
    private PersonnelBaseInfoTypeAdapter adapter;
    /**
     * Shown as given. PersonnelBaseInfoDialog passes an empty list, not null, when there are no
     * records.
     */
    List<SelectAberrantDetailBean> list;
    private String type = "";
    private String name="";

    public PersonnelBaseInfoTypeDialog(Context context, List<SelectAberrantDetailBean> list, String type,String name) {
        super(context, R.style.common_dialogstyle);
        this.list = list;
        this.type = type;
        this.name=name;
    }

    /**
     * 初始化DialogWindows
     */
    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_personnel_baseinfo_type_dialog);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        initView();

    }

    private void initView() {
        titleTextView = findViewById(R.id.titleTextView);
        // A row named "Late", for example, gives the title "Late明细".
        titleTextView.setText(name+"明细");
        rvList = findViewById(R.id.recyclerView);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The type is passed to the adapter and is also used below to decide whether the type view
        // is shown.
        adapter = new PersonnelBaseInfoTypeAdapter(type);
        rvList.setAdapter(adapter);
        adapter.setNewData(list);
        TextView type1=findViewById(R.id.type);
        // Only type "5" shows the type view; every other value, including null, hides it.
        if(StringUtils.equals("5",type)){
            type1.setVisibility(View.VISIBLE);
        }else{
            type1.setVisibility(View.GONE);
        }
        // Closing only dismisses this dialog; the profile dialog that opened it stays open.
        findViewById(R.id.closeFilletRelativeLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dismiss();
            }
        });
    }

}
