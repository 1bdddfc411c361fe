/*
 * Binds one flat list mixing section titles and menu cells, picking the layout by view type: 1 for
 * a title row, 2 for a menu cell. Menu cells follow the same title, tip-icon and clickability
 * rules as BottomMenuItemAdapter. Edit-mode changes here rebind every row in full rather than with
 * a payload.
 */
package com.obravik.home_module.ui.more.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseMultiItemQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.HomePageMenuBean;

public class FunctionMultiAdapter extends MyBaseMultiItemQuickAdapter<HomePageMenuBean, MyBaseViewHolder> {

    public FunctionMultiAdapter() {
        // Starts with no data; the two view types are registered right after, before any data is
        // set, so each item's type can find its layout.
        super(null);
        addItemType(1, R.layout.item_function_title);
        addItemType(2, R.layout.common_item_home_menu);
    }
    private boolean isEdit=false;

    /**
     * Notifies without a payload, so title rows are rebound too and menu cells reload their
     * images.
     */
    public void setEditModel(boolean isEdit) {
        this.isEdit=isEdit;
        if (getItemCount()>0){
            notifyItemRangeChanged(0,getItemCount());
        }

    }

    @Override
    public void convert(MyBaseViewHolder helper, HomePageMenuBean item) {
        // Any view type other than 1 or 2 falls to default and is left unbound.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getTitle()));
                break;
            case 2:
                ImageView iconImageView = helper.getView(R.id.imageView);
                GlideUtils.getInstance().loadImage(mContext, iconImageView, item.getMenuImgUrl(), R.drawable.common_bg_pic_error);
                // The two listed codes get fixed titles only when the stored project id is "540";
                // otherwise the menu name is used.
                if (StringUtils.equals("540", Storage.getInstance().getProjectId())){
                    if (StringUtils.equals("APPCGJ0135000",item.getMenuCode())){
                        helper.setText(R.id.titleTextView, StrUtil.getDefaultValue("事件巡查"));
                    }else if (StringUtils.equals("APPCGJ0138000",item.getMenuCode())){
                        helper.setText(R.id.titleTextView, StrUtil.getDefaultValue("事件上报"));
                    }else {
                        helper.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getMenuName()));
                    }
                }else {
                    helper.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getMenuName()));
                }
                ImageView tipsImageView = helper.getView(R.id.tipsImageView);
                String fixedMenuFlag = item.getFixedMenuFlag();

                // In edit mode flag "1" hides the tip, and "2", "3", "4" and "88" each set their
                // own background; an unlisted flag keeps the tip visible with its previous
                // background.
                if (isEdit&&!TextUtils.equals(fixedMenuFlag,"1")) {
                    tipsImageView.setVisibility(View.VISIBLE);
                    switch (fixedMenuFlag) {
                        case "2":
                            tipsImageView.setBackgroundResource(R.mipmap.common_icon_add_grey);
                            break;
                        case "3":
                            tipsImageView.setBackgroundResource(R.mipmap.common_icon_minus_red);
                            break;
                        case "4":
                            tipsImageView.setBackgroundResource(R.mipmap.common_icon_add_green);
                            break;
                        case "88":
                            tipsImageView.setBackgroundResource(R.color.base_transparent);
                            break;
                        default:
                    }
                }else {
                    tipsImageView.setVisibility(View.GONE);
                }

                ConstraintLayout contentConstraintLayout = helper.getView(R.id.contentConstraintLayout);
                // Locked only when editing with flag "88" or "1"; e.g. flag "4" stays clickable.
                contentConstraintLayout.setClickable((isEdit&&(TextUtils.equals(fixedMenuFlag,"88")||TextUtils.equals(fixedMenuFlag,"1")))?false:true);
                break;
            default:
        }
    }
}
