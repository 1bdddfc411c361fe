/*
 * Binds inspection-work records. Each row shows the person's avatar, name with quality group, key
 * area, locale, address and time, plus a collapsible four-column grid of photos. Each row has
 * three click paths: tv_pt opens PhotoTraceActivity, the avatar opens StaffPhotoActivity, and a
 * photo opens CommonImageDialog. The mTime value from setTime is shared by every row and sent as
 * the "time" extra, so it should be set before the user taps. Unlike PatrolDetailsAdapter, the
 * photo grid's open state is not stored on the item, and every bind resets it to collapsed.
 */
package com.obravik.home_module.ui.propertyManagementPatrol.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.widgets.MyRecyclerView;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.circle.view.PhotoTraceActivity;
import com.obravik.home_module.ui.circle.view.StaffPhotoActivity;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.work.InspectionWorkBean;

import java.util.ArrayList;
import java.util.List;

public class PatrolRecordAdapter extends MyBaseQuickAdapter<InspectionWorkBean, MyBaseViewHolder> {
    /**
     * Defaults to an empty string, so the "time" extra is "" rather than null when setTime was
     * never called.
     */
    private String mTime = "";

    public PatrolRecordAdapter() {
        super(R.layout.home_adapter_patrol_record);
    }

    public void setTime(String time) {
        this.mTime = time;
    }

    /**
     * The listener reads this at click time, not at bind time, so a later setTime also applies to
     * rows already on screen.
     */
    public static String getTime(PatrolRecordAdapter adapter) {
        return adapter.mTime;
    }

    @Override
    public void convert(MyBaseViewHolder helper, InspectionWorkBean item) {
        // A new listener is attached on each bind and captures this bind's item, so recycled views
        // open the correct record.
        helper.getView(R.id.tv_pt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PhotoTraceActivity.class);
                // A null or empty real name becomes "", because blankj StringUtils.isEmpty treats
                // null as empty.
                String strNmae = "";
                if (!StringUtils.isEmpty(item.getRealName())) {
                    strNmae = item.getRealName();
                }
                intent.putExtra("groupId", item.getQualityGroupId());
                intent.putExtra("userCode", item.getUserCode());
                intent.putExtra("evaluateType", "");
                intent.putExtra("realName", strNmae);
                intent.putExtra("time", getTime(PatrolRecordAdapter.this));
                // The group id is also written to the SharedPreferences file "groupId" under the
                // key "groupId" before the activity starts, so it is saved by the time
                // PhotoTraceActivity launches.
                SPUtils.getInstance("groupId").put("groupId", item.getQualityGroupId());
                mContext.startActivity(intent);
            }
        });
        ImageView imageView = helper.getView(R.id.tv_riv);
        GlideUtils.getInstance().loadImage(mContext, imageView,
                item.getPersonUrl(), 20, R.mipmap.defp_img);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = "";
                String group = "";
                if (!StringUtils.isEmpty(item.getRealName())) {
                    name = item.getRealName();
                }
                if (!StringUtils.isEmpty(item.getQualityGroupName())) {
                    group = item.getQualityGroupName();
                }
                Intent intent = new Intent(mContext, StaffPhotoActivity.class);
                intent.putExtra("groupId", item.getQualityGroupId());
                intent.putExtra("userCode", item.getUserCode());
                // Combined as name then group in parentheses: name X and group Y give "X(Y)", and
                // a missing group gives "X()".
                intent.putExtra("name", name + "(" + group + ")");
                // The avatar URL goes through ImageUtils.urlPath, the same treatment the photo
                // grid applies to its URLs.
                intent.putExtra("url", ImageUtils.urlPath(item.getPersonUrl()));
                mContext.startActivity(intent);
            }
        });
        // The same empty-string fallback is computed again here for the row's own labels.
        String name = "";
        String group = "";
        if (!StringUtils.isEmpty(item.getRealName())) {
            name = item.getRealName();
        }
        if (!StringUtils.isEmpty(item.getQualityGroupName())) {
            group = item.getQualityGroupName();
        }
        helper.setText(R.id.tv_name, name);
        helper.setText(R.id.tv_group, "(" + group + ")");
        // Each text field shows "" when the value is null or empty, and the raw value otherwise.
        helper.setText(R.id.tv_areas, (item.getKeyAreasName() == null || item.getKeyAreasName().equals("")) ? "" : item.getKeyAreasName());
        helper.setText(R.id.tv_area, (item.getLocaleName() == null || item.getLocaleName().equals("")) ? "" : item.getLocaleName());
        helper.setText(R.id.tv_address, (item.getAddress() == null || item.getAddress().equals("")) ? "" : item.getAddress());
        helper.setText(R.id.tv_time, (item.getCreateTime() == null || item.getCreateTime().equals("")) ? "" : item.getCreateTime());
        // Rows without photos get an empty, collapsed grid and a blank toggle with no listener.
        if (!ObjectUtils.isEmpty(item.getPhotoList()) && item.getPhotoList().size() > 0) {
            final List<InspectionWorkBean.PhotoListBean> photoList = item.getPhotoList();
            // A new grid adapter is created on every bind, and photoList is held final so the
            // click listener uses this row's list.
            final MyBaseQuickAdapter<InspectionWorkBean.PhotoListBean, MyBaseViewHolder> myBaseQuickAdapter = new PatrolRecordImgViewAdapter();
            final MyRecyclerView recyclerView = helper.getView(R.id.rv_list);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.setAdapter(myBaseQuickAdapter);
            myBaseQuickAdapter.setNewData(photoList);
            final TextView tvDown = helper.getView(R.id.tv_down);
            final ImageView imgDown = helper.getView(R.id.img_down);
            // Every bind forces the collapsed state, so a row expanded before scrolling appears
            // collapsed again after recycling.
            recyclerView.setVisibility(View.GONE);
            imgDown.setImageResource(R.mipmap.icon_blue_down);
            // The collapsed label is the photo count plus the measure word, so 3 photos shows
            // "3张".
            tvDown.setText(item.getPhotoList().size() + "张");
            helper.getView(R.id.lin_down).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle reads the grid's current visibility. GONE expands the grid and
                    // switches the label to the collapse text "收起". VISIBLE collapses it and
                    // restores the count label.
                    if (recyclerView != null && recyclerView.getVisibility() == View.GONE) {
                        recyclerView.setVisibility(View.VISIBLE);
                        tvDown.setText("收起");
                        imgDown.setImageResource(R.mipmap.icon_blue_on);
                    } else if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
                        recyclerView.setVisibility(View.GONE);
                        imgDown.setImageResource(R.mipmap.icon_blue_down);
                        tvDown.setText(item.getPhotoList().size() + "张");
                    }
                }
            });
            myBaseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                    // Each LocalMedia carries the photo's URLs, coordinates and id, plus the
                    // record's id and address, all passed to the preview dialog.
                    List<LocalMedia> localMedias = new ArrayList<>();
                    for (InspectionWorkBean.PhotoListBean bean : photoList) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setHdUrl(ImageUtils.urlPath(bean.getUrl()));
                        localMedia.setPathUrl(ImageUtils.urlPath(bean.getMinUrl()));
                        localMedia.setLat(bean.getLat());
                        localMedia.setLon(bean.getLon());
                        localMedia.setWorkId(item.getId());
                        localMedia.setPhotoId(bean.getId());
                        localMedia.setAddress(item.getAddress());
                        localMedias.add(localMedia);
                    }
                    CommonImageDialog commonImageDialog;
                    // StringUtils.equals is null-safe. A getOneself value of "1" uses the
                    // three-argument dialog; any other value, including null, passes false as a
                    // fourth argument.
                    if (StringUtils.equals("1", item.getOneself())) {
                        commonImageDialog = new CommonImageDialog(mContext, localMedias, position);
                    } else {
                        commonImageDialog = new CommonImageDialog(mContext, localMedias, position, false);
                    }
                    commonImageDialog.show();
                }
            });
        } else {
            final MyRecyclerView recyclerView = helper.getView(R.id.rv_list);
            // Detaching the adapter stops a recycled view from showing the previous row's photos.
            recyclerView.setAdapter(null);
            recyclerView.setVisibility(View.GONE);
            final TextView tvDown = helper.getView(R.id.tv_down);
            tvDown.setText("");
            final ImageView imgDown = helper.getView(R.id.img_down);
            imgDown.setImageDrawable(null);
            helper.getView(R.id.lin_down).setOnClickListener(null);
        }
    }
}
