/*
 * Backs a RecyclerView grid of picked media in which each cell pairs an image with an editable
 * caption, plus a trailing add cell while fewer than maxSelect items are held. getItemCount and
 * getItemViewType together place the add cell at index list.size(). onBindViewHolder then wires
 * each cell: the add cell forwards clicks to OnAddListener and keeps its typed text in
 * textCallback, while media cells open OnPreviewListener, remove themselves on delete and write
 * caption edits back into their LocalMedia. A single TextWatcher field, myTextChanged, is shared
 * by all cells and is attached only to the field that gains focus, with focusPosition telling it
 * which item to update.
 */
package com.obravik.common_library.adapters.upload;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.network_library.model.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

public class GridPhotoAdapter1 extends RecyclerView.Adapter<GridPhotoAdapter1.MyViewHolder> {
    private Context context;
    // 图片数据
    private List<LocalMedia> list;

    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder inflates the same layout for
     * both, so the two codes only change how a cell is bound.
     */
    private final int modelAdd = 1;
    private final int modelShow = 2;
    private OnAddListener onAddListener;
    private OnPreviewListener onPreviewListener;

    // 可选择的最大张数
    private int maxSelect = 3;
    // 是否可以删除图片
    private boolean deleteEnable = true;
    // 默认的输入提示
    private String hintDefault = "";
    // 默认输入文字
    private String textDefault = "";
    // 是否可以编辑
    private boolean textEnable = true;
    // 编辑的listener
    private TextWatcher myTextChanged;
    // 输入回调的内容
    private String textCallback = "";
    // 输入时,对应的条目的下标
    private int focusPosition = -1;


    public GridPhotoAdapter1(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * No change notification is sent here, so getItemCount reflects the new limit only once the
     * adapter is refreshed.
     */
    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    /**
     * Adds one slot for the add cell while the list is below the limit: with maxSelect 3, two
     * items give a count of 3 (two photos and the add cell), and three items give 3 with no add
     * cell. An empty list gives 1, so only the add cell shows.
     */
    @Override
    public int getItemCount() {
        if (list.size() < maxSelect) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    /**
     * Only the index equal to list.size() is the add cell; getItemCount creates that index only
     * while the list is below maxSelect, so with a full list every index is a media cell.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.size() == position) {

            return modelAdd;
        } else {
            return modelShow;
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Cleared on every bind, so text typed into the add cell lasts only until any cell is
        // rebound, for example after the notifyDataSetChanged in the delete handler.
        textCallback = "";
        // 添加按钮item
        if (getItemViewType(position) == modelAdd) {
            holder.linDelete.setVisibility(View.GONE);
            holder.etText.setHint(hintDefault);
            // If the shared watcher is attached to this field it is removed before setText, so the
            // programmatic text does not run it; the field is nulled either way so the next focus
            // gain builds a fresh watcher.
            if (myTextChanged != null) {
                holder.etText.removeTextChangedListener(myTextChanged);
                myTextChanged = null;
            }
            holder.etText.setText(textDefault);
            holder.etText.setEnabled(textEnable);
            // The add cell shows a fixed upload drawable instead of media.
            Glide.with(context).load(R.mipmap.icon_upload_bg).into(holder.image);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddListener != null) {
                        onAddListener.onAdd();
                    }
                }
            });

            // 文本框texWatcher
            if (myTextChanged != null) {
                holder.etText.removeTextChangedListener(myTextChanged);
                myTextChanged = null;
            }

            // 文本框获取焦点监听
            holder.etText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    // Gaining focus records the row being edited and attaches the shared watcher
                    // to this field; losing focus detaches and drops it, so edits are reported
                    // only while this field has focus.
                    if (hasFocus) {
                        focusPosition = position;
                        if (myTextChanged == null) {
                            myTextChanged = new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // The add cell has no LocalMedia to hold its text, so the text
                                    // is kept in textCallback for the caller to read through
                                    // getTextCallback.
                                    textCallback = s.toString();
                                }
                            };
                        }
                        holder.etText.addTextChangedListener(myTextChanged);
                    } else {
                        holder.etText.removeTextChangedListener(myTextChanged);
                        myTextChanged = null;
                    }
                }
            });
        } else {
            // 显示图片item
            LocalMedia localMedia = list.get(position);

            // 是否开启删除功能
            if (deleteEnable) {
                holder.linDelete.setVisibility(View.VISIBLE);
            } else {
                holder.linDelete.setVisibility(View.GONE);
            }

            // 文本状态
            holder.etText.setHint(hintDefault);
            if (myTextChanged != null) {
                holder.etText.removeTextChangedListener(myTextChanged);
                myTextChanged = null;
            }
            // The caption comes from the item itself, so a recycled holder shows the text of the
            // row it is now bound to; the watcher was removed just above so this setText is not
            // written back into the list.
            holder.etText.setText(localMedia.getText());
            holder.etText.setEnabled(textEnable);
            // GlideUtils loads the item's media into the cell image.
            GlideUtils.getInstance().loadLocalMedia(context, holder.image, localMedia);

            // 图片点击->预览
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPreviewListener != null) {
                        // Passes the position captured when this cell was bound.
                        onPreviewListener.onPreview(position);
                    }
                }
            });

            // 点击删除按钮删除图片
            holder.linDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the item at the position captured at bind time and rebinds every
                    // cell; the full refresh also brings the add cell back once the list drops
                    // below maxSelect.
                    list.remove(position);
                    notifyDataSetChanged();
                }
            });

            // 文本框texWatcher
            if (myTextChanged != null) {
                holder.etText.removeTextChangedListener(myTextChanged);
                myTextChanged = null;
            }

            // 文本框获取焦点监听
            holder.etText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        focusPosition = position;
                        if (myTextChanged == null) {
                            myTextChanged = new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // focusPosition is the index from bind time and the list may
                                    // have shrunk since, for example after a delete, so edits
                                    // aimed past the end are dropped instead of throwing.
                                    if (focusPosition < list.size()) {
                                        list.get(focusPosition).setText(s.toString());
                                    }
                                }
                            };
                        }
                        holder.etText.addTextChangedListener(myTextChanged);
                    } else {
                        holder.etText.removeTextChangedListener(myTextChanged);
                        myTextChanged = null;
                    }
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate this one layout; the add cell differs only in how
        // onBindViewHolder fills it.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_photo_with_desc, parent, false);
        DecorViewHelper.getInstance().apply(view);
        GridPhotoAdapter1.MyViewHolder vh = new GridPhotoAdapter1.MyViewHolder(view);
        return vh;
    }

    /**
     * Returns the adapter's own list, not a copy, so callers that add or remove items change what
     * the grid shows and must notify the adapter themselves.
     */
    public List<LocalMedia> getList() {
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * Text last typed into the add cell, or empty after any rebind because onBindViewHolder clears
     * it.
     */
    public String getTextCallback() {
        return textCallback;
    }

    public void setOnAddListener(OnAddListener onAddListener) {
        this.onAddListener = onAddListener;
    }

    /**
     * 是否允许输入
     */
    public void setTextEnable(boolean textEnable) {
        this.textEnable = textEnable;
    }

    /**
     * 是否可以删除
     */
    public void setDeleteEnable(boolean deleteEnable) {
        this.deleteEnable = deleteEnable;
    }

    /**
     * 输入提示
     */
    public void setHintDefault(String hintDefault) {
        this.hintDefault = hintDefault;
    }


    /**
     * 默认输入
     */
    public void setTextDefault(String textDefault) {
        this.textDefault = textDefault;
    }

    public void setTextCallback(String textCallback) {
        this.textCallback = textCallback;
    }

    public interface OnAddListener {
        void onAdd();
    }


    public interface OnPreviewListener {
        void onPreview(int position);
    }

    public void setOnPreviewListener(OnPreviewListener onPreviewListener) {
        this.onPreviewListener = onPreviewListener;
    }

    public String getTextDefault() {
        return textDefault;
    }

    public boolean isTextEnable() {
        return textEnable;
    }

    /**
     * Holds the three views found by id in the inflated layout: the image, the delete container
     * and the caption field.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private LinearLayout linDelete;
        private EditText etText;

        public MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.icon_add);
            linDelete = itemView.findViewById(R.id.lin_delete);
            etText = itemView.findViewById(R.id.et_text);
        }
    }
}
