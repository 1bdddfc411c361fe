/*
 * Binds each settings label string to a row. It sets the name text and picks an icon by comparing
 * the label with the module's string resources. The context passed in is used to read those
 * resources.
 */
package com.obravik.home_module.ui.setting.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;

import java.util.List;

public class SetModelAdapeter extends MyBaseQuickAdapter<String, MyBaseViewHolder> {
    private Context context;

    public SetModelAdapeter(Context context, List<String> datas) {
        super(R.layout.adapter_set_funcation, datas);
        this.context=context;
    }

    @Override
    public void convert(MyBaseViewHolder holder, String item) {
        TextView tv_model_name = holder.getView(R.id.tv_model_name);
        tv_model_name.setText(item);
        ImageView icon = holder.getView(R.id.icon);

        // Matching is exact equality with the resource text, so labels must come from the same
        // string resources. A label that matches none of the seven leaves the icon background
        // unchanged, which on a recycled row is the icon that row last showed.
        if (context.getResources().getString(R.string.set_my_team).equals(item))
            icon.setBackgroundResource(R.mipmap.icon_set_my_team);
        else if (context.getResources().getString(R.string.set_electron_rail).equals(item))
            icon.setBackgroundResource(R.mipmap.icon_set_electron_rail);
        else if (context.getResources().getString(R.string.set_user_account).equals(item))
            icon.setBackgroundResource(R.mipmap.icon_set_user_account);
        else if (context.getResources().getString(R.string.set_service_use).equals(item))
            icon.setBackgroundResource(R.mipmap.icon_set_service_use);
        else if (context.getResources().getString(R.string.set_feedback).equals(item))
            icon.setBackgroundResource(R.mipmap.icon_set_feedback);
        else if (context.getResources().getString(R.string.set_service).equals(item))
            icon.setBackgroundResource(R.mipmap.icon_service);
        else if (context.getResources().getString(R.string.set_code_download).equals(item))
            icon.setBackgroundResource(R.mipmap.icon_code_download);
    }
}
