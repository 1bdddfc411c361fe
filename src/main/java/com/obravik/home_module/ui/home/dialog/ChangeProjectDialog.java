/*
 * Asks the user whether to switch to a project in the located city, using the project list and
 * city given to the constructor. initData picks the layout from the list size. One project is
 * shown as a sentence and preselected. Several are shown in a list whose first item starts
 * checked. An empty or null list leaves the views untouched with nothing selected. Cancel and
 * confirm both store the city through Storage and dismiss, and confirm first reports the selected
 * project to the callback when both exist.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.home.dialog.adapters.ChangeProjectAdapter;
import com.obravik.home_module.ui.home.dialog.interfaces.ChangeProjectDialogCallBack;
import com.obravik.network_library.model.login.LoginBean;

import java.util.List;

import decor.DecorViewHelper;

public class ChangeProjectDialog extends AppCompatDialog {

    private ChangeProjectDialogCallBack changeProjectDialogCallBack;

    public ChangeProjectDialog(Context context, List<LoginBean.ProjectListBean> projectListBeans, String cityText, ChangeProjectDialogCallBack callBack) {
        super(context, R.style.common_dialogstyle);
        this.projectListBeans = projectListBeans;
        changeProjectDialogCallBack = callBack;
        city = cityText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_change_project);
        initWindow();
        DecorViewHelper.getInstance().apply(this.getWindow().getDecorView());
        // initView must run first, because initEvent and initData use the views it looks up.
        initView();
        initEvent();
        initData();
    }

    private TextView tipsTextView, contentTextView, cancelTextView, confirmTextView;
    private RecyclerView contentRecyclerView;
    private String city;
    private List<LoginBean.ProjectListBean> projectListBeans;
    /**
     * The project reported on confirm; it stays null when the list is empty or null.
     */
    private LoginBean.ProjectListBean selectProjectListBean;

    private void initData() {
        if (CollectionUtils.size(projectListBeans) == 1) {
            contentTextView.setVisibility(View.VISIBLE);
            contentRecyclerView.setVisibility(View.GONE);
            tipsTextView.setVisibility(View.GONE);
            selectProjectListBean = projectListBeans.get(0);
            String content = "系统定位您在" + city + ",是否切换至" + StrUtil.getDefaultValue(selectProjectListBean.getProjectName());
            contentTextView.setText(content);
        } else if (CollectionUtils.size(projectListBeans) > 1) {
            ChangeProjectAdapter changeProjectAdapter = new ChangeProjectAdapter();
            String content = "系统定位您在" + city + ",是否切换至当前城市下的项目。";
            tipsTextView.setText(content);
            tipsTextView.setVisibility(View.VISIBLE);
            contentTextView.setVisibility(View.GONE);
            contentRecyclerView.setVisibility(View.VISIBLE);
            contentRecyclerView.setAdapter(changeProjectAdapter);
            // Checks item 0 and selects it before the data reaches the adapter, so the first
            // project shows as chosen.
            genList(0);
            changeProjectAdapter.setNewData(projectListBeans);
            changeProjectAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                    // Moves the check flag to the tapped row and redraws the whole list, because
                    // the previously checked row also changed.
                    genList(position);
                    changeProjectAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Sets check on the item at position and clears it on every other item, changing the beans in
     * the caller's list, then records that item as the selection. An empty list or a position past
     * the end changes nothing.
     */
    private void genList(int position) {
        if (CollectionUtils.isNotEmpty(projectListBeans) && CollectionUtils.size(projectListBeans) > position) {
            for (int i = 0; i < projectListBeans.size(); i++) {
                projectListBeans.get(i).setCheck(i == position);
            }
            selectProjectListBean = projectListBeans.get(position);
        }
    }

    private void initEvent() {
        cancelTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Storage.getInstance().setCityLocation(city);
                dismiss();
            }
        });

        confirmTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // With no selection only the city is stored, so the callback is never called for
                // an empty list.
                if (selectProjectListBean != null) {
                    if (changeProjectDialogCallBack != null) {
                        changeProjectDialogCallBack.getResult(selectProjectListBean);
                    }
                }
                Storage.getInstance().setCityLocation(city);
                dismiss();
            }
        });
    }

    private void initView() {
        tipsTextView = findViewById(R.id.tipsTextView);
        contentRecyclerView = findViewById(R.id.contentRecyclerView);
        contentTextView = findViewById(R.id.contentTextView);
        cancelTextView = findViewById(R.id.cancelTextView);
        confirmTextView = findViewById(R.id.confirmTextView);
    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null)
            return;
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
