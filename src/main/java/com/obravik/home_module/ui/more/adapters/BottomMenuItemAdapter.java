/*
 * Binds one grid of menu cells: an image, a title, and an edit-mode tip icon whose look, along
 * with the cell's clickability, depends on the item's fixed-menu flag. A full bind through convert
 * sets all of these. setEditModel instead notifies with a "checked" payload, which
 * onBindViewHolder catches to redraw only the tip icon and clickability, so images are not
 * reloaded on a mode switch. notifyPosition finds a single cell by menu code and rebinds it
 * without a payload.
 */
package com.obravik.home_module.ui.more.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.HomePageMenuBean;

import java.util.List;

public class BottomMenuItemAdapter extends MyBaseQuickAdapter<HomePageMenuBean, MyBaseViewHolder> {

    public BottomMenuItemAdapter() {
        super(R.layout.common_item_home_menu);
    }

    /**
     * Scans data for the first entry whose menu code equals model's (TextUtils.equals treats two
     * nulls as equal); a null model, empty data or no match leaves index at -1 and no refresh is
     * sent.
     */
    public void notifyPosition(HomePageMenuBean model){
        int index=-1;
        if(model!=null){
            List<HomePageMenuBean> data = getData();
            if(CollectionUtils.isNotEmpty(data)){
                for (int i=0;i<data.size();i++){
                    if (TextUtils.equals(data.get(i).getMenuCode(),model.getMenuCode())){
                        index=i;
                        break;
                    }
                }
            }
        }
       if (index!=-1){
           notifyItemChanged(index);
       }
    }

    private boolean isEdit = false;

    /**
     * The "checked" payload sends every visible row through the partial branch of onBindViewHolder
     * instead of convert.
     */
    public void setEditModel(boolean isEdit) {
        this.isEdit = isEdit;
        if (getItemCount()>0){
            notifyItemRangeChanged(0,getItemCount(),"checked");
        }

    }

    @Override
    public void convert(MyBaseViewHolder helper, HomePageMenuBean item) {
        ImageView imageView = helper.getView(R.id.imageView);
        GlideUtils.getInstance().loadImage(mContext, imageView, item.getMenuImgUrl(), R.drawable.common_bg_pic_error);
       // Only when the stored project id is "540" do the two listed menu codes get fixed titles;
       // any other code, or any other project, shows the item's own menu name.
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
        // Flag "1" never shows a tip. In edit mode the other flags show it: "2" grey add, "3" red
        // minus, "4" green add, "88" transparent; any other value leaves the view visible with
        // whatever background it had before.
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
        // Cells are unclickable only in edit mode with flag "88" or "1"; e.g. flag "3" in edit
        // mode stays clickable, and every cell is clickable outside edit mode.
        contentConstraintLayout.setClickable((isEdit&&(TextUtils.equals(fixedMenuFlag,"88")||TextUtils.equals(fixedMenuFlag,"1")))?false:true);
    }

    @Override
    public void onBindViewHolder(MyBaseViewHolder helper, int position, List<Object> payloads) {
        // An empty payload list means a full bind, which runs convert through the base class.
        if (CollectionUtils.isEmpty(payloads)) {
            super.onBindViewHolder(helper,position,payloads);
        }else {
            // Only the tip icon and clickability are refreshed here. Title and image keep what the
            // last full bind set, so this block must stay in step with the one in convert.
            HomePageMenuBean item = getItem(position);
            ImageView tipsImageView = helper.getView(R.id.tipsImageView);
            String fixedMenuFlag = item.getFixedMenuFlag();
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
            contentConstraintLayout.setClickable((isEdit&&(TextUtils.equals(fixedMenuFlag,"88")||TextUtils.equals(fixedMenuFlag,"1")))?false:true);
        }
    }
}
