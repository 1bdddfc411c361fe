/*
 * Binds each event record to a row whose sections and editing rules depend on a shared mode value.
 * In mode 0 the event text, three fixed photo slots and the event photo grid are editable. In mode
 * 1 a second handling section, with its own text and photo grid, becomes editable, while mode 2
 * shows that section without editing. Text edits are written straight back into the bound record.
 * Image additions go to the callback with the row position and a slot or section code, for the
 * host to fill in. Deletions change the record in place and rebind the row, while mode changes and
 * row removals rebind the whole list.
 */
package com.obravik.home_module.ui.cityPatrolGong.adapters;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.their.adapter.interfaces.AddQualityEventCallBack;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.home.cityPatrol.EventGongDetailChildBean;
import com.obravik.network_library.model.upload.UploadBean;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GongEventAdapter extends MyBaseQuickAdapter<EventGongDetailChildBean, MyBaseViewHolder> {


    /**
     * Display mode read on every binding; convert tests the values 0 to 3, and changing it through
     * setMode redraws all rows.
     */
    private int mode;

    /**
     * Host callback told about event-text edits, image-add requests and image removals.
     */
    private AddQualityEventCallBack addQualityEventCallBack;

    /**
     * Upper bound on images for each photo grid; it is passed to both grids and shown after the
     * slash in the count text.
     */
    private int maxCount;


    public GongEventAdapter(int mode, int maxCount, AddQualityEventCallBack addQualityEventCallBack) {
        super(R.layout.home_item_gong_event);

        this.mode = mode;
        this.addQualityEventCallBack = addQualityEventCallBack;
        this.maxCount = maxCount;
    }

    /**
     * Wraps one upload record as a media item holding only its attachment URL. It returns null for
     * an empty record, which the slot code below treats as an empty slot.
     */
    private LocalMedia beansToLocalMedia(UploadBean bean) {
        if (!ObjectUtils.isEmpty(bean)) {
            LocalMedia img = new LocalMedia();
            img.setPathUrl(bean.getAttachmentUrl());
            return img;
        }
        return null;
    }

    /**
     * Converts an upload list into media items, one per record and in the same order. A null or
     * empty input gives an empty list rather than null, so the grids can take the result directly.
     */
    private List<LocalMedia> beansToLocalMedias(List<UploadBean> beans) {
        List<LocalMedia> imgs = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(beans)) {
            for (UploadBean bean : beans) {
                LocalMedia img = new LocalMedia();
                img.setPathUrl(bean.getAttachmentUrl());
                imgs.add(img);
            }
        }
        return imgs;
    }


    /**
     * Opens the image dialog over the list, starting at index selector; an empty list opens
     * nothing.
     */
    private void showMyBrowser(int selector, List<LocalMedia> idatas) {
        if (CollectionUtils.isNotEmpty(idatas)) {
            CommonImageDialog commonImageDialog = new CommonImageDialog(mContext, idatas, selector);
            commonImageDialog.show();
        }

    }

    /**
     * Every row's visible sections and editability depend on mode, so the whole list is rebound
     * rather than single rows.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }


    /**
     * Rebinds one recycled row for item. Because holders are reused, every view state that differs
     * between modes or items is set here, including listeners that capture this item and read the
     * row's current position.
     */
    @Override
    public void convert(MyBaseViewHolder helper, EventGongDetailChildBean item) {

        TextView titleTextView = helper.getView(R.id.titleTextView);
        TextView deleteTextView = helper.getView(R.id.deleteTextView);
        TextView photoTitleTextView = helper.getView(R.id.photoTitleTextView);
        TextView picCountTextView = helper.getView(R.id.picCountTextView);


        ImageView fiv_far = helper.getView(R.id.fiv_far);
        LinearLayout ll_del_far = helper.getView(R.id.ll_del_far);
        ImageView fiv_centre = helper.getView(R.id.fiv_centre);
        LinearLayout ll_del_centre = helper.getView(R.id.ll_del_centre);
        ImageView fiv_near = helper.getView(R.id.fiv_near);
        LinearLayout ll_del_near = helper.getView(R.id.ll_del_near);


        RecyclerView eventPhotoRecyclerView = helper.getView(R.id.eventPhotoRecyclerView);
        EditText eventDescEditText = helper.getView(R.id.eventDescEditText);
        TextView eventDescCountTextView = helper.getView(R.id.eventDescCountTextView);


        // A missing image list is replaced on the item with an empty list, so later additions to
        // the item have a list to go into.
        List<UploadBean> imgs = item.getImgs();
        if (imgs == null) {
            item.setImgs(new ArrayList<>());
        }
        // A recycled EditText still holds the watcher of its previous item in its tag. It must be
        // removed before setText, or setting this item's text would be written into the old item
        // and would also fire the host's change notice.
        if (eventDescEditText.getTag() instanceof TextWatcher) {
            eventDescEditText.removeTextChangedListener((TextWatcher) eventDescEditText.getTag());
        }
        String mark = StrUtil.getDefaultValue(item.getMark());
        eventDescEditText.setText(mark);
        // Counter shows the length against 200; for example, a 37-character mark gives "37/200".
        eventDescCountTextView.setText(mark.length() + "/" + 200);

        // Added only after setText, so binding itself triggers no update. Each edit stores the
        // text on this item with the null default applied, notifies the host and refreshes the
        // counter.
        TextWatcher descWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String desc = StrUtil.getDefaultValue(s.toString());
                item.setMark(desc);
                if (addQualityEventCallBack != null) {
                    addQualityEventCallBack.addTextChange();
                }
                eventDescCountTextView.setText(desc.length() + "/" + 200);
            }
        };
        eventDescEditText.addTextChangedListener(descWatcher);
        // Kept in the tag so the next binding of this view can detach it.
        eventDescEditText.setTag(descWatcher);


        TextView dealPicCountTextView = helper.getView(R.id.dealPicCountTextView);
        RecyclerView dealPhotoRecyclerView = helper.getView(R.id.dealPhotoRecyclerView);
        EditText dealDescEditText = helper.getView(R.id.dealDescEditText);
        TextView dealDescCountTextView = helper.getView(R.id.dealDescCountTextView);


        // The fixed far, centre and near photo row is tied to mode 0, the only mode in which those
        // slots are filled below.
        helper.setGone(R.id.lin_photo_fix, mode == 0);

        // Titles number rows from 1, so position 0 reads 事件1. Since the number comes from the
        // position, a removal has to rebind every row.
        titleTextView.setText("事件" + (helper.getBindingAdapterPosition() + 1));
        // Delete is offered only while editing in mode 0 and only when at least two events exist,
        // so the last remaining event keeps no delete button.
        helper.setGone(R.id.deleteTextView, mode == 0 && getItemCount() > 1);
        helper.setGone(R.id.redStarTextView, mode == 0);


        // Outside mode 0 the same grid holds the photos taken before handling.
        photoTitleTextView.setText(mode == 0 ? "事件照片" : "处理前照片");
        helper.setVisible(R.id.photoTipsTextView, mode == 0);
        helper.setVisible(R.id.picCountTextView, false);

        // Event text is editable only in mode 0; the other modes clear the hint, so an empty
        // read-only field shows nothing.
        eventDescEditText.setEnabled(mode == 0);
        eventDescEditText.setHint(mode == 0 ? "请输入描述,最多200字" : "");


        // Each fixed slot becomes null when its record is empty; the click handlers below capture
        // these values.
        LocalMedia img_0 = beansToLocalMedia(item.getImgsFar());
        LocalMedia img_1 = beansToLocalMedia(item.getImgsCentre());
        LocalMedia img_2 = beansToLocalMedia(item.getImgsNear());
        List<LocalMedia> idatas = beansToLocalMedias(imgs);

        // Slot images are loaded only in mode 0. A filled slot shows its image and its delete
        // control, while an empty slot shows its own placeholder drawable and hides the control.
        if (mode == 0) {

            // Placeholder options bypass Glide's memory cache and cache everything on disk.
            BaseRequestOptions options = new RequestOptions();
            ((RequestOptions) options.skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.ALL);
            if (img_0 != null && !StringUtils.isEmpty(img_0.getPathUrl())) {
                ll_del_far.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().loadLocalMedia(mContext, fiv_far, img_0);
            } else {
                ll_del_far.setVisibility(View.GONE);
                Glide.with(mContext).load(R.mipmap.icon_upload_bg_event0).apply(options).into(fiv_far);
            }
            if (img_1 != null && !StringUtils.isEmpty(img_1.getPathUrl())) {
                ll_del_centre.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().loadLocalMedia(mContext, fiv_centre, img_1);
            } else {
                ll_del_centre.setVisibility(View.GONE);
                Glide.with(mContext).load(R.mipmap.icon_upload_bg_event1).apply(options).into(fiv_centre);
            }
            if (img_2 != null && !StringUtils.isEmpty(img_2.getPathUrl())) {
                ll_del_near.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().loadLocalMedia(mContext, fiv_near, img_2);
            } else {
                ll_del_near.setVisibility(View.GONE);
                Glide.with(mContext).load(R.mipmap.icon_upload_bg_event2).apply(options).into(fiv_near);
            }
        }


        // The text counter follows event-text editability, and the handling section appears for
        // modes 1 and 2.
        helper.setGone(R.id.eventDescCountTextView, mode == 0);
        helper.setVisible(R.id.redStarAfterTextView, mode == 1);
        helper.setGone(R.id.dealLinearLayout, mode == 1 || mode == 2);
        helper.setGone(R.id.dealPicCountTextView, false);


        // Handling text is editable only in mode 1, so mode 2 shows it read-only.
        dealDescEditText.setEnabled(mode == 1);
        dealDescEditText.setHint(mode == 1 ? "请输入描述,最多200字" : "");
        helper.setGone(R.id.dealDescCountTextView, mode == 1);


        // Tapping an empty slot asks the host to pick an image for slot 0 (far) with section code
        // 1. Tapping a filled slot previews just that image.
        fiv_far.setOnClickListener(v -> {
            if (ObjectUtils.isEmpty(img_0) || StringUtils.isEmpty(img_0.getPathUrl())) {
                if (addQualityEventCallBack != null) {
                    addQualityEventCallBack.addImageFix(helper.getBindingAdapterPosition(), 0, 1);
                }
                return;
            }
            List<LocalMedia> datas = new ArrayList<>();
            datas.add(img_0);
            CommonImageDialog commonImageDialog = new CommonImageDialog(mContext, datas, 0);
            commonImageDialog.show();
        });

        // Clears the far slot on the record at the row's current position, rebinds the row so the
        // placeholder returns, and tells the host.
        ll_del_far.setOnClickListener(v -> {
            getData().get(helper.getBindingAdapterPosition()).setImgsFar(null);
            notifyItemChanged(helper.getBindingAdapterPosition());
            addQualityEventCallBack.removeImage();
        });

        // Same as the far slot, with slot index 1.
        fiv_centre.setOnClickListener(v -> {
            if (ObjectUtils.isEmpty(img_1) || StringUtils.isEmpty(img_1.getPathUrl())) {
                if (addQualityEventCallBack != null) {
                    addQualityEventCallBack.addImageFix(helper.getBindingAdapterPosition(), 1, 1);
                }
                return;
            }
            List<LocalMedia> datas = new ArrayList<>();
            datas.add(img_1);
            CommonImageDialog commonImageDialog = new CommonImageDialog(mContext, datas, 0);
            commonImageDialog.show();
        });
        // Clears the centre slot and rebinds the row, as for the far slot.
        ll_del_centre.setOnClickListener(v -> {
            getData().get(helper.getBindingAdapterPosition()).setImgsCentre(null);
            notifyItemChanged(helper.getBindingAdapterPosition());
            addQualityEventCallBack.removeImage();
        });
        // Same as the far slot, with slot index 2.
        fiv_near.setOnClickListener(v -> {
            if (ObjectUtils.isEmpty(img_2) || StringUtils.isEmpty(img_2.getPathUrl())) {
                if (addQualityEventCallBack != null) {
                    addQualityEventCallBack.addImageFix(helper.getBindingAdapterPosition(), 2, 1);
                }
                return;
            }
            List<LocalMedia> datas = new ArrayList<>();
            datas.add(img_2);
            CommonImageDialog commonImageDialog = new CommonImageDialog(mContext, datas, 0);
            commonImageDialog.show();
        });
        // Clears the near slot and rebinds the row, as for the far slot.
        ll_del_near.setOnClickListener(v -> {
            getData().get(helper.getBindingAdapterPosition()).setImgsNear(null);
            notifyItemChanged(helper.getBindingAdapterPosition());
            addQualityEventCallBack.removeImage();
        });


        // Event-photo grid; its add tile asks the host for images with section code 1 and ignores
        // rapid repeat taps.
        GridImageAdapter eventAdapter = new GridImageAdapter(mContext, idatas, () -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                if (addQualityEventCallBack != null) {
                    addQualityEventCallBack.addImage(helper.getBindingAdapterPosition(), 1);
                }
            }
        });

        // Count reads, for example, "3/9" for three images when maxCount is 9.
        picCountTextView.setText(CollectionUtils.size(idatas) + "/" + maxCount);

        eventAdapter.setSelectMax(maxCount);
        // Images can be deleted only in mode 0, and the add-image hint flag is set in every other
        // mode.
        eventAdapter.setCanDelete(mode == 0);
        eventAdapter.setHintAddImg(mode != 0);
        // A tap opens the image dialog at the tapped index, over this row's media list.
        eventAdapter.setOnItemClickListener((position, v) -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                showMyBrowser(position, idatas);
            }

        });
        // Removes the record from the item's own list, checked against its size, then rebinds the
        // row so the grid and count are rebuilt.
        eventAdapter.setOnDelClickListener(pos -> {
            if (CollectionUtils.size(imgs) > pos) {
                imgs.remove(pos);
                notifyItemChanged(helper.getBindingAdapterPosition());
                addQualityEventCallBack.removeImage();
            }
        });
        eventPhotoRecyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        eventPhotoRecyclerView.setAdapter(eventAdapter);


        // Handling-section data is bound only in modes 1 and 2, the modes in which that section is
        // shown.
        if (mode == 1 || mode == 2) {
            List<UploadBean> imgsAfter = item.getImgsAfter();
            // Same detach-before-setText step as for the event text, so a recycled field does not
            // write into its previous item.
            if (dealDescEditText.getTag() instanceof TextWatcher) {
                dealDescEditText.removeTextChangedListener((TextWatcher) dealDescEditText.getTag());
            }
            String markAfter = StrUtil.getDefaultValue(item.getMarkAfter());
            dealDescEditText.setText(markAfter);
            dealDescCountTextView.setText(markAfter.length() + "/" + 200);

            // Stores the handling text on the item and updates its counter; unlike the event text,
            // it sends no notice to the host.
            TextWatcher descAfterWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String desc = StrUtil.getDefaultValue(s.toString());
                    item.setMarkAfter(desc);
                    dealDescCountTextView.setText(desc.length() + "/" + 200);
                }
            };
            dealDescEditText.addTextChangedListener(descAfterWatcher);
            dealDescEditText.setTag(descAfterWatcher);

            List<LocalMedia> idatasAter = beansToLocalMedias(imgsAfter);
            // The handling-photo grid uses section code 2 for its add requests, so the host can
            // tell them apart from the event grid's.
            GridImageAdapter dealAdapter = new GridImageAdapter(mContext, idatasAter, () -> {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (addQualityEventCallBack != null) {
                        addQualityEventCallBack.addImage(helper.getBindingAdapterPosition(), 2);
                    }
                }
            });
            dealAdapter.setSelectMax(maxCount);
            // Only mode 1 allows deleting handling photos.
            dealAdapter.setCanDelete(mode == 1);
            dealAdapter.setHintAddImg(mode != 1);
            dealAdapter.setOnItemClickListener((position, v) -> {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    showMyBrowser(position, idatasAter);
                }


            });
            // Removes the image from the item's handling list in place and rebinds the row; no
            // removal notice goes to the host here.
            dealAdapter.setOnDelClickListener(pos -> {
                if (CollectionUtils.size(imgsAfter) > pos) {
                    imgsAfter.remove(pos);
                    notifyItemChanged(helper.getBindingAdapterPosition());
                }
            });

            dealPhotoRecyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
            dealPhotoRecyclerView.setAdapter(dealAdapter);

            dealPicCountTextView.setText(CollectionUtils.size(idatasAter) + "/" + maxCount);
        }

        deleteTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (getItemCount() > helper.getBindingAdapterPosition()) {


                    // 清除焦点
                    if (mContext instanceof Activity) {
                        // Focus is dropped first so that no field keeps focus while every row is
                        // rebound.
                        Activity activity = (Activity) mContext;
                        View focusView = activity.getCurrentFocus();
                        if (focusView != null) {
                            focusView.clearFocus();
                        }
                    }


                    // The whole list is rebound because each later row's title number and every
                    // row's delete visibility depend on position and count.
                    getData().remove(helper.getBindingAdapterPosition());
                    notifyDataSetChanged();

                }
            }
        });


        // Mode 3 keeps the handling section hidden.
        if (mode == 3) {
            helper.setGone(R.id.dealLinearLayout, false);
        }

    }
}
