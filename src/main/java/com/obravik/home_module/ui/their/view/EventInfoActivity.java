/*
 * Shows one quality-control event's details and, while the event is open, lets the user attach
 * photos and voice notes and submit the handling. The screen wires up its photo grid and two voice
 * lists first. It then asks the presenter for the detail under the tag "QualityEventDetail". Every
 * presenter reply comes back through showResult(Object, String), which branches on that same tag
 * string, so each request tag must match a branch there. Photos picked on other screens arrive as
 * event-bus posts in onEvent and are appended to the same grid adapter that the submit button
 * later reads photo ids from.
 */
package com.obravik.home_module.ui.their.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import toast.ToastUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.AudioAdapter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.GridPhotoAdapter;
import com.obravik.common_library.ui.camera.view.CameraXActivity;
import com.obravik.common_library.ui.webview.utils.share.MinProgramShareDialog;
import com.obravik.common_library.utils.ImageLubanUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.WeChatUtil;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.audio.AudioPlayManager;
import com.obravik.common_library.widgets.audio.AudioRecordDialog;
import com.obravik.common_library.widgets.audio.IAudioPlayListener;
import com.obravik.common_library.widgets.dialog.BottomChooseDialogs;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.R2;
import com.obravik.home_module.ui.circle.view.PhotoDetailActivity;
import com.obravik.home_module.ui.their.adapter.EventInfoTopAdapter;
import com.obravik.home_module.ui.their.presenter.ITheirContract;
import com.obravik.home_module.ui.their.presenter.TheirPresenter;
import com.obravik.network_library.model.QualityEventDetailBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.GroupPhotoDetailBean;
import com.obravik.network_library.model.work.PhotoBean;
import com.obravik.network_library.model.work.UploadFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter calls and view callbacks are paired by string tags, not by separate methods:
 * "uploadVoice", "handleQualityEvent", "uploadPhoto" and "QualityEventDetail" each pick one branch
 * of showResult(Object, String).
 */
public class EventInfoActivity extends BaseMvpActivity<ITheirContract.Presenter> implements ITheirContract.View {
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_duration)
    TextView tvDuration;
    @BindView(R2.id.iv_voice)
    ImageView ivVoice;
    @BindView(R2.id.rv_img)
    RecyclerView rvImg;
    @BindView(R2.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R2.id.rv_photos)
    RecyclerView rvPhotos;
    @BindView(R2.id.rv_voice)
    RecyclerView rvVoice;
    @BindView(R2.id.rv_voices)
    RecyclerView rvVoices;
    @BindView(R2.id.et_desc)
    EditText etDesc;
    @BindView(R2.id.tv_event)
    TextView tvEvent;
    @BindView(R2.id.tv_area)
    TextView tvArea;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_priority)
    TextView tvPriority;
    @BindView(R2.id.tv_evname)
    TextView tvEvname;
    @BindView(R2.id.tv_event_name)
    TextView tvEventName;
    @BindView(R2.id.et_descs)
    EditText etDescs;
    @BindView(R2.id.btn_add)
    Button btnAdd;
    @BindView(R2.id.tv_times)
    TextView tvTimes;
    @BindView(R2.id.tv_names)
    TextView tvNames;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    /**
     * audioAdapter backs rvVoices: the after-handling voice notes, which the user can record, play
     * and delete, and which are submitted. audioAdapters backs rvVoice: the pre-handling voices
     * from the detail, which can only be played.
     */
    private AudioAdapter audioAdapter, audioAdapters;
    /**
     * Sent as "eventId" in both the detail request and the submission. initEventAndData turns null
     * into an empty string, so the maps never carry null.
     */
    String eventId;
    private GridPhotoAdapter adapterPhoto;
    @BindView(R2.id.tv_duration_lin)
    LinearLayout linTiems;
    /**
     * Reused list that holds at most the single camera path passed to handlePhoto1 for request
     * code 67.
     */
    private List<String> photoCamera;
    private String cameraPath = "";
    /**
     * Upper bound on grid photos. Every picker is given the remaining room, 30 minus the current
     * count.
     */
    private final int maxSelectPhoto = 30;
    @BindView(R2.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R2.id.lin_top)
    LinearLayout linTop;
    @BindView(R2.id.img_bottom)
    ImageView imgBottom;
    @BindView(R2.id.img_top)
    ImageView imgTop;

    /**
     * True means the matching section is showing. The first tap on its header hides it and flips
     * the flag.
     */
    private boolean top = true, bottom = true;
    /**
     * Last detail received from the presenter. share returns early while it is still null.
     */
    QualityEventDetailBean bean;

    // Lets the text view scroll inside a scrolling parent
    public static void editTextSlide(TextView tv) {
        // The parent is told not to intercept on every touch event, and only ACTION_UP releases
        // it, so scrolls inside the text stay with the text view. Returning false lets the view
        // keep its own touch handling.
        tv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    /**
     * Both adapters exist before the views are bound, so the handlers in initEventAndData and
     * showResult can use them without null checks.
     */
    public EventInfoActivity(){
        audioAdapter = new AudioAdapter();
        audioAdapters = new AudioAdapter();
    }

    @SuppressLint("CheckResult")
    private void handlePhoto1(final boolean isCamera, List<String> list) {
        if (ObjectUtils.isEmpty(list)) {
            if (list.size() > 0) {
                ToastUtils.show("图片地址为空!");
                return;
            }

        }
        // The upload progress dialog is shown before compression starts. Only the error callback
        // below dismisses it.
        getDialog(getString(R.string.base_dialog_upload)).show();
        // The list is compressed asynchronously, and the callbacks receive the compressed files,
        // not the input paths.
        ImageLubanUtil.lubanImageZIPwithRx(this, list, new ImageLubanUtil.LubanCallbackLisenerList() {
            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }

            @Override
            public void onSuccess(List<File> fileList) {
                List<MultipartBody.Part> files = new ArrayList<>();
                for (File s : fileList) {
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), s);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("photourl", s.getName(), requestFile);
                    files.add(body);
                }
            }
        });


    }

    /**
     * The grid is four columns wide and in edit mode, and its add and preview callbacks open
     * pickers or a full-screen viewer. Photos do not come back through this adapter's callbacks.
     * They come back through onEvent and showResult, which call addData on adapterPhoto.
     */
    private void iniPhoto() {
        photoCamera = new ArrayList<>();
        rvPhoto.setFocusable(false);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        adapterPhoto = new GridPhotoAdapter(this, new GridPhotoAdapter.OnClickListener() {
            @Override
            public void onDelete(int position, LocalMedia media) {

            }


            @Override
            public void onAdd() {
                // Three choices are offered: camera, the local photo screen, and the in-app
                // picture list. Each choice dismisses the dialog.
                final BottomChooseDialogs bottomChooseDialogs = new BottomChooseDialogs(EventInfoActivity.this);
                bottomChooseDialogs.show();
                bottomChooseDialogs.cameraText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomChooseDialogs.dismiss();

                        // The camera needs Lollipop or later. Android 10 and above request the
                        // WORKS permission group, and older versions request WORK. Both open
                        // CameraXActivity with tag 1 once permission is granted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                UtilPermission.requestPermission(EventInfoActivity.this, "您需要开启相关权限", new IPermissionService() {
                                    @Override
                                    public void Successful() {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("tag", 1);
                                        readyGo(CameraXActivity.class, bundle);
                                    }
                                }, PermissionData.Group.WORKS);
                            } else {
                                UtilPermission.requestPermission(EventInfoActivity.this, "您需要开启相关权限", new IPermissionService() {
                                    @Override
                                    public void Successful() {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("tag", 1);
                                        readyGo(CameraXActivity.class, bundle);
                                    }
                                }, PermissionData.Group.WORK);
                            }
                        } else {
                            ToastUtils.show("当前手机系统过低，无法使用当前功能！");
                        }
                    }
                });
                bottomChooseDialogs.photoText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomChooseDialogs.dismiss();
                        // The room left is passed as "max". With 12 photos already in the grid,
                        // the picker may return at most 18.
                        int max = maxSelectPhoto - adapterPhoto.getData().size();
                        Bundle bundle = new Bundle();
                        bundle.putInt("tag", 1);
                        bundle.putInt("max", max);
                        readyGo(PhotoDetailActivity.class, bundle);
                    }
                });
                bottomChooseDialogs.linAppPic.setVisibility(View.VISIBLE);
                bottomChooseDialogs.linAppPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same remaining-room rule as the photo choice, sent through the router
                        // with type 3.
                        int max = maxSelectPhoto - adapterPhoto.getData().size();
                        Postcard routeBuilder = ARouter.getInstance().build("/home/pictureListActivity");
                        routeBuilder.withInt("type", 3);
                        routeBuilder.withInt("max", max);
                        routeBuilder.navigation();
                        bottomChooseDialogs.dismiss();
                    }
                });

            }

            @Override
            public void onPreview(int position, LocalMedia media) {
                // Rapid repeat taps are dropped so that only one viewer opens.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (adapterPhoto.getData().size() > 0) {
                    List<LocalMedia> photolist = new ArrayList<>();
                    int previewIndex = position;

                    // A remote URL is preferred over a compressed local path, and items with
                    // neither are left out. previewIndex moves down for each skipped item before
                    // the tapped one, so the viewer still opens on the tapped photo. For example,
                    // with [A url, B empty, C url] and a tap on C (position 2), photolist is [A,
                    // C] and previewIndex becomes 1.
                    for (int i = 0; i < adapterPhoto.getData().size(); i++) {
                        if (!StringUtils.isEmpty(adapterPhoto.getData().get(i).getPathUrl())) {
                            photolist.add(new LocalMedia(0, "", "", ImageUtils.urlPath(adapterPhoto.getData().get(i).getPathUrl())));
                        } else if (!StringUtils.isEmpty(adapterPhoto.getData().get(i).getCompressPath())) {
                            photolist.add(new LocalMedia(0, "", adapterPhoto.getData().get(i).getCompressPath(), ""));
                        } else if (i < position) {
                            previewIndex--;
                        }
                    }
                    CommonImageDialog dialog = new CommonImageDialog(EventInfoActivity.this, photolist, previewIndex);
                    dialog.show();
                }


            }
        });
        // The limit is set on the adapter as well, so the grid's own add control follows the same
        // 30-photo cap.
        adapterPhoto.setEditModel(true);
        adapterPhoto.setMaxSelect(maxSelectPhoto);
        rvPhoto.setAdapter(adapterPhoto);

    }

    /**
     * The after-handling voice list supports two child clicks: iv_voice plays the clip, and lin_rm
     * deletes the clip after a confirm dialog.
     */
    private void initAudio() {
        rvVoices.setLayoutManager(new LinearLayoutManager(atys));
        rvVoices.setAdapter(audioAdapter);
        audioAdapter.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {

                if (R.id.iv_voice == view.getId()) {//播放语音
                    UploadBean bean = (UploadBean) adapter.getData().get(position);
                    // The stored attachment URL goes through ImageUtils.urlPath before playback.
                    // The list animates only the tapped row while the clip plays and stops on stop
                    // or completion.
                    AudioPlayManager.getInstance().startPlay(atys, ImageUtils.urlPath(bean.getAttachmentUrl()), new IAudioPlayListener() {
                        @Override
                        public void onStart(String path) {
                            audioAdapter.startPlayAnim(position);
                        }

                        @Override
                        public void onStop(String path) {
                            audioAdapter.stopPlayAnim();
                        }

                        @Override
                        public void onComplete(String path) {
                            audioAdapter.stopPlayAnim();
                        }
                    });
                } else if (R.id.lin_rm == view.getId()) {
                    PubDialog dialog = new PubDialog(atys, false);
                    dialog.setTitle("音频")
                            .setMessage("确定是否删除音频信息")
                            .setConfirm("确定")
                            .setConfirmCallback(new PubDialog.PubDialogCallback() {
                                @Override
                                public void onConfirmListener() {
                                    dialog.dismiss();
                                    // The row is removed from the adapter only. The removal
                                    // reaches the server only when the next submission sends the
                                    // remaining audioList.
                                    adapter.remove(position);
                                }
                            })
                            .setCancelCallback(new PubDialog.PubDialogCallback() {
                                @Override
                                public void onConfirmListener() {
                                    dialog.dismiss();
                                }
                            });
                    dialog.show();
                }

            }
        });
    }

    /**
     * The pre-handling voice list handles only playback. setClose(false) is set before the adapter
     * is attached, and there is no delete branch.
     */
    private void initAudios() {
        rvVoice.setLayoutManager(new LinearLayoutManager(atys));
        audioAdapters.setClose(false);
        rvVoice.setAdapter(audioAdapters);
        audioAdapters.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {

                if (R.id.iv_voice == view.getId()) {//播放语音
                    UploadBean bean = (UploadBean) adapter.getData().get(position);

                    AudioPlayManager.getInstance().startPlay(atys, ImageUtils.urlPath(bean.getAttachmentUrl()), new IAudioPlayListener() {
                        @Override
                        public void onStart(String path) {
                            audioAdapters.startPlayAnim(position);
                        }

                        @Override
                        public void onStop(String path) {
                            audioAdapters.stopPlayAnim();
                        }

                        @Override
                        public void onComplete(String path) {
                            audioAdapters.stopPlayAnim();
                        }
                    });
                }

            }
        });
    }

    private void uploadVoice(String path, int timeLength) {
        List<MultipartBody.Part> voicefiles = new ArrayList<>();
        File voicefile = new File(path);
        RequestBody voicerequestFile = RequestBody.create(MediaType.parse("audio/*"), voicefile);
        MultipartBody.Part voicebody = MultipartBody.Part.createFormData("photourl", voicefile.getName(), voicerequestFile);
        voicefiles.add(voicebody);
        mPresenter.uploadPhotos(voicefiles, "uploadVoice", timeLength);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_info;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Router injection runs before eventId is read below.
        ARouter.getInstance().inject(this);
        // Registration here is balanced by the unregister in onDestroy. onEvent receives posts
        // only in between.
        EventBusUtils.register(this);
        editTextSlide(etDesc);
        editTextSlide(etDescs);
        if (TextUtils.isEmpty(eventId)) {
            eventId = "";
        }
        // The event description field stays read-only in every state. Both status branches in
        // showResult also keep it disabled.
        etDesc.setEnabled(false);

        // Adapters are attached here, before isStart asks for the detail, so showResult can fill
        // them directly.
        iniPhoto();
        initAudio();
        initAudios();
    }

    @Override
    public void isStart() {
        // The detail request carries only the event id. The reply is handled by the
        // "QualityEventDetail" branch of showResult.
        HashMap<String, Object> map = new HashMap<>();
        map.put("eventId", eventId);
        mPresenter.getQualityEventDetail(map,"QualityEventDetail");
    }

    @Override
    protected ITheirContract.Presenter initPresenter() {

        return new TheirPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 66 reads a serializable path list from "outputList" and ignores a null or
        // empty result. Request code 67 passes the single cameraPath.
        if (resultCode == RESULT_OK && requestCode == 66) {
            List<String> photoList = (List<String>) data.getSerializableExtra("outputList");
            if (photoList == null || photoList.size() == 0) return;
            handlePhoto1(false, photoList);
        } else if (resultCode == RESULT_OK && requestCode == 67) {
            // The shared list is cleared first, so only the latest camera path is handed over.
            photoCamera.clear();
            photoCamera.add(cameraPath);
            handlePhoto1(true, photoCamera);
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void onDestroy() {
        // Unregistering and stopping playback happen before super, so no event or audio callback
        // reaches this screen after it is torn down.
        EventBusUtils.unregister(this);
        AudioPlayManager.getInstance().stopPlay();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        // Three event codes carry photo lists from different pickers. Each item becomes a
        // LocalMedia with its URL and photo id and is appended to the grid. Any other code is
        // ignored.
        int code = event.getEventCode();

        if (code == -1250) {
            List<UploadBean> list = (List<UploadBean>) event.getAnyData();
            for (int i = 0; i < list.size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPathUrl(list.get(i).getUrl());
                media.setPhotoId(list.get(i).getId());
                adapterPhoto.addData(media);
            }
        } else if (event.getEventCode() == -1190) {
            List<UploadFileBean> list = (List<UploadFileBean>) event.getAnyData();
            for (int i = 0; i < list.size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPathUrl(list.get(i).getUrl());
                media.setPhotoId(list.get(i).getId());
                adapterPhoto.addData(media);
            }
        } else if (event.getEventCode() == -1183) {
            // Only this branch checks for an empty payload. The two branches above iterate the
            // list directly.
            List<GroupPhotoDetailBean.PhotoListBean> eventmap = (List<GroupPhotoDetailBean.PhotoListBean>) event.getAnyData();
            if (!ObjectUtils.isEmpty(eventmap)) {
                if (eventmap.size() > 0) {
                    for (int i = 0; i < eventmap.size(); i++) {
                        LocalMedia media = new LocalMedia();
                        media.setPathUrl(eventmap.get(i).getUrl());
                        media.setPhotoId(eventmap.get(i).getId());
                        adapterPhoto.addData(media);
                    }
                }
            }
        }

    }

    @Override
    public void showResult(Object result, String tag) {

        // Tags are compared exactly. An unknown tag leaves the screen unchanged.
        if ("uploadVoice".equals(tag)) {
            List<UploadBean> list = (List<UploadBean>) result;
            audioAdapter.addData(list);
        } else if ("handleQualityEvent".equals(tag)) {
            ToastUtils.show("处理成功!");
            // After a successful handling, two refresh codes are posted with an empty payload, and
            // then the screen closes.
            EventBusUtils.post(-1187, "");
            EventBusUtils.post(-1112, "");
            finish();
        } else if ("uploadPhoto".equals(tag)) {
            // A null result returns early. Each uploaded photo keeps its URL, its ids as a string,
            // and its photo id, which the submit button later reads.
            List<UploadBean> photoList = (List<UploadBean>) result;
            if (photoList == null) return;
            if (!ObjectUtils.isEmpty(photoList)) {
                for (int i = 0; i < photoList.size(); i++) {
                    LocalMedia media = new LocalMedia();
                    media.setPathUrl(photoList.get(i).getUrl());
                    media.setIds(photoList.get(i).getIds() + "");
                    media.setPhotoId(photoList.get(i).getId());
                    adapterPhoto.addData(media);
                }
            }
        } else if (StringUtils.equals("QualityEventDetail", tag)) {
            //质控事件详情处理
            bean = (QualityEventDetailBean) result;
            if (!ObjectUtils.isEmpty(result)) {
                // State 3 shows a read-only finished event, and state 1 shows the editable
                // handling form. Any other state leaves the layout as inflated, with only the
                // fields cleared or defaulted.
                int handleStatus = bean.getEventState();
                if (handleStatus == 3) {
                    etDescs.setEnabled(false);
                    etDesc.setEnabled(false);

                    // In the finished state the photo picker is hidden, and the recorded
                    // after-handling voices are listed with setClose(false). The duration,
                    // assignment note and finish time are filled only in this branch.
                    linTiems.setVisibility(View.VISIBLE);
                    tvDuration.setVisibility(View.VISIBLE);
                    rvPhoto.setVisibility(View.GONE);
                    rvVoices.setVisibility(View.VISIBLE);
                    audioAdapter.setClose(false);
                    tvDuration.setText(StringUtils.isEmpty(bean.getDuration()) ? "" : bean.getDuration());
                    if (!ObjectUtils.isEmpty(bean.getPreHandleImgList())) {
                        if (bean.getPreHandleImgList().size() > 0) {
                            // The layout manager and adapter are set only when there are images,
                            // so an empty list leaves rvImg without an adapter.
                            rvImg.setLayoutManager(new GridLayoutManager(this, 4));
                            EventInfoTopAdapter adapter = new EventInfoTopAdapter();
                            rvImg.setAdapter(adapter);
                            adapter.setNewData(bean.getPreHandleImgList());
                        }
                    }
                    etDesc.setText(StringUtils.isEmpty(bean.getEventIntroduce()) ? "" : bean.getEventIntroduce());
                    if (!ObjectUtils.isEmpty(bean.getAfterHadndImgList())) {
                        if (bean.getAfterHadndImgList().size() > 0) {
                            rvPhotos.setLayoutManager(new GridLayoutManager(this, 4));
                            EventInfoTopAdapter adapter = new EventInfoTopAdapter();
                            rvPhotos.setAdapter(adapter);
                            adapter.setNewData(bean.getAfterHadndImgList());
                        }
                    }
                    tvEvent.setText(StringUtils.isEmpty(bean.getEventTypeName()) ? "" : bean.getEventTypeName());
                    tvArea.setText(StringUtils.isEmpty(bean.getAreaName()) ? "" : bean.getAreaName());
                    tvAddress.setText(StringUtils.isEmpty(bean.getPositionAddress()) ? "" : bean.getPositionAddress());
                    tvName.setText(StringUtils.isEmpty(bean.getCreateUserName()) ? "" : bean.getCreateUserName());
                    tvEvname.setText(StringUtils.isEmpty(bean.getHandleUserName()) ? "" : bean.getHandleUserName());
                    tvPriority.setText(StringUtils.isEmpty(bean.getPriorityName()) ? "" : bean.getPriorityName());
                    tvTime.setText(StringUtils.isEmpty(bean.getCreateTime()) ? "" : bean.getCreateTime());
                    etDescs.setText(StringUtils.isEmpty(bean.getEventassignIntroduce()) ? "" : bean.getEventassignIntroduce());
                    tvTimes.setText(StringUtils.isEmpty(bean.getFinishTime()) ? "" : bean.getFinishTime());
                    tvEventName.setText(!StringUtils.isEmpty(bean.getFullEventName()) ? bean.getFullEventName() : "");
                    // Only the first reliable entry's name is shown. A null or empty list leaves
                    // tvNames unchanged.
                    if (bean.getReliableList() != null) {
                        if (bean.getReliableList().size() > 0) {
                            tvNames.setText(bean.getReliableList().get(0).getReliableName());
                        }
                    }
                    if (!ObjectUtils.isEmpty(bean.getPreHandleVoiceList())) {
                        if (bean.getPreHandleVoiceList().size() > 0) {
                            audioAdapters.setNewData(bean.getPreHandleVoiceList());
                        }
                    }
                    if (!ObjectUtils.isEmpty(bean.getAfterHandleVoiceList())) {
                        if (bean.getAfterHandleVoiceList().size() > 0) {
                            audioAdapter.setNewData(bean.getAfterHandleVoiceList());
                        }
                    }

                } else if (handleStatus == 1) {
                    // The handling controls are shown first. When the handle flag is false they
                    // are hidden again, and the existing after-handling photos are shown read-only
                    // instead.
                    btnAdd.setVisibility(View.VISIBLE);
                    rvPhoto.setVisibility(View.VISIBLE);
                    rvPhotos.setVisibility(View.GONE);
                    etDesc.setEnabled(false);
                    rvVoices.setVisibility(View.VISIBLE);
                    ivVoice.setVisibility(View.VISIBLE);
                    if (!bean.isHandleFlag()) {
                        ivVoice.setVisibility(View.GONE);
                        btnAdd.setVisibility(View.GONE);
                        rvPhoto.setVisibility(View.GONE);
                        rvPhotos.setVisibility(View.VISIBLE);
                        etDescs.setEnabled(false);
                    }
                    if (!ObjectUtils.isEmpty(bean.getPreHandleImgList())) {
                        if (bean.getPreHandleImgList().size() > 0) {
                            rvImg.setLayoutManager(new GridLayoutManager(this, 4));
                            EventInfoTopAdapter adapter = new EventInfoTopAdapter();
                            rvImg.setAdapter(adapter);
                            adapter.setNewData(bean.getPreHandleImgList());
                        }
                    }

                    if (!ObjectUtils.isEmpty(bean.getAfterHadndImgList())) {
                        if (bean.getAfterHadndImgList().size() > 0) {
                            rvPhotos.setLayoutManager(new GridLayoutManager(this, 4));
                            EventInfoTopAdapter adapter = new EventInfoTopAdapter();
                            rvPhotos.setAdapter(adapter);
                            adapter.setNewData(bean.getAfterHadndImgList());
                        }
                    }
                    etDesc.setText(StringUtils.isEmpty(bean.getEventIntroduce()) ? "" : bean.getEventIntroduce());

                    tvEvent.setText(StringUtils.isEmpty(bean.getEventTypeName()) ? "" : bean.getEventTypeName());
                    tvArea.setText(StringUtils.isEmpty(bean.getAreaName()) ? "" : bean.getAreaName());
                    tvAddress.setText(StringUtils.isEmpty(bean.getPositionAddress()) ? "" : bean.getPositionAddress());
                    tvName.setText(StringUtils.isEmpty(bean.getCreateUserName()) ? "" : bean.getCreateUserName());
                    tvEvname.setText(StringUtils.isEmpty(bean.getHandleUserName()) ? "" : bean.getHandleUserName());
                    tvPriority.setText(StringUtils.isEmpty(bean.getPriorityName()) ? "" : bean.getPriorityName());
                    tvTime.setText(StringUtils.isEmpty(bean.getCreateTime()) ? "" : bean.getCreateTime());
                    tvEventName.setText(!StringUtils.isEmpty(bean.getFullEventName()) ? bean.getFullEventName() : "");
                    if (bean.getReliableList() != null) {
                        if (bean.getReliableList().size() > 0) {
                            tvNames.setText(bean.getReliableList().get(0).getReliableName());
                        }
                    }

                    if (!ObjectUtils.isEmpty(bean.getPreHandleVoiceList())) {
                        if (bean.getPreHandleVoiceList().size() > 0) {
                            audioAdapters.setNewData(bean.getPreHandleVoiceList());
                        }
                    }
                    if (!ObjectUtils.isEmpty(bean.getAfterHandleVoiceList())) {
                        if (bean.getAfterHandleVoiceList().size() > 0) {
                            audioAdapter.setNewData(bean.getAfterHandleVoiceList());
                        }
                    }
                }
            }
        }
    }


    /**
     * Submission needs at least one grid photo and sends only each photo's id. The note from
     * etDescs and the event id are always included. audioList is included only when at least one
     * voice note exists. The result returns under the tag "handleQualityEvent".
     */
    @OnClick(R2.id.btn_add)
    public void onViewClicked() {
        HashMap<String, Object> map = new HashMap<>();
        List<PhotoBean> photo = new ArrayList<>();

        if (adapterPhoto == null || adapterPhoto.getData().size() <= 0) {
            ToastUtils.show("请选择照片！");
            return;
        }
        for (LocalMedia media : adapterPhoto.getData()) {
            PhotoBean bean = new PhotoBean();
            bean.setId(media.getPhotoId());
            photo.add(bean);
        }
        map.put("afterHandleImgList", photo);
        map.put("eventassignIntroduce", etDescs.getText().toString());
        map.put("eventId", eventId);
        if (audioAdapter != null && audioAdapter.getData().size() > 0) {
            map.put("audioList",audioAdapter.getData());
        }
        mPresenter.handleQualityEvent(map, "handleQualityEvent");
    }

    @OnClick({R2.id.iv_voice, R2.id.lin_check_top, R2.id.lin_check_bottom})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_voice) {
            // Recording is allowed while fewer than three notes exist. With 2 notes one more may
            // be recorded, and with 3 the limit toast shows instead.
            if (audioAdapter != null && audioAdapter.getData().size() < 3) {
                UtilPermission.requestPermission(this, "请开通录音权限！", new IPermissionService() {
                    @Override
                    public void Successful() {
                        AudioRecordDialog dialog = new AudioRecordDialog(EventInfoActivity.this, new AudioRecordDialog.AudoiRecordCallback() {
                            @Override
                            public void audioRecord(int timeLength, File file) {
                                // The finished recording is uploaded right away. The list row
                                // appears only after the upload result arrives.
                                uploadVoice(file.getPath(), timeLength);
                            }
                        });
                        dialog.show();
                    }
                }, PermissionData.Group.AUDIO);

            } else {
                ToastUtils.show("亲，语音限制三条");
            }
        } else if (view.getId() == R.id.lin_check_top) {
            // Each tap toggles the top section. top starts true, so the first tap hides linTop and
            // the second tap shows it again.
            if (top) {
                linTop.setVisibility(View.GONE);
            } else {
                linTop.setVisibility(View.VISIBLE);
            }
            top = !top;
        } else if (view.getId() == R.id.lin_check_bottom) {
            // Same toggle for the bottom section, driven by its own flag.
            if (bottom) {
                linBottom.setVisibility(View.GONE);
            } else {
                linBottom.setVisibility(View.VISIBLE);
            }
            bottom = !bottom;
        }
    }
    @OnClick(R2.id.share)
    public void share(){
        QualityEventDetailBean bean = this.bean;
        if (bean == null){
            return;
        }

        //功能标题
        String title = "这是" + StrUtil.getDefaultValue(bean.getCreateUserName())+"创建的事件";
        //用户昵称
        LoginBean loginInfo = Storage.getInstance().getLoginInfo();
        // The mini-program page path carries the event id and the logged-in user's employer name
        // as query parameters.
        String path = "pages/qsv/qsv?qsveventid="+ bean.getEventId() + "&sharename="+loginInfo.getEmployerName();

        // The detail layout is captured as a bitmap for the share card. If the capture fails,
        // nothing is shared.
        Bitmap screenView = ConvertUtils.view2Bitmap(findViewById(R.id.ll_bitmap));
        if (screenView == null){
            return;
        }

        //设置图片分享图片大小5：4
        Bitmap bitmap = WeChatUtil.drawWXMiniBitmap(screenView, screenView.getHeight()* 5/ 4, screenView.getHeight());
        //缩略图压缩至100KB
        byte[] bytes = com.blankj.utilcode.util.ImageUtils.compressByQuality(bitmap, 102400, true);
        //消息提示
        String content = "请点击查阅!";
        String url = "https://mp.weixin.qq.com/mp/profile_ext?action=home&__biz=YOUR_BIZ_ID#wechat_redirect";
        // The dialog receives the title, prompt text, link, compressed thumbnail bytes, type 0 and
        // the page path built above.
        MinProgramShareDialog dialog = new MinProgramShareDialog(this, title, content, url, bytes, 0, path);
        dialog.show();
    }
}
