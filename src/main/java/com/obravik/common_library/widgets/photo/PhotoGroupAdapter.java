/*
 * Binds LocalMedia thumbnails into a grid, limited to the first four items unless expanded. Each
 * cell loads its image through GlideUtils, hides its delete control and reports taps to the
 * listener with the position and the item. setEx switches the limit and rebinds every row.
 */
package com.obravik.common_library.widgets.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.network_library.model.LocalMedia;

public class PhotoGroupAdapter extends MyBaseQuickAdapter<LocalMedia, MyBaseViewHolder> {
    private boolean isEx = false;//是否全部展开
    private OnClickListener onClickListener;

    public PhotoGroupAdapter(OnClickListener onClickListener) {
        super(R.layout.common_adapter_grid_photo);
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        if(isEx){
            return getData().size();
        }else{
            // When collapsed, an adapter holding 7 items reports 4, while one holding 2 reports 2.
            return Math.min(getData().size(), 4);
        }
    }

    public void setEx(boolean ex) {
        isEx = ex;
        notifyDataSetChanged();
    }

    @Override
    public void convert(MyBaseViewHolder helper, final LocalMedia item) {
        // The position is captured when the row is bound, so a tap reports the position the row
        // had at that time.
        final int position = helper.getAdapterPosition();
        final ImageView image = helper.getView(R.id.image);
        LinearLayout linDelete = helper.getView(R.id.lin_delete);
        linDelete.setVisibility(View.GONE);
        GlideUtils.getInstance().loadLocalMedia(mContext, image, item);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps on thumbnails do nothing.
                if (onClickListener != null) {
                    onClickListener.onPreview(position, item);
                }
            }
        });

    }

    public interface OnClickListener {
        /**
         * 预览
         */
        void onPreview(int index, LocalMedia bean);

    }
}
