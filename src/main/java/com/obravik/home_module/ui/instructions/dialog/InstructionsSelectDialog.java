/*
 * Shows a two-column grid of scenes that the user toggles, and after each tap it reports the
 * combined post ids of all currently selected scenes. Selection state is kept on the SceneListBean
 * objects of the caller's list, so the caller sees the flags change. There is no confirm step:
 * each tap fires the callback, and the cancel and close buttons only dismiss.
 */
package com.obravik.home_module.ui.instructions.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.instructions.adapter.InstructionsSelectAdapter;
import com.obravik.home_module.ui.instructions.bean.SceneListBean;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

public class InstructionsSelectDialog extends AppCompatDialog {

    private List<SceneListBean> sceneListBeanList;
    private InstructionsSelectAdapter adapter;

    public interface SelectInterface {
        void select(List<String> postIdList);
    }

    private SelectInterface selectInterface;

    public InstructionsSelectDialog(Context context, List<SceneListBean> sceneListBeanList, SelectInterface selectInterface) {
        super(context, R.style.common_DialogWelComeStyle);
        this.sceneListBeanList = sceneListBeanList;
        this.selectInterface = selectInterface;
        Window win = getWindow();
        // Without a window, the layout setup is skipped, but the fields used by onCreate are
        // already set.
        if (null == win) {
            return;
        }
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = win.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER | Gravity.BOTTOM;
        win.setAttributes(attributes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions_select_dialog);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new InstructionsSelectAdapter();
        // The second argument is the column count, so the scenes are laid out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(sceneListBeanList);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // The flag is flipped on the bean itself, which mutates the list the caller passed
                // in.
                if (sceneListBeanList.get(position).getSelectTag()) {
                    sceneListBeanList.get(position).setSelectTag(false);
                } else {
                    sceneListBeanList.get(position).setSelectTag(true);
                }
                // Only the tapped cell is redrawn, since no other scene's state changed.
                adapter.notifyItemChanged(position);
                // Collect the post ids of every selected scene
                List<String> postIdList = new ArrayList<>();
                // Ids are appended in list order without deduplication; for example, if selected
                // scenes A{1,2} and B{2,3} are both selected, the result is [1,2,2,3].
                for (SceneListBean bean : sceneListBeanList) {
                    if (bean.getSelectTag()) {
                        postIdList.addAll(bean.getPostIdList());
                    }
                }
                // This fires on every tap, deselection included, and when nothing is selected the
                // callback gets an empty list.
                selectInterface.select(postIdList);
            }
        });

        // Cancel and close both just dismiss, and select calls already delivered to the caller are
        // not undone.
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
