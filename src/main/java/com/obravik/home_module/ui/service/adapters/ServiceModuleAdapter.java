/*
 * Binds each CustomerServicePhoneBean to one row of the adapter_service_module layout. The bean's
 * service icon is loaded into the row's image view through GlideUtils, using the adapter's
 * context. The service type name and description fill the title and description text views, and
 * each value is passed through StrUtil.getDefaultValue before display.
 */
package com.obravik.home_module.ui.service.adapters;

import android.widget.ImageView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.home_module.R;
import com.obravik.network_library.model.CustomerServicePhoneBean;

public class ServiceModuleAdapter extends MyBaseQuickAdapter<CustomerServicePhoneBean, MyBaseViewHolder> {

    public ServiceModuleAdapter() {
        super(R.layout.adapter_service_module);
    }

    @Override
    public void convert(MyBaseViewHolder myBaseViewHolder, CustomerServicePhoneBean customerServicePhoneBean) {
        ImageView imageView = myBaseViewHolder.getView(R.id.imageView);
        GlideUtils.getInstance().loadImage(mContext, imageView, customerServicePhoneBean.getServiceIcon());
        myBaseViewHolder.setText(R.id.titleTextView, StrUtil.getDefaultValue(customerServicePhoneBean.getServiceTypeName()));
        myBaseViewHolder.setText(R.id.descTextView, StrUtil.getDefaultValue(customerServicePhoneBean.getServiceDesc()));
    }


}
