/*
 * Shows an organization hierarchy supplied by the caller as a tree in a full-width dialog, and
 * returns the node the user picked. setNewDatas turns the OrgEmpCountListBean tree into TreeItem
 * nodes, using treeChild for recursion and recording the deepest level in levelPeople. initAdapter
 * then builds a new adapter sized by that depth. The adapter's last-click callback saves the
 * picked node in item, and onConfirm dismisses the dialog and passes that node to the listener.
 * rvList is assigned only in onCreate, so non-empty data needs the dialog created first.
 * setDefaultId takes effect only if it is called before the adapter is built.
 */
package com.obravik.contacts_module.ui.personnel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.people.adapters.OrganizationWithoutPeopleAdapter;
import com.obravik.network_library.model.OrgEmpCountListBean;
import com.obravik.network_library.model.TreeItem;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

public class EntryBusTreeDialog extends Dialog {
    RecyclerView rvList;
    private OrganizationWithoutPeopleAdapter adapter;
    /**
     * Stays null until the adapter reports a click, and loading new data does not reset it, so
     * confirming without a pick passes null.
     */
    private TreeItem item;
    private OnConfirmClickListener onConfirmClickListener;
    /**
     * Records the deepest level whose bean has a non-null child list. It is reset on each
     * non-empty setNewDatas call and raised by both this method and treeChild.
     */
    private int levelPeople = 0;
    private String defaultId;

    public EntryBusTreeDialog(Context context) {
        super(context, R.style.common_dialogstyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_entry_organize);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        //设置宽度
        Window dialogWindow = getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        findViewById(R.id.tv_cancel).setOnClickListener(view -> onCancel());
        findViewById(R.id.tv_confirm).setOnClickListener(view -> onConfirm());
    }

    public void setNewDatas(List<OrgEmpCountListBean> data) {

        List<MultiItemEntity> item = new ArrayList<>();
        // For null or empty input, any existing adapter's rows are cleared and the method returns
        // early. It does not touch rvList or levelPeople, so this path is safe even before
        // onCreate.
        if(CollectionUtils.isEmpty(data)){
            if (adapter != null){
                adapter.setNewData(null);
            }
            return;
        }
        levelPeople = 0;
        for (OrgEmpCountListBean bean : data) {
            TreeItem organizeItem = new TreeItem();
            organizeItem.setLevel(0);
            organizeItem.setOrgId(bean.getId());
            organizeItem.setOrgName(bean.getOrgName());
            // hasNext is true only when the child list is non-empty.
            organizeItem.setHasNext(!ObjectUtils.isEmpty(bean.getChildList()));
            // Any root at all makes the depth at least 1.
            levelPeople = Math.max(levelPeople, 1);
            treeChild(bean.getChildList(), organizeItem, 1);
            item.add(organizeItem);
        }
        // Worked example: a root, then a child, then a grandchild whose child list is null. The
        // child's non-null list raises levelPeople to 1 and the grandchild adds nothing, so lever
        // is 3. If the grandchild's list were empty but non-null, levelPeople would be 2 and lever
        // would be 4.
        initAdapter(item, levelPeople + 2);
    }

    /**
     * Builds the nodes depth-first and attaches each one to its parent after its own subtree is
     * complete, so the nodes keep the order of the input lists.
     */
    private void treeChild(List<OrgEmpCountListBean> data, TreeItem itemParent, int level) {
        if (data != null) {
            for (OrgEmpCountListBean bean : data) {
                TreeItem item = new TreeItem();
                item.setLevel(level);
                item.setOrgId(bean.getId());
                item.setOrgName(bean.getOrgName());
                item.setHasNext(!ObjectUtils.isEmpty(bean.getChildList()));
                // This checks for null, not for emptiness as hasNext does, so an empty child list
                // still recurses over nothing and still raises levelPeople.
                if (bean.getChildList() != null) {
                    treeChild(bean.getChildList(), item, level + 1);
                    // Max keeps the deepest value, which the recursive call may already have
                    // raised.
                    levelPeople = Math.max(levelPeople, level);
                }
                itemParent.addSubItem(item);
            }
        }
    }

    public void setDefaultId(String id) {
        defaultId = id;
    }

    /**
     * Replaces any earlier adapter with a new one. The adapter reads lever and defaultId here, so
     * later setDefaultId calls do not affect the current list.
     */
    private void initAdapter(List<MultiItemEntity> item, int lever) {
        rvList.setFocusable(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrganizationWithoutPeopleAdapter(getContext(), lever,defaultId);
        rvList.setAdapter(adapter);
        adapter.setNewData(item);
        adapter.setOnLastClickListener(new OrganizationWithoutPeopleAdapter.OnLastClickListener() {
            @Override
            public void onClick(TreeItem itemOrganize) {
                EntryBusTreeDialog.this.item = itemOrganize;
            }
        });
    }

    public void onCancel() {
        dismiss();
    }

    /**
     * Dismisses first and then notifies. Without a listener, confirming only closes the dialog.
     */
    public void onConfirm() {
        dismiss();
        if (onConfirmClickListener != null) {
            onConfirmClickListener.onClick(item);
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        onConfirmClickListener = listener;
    }

    public interface OnConfirmClickListener {
        void onClick(TreeItem item);
    }
}
