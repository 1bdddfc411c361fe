/*
 * Binds each row of a sample registration list. The photo is loaded through Glide only when its
 * URL starts with "http"; otherwise any Glide load on the view is cleared and the default head
 * image is shown as the background. Four text fields get their values, with empty strings used in
 * place of missing ones. The delete button is shown or hidden by a permission flag, and calling
 * setHasPermission rebinds the rows with the new flag.
 */
package com.obravik.lc_library.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.lc_library.R;
import com.obravik.network_library.model.LcHTSampleListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import androidx.core.content.ContextCompat;

public class LcSampleRegListAdapter extends MyBaseQuickAdapter<LcHTSampleListBean, MyBaseViewHolder> {

    /**
     * Read by convert on every bind. It defaults to false, so delete buttons stay hidden until
     * setHasPermission(true) is called.
     */
    private boolean         hasPermission;
    private Context         context;

    public LcSampleRegListAdapter(Context context) {
        super(R.layout.adapter_lc_sample_reg_list);
        this.context = context;
    }

    public void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
        // Rebinds every row so rows already on screen also pick up the new delete visibility.
        notifyDataSetChanged();
    }

    @Override
    public void convert(MyBaseViewHolder helper, LcHTSampleListBean item) {
        CircleImageView image_photo = helper.getView(R.id.image_photo);
        // An empty URL or one not starting with "http", such as a local path, takes the else
        // branch and never reaches Glide.
        if (!StringUtils.isEmpty(item.getPhotoUrl()) && item.getPhotoUrl().startsWith("http")) {
            BaseRequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.icon_lc_head);
            requestOptions.error(R.mipmap.icon_lc_head);
            Glide.with(context)
                    .load(item.getPhotoUrl())
                    .apply(requestOptions)
                    .into(image_photo);
        } else {
            // Clearing cancels a load that may still target this recycled view, so an earlier
            // row's photo cannot land here later.
            Glide.with(context).clear(image_photo);
            image_photo.setImageDrawable(null);
            // The src drawable is nulled and the default image is set as the background, not
            // through Glide's placeholder.
            image_photo.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_lc_head));
        }
        helper.<TextView>getView(R.id.tv_time).setText(!StringUtils.isEmpty(item.getEvaluatingShortTime()) ? item.getEvaluatingShortTime() : "");
        helper.<TextView>getView(R.id.tv_user_name).setText(!StringUtils.isEmpty(item.getCreateUserName()) ? item.getCreateUserName() : "");
        helper.<TextView>getView(R.id.tv_sample).setText(!StringUtils.isEmpty(item.getSampleName()) ? item.getSampleName() : "");
        // The prefix is always prepended, so an empty address still shows the prefix on its own.
        helper.<TextView>getView(R.id.tv_address).setText("\u3000\u3000  " + (!StringUtils.isEmpty(item.getPositionAddress()) ? item.getPositionAddress() : ""));
        TextView view = helper.getView(R.id.tv_delete);
        if (hasPermission) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        // The delete view is registered for child clicks on every bind, whether or not it is
        // visible.
        helper.addOnClickListener(R.id.tv_delete);
    }

}
