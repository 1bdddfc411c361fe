/*
 * Lets the user pick one CommunityBean from a centred, full-width list dialog and hands the choice
 * to a SingleResultCallBack. The list and the selected index can be supplied before the dialog is
 * shown: they are held in fields and pushed into the adapter when onCreate builds it. Later calls
 * go straight to the adapter. Tapping a row records it, dismisses the dialog and delivers it at
 * once. The confirm button resends the recorded row, and cancel only dismisses.
 */
package com.obravik.home_module.ui.cityPatrolGong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.cityPatrolGong.adapters.CommunityDialogAdapter;
import com.obravik.home_module.ui.cityPatrolGong.dialog.interfaces.SingleResultCallBack;
import com.obravik.network_library.model.home.cityPatrol.CommunityBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

public class CommunityDialog extends Dialog {
    private RecyclerView contentRecyclerView;
    private CommunityDialogAdapter communityDialogAdapter;
    /**
     * Cached list that initView hands to the adapter; setList replaces it.
     */
    private List<CommunityBean> list = new ArrayList<>();
    /**
     * Passed to the adapter's setSelectIndex; it stays -1 until setSelectCommunityBean is called.
     */
    private int selectIndex = -1;
    /**
     * Last row tapped. Only the adapter's item callback sets it, and the confirm button reads it.
     */
    private CommunityBean selectCommunityBean;
    private SingleResultCallBack<CommunityBean> singleResultCallBack;

    public CommunityDialog(Context context, SingleResultCallBack<CommunityBean> singleResultCallBack) {
        super(context, R.style.common_dialogstyle);
        this.singleResultCallBack = singleResultCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_community);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        // initView and initEvent both look up views, so they need the layout set by setContentView
        // above.
        initView();
        initEvent();
    }

    private void initWindow() {
        Window window = this.getWindow();
        if (null == window) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initView() {
        contentRecyclerView = findViewById(R.id.contentRecyclerView);
        communityDialogAdapter = new CommunityDialogAdapter(item -> {
            selectCommunityBean = item;
            // The dialog is dismissed before the callback runs. With a null callback, a tap only
            // closes the dialog.
            dismiss();
            if (singleResultCallBack != null) {
                singleResultCallBack.getResult(selectCommunityBean);
            }
        });
        contentRecyclerView.setAdapter(communityDialogAdapter);
        communityDialogAdapter.setNewData(list);
        communityDialogAdapter.setSelectIndex(selectIndex);
    }

    private void initEvent() {
        findViewById(R.id.cancelTextView).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.confirmTextView).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // If no row has been tapped, this shows a toast and keeps the dialog open. An
                // index set through setSelectCommunityBean does not fill this field.
                if (null == selectCommunityBean) {
                    ToastUtils.show("请先选择处理部门后再试");
                    return;
                }
                dismiss();
                if (singleResultCallBack != null) {
                    singleResultCallBack.getResult(selectCommunityBean);
                }
            }
        });
    }

    /**
     * Returns null before onCreate. After that it returns the adapter's data rather than the
     * cached field.
     */
    public List<CommunityBean> getList() {
        if (null != communityDialogAdapter) {
            return communityDialogAdapter.getData();
        }
        return null;
    }

    public void setList(List<CommunityBean> list) {
        this.list = list;
        if (null != communityDialogAdapter) {
            communityDialogAdapter.setNewData(list);
        }
    }

    /**
     * Only the index changes here; selectCommunityBean keeps its last tapped value.
     */
    public void setSelectCommunityBean(int selectIndex) {
        this.selectIndex = selectIndex;
        if (null != communityDialogAdapter) {
            communityDialogAdapter.setSelectIndex(selectIndex);
        }
    }
}
