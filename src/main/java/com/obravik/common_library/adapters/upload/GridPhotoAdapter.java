/*
 * Shows picked media in a grid through MyBaseQuickAdapter, with a trailing add tile in edit mode.
 * getItemViewType treats the index equal to the data size as the add tile. convert binds either
 * that tile or a picture with an optional overtime label and a delete button. Taps go to
 * OnClickListener as onAdd, onPreview or onDelete, and a delete also removes the item from the
 * adapter's data. isEditModel and maxSelect are read at count and bind time, so the setters apply
 * on the next redraw.
 */
package com.obravik.common_library.adapters.upload;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.model.LocalMedia;

/**
 * 网格图片适配器，编辑模式下未达到最大数量时最后一项为添加按钮
 */
public class GridPhotoAdapter extends MyBaseQuickAdapter<LocalMedia, MyBaseViewHolder> {

    /**
     * View type values returned by getItemViewType; only index getData().size() is TYPE_ADD.
     */
    private static final int TYPE_IMAGE = 2;
    private static final int TYPE_ADD = 1;
    private Context context;
    private OnClickListener onClickListener;
    /**
     * When false, no add tile is counted and delete buttons are hidden.
     */
    private boolean isEditModel = true;
    private int maxSelect = 9;

    public GridPhotoAdapter(Context context, OnClickListener onClickListener) {
        super(R.layout.common_adapter_grid_photo);
        this.context = context;
        this.onClickListener = onClickListener;
    }

    /**
     * 重新设置图片的布局参数
     * @param ivImage
     */
    private void changeSize(ImageView ivImage) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
        ivImage.setLayoutParams(layoutParams);
    }

    /**
     * Static accessor the click handlers use to check for a listener before calling it.
     */
    public static OnClickListener getOnClickListener(GridPhotoAdapter adapter){
        return adapter.onClickListener;
    }

    @Override
    public int getItemCount() {
        // In edit mode with maxSelect 9, eight items give nine rows with the add tile at index 8,
        // and nine items give nine rows with no add tile.
        if (isEditModel && (getData().size() < maxSelect || getData().size() > maxSelect)) {
            return getData().size() + 1;
        }
        return getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        if (getData().size() == position) {
            return TYPE_ADD;
        } else {
            return TYPE_IMAGE;
        }
    }

    public void setEditModel(boolean editModel) {
        isEditModel = editModel;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    @Override
    public void convert(MyBaseViewHolder myBaseViewHolder, LocalMedia localMedia) {
        // The position and view type are read once here and captured by both click handlers below,
        // so the handlers act on the position from this bind.
        int position=myBaseViewHolder.getBindingAdapterPosition();
        ImageView ivImage = myBaseViewHolder.getView(R.id.image);
        LinearLayout linDelete = myBaseViewHolder.getView(R.id.lin_delete);
        changeSize(ivImage);

        int type = getItemViewType(position);
        if (type == TYPE_ADD) {
            linDelete.setVisibility(View.GONE);
            // The add tile shows only the upload background and never a delete button.
            ivImage.setImageResource(R.mipmap.icon_upload_bg);
        } else if (type == TYPE_IMAGE) {
            if(!ObjectUtils.isEmpty(localMedia.isOverTimeTag())&&localMedia.isOverTimeTag()){
                String date= StrUtil.getDefaultValue(DateUtils.getmmddHHMM(localMedia.getOverTimeDateTime()
                        ,"MM/dd"));
                String time= StrUtil.getDefaultValue(DateUtils.getmmddHHMM(localMedia.getOverTimeDateTime()
                        ,"HH:mm"));
                myBaseViewHolder.getView(R.id.lin_date_time).setVisibility(View.VISIBLE);
                ((TextView)myBaseViewHolder.getView(R.id.date_text)).setText(date);
                ((TextView)myBaseViewHolder.getView(R.id.time_text)).setText(time);
            }else{
                // The label texts are cleared as well as hidden, so a reused holder does not carry
                // an earlier item's date.
                myBaseViewHolder.getView(R.id.lin_date_time).setVisibility(View.GONE);
                ((TextView)myBaseViewHolder.getView(R.id.date_text)).setText("");
                ((TextView)myBaseViewHolder.getView(R.id.time_text)).setText("");
            }
            // The delete button appears on pictures only in edit mode.
            linDelete.setVisibility(isEditModel ? View.VISIBLE : View.GONE);
            GlideUtils.getInstance().loadLocalMedia(context, ivImage, localMedia);
        }

        // A tap on the add tile calls onAdd; a tap on a picture calls onPreview with its item.
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnClickListener(GridPhotoAdapter.this) != null) {
                    if (type == TYPE_ADD) {
                        onClickListener.onAdd();
                    } else if (type == TYPE_IMAGE) {
                        onClickListener.onPreview(position, localMedia);
                    }
                }
            }
        });

        linDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnClickListener(GridPhotoAdapter.this) != null) {
                    // onDelete runs before the removal, so the listener still sees the item in
                    // getData().
                    onClickListener.onDelete(position, localMedia);
                }

                //通知数据修改了
                remove(position);
                // A full grid gets its add tile back at the end, so the row count stays the same.
                if (getData().size() == maxSelect - 1) {
                    notifyItemInserted(getData().size());
                }
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(MyBaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(MyBaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * 回收时清除图片的加载
     * @param holder
     */
    @Override
    public void onViewRecycled(MyBaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels any pending Glide load on the image, so a reused holder does not receive an
        // image requested for an earlier item.
        ImageView ivImage = holder.getView(R.id.image);
        if (ivImage != null) {
            Glide.with(context).clear(ivImage);
        }
    }


    /**
     * 点击事件的回调接口
     */
    public interface OnClickListener {
        /**
         * 添加事件
         */
        void onAdd();

        /**
         * 删除事件
         */
        void onDelete(int position, LocalMedia localMedia);

        /**
         * 预览事件
         */
        void onPreview(int position, LocalMedia localMedia);
    }
}
