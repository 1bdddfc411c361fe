/*
 * Wraps a platform AlertDialog that offers a single-choice list and reports the tapped index to an
 * OnClickListener, keeping that index as the checked item. Each element gets its label by a type
 * check against String and a fixed set of model beans, taking one name field from the matching
 * type. Any change of list or position cancels the current dialog and rebuilds it through
 * initDialog, so show must be called after the last change. When the list is null or empty, no
 * dialog is built, and show and dismiss do nothing.
 */
package com.obravik.common_library.widgets.dialog.select;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.obravik.network_library.model.AreaBean;
import com.obravik.network_library.model.CarTypeBean;
import com.obravik.network_library.model.FeedbackBean;
import com.obravik.network_library.model.facility.FacilityTypeBean;
import com.obravik.network_library.model.people.PeopleInfoBean;
import com.obravik.network_library.model.people.PeopleJobBean;
import com.obravik.network_library.model.people.PeopleProjectBean;
import com.obravik.network_library.model.people.PeopleRoleBean;
import com.obravik.network_library.model.team.CarGroupBean;

import java.util.List;

public class MySingleDialog<T> {


    private Context context;
    private List<T> list;
    //默认选中的index
    private int checkedItem = -1;
    /**
     * Null until initDialog builds it and again after any setter discards it; every caller
     * null-checks it.
     */
    private AlertDialog dialog;

    public MySingleDialog(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        this.initDialog(-1);
    }


    /**
     * 初始化，builder
     */
    private void initDialog(int position) {
        // Recorded before the empty-list check, so getPosition returns the requested index even
        // when no dialog is built.
        checkedItem = position;
        if (list == null || list.size() == 0) {
            return;
        }
        // An element matching none of the listed types leaves its slot null, so that row has no
        // label.
        final String[] items = new String[list.size()];
        for (int i = 0; i < this.list.size(); i++) {
            T object = list.get(i);
            if (object instanceof String) {
                items[i] = ((String) object);
            } else if (object instanceof PeopleProjectBean) {
                items[i] = ((PeopleProjectBean) object).getProjectName();
            } else if (object instanceof CarGroupBean) {
                items[i] = ((CarGroupBean) object).getVehGroupName();
            } else if (object instanceof CarTypeBean.VehClassListBean) {
                items[i] = ((CarTypeBean.VehClassListBean) object).getVehClass();
            } else if (object instanceof AreaBean) {
                items[i] = ((AreaBean) object).getName();
            } else if (object instanceof PeopleJobBean) {
                items[i] = ((PeopleJobBean) object).getEmpWorkName();
            } else if (object instanceof PeopleRoleBean) {
                items[i] = ((PeopleRoleBean) object).getRoleName();
            } else if (object instanceof PeopleInfoBean) {
                items[i] = ((PeopleInfoBean) object).getEmpName();
            } else if (object instanceof FacilityTypeBean) {
                items[i] = ((FacilityTypeBean) object).getFacilityTypeName();
            } else if (object instanceof FeedbackBean) {
                items[i] = ((FeedbackBean) object).getFeedbackTypeName();
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("请选择");
        // 第二个参数是默认选项
        builder.setSingleChoiceItems(items, checkedItem,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //which就是点击条目的位置
                        dialog.dismiss();
                        // Stored so that getPosition reports the last tap; the listener then
                        // receives the same index.
                        checkedItem = which;

                        if (onClickListener != null) {
                            onClickListener.onClick(which);
                        }
                    }
                });

        dialog = builder.create();
        // Touching outside closes the dialog with no choice, leaving checkedItem unchanged and the
        // listener uncalled.
        dialog.setCanceledOnTouchOutside(true);



    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Returns -1 until a position is set or an item is tapped; for example, tapping the third row
     * makes it return 2.
     */
    public int getPosition() {
        return checkedItem;
    }

    private OnClickListener onClickListener;

    public void setChoiceItemListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    /**
     * Resets the checked index to -1 so the rebuilt dialog opens with no row checked.
     */
    public void setList(List<T> list) {
        this.list = list;
        if (dialog != null) {
            dialog.cancel();
        }
        dialog = null;
        checkedItem = -1;
        this.initDialog(checkedItem);
    }

    /**
     * Passes the given index straight to the builder as the preselected row for the new list.
     */
    public void setList(List<T> list, int position) {
        this.list = list;
        if (dialog != null) {
            dialog.cancel();
        }
        dialog = null;
        this.initDialog(position);
    }

    /**
     * Rebuilds over the current list so the new index shows as checked the next time show is
     * called.
     */
    public void setPosition(int position) {
        this.checkedItem = position;
        if (dialog != null) {
            dialog.cancel();
        }
        dialog = null;
        this.initDialog(checkedItem);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
