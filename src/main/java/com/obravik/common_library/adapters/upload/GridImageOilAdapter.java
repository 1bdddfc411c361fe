/*
 * Shows a grid of picked media with an optional trailing add tile for uploading. getItemCount adds
 * one extra row while the list holds fewer than selectMax items, and getItemViewType marks the row
 * at index list.size() as that add tile. onBindViewHolder sends add-tile taps to
 * onAddPicClickListener. Each picture tile gets a delete button that removes the item from the
 * shared list, an optional overtime date/time label, and an item click callback. The list passed
 * in is the one this adapter edits on delete, and setNewData swaps it and rebinds every row.
 */
package com.obravik.common_library.adapters.upload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.network_library.model.LocalMedia;

import java.util.List;

import decor.DecorViewHelper;

import androidx.core.content.ContextCompat;

/**
 *是油品类型的样式进行展示的adapter
 */
public class GridImageOilAdapter extends RecyclerView.Adapter<GridImageOilAdapter.ViewHolder> {

    private String TAG = GridImageOilAdapter.class.getSimpleName(); // log日志输出

    /**
     * View type of the add tile at index list.size(); every other row uses TYPE_PICTURE.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;
    private Context context;
    private LayoutInflater mInflater;
    private List<LocalMedia> list;

    /**
     * 删除多图片时，是否显示删除的样式
     */
    private boolean canDelete = true;
    /**
     * 是否隐藏添加图片和删除按钮
     */
    private boolean mAddImg = false;


    /**
     * Upper limit on items; once list.size() reaches it, the add tile is no longer counted as a
     * row.
     */
    private int selectMax = 9;

    /**
     * Tile size handed to configSize, used only when customSize is set by the five-argument
     * constructor.
     */
    private int width=300;
    private int height=300;
    private boolean customSize = false;


    /**
     * 点击添加图片的回调
     */
    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Keeps the caller's list itself, so removals made by the delete button show up in that list.
     */
    public GridImageOilAdapter(Context context, List<LocalMedia> list, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * 可指定图片的宽高
     * @param context
     * @param list
     * @param mOnAddPicClickListener
     * @param width
     * @param height
     */
    public GridImageOilAdapter(Context context, List<LocalMedia> list, onAddPicClickListener mOnAddPicClickListener,int width,int height) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.width=width;
        this.height=height;
        this.customSize = true;
    }

    /**
     * 用来定义判断图片的方式---是camera 还是 picture
     * @param position
     * @return
     */
    private boolean isShowAddItem(int position) {
        // The add tile sits just past the last item, for example at position 3 when three items
        // are held; getItemCount only includes that row while below selectMax.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    /**
     * 返回item的数目个数
     * @return
     */
    @Override
    public int getItemCount() {
        // With selectMax 9, three items give four rows (three pictures plus the add tile), while
        // nine items give nine rows and no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    /**
     * 返回类型！
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        //在这里判断 添加的类型！
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }

    }

    /**
     * 设置删除按钮的样式
     * @param canDelete
     */
    public void setCanDelete(boolean canDelete){
        this.canDelete=canDelete;
    }

    /**
     * Passing true hides the add tile image and the delete buttons; it takes effect for rows bound
     * after the call.
     */
    public void setHintAddImg(boolean addImg){
        mAddImg=addImg;
    }

    /**
     * Changing the limit does not notify the view, so the row count only updates on the next
     * redraw.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent gives the root no layout params from the RecyclerView;
        // custom sizing is applied to the inner rel_image view instead.
        View view = mInflater.inflate(R.layout.common_gv_filter_oil_image, null);
        DecorViewHelper.getInstance().apply(view);
        ViewHolder viewHolder = new ViewHolder(view);
        if (customSize) {
            viewHolder.configSize(width, height);
        }

        return viewHolder;
    }

    /**
     * Swaps in a different list and rebinds all rows; later deletes edit this new list.
     */
    public void setNewData(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The add tile is rebuilt on each bind: its click goes to the add callback, which may be
        // null, and its delete button is hidden.
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_upload_bg));
            holder.mImg.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            holder.llDel.setVisibility(View.GONE);

            // mAddImg hides the add tile image as well, leaving an empty row.
            if(mAddImg){
                holder.mImg.setVisibility(View.GONE);
            }

            if(mAddImg){
                holder.llDel.setVisibility(View.GONE);
            }

        } else {

            // INVISIBLE in the else branch keeps the delete button's space in the layout, so tiles
            // keep the same shape.
            if (canDelete) {
                holder.llDel.setVisibility(View.VISIBLE);
                holder.llDel.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The position is read at click time because earlier deletions shift rows
                        // after this holder was bound.
                        int position = holder.getAdapterPosition();

                        if (position != RecyclerView.NO_POSITION) {
                            list.remove(position);
                            notifyItemRemoved(position);
                            // A full grid gets its add slot back at the end, so the row count stays the same.
                            if (list.size() == selectMax - 1) {
                                notifyItemInserted(list.size());
                            }
                            // Rebinds the rows from the removed index onward so their later clicks
                            // and labels match the shifted list.
                            notifyItemRangeChanged(position, list.size());
                        }

                        // The delete callback runs after the list and view are updated and
                        // receives the position that was removed.
                        if (mDelClickListener != null) {
                            mDelClickListener.onDelClick(position);
                        }
                    }
                });
            } else {
                holder.llDel.setVisibility(View.INVISIBLE);
            }

            // position is below list.size() here, since only index list.size() is the add tile.
            LocalMedia media = list.get(position);

            // The overtime label shows only when the tag is present and true; its time is
            // formatted twice, as MM/dd and as HH:mm, and each result passes through
            // StrUtil.getDefaultValue.
            if(!ObjectUtils.isEmpty(media.isOverTimeTag())&&media.isOverTimeTag()){
                String date= StrUtil.getDefaultValue(DateUtils.getmmddHHMM(media.getOverTimeDateTime()
                        ,"MM/dd"));
                String time= StrUtil.getDefaultValue(DateUtils.getmmddHHMM(media.getOverTimeDateTime()
                        ,"HH:mm"));
                holder.linDateTime.setVisibility(View.VISIBLE);
                holder.dateText.setText(date);
                holder.timeText.setText(time);
            }else{
                // Hiding the label in the else branch clears whatever a recycled holder showed for
                // an earlier item.
                holder.linDateTime.setVisibility(View.GONE);
            }

            GlideUtils.getInstance().loadLocalMedia(context, holder.mImg, media);

            // The item click is wired only if a listener was set before this bind, so
            // setOnItemClickListener should be called before rows are shown.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        int position = holder.getAdapterPosition();

                        mItemClickListener.onItemClick(position, v);
                    }
                });

            }

            // Runs after the canDelete branch so that mAddImg hides the delete button even when
            // deleting is allowed.
            if(mAddImg){
                holder.llDel.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 删除的回调接口
     */
    public interface OnDelClickListener {
        void onDelClick(int position);
    }

    private OnDelClickListener mDelClickListener;

    public void setOnDelClickListener(OnDelClickListener mDelClickListener) {
        this.mDelClickListener = mDelClickListener;
    }

    /**
     * 点击的回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private OnItemClickListener mItemClickListener;
    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Holds the views of one tile; it is an inner class so it can read the adapter's context and
     * TAG.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relItem;
        private ImageView mImg;
        private LinearLayout llDel;
        private TextView dateText;
        private TextView timeText;
        private LinearLayout linDateTime;

        public ViewHolder(View itemView) {
            super(itemView);
            relItem = (RelativeLayout) itemView.findViewById(R.id.rel_image);
            mImg = (ImageView) itemView.findViewById(R.id.fiv);
            llDel = (LinearLayout) itemView.findViewById(R.id.ll_del);
            dateText = (TextView) itemView.findViewById(R.id.date_text);
            timeText = (TextView) itemView.findViewById(R.id.time_text);
            linDateTime = (LinearLayout) itemView.findViewById(R.id.lin_date_time);

            // Logs the hosting context's class name each time a holder is created.
            String className = context.getClass().getSimpleName();
            MLog.e(TAG,"在这里修改图片的尺寸：：："+className);
        }

        /**
         * The cast requires rel_image's parent in the layout to be a LinearLayout; both sizes go
         * through DecorViewHelper.scaleSize before they are set.
         */
        private void configSize(int width,int height ){
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) relItem.getLayoutParams();
            layoutParam.width = DecorViewHelper.getInstance().scaleSize(width);
            layoutParam.height = DecorViewHelper.getInstance().scaleSize(height);
            relItem.setLayoutParams(layoutParam);
        }
    }

}
