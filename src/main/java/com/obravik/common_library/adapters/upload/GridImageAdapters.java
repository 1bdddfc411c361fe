/*
 * Binds a list of picked LocalMedia items to RecyclerView cells and adds one more add cell at the
 * end while the list is below selectMax. The list passed in is kept and changed in place: deleting
 * a picture removes it and sends notices that keep the row count equal to getItemCount, and
 * tapping the add cell only calls the add-picture callback, after which the caller adds media and
 * calls setNewData. Both cell types share one layout and differ only in binding, and each holder
 * is sized once when it is built.
 */
package com.obravik.common_library.adapters.upload;

import android.content.Context;
import android.text.TextUtils;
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

public class GridImageAdapters extends RecyclerView.Adapter<GridImageAdapters.ViewHolder> {
	private String TAG = com.obravik.common_library.adapters.upload.GridImageAdapters.class.getSimpleName();
	private static final int TYPE_CAMERA = 1;
	private static final int TYPE_PICTURE = 2;
	private LayoutInflater mInflater;
	private com.obravik.common_library.adapters.upload.GridImageAdapters.onAddPicClickListener mOnAddPicClickListener;
	private Context context;
	/**
	 * False leaves the delete area INVISIBLE on pictures: it keeps its space but takes no taps.
	 */
	private boolean canDelete = true;
	/**
	 * The list is stored by reference and not copied, so removals here show up in the caller's
	 * list.
	 */
	private List<LocalMedia> list;
	/**
	 * At or above this count the add cell disappears. setSelectMax sends no notify, so a new cap
	 * appears only after the next refresh.
	 */
	private int selectMax = 9;
	private OnDelClickListener mDelClickListener;
	/**
	 * When true, the add cell's image is hidden and picture cells hide their delete area,
	 * overriding canDelete.
	 */
	private boolean mAddImg = false;

	public void setCanDelete(boolean canDelete) {
		this.canDelete = canDelete;
	}

	public void setHintAddImg(boolean hintAddImg) {
		this.mAddImg = hintAddImg;
	}

	/**
	 * 删除按钮的点击事件
	 */
	public interface OnDelClickListener {

		void onDelClick(int pos);
	}

	public void setNewData(List<LocalMedia> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public void setOnDelClickListener(OnDelClickListener listener) {
		this.mDelClickListener = listener;
	}

	/**
	 * item的点击事件
	 */
	public interface OnItemClickListener {

		void onItemClick(int pos, View v);
	}

	private OnItemClickListener mItemClickListener;

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.mItemClickListener = listener;
	}

	public void setSelectMax(int selectMax) {
		this.selectMax = selectMax;
	}

	public GridImageAdapters(Context context, List<LocalMedia> list, com.obravik.common_library.adapters.upload.GridImageAdapters.onAddPicClickListener mAddPicClickListener) {
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		this.list = list;
		mOnAddPicClickListener = mAddPicClickListener;
	}

	/**
	 * Read only when the five-argument constructor turns customSize on; otherwise the size comes
	 * from the context-name lookup.
	 */
	private int width = 300;
	private int height = 300;
	private boolean customSize = false;

	public GridImageAdapters(Context context, List<LocalMedia> list, com.obravik.common_library.adapters.upload.GridImageAdapters.onAddPicClickListener mAddPicClickListener, int width, int height) {
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		this.list = list;
		mOnAddPicClickListener = mAddPicClickListener;
		this.width = width;
		this.height = height;
		this.customSize = true;
	}

	@Override
	public int getItemCount() {
		// Example: selectMax 9 and 5 items give 6 rows, with the add cell at position 5; 9 items
		// give 9 rows and no add cell.
		if (list.size() < selectMax) {
			return list.size() + 1;
		} else {
			return list.size();
		}
	}

	@Override
	public int getItemViewType(int position) {
		if (isShowAddItem(position)) {
			return TYPE_CAMERA;
		} else {
			return TYPE_PICTURE;
		}
	}

	/**
	 * 创建ViewHolder
	 */
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Both view types inflate the same layout with no parent, so onBindViewHolder is what
		// tells them apart.
		View view = mInflater.inflate(R.layout.common_gv_filter_images, null);
		DecorViewHelper.getInstance().apply(view);
		ViewHolder viewHolder = new ViewHolder(view);
		return viewHolder;
	}

	/**
	 * True only for the index just past the last item; once the list is full no index reaches
	 * size, so every row is a picture.
	 */
	private boolean isShowAddItem(int position) {
		int size = list.size();
		return position == size;
	}

	/**
	 * 设置值
	 */
	@Override
	public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
		//未达到最大数量时，末尾显示继续添加的图标
		if (getItemViewType(position) == TYPE_CAMERA) {
			viewHolder.mImg.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_upload_bg));
			viewHolder.mImg.setOnClickListener(new NoDoubleClickListener() {
				@Override
				public void onNoDoubleClick(View v) {
					if (mOnAddPicClickListener != null) {
						mOnAddPicClickListener.onAddPicClick();
					}
				}
			});
			viewHolder.llDel.setVisibility(View.GONE);
			if (mAddImg) {
				viewHolder.mImg.setVisibility(View.GONE);
			}
			if (mAddImg) {
				viewHolder.llDel.setVisibility(View.GONE);
			}
		} else {
			if (canDelete) {
				viewHolder.llDel.setVisibility(View.VISIBLE);
				viewHolder.llDel.setOnClickListener(new NoDoubleClickListener() {
					@Override
					public void onNoDoubleClick(View v) {
						// Read when tapped because deletions above this row may have shifted it
						// since it was bound.
						int index = viewHolder.getAdapterPosition();
						// getAdapterPosition()可能返回-1，此时不删除数据
						if (index != RecyclerView.NO_POSITION) {
							list.remove(index);
							notifyItemRemoved(index);
							// A full grid gets its add slot back at the end, so the row count stays the same.
							if (list.size() == selectMax - 1) {
								notifyItemInserted(list.size());
							}
							// Rebinds rows from index on, so each row shows the item that now sits
							// at its position.
							notifyItemRangeChanged(index, list.size());
						}
						// Called after a removal, and also when the index was NO_POSITION, in
						// which case it receives -1 and the list is unchanged.
						if (mDelClickListener != null) {
							mDelClickListener.onDelClick(index);
						}
					}
				});
			} else {
				viewHolder.llDel.setVisibility(View.INVISIBLE);
			}
			// The emptiness check comes before the boolean test, so a null tag counts as unset and
			// is not unboxed; only a true tag shows the date and time strip.
			if (!ObjectUtils.isEmpty(list.get(position).isOverTimeTag()) && list.get(position).isOverTimeTag()) {
				String date = StrUtil.getDefaultValue(DateUtils.getmmddHHMM(list.get(position).getOverTimeDateTime(), "MM/dd"));
				String time = StrUtil.getDefaultValue(DateUtils.getmmddHHMM(list.get(position).getOverTimeDateTime(), "HH:mm"));
				viewHolder.linDateTime.setVisibility(View.VISIBLE);
				viewHolder.dateText.setText(date);
				viewHolder.timeText.setText(time);
			} else {
				viewHolder.linDateTime.setVisibility(View.GONE);
			}
			GlideUtils.getInstance().loadLocalMedia(context, viewHolder.mImg, list.get(position));
			//itemView 的点击事件
			if (mItemClickListener != null) {
				// The handler is attached only when a listener exists at bind time; a row with no
				// position reports -1.
				viewHolder.itemView.setOnClickListener(new NoDoubleClickListener() {
					@Override
					public void onNoDoubleClick(View v) {
						int index = viewHolder.getAdapterPosition();
						mItemClickListener.onItemClick(index, v);
					}
				});
			}

			// Placed last so it wins over the canDelete visibility set above.
			if (mAddImg) {
				viewHolder.llDel.setVisibility(View.GONE);
			}
		}
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		private ImageView mImg;
		private LinearLayout llDel;
		private RelativeLayout relItem;
		private TextView dateText;
		private TextView timeText;
		private LinearLayout linDateTime;

		public ViewHolder(View view) {
			super(view);
			relItem = view.findViewById(R.id.rel_image);
			mImg = view.findViewById(R.id.fiv);
			llDel = view.findViewById(R.id.ll_del);
			dateText = view.findViewById(R.id.date_text);
			timeText = view.findViewById(R.id.time_text);
			linDateTime = view.findViewById(R.id.lin_date_time);

			// 根据所在页面调整图片尺寸
			String simpleName = context.getClass().getSimpleName();
			// A size passed to the constructor is used as given. Otherwise sizing is chosen by the
			// context's simple class name, so the context must be the page activity itself. Any other
			// name keeps the layout's own size.
			MLog.e(TAG,"在这里修改图片的尺寸：：："+simpleName);
			if (customSize) {
				configSize(width, height);
			} else if (TextUtils.equals(simpleName, "AccidentActivity")) {
				configSize(210,210);
			} else if (TextUtils.equals(simpleName, "OilMsgDetailActivity") || TextUtils.equals(simpleName, "AccidentDetailActivity")) {
				configSize(300,200);
			} else if (TextUtils.equals(simpleName, "AddOilDriverActivity3")) {
				configSize(240,240);
			} else if (TextUtils.equals(simpleName, "OvertimeDetailActivity")) {
				configSize(300,210);
			} else if (TextUtils.equals(simpleName, "ClockCalendarActivity")) {
				configSize(300,300);
			} else if (TextUtils.equals(simpleName, "ClockDetailActivity")) {
				configSize(300,300);
			} else if (TextUtils.equals(simpleName, "AddFacilityActivity")) {
				configSize(300,300);
			} else if (TextUtils.equals(simpleName, "AddPointActivity")) {
				configSize(225,225);
			}
		}

		private void configSize(int w, int h) {
			// The cast needs rel_image's parent to be a LinearLayout; both sizes are passed
			// through DecorViewHelper's scaleSize.
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relItem.getLayoutParams();
			layoutParams.width = DecorViewHelper.getInstance().scaleSize(w);
			layoutParams.height = DecorViewHelper.getInstance().scaleSize(h);
			relItem.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Called when the add cell's image is tapped; adding the media is left to the caller.
	 */
	public interface onAddPicClickListener {
		void onAddPicClick();
	}
}
