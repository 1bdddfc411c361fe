/*
 * Shows QualityAreasInfoBean items in a full-width dialog pinned to the bottom of the screen and
 * reports the chosen one through a SingleResultCallBack. The constructor sizes the window and
 * onCreate builds the views and the adapter. setList feeds rows into that adapter, so it only
 * works once onCreate has run. A row tap passes that item to the callback and the no-sample view
 * passes null. Neither path dismisses the dialog, so closing it is left to the caller.
 */
package com.obravik.home_module.ui.cityPatrolGong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.cityPatrolGong.adapters.BottomSelectAdapter;
import com.obravik.home_module.ui.cityPatrolGong.dialog.interfaces.SingleResultCallBack;
import com.obravik.network_library.model.location.QualityAreasInfoBean;

import java.util.List;

import decor.DecorViewHelper;

public class BottomSelectDialog extends Dialog {
    private SingleResultCallBack<QualityAreasInfoBean> singleResultCallBack;
    private RecyclerView contentRecyclerView;
    private TextView tvNoSample;
    private BottomSelectAdapter bottomSelectAdapter;

    public BottomSelectDialog(Context context, SingleResultCallBack<QualityAreasInfoBean> singleResultCallBack) {
        super(context, R.style.common_DialogStyles);
        this.singleResultCallBack = singleResultCallBack;
        // The window layout is set here, before any content exists. If there is no window, the
        // dialog keeps its style's default size and position.
        Window window = this.getWindow();
        if (null == window) {
            return;
        }
        // Clearing the decor padding, together with the MATCH_PARENT width, lets the content span
        // the whole window width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dialog_bottom_select);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        tvNoSample = findViewById(R.id.tv_no_sample);
        tvNoSample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null result marks the no-sample choice, which is separate from any list row.
                singleResultCallBack.getResult(null);
            }
        });
        contentRecyclerView = findViewById(R.id.contentRecyclerView);
        bottomSelectAdapter = new BottomSelectAdapter();
        contentRecyclerView.setAdapter(bottomSelectAdapter);
        bottomSelectAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // Taps that the double-click check rejects are dropped, so a quick double tap
                // delivers one result.
                if (!NoDoubleClickUtils.isNotDoubleClick()) {
                    return;
                }
                if (null == singleResultCallBack) {
                    return;
                }
                singleResultCallBack.getResult(bottomSelectAdapter.getItem(position));
            }
        });
    }

    public void setList(List<QualityAreasInfoBean> list) {
        // A null or empty list is ignored, and the rows already shown stay in place.
        if (CollectionUtils.isNotEmpty(list)) {
            bottomSelectAdapter.setNewData(list);
        }
    }
}
