/*
 * Shows one reminder row per person. Each row has a photo loaded through GlideUtils with a default
 * drawable, the real name, and a work-number line. The Context passed to the constructor is the
 * one used for image loading.
 */
package com.obravik.contacts_module.ui.personnel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.contacts_module.R;
import com.obravik.network_library.model.FilePerfectReminderBean;

public class FilePerfectAdapter extends MyBaseQuickAdapter<FilePerfectReminderBean, MyBaseViewHolder> {
    private Context context;

    public FilePerfectAdapter(Context context) {
        super(R.layout.adapter_file_perfect);
        this.context = context;
    }


    @Override
    public void convert(MyBaseViewHolder helper, FilePerfectReminderBean item) {
        ImageView icon_photo = helper.getView(R.id.icon_photo);
        // The default resource covers both a missing URL and a failed load, as passed to
        // GlideUtils.
        GlideUtils.getInstance().loadImage(context,icon_photo,item.getPhotoUrl(),R.mipmap.icon_org_people_online);
        helper.<TextView>getView(R.id.tv_name).setText(StrUtil.getDefaultValue(item.getRealName()));
        TextView tvWorkAge = helper.<TextView>getView(R.id.tv_work_age);
        // The label prefix is added only when a work number exists. An empty or null number leaves
        // the line blank rather than showing a bare label.
        helper.<TextView>getView(R.id.tv_work_no).setText(TextUtils.isEmpty(item.getWorkNo()) ? "" : "工号：" + item.getWorkNo() + "");

    }
}
