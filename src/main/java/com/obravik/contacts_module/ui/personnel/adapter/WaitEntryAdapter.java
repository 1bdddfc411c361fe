/*
 * Lists employees waiting to join or leave, showing photo, real name and one date line. The date
 * line's label and field depend on the type fixed at construction: type 0 reads the entry date and
 * type 1 the departure date.
 */
package com.obravik.contacts_module.ui.personnel.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.people.EmployeeListBean;

/**
 * @desaraibe :待入职适配器
 */

public class WaitEntryAdapter extends MyBaseQuickAdapter<EmployeeListBean, MyBaseViewHolder> {
    private Context context;
    /**
     * Fixed per adapter instance; only 0 and 1 change the date line.
     */
    private int type;//0：待入职，1：待离职

    public WaitEntryAdapter(Context context,int type) {
        super(R.layout.adapter_entry_work);
        this.context = context;
        this.type=type;
    }

    @Override
    public void convert(MyBaseViewHolder helper, EmployeeListBean item) {
        //头像
        ImageView icon_photo = (ImageView) helper.getView(R.id.icon_photo);
        GlideUtils.getInstance().loadImage(context, icon_photo,
                item.getPhotoUrl(), R.mipmap.icon_org_people_online);
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getRealName());//姓名
        //入职时间或者离职时间
        TextView tv = (TextView) helper.getView(R.id.tv_date);
        // For any type other than 0 or 1, tv_date is not written, so it keeps the layout's or a
        // recycled row's text.
        if(type==0) {
            // A null date shows only the label instead of "null".
            if (item.getEntryDate() == null) {
                tv.setText("入职日期：");
            } else {
                tv.setText("入职日期：" + item.getEntryDate());
            }
        }else if(type==1){
            if (item.getDepartureDate() == null) {
                tv.setText("离职日期：");
            } else {
                tv.setText("离职日期：" + item.getDepartureDate());
            }
        }
    }
}
