/*
 * Binds TreeItem rows of a people search list to adapter_person_people_search1. Each row shows the
 * embedded employee's photo, real name and work number, plus a checked or unchecked marker. Every
 * row reads through item.getEmpBean(), so each TreeItem passed here must carry an employee.
 */
package com.obravik.contacts_module.ui.personnel.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.TreeItem;

/**
 * @desaraibe :人员搜索树形Adapter
 */

public class PersonnelPeopleSearchAdapter1 extends MyBaseQuickAdapter<TreeItem, MyBaseViewHolder> {
    /**
     * Context used for image loading and drawables, supplied through the constructor.
     */
    private Context context;

    public PersonnelPeopleSearchAdapter1(Context context) {
        super(R.layout.adapter_person_people_search1);
        this.context = context;
    }

    @Override
    public void convert(MyBaseViewHolder helper, TreeItem item) {
        //头像
        ImageView icon_photo = (ImageView) helper.getView(R.id.icon_photo);
        // The photo url goes to GlideUtils with icon_org_people_online as the fallback resource
        // argument.
        GlideUtils.getInstance().loadImage(context, icon_photo,
                item.getEmpBean().getPhotoUrl(), R.mipmap.icon_org_people_online);
        //人员姓名
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getEmpBean().getRealName());
        //工号
        TextView tv = (TextView) helper.getView(R.id.tv_work_num);
        // A null work number shows just the label, so the text never reads "null".
        if (item.getEmpBean().getWorkNo() == null) {
            tv.setText("工号：");
        } else {
            tv.setText("工号：" + item.getEmpBean().getWorkNo());
        }
        //选择标记
        ImageView imageView = (ImageView) helper.getView(R.id.icon_checked);
        // The marker is set on every bind, so recycled rows reflect the item's own checked state.
        if (item.isChecked()) {
            imageView.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_tree_checked));
        } else {
            imageView.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_tree_uncheck));
        }
    }
}
