/*
 * Edits a list of quality events, each row holding a "before" description and photo grid and, in
 * modes 1 and 2, a "deal" description and photo grid. The constructor's mode decides what is
 * editable: mode 0 edits the before part and offers row deletion, mode 1 edits the deal part, and
 * mode 2 shows both read-only. Text watchers write straight into the bound QualityEventBean.
 * Adding images is handed to AddQualityEventCallBack with the row position and a grid code (1
 * before, 2 deal). Photo deletes shrink the bean's photo list and rebind the row.
 */
package com.obravik.home_module.ui.their.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.their.adapter.interfaces.AddQualityEventCallBack;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.their.AfterEventIntroduceInfo;
import com.obravik.network_library.model.their.BeforeEventIntroduceInfo;
import com.obravik.network_library.model.their.QualityEventBean;
import com.obravik.network_library.model.work.GroupPhotoDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 质量事件适配器
 */
public class QualityEventAdapter extends MyBaseQuickAdapter<QualityEventBean, MyBaseViewHolder> {

    /**
     * Compared against 0, 1 and 2 in convert to choose enabled fields, hints, delete rights and
     * which sections show.
     */
    private int mode;
    /**
     * Photo cap shared by both grids' select limit and by the "n/max" counters.
     */
    private int maxCount;
    /**
     * May be null; every use in convert and the watcher checks for null first.
     */
    private AddQualityEventCallBack addQualityEventCallBack;

    public QualityEventAdapter(int mode, int maxCount, AddQualityEventCallBack addQualityEventCallBack) {
        super(R.layout.home_item_quality_event);
        this.mode = mode;
        this.addQualityEventCallBack = addQualityEventCallBack;
        this.maxCount = maxCount;
    }

    /**
     * Static accessor the before-description watcher uses to reach the enclosing adapter's
     * callback.
     */
    public static AddQualityEventCallBack getAddQualityEventCallBack(QualityEventAdapter adapter) {
        return adapter.addQualityEventCallBack;
    }

    @Override
    public void convert(MyBaseViewHolder helper, QualityEventBean item) {
        TextView titleView = helper.getView(R.id.titleTextView);
        TextView deleteView = helper.getView(R.id.deleteTextView);

        TextView photoTitleView = helper.getView(R.id.photoTitleTextView);
        TextView picCountView = helper.getView(R.id.picCountTextView);
        RecyclerView photoRecyclerView = helper.getView(R.id.eventPhotoRecyclerView);

        EditText eventDescEditText = helper.getView(R.id.eventDescEditText);
        TextView eventDescCountTextView = helper.getView(R.id.eventDescCountTextView);

        // Missing before info is created and stored on the item, so the text and photo code below
        // always has an object to read and write.
        BeforeEventIntroduceInfo beforeEventIntroduceInfo = item.getBeforeEventIntroduceInfo();
        if (beforeEventIntroduceInfo == null) {
            beforeEventIntroduceInfo = new BeforeEventIntroduceInfo();
            item.setBeforeEventIntroduceInfo(beforeEventIntroduceInfo);
        }

        // Rows are recycled, and the previous bind's watcher is kept in the view tag. It is
        // removed before setText; otherwise setText would fire it and write this item's text into
        // the item the row showed earlier.
        if (eventDescEditText.getTag() instanceof TextWatcher) {
            eventDescEditText.removeTextChangedListener((TextWatcher) eventDescEditText.getTag());
        }
        String eventDesc = StrUtil.getDefaultValue(beforeEventIntroduceInfo.getEventIntroduce());
        eventDescEditText.setText(eventDesc);
        // The counter shows length over 200; for example, 37 characters give "37/200".
        eventDescCountTextView.setText(eventDesc.length() + "/" + "200");

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher reads the item's current before info instead of the one captured at
                // bind, stores the new text, tells the callback via addTextChange, then refreshes
                // the counter.
                String desc = StrUtil.getDefaultValue(s.toString());
                BeforeEventIntroduceInfo beforeEventIntroduceInfo = item.getBeforeEventIntroduceInfo();
                if (beforeEventIntroduceInfo != null) {
                    beforeEventIntroduceInfo.setEventIntroduce(desc);
                }

                if (getAddQualityEventCallBack(QualityEventAdapter.this) != null) {
                    getAddQualityEventCallBack(QualityEventAdapter.this).addTextChange();
                }

                eventDescCountTextView.setText(desc.length() + "/" + "200");
            }
        };
        // The watcher is added after setText, so filling the field does not count as an edit. It
        // is stored in the tag so the next bind can remove it.
        eventDescEditText.addTextChangedListener(textWatcher);
        eventDescEditText.setTag(textWatcher);

        TextView dealPicCountView = helper.getView(R.id.dealPicCountTextView);
        RecyclerView dealRecyclerView = helper.getView(R.id.dealPhotoRecyclerView);
        EditText dealDescEditText = helper.getView(R.id.dealDescEditText);
        TextView dealDescCountTextView = helper.getView(R.id.dealDescCountTextView);

        // Rows are numbered from 1: binding position 0 gives "事件1".
        titleView.setText("事件" + (helper.getBindingAdapterPosition() + 1));
        // The delete link's visibility depends on mode 0 and on there being more than one row, so
        // it is re-evaluated whenever rows are rebound.
        helper.setGone(R.id.deleteTextView, mode == 0 && getItemCount() > 1);
        helper.setGone(R.id.redStarTextView, mode == 0);
        photoTitleView.setText(mode == 0 ? "事件照片" : "处理前照片");
        helper.setVisible(R.id.photoTipsTextView, mode == 0);
        helper.setVisible(R.id.picCountTextView, mode == 0);

        eventDescEditText.setEnabled(mode == 0);
        eventDescEditText.setHint(mode == 0 ? "请输入描述,最多200字" : "");
        List<GroupPhotoDetailBean.PhotoListBean> beforePhotoList = beforeEventIntroduceInfo.getPhotoList();
        List<LocalMedia> beforeMedias = beansToLocalMedias(beforePhotoList);
        helper.setGone(R.id.eventDescCountTextView, mode == 0);

        // Visibility of the deal section is tied to modes 1 and 2, while its counter, editing and
        // hint are tied to mode 1 only.
        helper.setGone(R.id.dealLinearLayout, mode == 1 || mode == 2);
        helper.setGone(R.id.dealPicCountTextView, mode == 1);
        dealDescEditText.setEnabled(mode == 1);
        dealDescEditText.setHint(mode == 1 ? "请输入描述,最多200字" : "");
        helper.setGone(R.id.dealDescCountTextView, mode == 1);

        // Tapping the add tile ignores double clicks and asks the callback to add images for this
        // row with code 1, the before grid. The position is read at tap time.
        GridImageAdapter adapter = new GridImageAdapter(mContext, beforeMedias, () -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                if (addQualityEventCallBack != null) {
                    addQualityEventCallBack.addImage(helper.getBindingAdapterPosition(), 1);
                }
            }
        });
        // For example, 3 photos and maxCount 9 give "3/9".
        picCountView.setText(CollectionUtils.size(beforeMedias) + "/" + maxCount);

        adapter.setSelectMax(maxCount);
        // Only mode 0 may delete before photos; setHintAddImg receives the opposite flag.
        adapter.setCanDelete(mode == 0);
        adapter.setHintAddImg(mode != 0);
        adapter.setOnItemClickListener((position, v) -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                showMyBrowser(position, beforeMedias);
            }
        });
        // The photo is removed from the bean list, not from beforeMedias, because beforeMedias is
        // rebuilt from that list on each bind. notifyItemChanged then rebinds the row so the grid
        // and the counter both refresh. The size check stops a stale position from indexing past
        // the end.
        adapter.setOnDelClickListener(position -> {
            int size = CollectionUtils.size(beforePhotoList);
            if (size > position) {
                beforePhotoList.remove(position);
                notifyItemChanged(helper.getBindingAdapterPosition());
            }
        });

        // Both photo grids use four vertical columns.
        photoRecyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        photoRecyclerView.setAdapter(adapter);

        if (mode == 1 || mode == 2) {//处理后的描述和照片
            AfterEventIntroduceInfo afterEventIntroduceInfo = item.getAfterEventIntroduceInfo();
            if (afterEventIntroduceInfo == null) {
                afterEventIntroduceInfo = new AfterEventIntroduceInfo();
                item.setAfterEventIntroduceInfo(afterEventIntroduceInfo);
            }

            // The deal field is recycled too, so the same tag-based watcher swap keeps text from
            // leaking between items.
            if (dealDescEditText.getTag() instanceof TextWatcher) {
                dealDescEditText.removeTextChangedListener((TextWatcher) dealDescEditText.getTag());
            }
            eventDesc = StrUtil.getDefaultValue(afterEventIntroduceInfo.getEventIntroduce());
            dealDescEditText.setText(eventDesc);
            dealDescCountTextView.setText(eventDesc.length() + "/" + "200");
            // The deal watcher writes only the after info and its counter; it does not call
            // addTextChange.
            TextWatcher dealTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String desc = StrUtil.getDefaultValue(s.toString());
                    AfterEventIntroduceInfo afterEventIntroduceInfo = item.getAfterEventIntroduceInfo();
                    if (afterEventIntroduceInfo != null) {
                        afterEventIntroduceInfo.setEventIntroduce(desc);
                    }
                    dealDescCountTextView.setText(desc.length() + "/" + "200");
                }
            };

            dealDescEditText.addTextChangedListener(dealTextWatcher);
            dealDescEditText.setTag(dealTextWatcher);

            List<GroupPhotoDetailBean.PhotoListBean> afterPhotoList = afterEventIntroduceInfo.getPhotoList();
            List<LocalMedia> afterLocalMedias = beansToLocalMedias(afterPhotoList);
            // Code 2 tells the callback that images belong to the deal grid of this row.
            GridImageAdapter dealAdapter = new GridImageAdapter(mContext, afterLocalMedias, () -> {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (addQualityEventCallBack != null) {
                        addQualityEventCallBack.addImage(helper.getBindingAdapterPosition(), 2);
                    }
                }
            });
            dealAdapter.setSelectMax(maxCount);
            // Only mode 1 may delete deal photos.
            dealAdapter.setCanDelete(mode == 1);
            dealAdapter.setHintAddImg(mode != 1);
            dealAdapter.setOnItemClickListener((position, v) -> {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    showMyBrowser(position, afterLocalMedias);
                }
            });
            dealAdapter.setOnDelClickListener(position -> {
                int size = CollectionUtils.size(afterPhotoList);
                if (size > position) {
                    afterPhotoList.remove(position);
                    notifyItemChanged(helper.getBindingAdapterPosition());
                }
            });
            dealRecyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
            dealRecyclerView.setAdapter(dealAdapter);
            dealPicCountView.setText(CollectionUtils.size(afterLocalMedias) + "/" + maxCount);
        }

        deleteView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The position check guards against a row that is already gone. Focus is cleared
                // before the item is removed. notifyDataSetChanged rebinds every row so titles
                // renumber and the delete link reflects the new count; for example, deleting the
                // second of three events turns "事件3" into "事件2".
                if (getItemCount() > helper.getBindingAdapterPosition()) {
                    if (mContext instanceof Activity) {
                        View view = ((Activity) mContext).getCurrentFocus();
                        if (view != null) {
                            view.clearFocus();
                        }
                    }
                    getData().remove(helper.getBindingAdapterPosition());
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * When a min URL exists it becomes the preview path and url becomes the HD path; otherwise url
     * alone becomes the path and no HD path is set. It returns an empty list when
     * CollectionUtils.isNotEmpty rejects the input.
     */
    private List<LocalMedia> beansToLocalMedias(List<GroupPhotoDetailBean.PhotoListBean> beforePhotoList) {
        List<LocalMedia> medias = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(beforePhotoList)) {
            for (GroupPhotoDetailBean.PhotoListBean bean : beforePhotoList) {
                LocalMedia localMedia = new LocalMedia();

                if (!TextUtils.isEmpty(bean.getMinUrl())) {
                    localMedia.setPathUrl(bean.getMinUrl());
                    localMedia.setHdUrl(bean.getUrl());
                } else {
                    localMedia.setPathUrl(bean.getUrl());
                }

                localMedia.setPhotoId(bean.getId());
                localMedia.setLat(bean.getLat());
                localMedia.setLon(bean.getLon());
                localMedia.setAddress(bean.getAddress());
                medias.add(localMedia);
            }
        }
        return medias;
    }

    /**
     * Opens the viewer at the tapped index only when the grid's media list has entries.
     */
    private void showMyBrowser(int position, List<LocalMedia> beforeMedias) {
        if (CollectionUtils.isNotEmpty(beforeMedias)) {
            CommonImageDialog browser = new CommonImageDialog(mContext, beforeMedias, position);
            browser.show();
        }
    }
}
