/*
 * Renders an event's handling history as a vertical timeline with one row per
 * LcEventProcessBean.RowsBean. Each row has a point marker, date and time, action name, handler,
 * sample name, address and a horizontal strip of attachment photos. convert builds a fresh
 * PhotoAdapter for every bound row and hands it that row's attachment list. The inner PhotoAdapter
 * loads thumbnails with Glide through the outer context and shows the photo count. Tapping a
 * thumbnail opens CommonImageDialog over all of that row's attachments, starting at the tapped
 * index.
 */
package com.obravik.lc_library.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.lc_library.R;
import com.obravik.network_library.model.LcEventProcessBean;
import com.obravik.network_library.model.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class EventProcessAdapter extends MyBaseQuickAdapter<LcEventProcessBean.RowsBean, MyBaseViewHolder> {
    private Context context;
    public EventProcessAdapter(Context context) {
        super(R.layout.adapter_event_process);
        this.context=context;
    }

    @Override
    public void convert(MyBaseViewHolder helper, LcEventProcessBean.RowsBean item) {
        // Used only to tell the first row apart, whose upper connector line is cleared so the
        // timeline starts at its first point.
        int index=helper.getLayoutPosition();

        View vLineTop = helper.getView(R.id.v_line_top);
        View vLinePoint0 = helper.getView(R.id.v_circle_point0);
        ImageView ivPoint = helper.getView(R.id.v_circle_point1);

        if (index==0){
            vLineTop.setBackground(null);
        }else{
            vLineTop.setBackgroundColor(ContextCompat.getColor(context,R.color.base_color_D7DADB));
        }
        // Resets the marker to the drawn circle on every bind, because a recycled row would
        // otherwise keep the image marker or circle style of the record bound before.
        vLinePoint0.setVisibility(View.VISIBLE);
        ivPoint.setVisibility(View.GONE);
        vLinePoint0.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_null_circle1));

        // the point style depends on the handle action code
        String handleAction=StringUtils.isEmpty(item.getHandleAction())?"":item.getHandleAction();
        if (!StringUtils.isEmpty(handleAction)){
            // Codes 1, 2 and 4 use shape_null_circle. Code 6 hides the circle and shows the image
            // marker instead. Any other code, like an empty one, ends with the shape_null_circle1
            // set above.
            if (StringUtils.equals("1",handleAction)||StringUtils.equals("2",handleAction)||StringUtils.equals("4",handleAction)){
                vLinePoint0.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_null_circle));
            }else if (StringUtils.equals("6",handleAction)){
                vLinePoint0.setVisibility(View.GONE);
                ivPoint.setVisibility(View.VISIBLE);
            }else{
                vLinePoint0.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_null_circle1));
            }
        }

        ((TextView)helper.getView(R.id.tv_date)).setText(StrUtil.getDefaultValue(item.getHandleTimeDate(),""));

        ((TextView)helper.getView(R.id.tv_time)).setText(StrUtil.getDefaultValue(item.getHandleTimeMin(),""));

        ((TextView)helper.getView(R.id.tv_title)).setText(StrUtil.getDefaultValue(item.getHandleActionName(),""));

        TextView tvSubmitName = (TextView)helper.getView(R.id.tv_submit_name);
        tvSubmitName.setText(StrUtil.getDefaultValue(item.getHandleUserName(),""));
        // The handler name is shown only when non-empty, so rows without a handler collapse that
        // line.
        if (!StringUtils.isEmpty(item.getHandleUserName())){
            tvSubmitName.setVisibility(View.VISIBLE);
        }else{
            tvSubmitName.setVisibility(View.GONE);
        }

        TextView tvSampleName = (TextView)helper.getView(R.id.tv_sample_name);
        String sampleName=StringUtils.isEmpty(item.getSampleName())?"":item.getSampleName();
        tvSampleName.setText(sampleName);
        // The sample name appears only for action codes 1 and 4, and only when non-empty; for
        // example, code 2 with a sample name still hides it.
        if (StringUtils.equals("1",handleAction)||StringUtils.equals("4",handleAction)){
            if (!StringUtils.isEmpty(sampleName)){
                tvSampleName.setVisibility(View.VISIBLE);
            }else{
                tvSampleName.setVisibility(View.GONE);
            }
        }else{
            tvSampleName.setVisibility(View.GONE);
        }


        TextView tvAddress = (TextView)helper.getView(R.id.tv_address);
        tvAddress.setText(StrUtil.getDefaultValue(item.getPositionAddress(),""));
        if (!StringUtils.isEmpty(item.getPositionAddress())){
            tvAddress.setVisibility(View.VISIBLE);
        }else{
            tvAddress.setVisibility(View.GONE);
        }

        // A new horizontal LinearLayoutManager and PhotoAdapter are created on each bind,
        // replacing whatever the recycled RecyclerView held, so each row shows only its own
        // record's attachments.
        RecyclerView recyclerView=(RecyclerView)helper.getView(R.id.rv_photo);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        MyBaseQuickAdapter adapter=new PhotoAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getAttachmentList());
        // opens all attachments of this record in the image viewer, starting at the clicked one
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Rebuilds the list from the captured item on every click, wrapping each attachment
            // URL in a LocalMedia with only its path set; position is the tapped thumbnail, so the
            // dialog opens on that image.
            List<LocalMedia> urls = new ArrayList<>();
            for (int i = 0; i < item.getAttachmentList().size(); i++) {
                String url=item.getAttachmentList().get(i).getAttachmentUrl();
                LocalMedia localPhotoBean=new LocalMedia();
                localPhotoBean.setPathUrl(url);
                urls.add(localPhotoBean);
            }
            new CommonImageDialog(context,urls,position).show();
        });

    }


    /**
     * Thumbnail adapter for one record's attachments; it is an inner class so it can use the outer
     * adapter's context for Glide.
     */
    public class PhotoAdapter extends MyBaseQuickAdapter<LcEventProcessBean.RowsBean.AttachmentListBean, MyBaseViewHolder> {
        public PhotoAdapter() {
            super(R.layout.adapter_lc_drawer_photo);
        }

        @Override
        public void convert(MyBaseViewHolder helper, LcEventProcessBean.RowsBean.AttachmentListBean item) {
            int position=helper.getLayoutPosition();
            ImageView photo = helper.getView(R.id.icon_photo);
            // Center-crops the image, then rounds its corners by 20 px, and shows the same rounded
            // background while loading and on error.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.common_bg_edd1d2_radius_10)
                    .error(R.drawable.common_bg_edd1d2_radius_10)
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners(20)));
            Glide.with(context).load(item.getAttachmentUrl()).apply(options).into(photo);


            // every item but the first shows the total photo count once there are at least three
            TextView tvNum=helper.getView(R.id.tv_num);
            LinearLayout linNum=helper.getView(R.id.lin_photo_num);
            // For example, with five photos rows 1 to 4 show "+5 >" while row 0 does not; with two
            // photos no row shows the count.
            if (position==0||getData().size()<3){
                linNum.setVisibility(View.GONE);
            }else{
                linNum.setVisibility(View.VISIBLE);
                tvNum.setText("+"+getData().size()+" >");
            }

        }
    }

}
