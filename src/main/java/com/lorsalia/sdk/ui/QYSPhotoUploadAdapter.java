/*
 * RecyclerView adapter that shows one row per upload entry: a thumbnail of the entry's file, a
 * progress view, and failure and reupload labels whose visibility follows the entry's status. The
 * list is held by reference, so the owner edits it and then notifies the adapter. Taps on a row or
 * on its reupload label go to an optional OnItemClickListener with the row position and entry.
 */
package com.lorsalia.sdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.util.QYSBitmapUtils;
import com.lorsalia.sdk.wedgit.QYSProgressImageView;

import java.util.List;

public class QYSPhotoUploadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Shared with the caller, not copied; getItemCount and binding read it live.
     */
    private List<QYSPhotoUploadBean> dataList;

    private OnItemClickListener onItemClickListener;

    public QYSPhotoUploadAdapter(Context mContext, List<QYSPhotoUploadBean> dataList) {
        this.dataList = dataList;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final QYSPhotoUploadBean uploadBean = dataList.get(position);
        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        // A thumbnail is decoded on every bind, using 200 and 300 as getSmallBitmap's size
        // arguments.
        Bitmap smallBitmap = QYSBitmapUtils.getSmallBitmap(uploadBean.getFilePath(), 200, 300);
        viewHolder.itemIvPhoto.setImageBitmap(smallBitmap);
        // Progress is set before the switch for every status, though the progress view is only
        // visible while uploading.
        viewHolder.QYSProgressImageView.setProgress(uploadBean.getUploadProgress());
        // Each case sets every visibility, so a recycled holder carries nothing over from the
        // entry it showed before.
        switch (uploadBean.getStatus()) {
            case SUCCESS:
                viewHolder.itemRelHolder.setBackgroundResource(R.drawable.shape_photo_bg_normal);
                viewHolder.QYSProgressImageView.setVisibility(View.GONE);
                viewHolder.itemTvUploadFaild.setVisibility(View.GONE);
                viewHolder.itemTvReupload.setVisibility(View.GONE);
                break;
            // On failure the row gets the red frame and shows both the failure text and the
            // reupload action.
            case FAILD:
                viewHolder.itemRelHolder.setBackgroundResource(R.drawable.shape_photo_bg_red);
                viewHolder.QYSProgressImageView.setVisibility(View.GONE);
                viewHolder.itemTvUploadFaild.setVisibility(View.VISIBLE);
                viewHolder.itemTvReupload.setVisibility(View.VISIBLE);
                break;
            case UPLOADING:
                viewHolder.itemRelHolder.setBackgroundResource(R.drawable.shape_photo_bg_normal);
                viewHolder.QYSProgressImageView.setVisibility(View.VISIBLE);
                viewHolder.itemTvUploadFaild.setVisibility(View.GONE);
                viewHolder.itemTvReupload.setVisibility(View.GONE);
                viewHolder.QYSProgressImageView.setProgress(uploadBean.getUploadProgress());
                break;
        }
        // Listeners are rebuilt on each bind and read onItemClickListener at click time, so a
        // listener set or cleared later still takes effect.
        viewHolder.itemTvReupload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onReloadClick(position, uploadBean);
                }
            }
        });
        viewHolder.itemRelHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onDetailClick(position, uploadBean);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.qys_item_photo_upload, parent, false);
        return new PhotoViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks for a tap on the whole row (detail) and on the reupload label; both receive the
     * bound position and entry.
     */
    public interface OnItemClickListener {
        void onDetailClick(int position, QYSPhotoUploadBean uploadBean);

        void onReloadClick(int position, QYSPhotoUploadBean uploadBean);
    }

    /**
     * Holds the row's views, looked up once when the holder is created so binding does not repeat
     * findViewById.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemRelHolder;
        private TextView itemTvUploadFaild;
        private TextView itemTvReupload;
        private ImageView itemIvPhoto;
        private QYSProgressImageView QYSProgressImageView;

        public PhotoViewHolder(View view) {
            super(view);
            itemRelHolder = (RelativeLayout) view.findViewById(R.id.item_rel_holder);
            itemTvReupload = (TextView) view.findViewById(R.id.item_tv_reupload);
            itemTvUploadFaild = (TextView) view.findViewById(R.id.item_tv_upload_faild);
            QYSProgressImageView = (QYSProgressImageView) view.findViewById(R.id.item_progress);
            itemIvPhoto = (ImageView) view.findViewById(R.id.item_iv_photo);
        }
    }
}
