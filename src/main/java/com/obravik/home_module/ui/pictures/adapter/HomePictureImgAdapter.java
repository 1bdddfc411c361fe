/*
 * Binds one photo into a grid cell: a rounded thumbnail, the creation date and time, and, when
 * selection is enabled, a toggle icon. Tapping the icon flips the photo's select flag, redraws the
 * cell and reports the photo to a hosting PictureListActivity. That activity's getMax/getMaxs
 * values block new selections once they are equal.
 */
package com.obravik.home_module.ui.pictures.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.pictures.view.PictureListActivity;
import com.obravik.network_library.model.work.PhotoListBeans;

import toast.ToastUtils;

import java.text.SimpleDateFormat;

public class HomePictureImgAdapter extends MyBaseQuickAdapter<PhotoListBeans.PhotoListBean, MyBaseViewHolder> {
    private boolean type=false;//是否可以选择图片
    public HomePictureImgAdapter(boolean type) {
        super(R.layout.home_item_picture_imgs);
        this.type=type;
    }

    @Override
    public void convert(final MyBaseViewHolder helper, final PhotoListBeans.PhotoListBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.img);
        // The placeholder drawable is shown while the thumbnail URL loads.
        GlideUtils.getInstance().loadImage(mContext, imageView, item.getMinUrl(), 20, R.drawable.common_bg_edd1d2_radius_10);

        // Both labels come from the same createTime, split into a MM/dd date and a time in
        // TimeUtil.FORMAT4.
        helper.setText(R.id.date, TimeUtil.dateToString(item.getCreateTime(), new SimpleDateFormat("MM/dd")));
        helper.setText(R.id.time, TimeUtils.date2String(DateUtils.parseDate(item.getCreateTime()), TimeUtil.FORMAT4));

        final ImageView imageViewSelect = (ImageView) helper.getView(R.id.img_select);
        // With selection off, the icon is only hidden and no click listener is set.
        if (type) {
            imageViewSelect.setVisibility(View.VISIBLE);
            if (item.getSelectTag()) {
                imageViewSelect.setImageResource(R.mipmap.common_pic_select_t_icon);
            } else {
                imageViewSelect.setImageResource(R.mipmap.common_pic_select_f_icon);
            }
            imageViewSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The limit is checked only when selecting. Deselecting is always allowed, and
                    // outside PictureListActivity no limit applies.
                    if (!item.getSelectTag()) {
                        if (mContext instanceof PictureListActivity) {
                            int max = ((PictureListActivity) mContext).getMax();
                            int maxs = ((PictureListActivity) mContext).getMaxs();
                            if (max == maxs) {
                                ToastUtils.show("选中图片数已达最大值！");
                                return;
                            }
                        }
                    }
                    // The flag is flipped before notifyItemChanged so the rebind picks the new
                    // icon, and before dataSelectImg so the activity sees the updated state.
                    item.setSelectTag(!item.getSelectTag());
                    notifyItemChanged(helper.getPosition());
                    if (mContext instanceof PictureListActivity) {
                        ((PictureListActivity) mContext).dataSelectImg(item);
                    }
                }
            });
        }else {
            imageViewSelect.setVisibility(View.GONE);
        }
    }
}
