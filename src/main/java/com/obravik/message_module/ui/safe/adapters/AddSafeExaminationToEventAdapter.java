/*
 * Binds one inspection item per row: a risk summary, a read-only hazard photo grid and hazard
 * description, and a handling section unless mode is "1". The handling section has a photo grid, a
 * description field and a voice-note list. The mode string stored by setMode decides which
 * handling controls can be edited. The callback stored by its setter receives add-image and
 * play-audio requests tagged with the row's adapter position. Typed handling text is written back
 * into the bound bean, deleted photo URLs are removed from the list the bean returns, and deleted
 * voice entries are removed from the audio adapter's data.
 */
package com.obravik.message_module.ui.safe.adapters;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.AudioAdapter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.safe.interfaces.AddSafeExaminationToEventCallBackInterface;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.safe.RectificationListBean;
import com.obravik.network_library.model.safe.SafeSelfCheckGetInfoDetailsBean;
import com.obravik.network_library.model.upload.UploadBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全巡检
 */
public class AddSafeExaminationToEventAdapter extends MyBaseQuickAdapter<SafeSelfCheckGetInfoDetailsBean, MyBaseViewHolder> {
    /**
     * Log tag used by the MLog calls in convert.
     */
    private String TAG = AddSafeExaminationToEventAdapter.class.getSimpleName();

    /**
     * Optional host callback. Every use in convert checks it for null first, so without one,
     * add-image and play-audio taps do nothing.
     */
    private AddSafeExaminationToEventCallBackInterface addSafeExaminationToEventCallBackInterface;

    /**
     * Compared by value against "1", "2" and "3" in convert. Null or any other value takes the
     * handling path that shows data but enables neither deletion nor text entry.
     */
    private String mode;

    /**
     * Every row inflates the same item layout, and handling sections are shown or hidden by mode
     * rather than by view type.
     */
    public AddSafeExaminationToEventAdapter() {
        super(R.layout.message_item_add_safe_event);
    }

    /*查看大图*/
    private void showMyBrowser(int position, List<LocalMedia> imgUrlList) {

        // The image dialog opens at the tapped index only when CollectionUtils reports a non-empty
        // list, so an empty list never opens it.
        if (CollectionUtils.isNotEmpty(imgUrlList)) {
            new CommonImageDialog(mContext, imgUrlList, position).show();
        }
    }


    /**
     * The click lambdas created in convert read this field when the click happens, so setting a
     * new callback also reaches rows already bound.
     */
    public void setAddSafeExaminationToEventCallBackInterface(AddSafeExaminationToEventCallBackInterface addSafeExaminationToEventCallBackInterface) {
        this.addSafeExaminationToEventCallBackInterface = addSafeExaminationToEventCallBackInterface;
    }

    /**
     * Only stores the value. Rows already on screen keep their current controls until they are
     * bound again.
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Runs on every bind, including when a recycled view is reused for another bean, so most views
     * get their visibility and content set here instead of relying on layout defaults.
     */
    @Override
    public void convert(MyBaseViewHolder holder, SafeSelfCheckGetInfoDetailsBean safeSelfCheckGetInfoDetailsBean) {
        LinearLayout resultLinearLayout = holder.getView(R.id.resultLinearLayout);

        //-----------------------------------------------------结果不为正常 0-------------------------------------------------------------------------
        if (TextUtils.equals(safeSelfCheckGetInfoDetailsBean.getResult(), "0")) {

            resultLinearLayout.setVisibility(View.VISIBLE);
            holder.setText(R.id.equipmentSiteTextView, StrUtil.getDefaultValue(safeSelfCheckGetInfoDetailsBean.getEquipmentSite()));
            holder.setText(R.id.dangeSourceTextView, StrUtil.getDefaultValue(safeSelfCheckGetInfoDetailsBean.getDangeSource()));

            // The summary is the level name, then a comma only if the name is non-empty, then
            // labelled R, L and S values. For name A, R 12, L 3 and S 4, the text is "A," followed
            // by the R label and 12, then the L label with 3 and the S label with 4 in
            // parentheses. An empty name starts the text directly at the R label.
            String riskLevelName = StrUtil.getDefaultValue(safeSelfCheckGetInfoDetailsBean.getRiskLevelName());
            StringBuilder stringBuilder = new StringBuilder(riskLevelName);
            if (riskLevelName.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append("风险度R=")
                    .append(StrUtil.getDefaultValue(safeSelfCheckGetInfoDetailsBean.getRiskDegree()))
                    .append("(可能性L=")
                    .append(StrUtil.getDefaultValue(safeSelfCheckGetInfoDetailsBean.getPosibility()))
                    .append(",严重性S=")
                    .append(StrUtil.getDefaultValue(safeSelfCheckGetInfoDetailsBean.getSeriousness()))
                    .append(")");
            holder.setText(R.id.riskLevelNameTextView, stringBuilder.toString());
            holder.setText(R.id.dangerTypeNameTextView, StrUtil.getDefaultValue(safeSelfCheckGetInfoDetailsBean.getDangerTypeName()));
            holder.setText(R.id.recommenSafeMethodTextView, StrUtil.getDefaultValue(safeSelfCheckGetInfoDetailsBean.getRecommenSafeMethod()));

        } else {
            resultLinearLayout.setVisibility(View.GONE);
        }


        /*隐患照片*/
        TextView dangerPhotoTextView = holder.getView(R.id.dangerPhotoTextView);
        // The hazard photo title is always hidden, and only the grid below it can be shown.
        dangerPhotoTextView.setVisibility(View.GONE);
        RecyclerView dangerPhotoRecyclerView = holder.getView(R.id.dangerPhotoRecyclerView);
        dangerPhotoRecyclerView.setFocusable(false);
        // A fresh four-column grid manager and adapter are created on each bind, so no grid state
        // carries over from the row this view showed before.
        dangerPhotoRecyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        GridImageAdapter dangerPhotoAdapter;
        List<String> imgUrls = safeSelfCheckGetInfoDetailsBean.getImgUrls();
        List<LocalMedia> imgUrlList = new ArrayList<>();

        // With no URLs the grid is hidden but still gets an adapter over an empty list, which
        // replaces the previous row's photos.
        if (CollectionUtils.isEmpty(imgUrls)) {
            dangerPhotoRecyclerView.setVisibility(View.GONE);
        } else {
            dangerPhotoRecyclerView.setVisibility(View.VISIBLE);
            // Each URL is wrapped in a LocalMedia carrying only its path, the element type that
            // GridImageAdapter and CommonImageDialog take here.
            for (int i = 0; i < imgUrls.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(imgUrls.get(i));
                imgUrlList.add(localMedia);
            }
        }

        // A null third argument gives this grid no add-image listener, unlike the handling grid
        // below.
        dangerPhotoAdapter = new GridImageAdapter(mContext, imgUrlList, null);
        dangerPhotoAdapter.setOnItemClickListener((position, v) -> {
            // NoDoubleClickUtils filters rapid repeat taps, so one tap opens one dialog.
            if (!NoDoubleClickUtils.isDoubleClick()) {
                showMyBrowser(position, imgUrlList);
            }
        });

        // Hazard photos cannot be deleted in any mode.
        dangerPhotoAdapter.setCanDelete(false);
        dangerPhotoAdapter.setHintAddImg(true);
        dangerPhotoRecyclerView.setAdapter(dangerPhotoAdapter);

        /*隐患说明*/
        LinearLayout dangerExplainLinearLayout = holder.getView(R.id.dangerExplainLinearLayout);
        TextView dangerExplainTextView = holder.getView(R.id.dangerExplainTextView);
        dangerExplainTextView.setVisibility(View.GONE);
        TextView dangerTitleTextView = holder.getView(R.id.dangerTitleTextView);
        dangerTitleTextView.setText("隐患说明");
        ImageView dangerVoiceImageView = holder.getView(R.id.dangerVoiceImageView);
        dangerVoiceImageView.setVisibility(View.GONE);
        // The hazard description is display-only: the field is disabled with an empty hint. The
        // whole section is hidden when the defaulted description is empty.
        EditText dangerEditText = holder.getView(R.id.dangerEditText);
        dangerEditText.setHint("");
        dangerEditText.setEnabled(false);
        String dangerDesc = StrUtil.getDefaultValue(safeSelfCheckGetInfoDetailsBean.getDangerDesc());
        dangerEditText.setText(dangerDesc);
        dangerExplainLinearLayout.setVisibility(TextUtils.isEmpty(dangerDesc) ? View.GONE : View.VISIBLE);


        /*处理*/
        LinearLayout handlePhotoLinearLayout = holder.getView(R.id.handlePhotoLinearLayout);
        LinearLayout handleExplainLinearLayout = holder.getView(R.id.handleExplainLinearLayout);

        // Mode "1" hides both handling sections and skips all their binding, including the text
        // watcher, so this row cannot change the bean's handling data.
        if (TextUtils.equals(mode, "1")) {
            handlePhotoLinearLayout.setVisibility(View.GONE);
            handleExplainLinearLayout.setVisibility(View.GONE);
        } else {
            TextView handlePhotoTextView = holder.getView(R.id.handlePhotoTextView);
            // Only mode "2" shows this title and the explain title and voice button, enables photo
            // deletion and text entry, and sets the audio adapter's close flag.
            handlePhotoTextView.setVisibility(TextUtils.equals("2", mode) ? View.VISIBLE : View.GONE);

            RecyclerView handlePhotoRecyclerView = holder.getView(R.id.handlePhotoRecyclerView);
            handlePhotoRecyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
            List<String> rectificationImgs = safeSelfCheckGetInfoDetailsBean.getRectificationImgs();
            List<LocalMedia> imgList = new ArrayList<>();

            if (TextUtils.equals(mode, "1")) {
                handlePhotoRecyclerView.setVisibility(View.GONE);
            } else {
                handlePhotoRecyclerView.setVisibility(View.VISIBLE);
                if (CollectionUtils.isNotEmpty(rectificationImgs)) {
                    for (int i = 0; i < rectificationImgs.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl(rectificationImgs.get(i));
                        imgList.add(localMedia);
                    }
                }
            }


            // The third argument forwards to addImage with this row's adapter position. The
            // position is read when the click happens, so it follows the row if items have
            // shifted.
            GridImageAdapter handlePhotoAdapter = new GridImageAdapter(mContext, imgList, () -> {
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            if (null != addSafeExaminationToEventCallBackInterface) {
                                addSafeExaminationToEventCallBackInterface.addImage(holder.getAdapterPosition());
                            }
                        }
                    }
            );
            // Same guarded full-size viewer as the hazard grid, but over the handling images.
            handlePhotoAdapter.setOnItemClickListener((position, view) -> {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    showMyBrowser(position, imgList);
                }
            });
            //图片删除事件回调
            handlePhotoAdapter.setOnDelClickListener(position -> {
                if (CollectionUtils.isNotEmpty(rectificationImgs) && rectificationImgs.size() > position) {
                    rectificationImgs.remove(position);
                }
            });
            // Caps the handling grid at ten images. Deletion is enabled only in mode "2", and the
            // hint flag is set to the opposite of that.
            handlePhotoAdapter.setSelectMax(10);
            handlePhotoAdapter.setCanDelete(TextUtils.equals(mode, "2"));
            handlePhotoAdapter.setHintAddImg(!TextUtils.equals(mode, "2"));
            handlePhotoRecyclerView.setAdapter(handlePhotoAdapter);

            TextView handleExplainTextView = holder.getView(R.id.handleExplainTextView);
            handleExplainTextView.setVisibility(TextUtils.equals("2", mode) ? View.VISIBLE : View.GONE);

            EditText handleEditText = holder.getView(R.id.handleEditText);
            handleEditText.setEnabled(TextUtils.equals("2", mode));

            ImageView handleVoiceImageView = holder.getView(R.id.handleVoiceImageView);
            handleVoiceImageView.setVisibility(TextUtils.equals("2", mode) ? View.VISIBLE : View.GONE);
            // Taps on the voice button go to whatever item-child listener the host registers on
            // this adapter, together with this row's position.
            holder.addOnClickListener(R.id.handleVoiceImageView);

            RecyclerView handleVoiceRecyclerView = holder.getView(R.id.handleVoiceRecyclerView);
            // A new AudioAdapter is built on each bind. stopPlayAnim runs first, then
            // startPlayAnim runs for every voice entry whose isPlay flag is set, so playback
            // indicators are rebuilt from the beans. With entries A, B and C where only B is
            // playing, index 1 animates.
            AudioAdapter audioAdapter = new AudioAdapter();
            audioAdapter.stopPlayAnim();
            MLog.e(TAG, "适配器停止动画");
            audioAdapter.setClose(TextUtils.equals("2", mode));
            handleVoiceRecyclerView.setAdapter(audioAdapter);
            List<UploadBean> rectificationVoices = safeSelfCheckGetInfoDetailsBean.getRectificationVoices();
            if (CollectionUtils.isNotEmpty(rectificationVoices)) {
                audioAdapter.setNewData(rectificationVoices);
                for (int i = 0; i < rectificationVoices.size(); i++) {
                    if (rectificationVoices.get(i).isPlay()) {
                        audioAdapter.startPlayAnim(i);
                        MLog.e(TAG, "适配器启动动画");
                    }
                }
            }

            // In mode "3" the handling sections appear only when the row has an image, a non-empty
            // description or a voice entry. With all three empty, both sections are hidden.
            if (TextUtils.equals(mode, "3")) {
                if (CollectionUtils.isEmpty(rectificationImgs) && TextUtils.isEmpty(StrUtil.getDefaultValue(safeSelfCheckGetInfoDetailsBean.getRectificationDesc())) && CollectionUtils.isEmpty(rectificationVoices)) {
                    handlePhotoLinearLayout.setVisibility(View.GONE);
                    handleExplainLinearLayout.setVisibility(View.GONE);
                } else {
                    handlePhotoLinearLayout.setVisibility(View.VISIBLE);
                    handleExplainLinearLayout.setVisibility(View.VISIBLE);
                }
            }

            audioAdapter.setOnItemChildClickListener((adapter, view, position) -> {

                // A voice tap passes the entry's attachment URL, the outer row position and the
                // inner audio index to playAudio, which together identify the row and the entry.
                if (R.id.iv_voice == view.getId()) {
                    UploadBean audioBean = (UploadBean) adapter.getData().get(position);
                    if (null != addSafeExaminationToEventCallBackInterface) {
                        addSafeExaminationToEventCallBackInterface.playAudio(audioBean.getAttachmentUrl(), holder.getAdapterPosition(), position);
                    }
                } else if (R.id.lin_rm == view.getId()) {
                    // Deletion waits for confirmation, and the removal happens only in the confirm
                    // callback.
                    PubDialog alertDialog = new PubDialog(mContext, false);
                    alertDialog.setTitle("音频").setMessage("确定是否删除音频信息").setConfirm("确定")
                            .setConfirmCallback(() -> {
                                alertDialog.dismiss();
                                // The index is checked against the current count because the list
                                // may have shrunk between the tap and the confirmation.
                                if (position < adapter.getItemCount()) {
                                    adapter.remove(position);
                                }
                            })
                            .setCancelCallback(alertDialog::dismiss);
                    alertDialog.show();
                }

            });

            // A recycled view may carry a watcher bound to another bean in its tag. Removing it
            // before setText stops it from copying this bean's text into the old bean, and keeps
            // watchers from piling up on the field.
            if (handleEditText.getTag() instanceof TextWatcher) {
                handleEditText.removeTextChangedListener((TextWatcher) handleEditText.getTag());
            }

            // The text is set before the new watcher is attached, so loading the bean's own value
            // does not trigger a write-back.
            handleEditText.setText(StrUtil.getDefaultValue(safeSelfCheckGetInfoDetailsBean.getRectificationDesc()));
            TextWatcher textWatcher = new TextWatcher() {
                //字符变化后
                @Override
                public void afterTextChanged(Editable s) {
                    MLog.e(TAG, "afterTextChanged name1---" + safeSelfCheckGetInfoDetailsBean.getRectificationDesc() + ",---" + s);
                    // Every edit is written straight back into the bound bean, so the typed
                    // description survives recycling and can be read from the adapter's data.
                    safeSelfCheckGetInfoDetailsBean.setRectificationDesc(StrUtil.getDefaultValue(s.toString()));
                    MLog.e(TAG, "afterTextChanged name2---" + safeSelfCheckGetInfoDetailsBean.getRectificationDesc());
                }

                //字符变化前
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                //字符变化时
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            };
            handleEditText.addTextChangedListener(textWatcher);
            // Stored in the tag so the next bind of this view can find and detach it.
            handleEditText.setTag(textWatcher);
        }

        // A non-empty rectification list fills a nested list. In mode "3" this also hides both
        // handling sections, overriding the visibility chosen above.
        if (CollectionUtils.isNotEmpty(safeSelfCheckGetInfoDetailsBean.getRectificationList())) {

            if (TextUtils.equals(mode, "3")) {
                handleExplainLinearLayout.setVisibility(View.GONE);
                handlePhotoLinearLayout.setVisibility(View.GONE);
            }

            RecyclerView photoRecyclerView = holder.getView(R.id.photoRecyclerView);
            // A new SafeEventPhotoAdapter with a vertical linear layout is attached on each bind
            // and given the bean's list.
            MyBaseQuickAdapter<RectificationListBean, MyBaseViewHolder> policyList = new SafeEventPhotoAdapter();
            photoRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            photoRecyclerView.setAdapter(policyList);
            policyList.setNewData(safeSelfCheckGetInfoDetailsBean.getRectificationList());
        } else {
            RecyclerView photoRecyclerView = holder.getView(R.id.photoRecyclerView);
            // Detaching the adapter clears any nested list left from the row this view showed
            // before.
            photoRecyclerView.setAdapter(null);
        }


    }

}
