/*
 * Binds each important-person attendance group in the nested list of the home page person card. A
 * row shows a titled attendance count against a total, five per-status counts and an image. The
 * image is loaded from the item's URL together with a resource chosen by the group's job type.
 */
package com.obravik.home_module.ui.home.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.HorizontalBigAndSmallTextView;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.GetEmpCountListByImportantJodBean;

/**
 * 重点人员出勤统计
 **/
public class HomePagePersonImportPersonAdapter extends MyBaseQuickAdapter<GetEmpCountListByImportantJodBean, MyBaseViewHolder> {

    public HomePagePersonImportPersonAdapter() {
        super(R.layout.home_item_home_page_p_import_person);
    }

    @Override
    public void convert(MyBaseViewHolder helper, GetEmpCountListByImportantJodBean item) {
        // The title is the name with "出勤" appended. A name "X" becomes "X出勤".
        helper.setText(R.id.titleTextView,StrUtil.getDefaultValue(item.getName())+"出勤");
        helper.setText(R.id.oneTextView, StrUtil.getDefaultValue(item.getAttendance()));
        helper.setText(R.id.twoTextView, StrUtil.getDefaultValue(item.getTotal()));

        HorizontalBigAndSmallTextView missCardView = helper.getView(R.id.missCardView);
        HorizontalBigAndSmallTextView leaveView = helper.getView(R.id.leaveView);
        HorizontalBigAndSmallTextView lateView = helper.getView(R.id.lateView);
        HorizontalBigAndSmallTextView fieldworkView = helper.getView(R.id.fieldworkView);
        HorizontalBigAndSmallTextView restView = helper.getView(R.id.restView);

        missCardView.setText(StrUtil.getDefaultValue(item.getMissCard()));
        leaveView.setText(StrUtil.getDefaultValue(item.getLeave()));
        lateView.setText(StrUtil.getDefaultValue(item.getLate()));
        fieldworkView.setText(StrUtil.getDefaultValue(item.getFieldwork()));
        restView.setText(StrUtil.getDefaultValue(item.getRest()));

        ImageView imageView = helper.getView(R.id.imageView);
        // The job type maps "1", "2" and "3" to three mipmaps. Any other value, null included,
        // falls back to a rounded background drawable.
        int placeholderResId;
        String jodType = item.getJodType();
        String imgUrl = item.getImgUrl();
        if (TextUtils.equals(jodType,"1")){
            placeholderResId=R.mipmap.common_ic_lian;
        }else if(TextUtils.equals(jodType,"2")){
            placeholderResId=R.mipmap.common_ic_pai;
        }else if(TextUtils.equals(jodType,"3")){
            placeholderResId=R.mipmap.common_ic_ban;
        }else {
            placeholderResId=R.drawable.common_bg_edd1d2_radius_10;
        }
        // The resource chosen above is passed to GlideUtils with imgUrl. mContext is the context
        // the base adapter provides.
        GlideUtils.getInstance().loadImage(mContext,imageView, imgUrl,placeholderResId);
    }
}
