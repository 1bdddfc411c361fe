/*
 * Binds each rectification round of a RectificationListBean list into a read-only card: a numbered
 * title pair, a four-column grid of its photos, its description in a disabled text field and a
 * list of its voice clips. On every bind, convert builds fresh LocalMedia and UploadBean lists
 * from the bean and attaches a new GridImageAdapter and AudioAdapter to the row's nested
 * RecyclerViews, or detaches them when the round has none. Tapping a photo opens CommonImageDialog
 * at that photo through showMyBrowser. Tapping a voice icon plays the clip through the shared
 * AudioPlayManager, whose listener in playAudio drives that row's play animation.
 */
package com.obravik.message_module.ui.safe.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.adapters.AudioAdapter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.audio.AudioPlayManager;
import com.obravik.common_library.widgets.audio.IAudioPlayListener;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.message_module.R;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.safe.RectificationListBean;
import com.obravik.network_library.model.upload.UploadBean;

import java.util.ArrayList;
import java.util.List;

public class SafeEventPhotoAdapter extends MyBaseQuickAdapter<RectificationListBean, MyBaseViewHolder> {

    public SafeEventPhotoAdapter() {
        super(R.layout.message_layout_add_safe_event_bottom_photo_item);
    }



    @Override
    public void convert(MyBaseViewHolder helper, RectificationListBean item) {
        String[] cns = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        TextView text1 = helper.getView(R.id.text1);
        TextView text2 = helper.getView(R.id.text2);
        // Rounds are numbered from the end of the data. With 3 rounds, position 0 is labelled "三"
        // and position 2 "一". cns has only ten entries, so rounds beyond ten are labelled with
        // their number in digits.
        int index = getData().size() - (helper.getPosition() + 1);
        String label = index < cns.length ? cns[index] : String.valueOf(index + 1);
        // Both titles share one label, so label 二 gives 第二次整改照片 and 第二次整改说明.
        text1.setText("第" + label + "次" + "整改照片");
        text2.setText("第" + label + "次" + "整改说明");

        RecyclerView handlePhotoRecyclerView = helper.getView(R.id.handlePhotoRecyclerView);
        // When a round has no images, the photo grid is cleared.
        if (CollectionUtils.isNotEmpty(item.getRectificationImgs())) {
            FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4, FullyGridLayoutManager.VERTICAL, false);
            manager.setScrollEnabled(false);
            handlePhotoRecyclerView.setLayoutManager(manager);
            // Each image URL becomes one LocalMedia with only its path set. The same handlePhotos
            // list feeds both the grid and the viewer dialog, so a tapped grid position picks the
            // same photo in the viewer.
            List<LocalMedia> handlePhotos = new ArrayList<>();
            for (String image : item.getRectificationImgs()) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(image);
                handlePhotos.add(localMedia);
            }

            // The double-click check is passed to GridImageAdapter as a callback and is checked
            // again in the item click listener before the viewer opens.
            GridImageAdapter handlePhotoAdapter = new GridImageAdapter(mContext, handlePhotos, () -> NoDoubleClickUtils.isDoubleClick());
            handlePhotoAdapter.setOnItemClickListener((position, view) -> {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    showMyBrowser(position, handlePhotos);
                }
            });
            handlePhotoAdapter.setHintAddImg(true);
            handlePhotoAdapter.setCanDelete(false);
            handlePhotoRecyclerView.setAdapter(handlePhotoAdapter);
        } else {
            handlePhotoRecyclerView.setAdapter(null);
        }

        // Disabling the field keeps the text read-only; the description goes through
        // StrUtil.getDefaultValue before it is set.
        EditText handleEditText = helper.getView(R.id.handleEditText);
        handleEditText.setEnabled(false);
        handleEditText.setText(StrUtil.getDefaultValue(item.getRectificationDesc()));


        // Each voice becomes one UploadBean holding its URL and its duration, which is parsed with
        // Integer.valueOf for setDuration and passed on unchanged as the attachment duration.
        if (CollectionUtils.isNotEmpty(item.getRectificationVoices())) {
            List<UploadBean> audioList = new ArrayList<>();
            for (RectificationListBean.RectificationVoicesBean rectificationVoice : item.getRectificationVoices()) {
                UploadBean uploadBean = new UploadBean();
                uploadBean.setDuration(Integer.valueOf(rectificationVoice.getDuration()));
                uploadBean.setAttachmentUrl(rectificationVoice.getAttachmentUrl());
                uploadBean.setAttachmentDuration(rectificationVoice.getDuration());
                audioList.add(uploadBean);
            }
            RecyclerView handleVoiceRecyclerView = helper.getView(R.id.handleVoiceRecyclerView);
            AudioAdapter audioAdapter = new AudioAdapter();
            handleVoiceRecyclerView.setAdapter(audioAdapter);
            audioAdapter.setNewData(audioList);
            // The handler reads the UploadBean from the adapter at click time and plays the entry
            // at the tapped position.
            audioAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (R.id.iv_voice == view.getId()) {
                    playAudio(((UploadBean) adapter.getData().get(position)).getAttachmentUrl(), position, audioAdapter);
                }
            });
            audioAdapter.setClose(false);
        } else {
            RecyclerView handleVoiceRecyclerView = helper.getView(R.id.handleVoiceRecyclerView);
            handleVoiceRecyclerView.setAdapter(null);
        }
    }


    /**
     * Plays the clip at the URL resolved by ImageUtils.urlPath and ties audioAdapter's animation
     * to playback. On start, any running animation is stopped before the tapped position is
     * animated, so one item animates at a time; completion and stop both clear it.
     */
    private void playAudio(String url, int position, AudioAdapter audioAdapter) {
        AudioPlayManager.getInstance().startPlay(mContext, ImageUtils.urlPath(url), new IAudioPlayListener() {
            @Override
            public void onComplete(String audioPath) {
                audioAdapter.stopPlayAnim();
            }

            @Override
            public void onStart(String audioPath) {
                audioAdapter.stopPlayAnim();
                audioAdapter.startPlayAnim(position);
            }

            @Override
            public void onStop(String audioPath) {
                audioAdapter.stopPlayAnim();
            }
        });
    }
    /**
     * Opens the image viewer at position over the given list; an empty list opens nothing.
     */
    private void showMyBrowser(int position, List<LocalMedia> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            new CommonImageDialog(mContext, list, position).show();
        }
    }
}
