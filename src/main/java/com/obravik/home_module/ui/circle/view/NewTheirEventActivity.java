/*
 * Builds a form for creating, editing or saving a draft of a quality event. The form covers
 * photos, voice notes, area, event type, handler, responsible person, location, priority and text.
 * The int extra "tag" picks how the form is seeded: from an inspection, from a parsed H5 payload,
 * from an existing event's detail, or from a fresh device location. Each presenter request carries
 * a string tag, and showResult dispatches its reply by that same tag to fill fields or open a
 * picker. Photos chosen elsewhere and the chosen area arrive as EventBus events through onEvent.
 * Submit and draft save both send one field map, and a successful reply posts follow-up events and
 * closes the screen.
 */
package com.obravik.home_module.ui.circle.view;

import android.content.Intent;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.yanzhenjie.permission.Permission;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.AudioAdapter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.GridPhotoAdapter;
import com.obravik.common_library.ui.camera.view.AppraisalActivity;
import com.obravik.common_library.ui.camera.view.CameraXActivity;
import com.obravik.common_library.ui.register.project.view.ProjectAddressActivity;
import com.obravik.common_library.ui.webview.hybrid.entity.HybridEntity;
import com.obravik.common_library.ui.webview.hybrid.entity.HybridEventEntity;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LocationServiceUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.IPermissionServices;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.amap.location.ILocationListener;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.audio.AudioPlayManager;
import com.obravik.common_library.widgets.audio.AudioRecordDialog;
import com.obravik.common_library.widgets.audio.IAudioPlayListener;
import com.obravik.common_library.widgets.dialog.BottomChooseDialogs;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.dialog.select.PinYinSelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.R2;
import com.obravik.home_module.ui.circle.presenter.CirclePresenter;
import com.obravik.home_module.ui.circle.presenter.ICircleContract;
import com.obravik.network_library.model.QualityEventDetailBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.EmpListForQualityBean;
import com.obravik.network_library.model.work.GroupPhotoDetailBean;
import com.obravik.network_library.model.work.InspectionWorkBean;
import com.obravik.network_library.model.work.LoactionBean;
import com.obravik.network_library.model.work.QualityAreaBean;
import com.obravik.network_library.model.work.QualityEventPriorityBean;
import com.obravik.network_library.model.work.QualityEventTypeBean;
import com.obravik.network_library.model.work.UploadFileBean;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP view for the event form. The presenter is created in initPresenter, and every reply comes
 * back through showResult under the string tag passed with the request. Form state lives in the id
 * and code fields below, plus the two adapters. onViewClicked reads these fields, never the
 * labels, except for the address and the text inputs.
 */
public class NewTheirEventActivity extends BaseMvpActivity<ICircleContract.Presenter> implements ICircleContract.View {

    /**
     * Upper bound on photos. Each picker launched from the add button receives this value minus
     * the photos already in the adapter; with 12 photos present, a picker may return at most 18
     * more.
     */
    private final int maxSelectPhoto = 30; //本地最大的选择照片张数
    /**
     * Holds every photo on the form as LocalMedia. Network images carry pathUrl and photoId, and
     * submit and save turn each item into a PhotoListBean entry of "photoIdList".
     */
    private GridPhotoAdapter adapterPhoto;
    private String cameraPath = "";
    private int filesCount;//上传的照片数量
    private List<File> filesTemp;
    PubDialog dialogs = null;
    /**
     * Parsed only when tag is 2. When it is non-null, a successful submit posts it on the bus
     * under "bus_handle_event_success" instead of the -1180 code.
     */
    private HybridEntity<HybridEventEntity> h5Entity;//h5的类型

    @BindView(R2.id.lin_root)
    LinearLayout mRoot;

    @BindView(R2.id.auto_toolbar)
    AutoToolbar autoToolbar;
    @BindView(R2.id.et_desc)
    EditText etDesc;
    @BindView(R2.id.tv_areas)
    TextView tvAreas;
    @BindView(R2.id.tv_areatag)
    TextView tvAreatag;

    /**
     * Code of the chosen event type, stored as text. Submit refuses to proceed while it is empty;
     * it is set from the first loaded type, from the type picker, or from event detail when tag is
     * 3.
     */
    private String eventType = "";//事件类型
    private String eventTypeName;
    @BindView(R2.id.tv_event)
    TextView tvEvent;
    @BindView(R2.id.tv_handler)
    TextView tvHandler;
    @BindView(R2.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R2.id.rv_voice)
    RecyclerView rvVoice;
    @BindView(R2.id.iv_voice)
    ImageView ivVoice;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.tv_priority)
    TextView tvPriority;
    @BindView(R2.id.tv_save)
    TextView tvSave;
    @BindView(R2.id.btn_add)
    Button btnAdd;
    @BindView(R2.id.tv_area)
    TextView tvArea;
    @BindView(R2.id.tv_event_s)
    TextView tvEvents;
    @BindView(R2.id.tv_reliable)
    TextView tvReliable;
    //    事件名称
    @BindView(R2.id.et_input)
    EditText etInput;
    @BindView(R2.id.et_customize)//自定义重点区域
            EditText etCustomize;

    //    传入的ID
    private String areasId = "";
    /**
     * Copied from the intent for tag 0 or from the H5 payload for tag 2, and sent as "sourceId"
     * only for those two tags.
     */
    private String sourceId = "";
    /**
     * Filled from the H5 payload only. The request maps set their own fixed "sourceType" per tag,
     * so this value is not sent.
     */
    private String sourceType = "";
    /**
     * Source of the screen, read from the "tag" extra with -1 as the default. Values 0, 2 and 3
     * seed from inspection, H5 or event detail, and -1 starts location tracking. In the request
     * maps, 0 sends sourceType "1", 1 and 2 send "2", 3 sends "", and -1 adds no sourceType key.
     */
    private int tag = -1;
    /**
     * Responsible-person list of the last area applied from a bus event or the area list. Only its
     * first entry is shown and sent.
     */
    private List<QualityAreaBean.ReliableListBean> reliableListBeans;

    /**
     * Voice clips as UploadBean items. Recording is refused once it holds three, and when it is
     * non-empty its data goes into the request as "voiceList".
     */
    private AudioAdapter audioAdapter = new AudioAdapter();

    /**
     * Empty for a brand-new event. It is filled from the intent or from the detail reply, and it
     * is sent as "eventId" for tags 0, 2 and 3.
     */
    private String eventId = "";

    /**
     * The single handler code is wrapped in a one-item "userCodeList". Submit requires it only in
     * custom-area mode, and draft save leaves it out of the list when it is empty.
     */
    private String handlerUserCode = "";//事件处理人ID

    /**
     * Must be non-empty before submit. It is set from the priority picker or from event detail;
     * draft save sends it even when empty.
     */
    private String priorityCode = "";//紧急度ID

    private String reliableId = "";//责任人Id

    /**
     * Drives validation and the custom area input. When it is "1", the typed custom name replaces
     * the requirement to pick an area and a handler becomes mandatory.
     */
    private String isCustomize = "2";//是否自定义 1 是，2 否

    private List<String> photoCamera;

    /**
     * Lets a multi-line field scroll inside a scrolling parent. While a finger is down the parent
     * is told not to steal the gesture, and on ACTION_UP that is released so the outer container
     * scrolls again.
     */
    public static void editTextSlide(TextView textView) {
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Requested on every event, including the initial down, so the parent cannot
                // intercept the move events that follow.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                int action = event.getAction();
                //取低八位，比较事件"动作"
                switch (action & MotionEvent.ACTION_MASK) {
                    //抬起
                    case MotionEvent.ACTION_UP: v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false leaves the event unconsumed, so the text view still does its own
                // scrolling, cursor and focus handling.
                return false;
            }
        });

    }


    /**
     * Sets up the four-column photo grid and the adapter callbacks. It must run before any code
     * calls adapterPhoto.addData, which is why initEventAndData calls it first.
     */
    private void iniPhoto() {
        photoCamera = new ArrayList<>();
        rvPhoto.setFocusable(false);
        rvPhoto.setLayoutManager(new GridLayoutManager(NewTheirEventActivity.this, 4));
        adapterPhoto = new GridPhotoAdapter(NewTheirEventActivity.this, new GridPhotoAdapter.OnClickListener() {
            @Override
            public void onAdd() {
                // Throttles repeated taps so a quick double tap cannot stack permission requests
                // and choice dialogs.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The choice sheet opens only after the camera permission group is granted. Each
                // option then dismisses the sheet and opens its own source.
                UtilPermission.requestPermission(NewTheirEventActivity.this, getResources().getString(R.string.permission_camera), new IPermissionService() {
                    @Override
                    public void Successful() {
                        BottomChooseDialogs bottomChooseDialogs = new BottomChooseDialogs(NewTheirEventActivity.this);
                        bottomChooseDialogs.show();

                        bottomChooseDialogs.cameraText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomChooseDialogs.dismiss();
                                // Below API 21 the camera is refused with a toast. From API 29 on,
                                // a different permission group is requested before opening
                                // CameraXActivity with tag 1.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                        UtilPermission.requestPermission(NewTheirEventActivity.this, "您需要开启相关权限", new IPermissionService() {
                                            @Override
                                            public void Successful() {
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("tag", 1);
                                                readyGo(CameraXActivity.class, bundle);
                                            }
                                        }, PermissionData.Group.WORK);
                                    } else {//安卓Q 10
                                        UtilPermission.requestPermission(NewTheirEventActivity.this, "您需要开启相关权限", new IPermissionService() {
                                            @Override
                                            public void Successful() {
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("tag", 1);
                                                readyGo(CameraXActivity.class, bundle);
                                            }
                                        }, PermissionData.Group.WORKS);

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
                                // Remaining capacity is handed to the picker as "max" so the grid
                                // stays within maxSelectPhoto; with 30 allowed and 30 present this
                                // is 0.
                                int number = maxSelectPhoto -  adapterPhoto.getData().size();
                                MLog.e("number=="+ number);
                                Bundle bundle = new Bundle();
                                bundle.putInt("tag", 1);
                                bundle.putString("date","");
                                bundle.putInt("max",number);
                                readyGo(PhotoDetailActivity.class,bundle);
                            }
                        });

                        // The in-app picture option is hidden by default in the sheet and turned
                        // on only here.
                        bottomChooseDialogs.linAppPic.setVisibility(View.VISIBLE);
                        bottomChooseDialogs.linAppPic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int number = maxSelectPhoto - adapterPhoto.getData().size();
                                // Opens the in-app picture list through ARouter with type 3 and
                                // the same remaining-capacity limit. The chosen pictures come back
                                // to this screen as a bus event rather than an activity result.
                                com.alibaba.android.arouter.facade.Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/pictureListActivity");
                                postcard.withInt("type", 3);
                                postcard.withInt("max",number);//最大选择图片张数
                                postcard.navigation();
                                bottomChooseDialogs.dismiss();

                            }
                        });
                    }
                }, PermissionData.Group.CAMERA);

            }

            @Override
            public void onPreview(int position, LocalMedia media) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Builds a preview list from items that have either a network path or a compressed
                // local path. Items with neither are dropped, so the tapped index has to be
                // shifted to match.
                if (adapterPhoto.getData().size() > 0) {
                    List<LocalMedia> list = new ArrayList<>();
                    int previewIndex = position;
                    for (int i = 0; i < adapterPhoto.getData().size(); i++) {
                        //传过来的是网络图片的url，需要处理
                        if (!StringUtils.isEmpty(adapterPhoto.getData().get(i).getPathUrl())) {
                            // Network paths are passed through ImageUtils.urlPath and stored in
                            // the last LocalMedia argument, whereas compressed local paths go in
                            // the third argument.
                            list.add(new LocalMedia(0, "", "", ImageUtils.urlPath(adapterPhoto.getData().get(i).getPathUrl())));
                        } else if (!StringUtils.isEmpty(adapterPhoto.getData().get(i).getCompressPath())) {
                            list.add(new LocalMedia(0, "", adapterPhoto.getData().get(i).getCompressPath(), ""));
                        } else if (i < position) {
                            // Only skipped items before the tapped one move the index. For
                            // example, with position 2 and item 0 having no path, the list holds
                            // items 1 and 2 and the preview opens at index 1.
                            previewIndex--;
                        }
                    }
                    CommonImageDialog commonImageDialog = new CommonImageDialog(NewTheirEventActivity.this, list, previewIndex);
                    commonImageDialog.show();
                }
            }

            @Override
            public void onDelete(int position, LocalMedia media) {
            }
        });
        // Edit mode lets the grid show its add entry; the add callback above opens the photo
        // sources.
        adapterPhoto.setEditModel(true);
        adapterPhoto.setMaxSelect(maxSelectPhoto);
        rvPhoto.setAdapter(adapterPhoto);
    }

    /**
     * Binds the voice list and handles two child views per row: the voice icon plays the clip, and
     * the remove area deletes the row after a confirmation dialog.
     */
    private void initAudio() {
        rvVoice.setLayoutManager(new LinearLayoutManager(atys));
        rvVoice.setAdapter(audioAdapter);
        audioAdapter.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (R.id.iv_voice == view.getId()) {
                    // The clip URL from the upload reply is turned into a playable path with
                    // ImageUtils.urlPath before it is passed to the shared player.
                    UploadBean listBean = (UploadBean) adapter.getData().get(position);
                    String filePath = ImageUtils.urlPath(listBean.getAttachmentUrl());
                    // Playback goes through the process-wide AudioPlayManager. Its start and stop
                    // callbacks drive the row animation, and onDestroy stops the player.
                    AudioPlayManager.getInstance().startPlay(NewTheirEventActivity.this, filePath, new IAudioPlayListener() {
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
                    PubDialog dialog = new PubDialog(NewTheirEventActivity.this, false);
                    dialog.setTitle("音频")
                            .setMessage("确定是否删除音频信息")
                            .setConfirm("确定")
                            .setConfirmCallback(new PubDialog.PubDialogCallback() {
                                @Override
                                public void onConfirmListener() {
                                    dialog.dismiss();
                                    // Removes only the row from the adapter, which shortens the
                                    // "voiceList" sent later and frees a slot under the three-clip
                                    // limit.
                                    adapter.remove(position);
                                }
                            }).setCancelCallback(new PubDialog.PubDialogCallback() {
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
     * Remembers the last handler picked in the employee dialog so that reopening the dialog can
     * mark the same person as selected.
     */
    private EmpListForQualityBean selectEmpListForQualityBean;

    /**
     * Marks the previously picked employee in a freshly loaded list. A row matches only when both
     * real name and id are equal, and only the first match is marked. Nothing happens for an empty
     * list or before any pick.
     */
    private void setSelectPosition(List<EmpListForQualityBean> list) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        if (selectEmpListForQualityBean == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getRealName().equals(selectEmpListForQualityBean.getRealName()) && list.get(i).getId().equals(selectEmpListForQualityBean.getId())) {
                list.get(i).setSelect(true);
                break;
            }
        }
    }

    private void uploadVoice(String path, int time) {
        List<MultipartBody.Part> filesTemp = new ArrayList<>();
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("audio/*"),
                file);
        filesTemp.add(MultipartBody.Part.createFormData("photourl", file.getName(), requestFile));
        mPresenter.uploadPhotos(filesTemp, "uploadVoice", time);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_their_event;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Registers for bus events before any picker can be opened. onDestroy unregisters to
        // balance it.
        EventBusUtils.register(this);
        // Both adapters are created before the intent is read, because the tag 0 and tag 2
        // branches below add photos to adapterPhoto.
        iniPhoto();
        initAudio();
        // Back in the toolbar asks for confirmation before leaving, since leaving discards unsaved
        // input.
        autoToolbar.leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PubDialog dialog = new PubDialog(NewTheirEventActivity.this, false);
                dialog.setTitle("信息未保存")
                        .setMessage("填写的信息未保存，是否退出？\n（点击暂存可以保存已填写信息）")
                        .setConfirm("确定")
                        .setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                dialog.dismiss();
                                NewTheirEventActivity.this.finish();
                            }
                        }).setCancelCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        editTextSlide(etDesc);
        // Read again by isStart, onViewClicked and showResult, so every later branch depends on
        // this value.
        tag = getIntent().getIntExtra("tag", -1);//tag 用于区分页面来源

        if (tag == 0) {
            // Tag 0 either edits an existing event, when an "eventId" extra is present and its
            // detail is loaded later, or starts from an InspectionWorkBean whose photos are added
            // to the grid right away.
            if (getIntent() != null && !StringUtils.isEmpty(getIntent().getStringExtra("eventId"))) {
                this.eventId = getIntent().getStringExtra("eventId");
            } else {
                InspectionWorkBean bean = (InspectionWorkBean) getIntent().getExtras().getSerializable("bean");
                if (!ObjectUtils.isEmpty(bean.getPhotoList()) && bean.getPhotoList().size() > 0) {
                    for (int j = 0; j < bean.getPhotoList().size(); j++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl(bean.getPhotoList().get(j).getUrl());
                        localMedia.setPhotoId(bean.getPhotoList().get(j).getId());
                        adapterPhoto.addData(localMedia);
                    }
                }
            }
            this.sourceId = getIntent().getStringExtra("sourceId");
            MLog.e("=====eventId======" + eventId);
            tvAddress.setText(getIntent().getStringExtra("address"));
        } else if (tag == 3) {//隐藏重点区域
            // For tag 3 the area tag view is hidden, and submit also skips area validation for
            // this tag.
            tvAreatag.setVisibility(View.GONE);
        } else if (tag == 2) {//H5 传入的事件数据
            String h5Item = getIntent().getExtras().getString("h5Item");
            if (!TextUtils.isEmpty(h5Item)) {
                // The H5 payload is a JSON string parsed with fastjson into the generic wrapper.
                // The TypeReference keeps the HybridEventEntity type argument for the data field.
                h5Entity = JSON.parseObject(h5Item, new TypeReference<HybridEntity<HybridEventEntity>>() {
                });
            }
            // With a missing or empty payload the form is left blank. isStart then loads event
            // types but no detail.
            if (h5Entity == null) {
                return;
            }
            HybridEventEntity data = h5Entity.getData();
            // String concatenation turns a null area id into the text "null". The request builders
            // send that value as an empty "areasId".
            areasId = data.getAreasId() + "";
            sourceId = data.getSourceId();
            sourceType = data.getSourceType();
            tvAreas.setText(StringUtils.isEmpty(data.getAreasName()) ? "" : data.getAreasName()); //重点区域
            // A missing flag falls back to "2", the normal area mode; "1" reveals the custom area
            // input filled with the area name.
            isCustomize = StringUtils.isEmpty(data.getIsCustomize()) ? "2" : data.getIsCustomize();
            if (StringUtils.equals("1", isCustomize)) {
                etCustomize.setVisibility(View.VISIBLE);
                etCustomize.setText(StringUtils.isEmpty(data.getAreasName()) ? "" : data.getAreasName());//重点区域
                tvArea.setText("自定义");
                tvReliable.setText("");
            } else {
                tvArea.setText(StringUtils.isEmpty(data.getAreasName()) ? "" : data.getAreasName());
            }
            handlerUserCode = StringUtils.isEmpty(data.getHandlerUserCode()) ? "" : data.getHandlerUserCode(); //隐患处理人id
            tvHandler.setText(StringUtils.isEmpty(data.getHandlerName()) ? "" : data.getHandlerName()); //隐患处理人
            tvAddress.setText(StringUtils.isEmpty(data.getPositionAddress()) ? "" : data.getPositionAddress());
            // Only the first responsible person is shown and kept as reliableId.
            if (data.getReliableList() != null && data.getReliableList().size() > 0) {
                tvReliable.setText(data.getReliableList().get(0).getReliableName()); //隐患责任人
                reliableId = data.getReliableList().get(0).getReliableId() + "";
            }

            if (!ObjectUtils.isEmpty(data.getPhotoList()) && data.getPhotoList().size() > 0) {
                for (int j = 0; j < data.getPhotoList().size(); j++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(data.getPhotoList().get(j).getUrl());
                    localMedia.setPhotoId(data.getPhotoList().get(j).getId());
                    adapterPhoto.addData(localMedia);
                }
            }
            etDesc.setText(data.getEventIntroduce()); //隐患描述

        }

    }

    /**
     * Starts the loads each tag needs. Tags 0, 2 and -1 request the event type list under
     * "QualityEventTypes", which preselects the first type. Tags 0, 2 and 3 may request event
     * detail, and tag -1 also begins location tracking.
     */
    @Override
    public void isStart() {
        //创建隐患事件时的隐患类型
        if (tag == 0) {
            // An existing event id loads its detail; otherwise an "areasId" extra loads that area
            // with evaluateFlag "3". The first returned area is then applied in showResult.
            if (getIntent() != null && !StringUtils.isEmpty(getIntent().getStringExtra("eventId"))) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("eventId", getIntent().getStringExtra("eventId"));
                mPresenter.getQualityEventDetail(map, "QualityEventDetail");
            } else if (getIntent() != null && !StringUtils.isEmpty(getIntent().getStringExtra("areasId"))) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("areaId", getIntent().getStringExtra("areasId"));
                map.put("evaluateFlag", "3");
                mPresenter.getQualityAreaList(map, "QualityAreaList");
            }
            mPresenter.getQualityEventType(new HashMap<>(), "QualityEventTypes");
        } else if (tag == 3) {
            // Tag 3 always requests detail. The "eventId" extra is expected here, and the detail
            // reply is what sets eventType for this tag.
            HashMap<String, Object> map = new HashMap<>();
            map.put("eventId", getIntent().getStringExtra("eventId"));
            mPresenter.getQualityEventDetail(map, "QualityEventDetail");
        } else if (tag == 2) {//H5 传入的事件
            // Uses the entity parsed in initEventAndData. When it is null or carries no event id,
            // no detail is requested.
            String eventId = h5Entity != null ? h5Entity.getData().getEventId() : null;
            if (h5Entity != null && !StringUtils.isEmpty(eventId)) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("eventId", eventId);
                mPresenter.getQualityEventDetail(map, "QualityEventDetail");
            }
            mPresenter.getQualityEventType(new HashMap<>(), "QualityEventTypes");
        } else if (tag == -1) {
            // Tag -1 has no stored address, so continuous location runs until the first successful
            // fix fills the address.
            locationUtils = new LocationUtil(new ILocationListener() {
                @Override
                public void gaodeLocationSuccessful(AMapLocation location) {
                    if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        //定位成功回调信息，设置相关消息
                        tvAddress.setText(location.getAddress());
                        // Tracking stops after the first good fix, so later fixes cannot overwrite
                        // an address the user picked.
                        locationUtils.stopContinueLocation();
                    } else if (location != null) {
                        // A permission failure gets a short toast; any other error code is shown
                        // together with its info text.
                        if (location.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                            ToastUtils.show("缺少定位权限、未开启定位服务！");
                        } else {
                            //定位失败
                            ToastUtils.show("定位失败location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                        }
                    }
                }

                @Override//高德定位失败，打开权限
                public void gaodeLocationFailt() {
                    // The guard keeps this prompt to one dialog. Because the field is never set
                    // back to null here, the prompt appears at most once per activity instance.
                    if (dialogs == null) {
                        dialogs = new PubDialog(atys, true);
                        dialogs.show();
                        dialogs.setTitle("当前缺少定位权限");
                        dialogs.setMessage("请点击\"设置\"-\"权限\"-\"打开定位权限\"或者开启通知栏的定位服务。");
                        dialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                dialogs.dismiss();
                                // If the location service is off, the user is sent to the system
                                // setting; otherwise the location permission is requested again
                                // with empty callbacks.
                                if (!LocationServiceUtils.getGpsStatus(NewTheirEventActivity.this)) { //判断是否开启定位服务
                                    LocationServiceUtils.getToOpenGps(NewTheirEventActivity.this);
                                } else {
                                    UtilPermission.requestPermission(NewTheirEventActivity.this, "您需要开启定位权限", new IPermissionServices() {
                                        @Override
                                        public void Successful() {
                                        }

                                        @Override
                                        public void settingUp() {
                                        }
                                    }, Permission.Group.LOCATION);
                                }
                            }
                        });
                    }
                }
            });
            //开始定位
            locationUtils.startContinueLocation();
            // Loads the event types for this tag too. Any photos handed over in the "imgList"
            // extra are then added as network images.
            mPresenter.getQualityEventType(new HashMap<>(), "QualityEventTypes");
            Intent intent = getIntent();
            if (intent != null) {
                Serializable imgList = intent.getSerializableExtra("imgList");
                if (imgList != null) {
                    // The extra is cast straight to a list of UploadBean; each bean's URL and id
                    // become one LocalMedia.
                    List<UploadBean> list = (List<UploadBean>) imgList;
                    for (int i = 0; i < list.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl(list.get(i).getUrl());
                        localMedia.setPhotoId(list.get(i).getId());
                        adapterPhoto.addData(localMedia);
                    }
                }
            }
        }

    }

    private LocationUtil locationUtils;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus, stops any clip playing through the shared player and ends
        // location tracking, so no callback reaches a destroyed screen.
        EventBusUtils.unregister(this);
        AudioPlayManager.getInstance().stopPlay();
        if (locationUtils != null) {
            locationUtils.stopContinueLocation();
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the adapters and views can be changed directly. Each code
     * carries a different payload type, and the casts below depend on that.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType event) {
        // Each photo source sends its own code and list type, but all are mapped to LocalMedia
        // with the URL as pathUrl and the id as photoId.
        if (event.getEventCode() == -1250) {//相册选择的照片
            List<UploadBean> list = (List<UploadBean>) event.getAnyData();
            for (int i = 0; i < list.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(list.get(i).getUrl());
                localMedia.setPhotoId(list.get(i).getId());
                adapterPhoto.addData(localMedia);
            }
        } else if (event.getEventCode() == -1190) {//选择的文件
            // A file selection arrives as UploadFileBean items and is appended to the same photo
            // grid.
            List<UploadFileBean> list = (List<UploadFileBean>) event.getAnyData();
            for (int i = 0; i < list.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(list.get(i).getUrl());
                localMedia.setPhotoId(list.get(i).getId());
                adapterPhoto.addData(localMedia);
            }
        } else if (event.getEventCode() == -1186) {
            // Replaces the displayed address. Submit and save read the address from this text
            // view, not from a field.
            LoactionBean loactionBean = (LoactionBean) event.getAnyData();
            String tvAdd = loactionBean.getTvAddress();
            tvAddress.setText(tvAdd);
        } else if (event.getEventCode() == -1183) {
            // Group photo entries are appended only when the list is non-empty.
            List<GroupPhotoDetailBean.PhotoListBean> photoListBeanList = (List<GroupPhotoDetailBean.PhotoListBean>) event.getAnyData();
            if (!ObjectUtils.isEmpty(photoListBeanList) && photoListBeanList.size() > 0) {
                for (int i = 0; i < photoListBeanList.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(photoListBeanList.get(i).getUrl());
                    localMedia.setPhotoId(photoListBeanList.get(i).getId());
                    adapterPhoto.addData(localMedia);
                }
            }
        } else if (event.getEventCode() == -1177) {
            // Applies a picked area. An area named "自定义" switches to custom mode and clears the
            // handler, so the user must choose one. Any other area leaves custom mode and copies
            // the area's handler and first responsible person.
            QualityAreaBean bean = (QualityAreaBean) event.getAnyData();
            areasId = bean.getAreaId() + "";
            tvArea.setText(StringUtils.isEmpty(bean.getAreaName()) ? "" : bean.getAreaName());//重点区域
            tvAreas.setText(StringUtils.isEmpty(bean.getAreaName()) ? "" : bean.getAreaName()); //重点区域
            // The comparison uses the display name, so the mode switch depends on the server
            // returning exactly that name.
            if (StringUtils.equals("自定义", StringUtils.isEmpty(bean.getAreaName()) ? "" : bean.getAreaName())) {
                isCustomize = "1";
                etCustomize.setVisibility(View.VISIBLE);
                etCustomize.setText("");
                tvReliable.setText("");
                tvHandler.setText("请选择事件处理人");
                handlerUserCode = "";
            } else {
                isCustomize = "2";
                etCustomize.setVisibility(View.GONE);
                tvHandler.setText(bean.getHandlerName());
                // Concatenation turns a null handler code into "null", which is non-empty and so
                // passes the handler checks.
                handlerUserCode = bean.getHandlerUserCode() + "";
                reliableListBeans = bean.getReliableList();
                if (bean.getReliableList() != null && bean.getReliableList().size() > 0) {
                    tvReliable.setText(reliableListBeans.get(0).getReliableName());
                    reliableId = reliableListBeans.get(0).getReliableId();
                }
            }
        }
    }

    /**
     * One handler for every form action, told apart by view id. Submit and draft save each build
     * the same request map from the current fields, but they validate different amounts first.
     */
    @OnClick({R2.id.iv_voice, R2.id.btn_add, R2.id.lin_type, R2.id.lin_reliable, R2.id.lin_event_area, R2.id.lin_location, R2.id.tv_save, R2.id.lin_priority})
    public void onViewClicked(View view) {
        // A rapid second tap is dropped, which keeps submit and save from sending the same request
        // twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Shared by submit and save only; the other branches build their own maps.
        HashMap<String, Object> map = new HashMap<>();
        // The singular "QualityEventType" tag opens the type picker, unlike the plural tag used by
        // the initial load.
        if (view.getId() == R.id.lin_type) {//事件类型选择
            mPresenter.getQualityEventType(new HashMap<>(), "QualityEventType");
        } else if (view.getId() == R.id.btn_add) {
            // Submit checks, in order: at least one photo, an event type, an area (or custom name,
            // except for tag 3), an address that is not the placeholder, a handler in custom mode,
            // and a priority. The first failure shows a toast and stops.
            if (adapterPhoto != null && adapterPhoto.getData().size() == 0) {
                ToastUtils.show("请选择照片！");
                return;
            }

            if (StringUtils.isEmpty(eventType)) {
                ToastUtils.show("请选择事件类型！");
                return;
            }
            if (tag != 3) {
                if (StringUtils.equals("1", isCustomize)) {
                    if (StringUtils.isEmpty(etCustomize.getText().toString())) {
                        ToastUtils.show("请补充自定义重点区域！");
                        return;
                    }
                } else {
                    if (StringUtils.isEmpty(areasId)) {
                        ToastUtils.show("请选择重点区域！");
                        return;
                    }
                }
            }
            // The address is rejected only when it still shows the placeholder, which is the text
            // that event detail puts there when no address exists.
            if (StringUtils.equals("请选择位置", tvAddress.getText().toString())) {
                ToastUtils.show("请选择位置！");
                return;
            }
            if (StringUtils.equals("1", isCustomize)) {
                if (StringUtils.isEmpty(handlerUserCode)) {
                    ToastUtils.show("请选择事件处理人！");
                    return;
                }
            }
            if (StringUtils.isEmpty(priorityCode)) {
                ToastUtils.show("请选择紧急度！");
                return;
            }

            // The source fields depend on tag. For example, tag 0 sends sourceType "1" with
            // sourceId and eventId, while tag 1 sends only sourceType "2".
            if (tag == 0) {
                map.put("sourceType", "1");
                map.put("sourceId", sourceId);
                map.put("eventId", eventId);
            } else if (tag == 1) {
                map.put("sourceType", "2");
            } else if (tag == 3) {
                map.put("sourceType", "");
                map.put("eventId", eventId);
            } else if (tag == 2) {
                map.put("sourceId", sourceId);
                map.put("sourceType", "2");
                map.put("eventId", eventId);
            }
            // Maps the "null" text produced by concatenating a null id, and an empty id, to an
            // empty "areasId".
            if (StringUtils.equals("null", areasId)) {
                map.put("areasId", "");
            } else {
                map.put("areasId", ObjectUtils.isEmpty(areasId) ? "" : areasId);//重点区域编号
            }
            map.put("eventIntroduce", etDesc.getText().toString());//事件描述
            map.put("eventType", eventType);
            map.put("personLiable", reliableId);
            map.put("priority", priorityCode);
            map.put("eventName", etInput.getText().toString());//事件名称
            map.put("isCustomize", isCustomize);//是否自定义
            map.put("customizeName", etCustomize.getText().toString());//自定义名称
            // The handler is always wrapped in a one-item list here. Validation above only
            // guarantees it is non-empty in custom mode.
            List<String> userList = new ArrayList<>();
            userList.add(handlerUserCode);
            map.put("userCodeList", userList);
            map.put("positionAddress", tvAddress.getText().toString());//事件发现位置
            if (audioAdapter.getData().size() > 0) {
                map.put("voiceList", audioAdapter.getData());
            }
            // Each photo is sent as an id and URL pair; photos from the upload reply carry a URL
            // with no id.
            List<GroupPhotoDetailBean.PhotoListBean> listBeans = new ArrayList<>();
            for (LocalMedia localMedia : adapterPhoto.getData()) {
                GroupPhotoDetailBean.PhotoListBean listBean = new GroupPhotoDetailBean.PhotoListBean();
                listBean.setId(localMedia.getPhotoId());
                listBean.setUrl(localMedia.getPathUrl());
                listBeans.add(listBean);
            }
            map.put("photoIdList", listBeans);

            // The reply comes back under "addQualityEvent", the same tag draft save uses, so both
            // end the same way.
            mPresenter.addQualityEvent(map, "addQualityEvent");
        } else if (view.getId() == R.id.lin_priority) {//紧急程度事件类型选择
            mPresenter.getQualityEventPriority(new HashMap<>(), "QualityEventPriority");
        } else if (view.getId() == R.id.lin_reliable) {
            // The handler list is filtered by the chosen area. In custom mode with no area it is
            // requested unfiltered, and otherwise the user is told to pick an area first.
            if (!StringUtils.isEmpty(areasId)) {
                HashMap<String, Object> map1 = new HashMap<>();
                map1.put("areasId", areasId);
                mPresenter.getEmpListForQuality(map1, "EmpListForQuality");

            } else {
                if (StringUtils.equals("1", isCustomize)) {
                    HashMap<String, Object> map1 = new HashMap<>();
                    mPresenter.getEmpListForQuality(map1, "EmpListForQuality");
                } else {
                    ToastUtils.show("请选择重点区域后再操作！");
                }
            }
        } else if (view.getId() == R.id.lin_location) {//地址位置
            // Location is read-only for tags 0 and 2. Other tags open the address picker, whose
            // result comes back on the bus.
            if (tag != 0 && tag != 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("tag", 1);
                readyGo(ProjectAddressActivity.class, bundle);
            }
        } else if (view.getId() == R.id.lin_event_area) {//重点事件领域
            // The area is fixed for tag 2. Tag 0 opens the appraisal screen with tag 10 and every
            // other tag with tag 1.
            if (tag != 2) {
                Bundle bundle = new Bundle();
                if (tag == 0) {
                    bundle.putInt("tag", 10);
                } else {
                    bundle.putInt("tag", 1);
                }
                readyGo(AppraisalActivity.class, bundle);
            }
        } else if (view.getId() == R.id.iv_voice) {
            // Up to three clips are allowed. After the audio permission is granted, a recording
            // dialog hands back the file and its length in seconds for upload.
            if (audioAdapter != null && audioAdapter.getData().size() < 3) {
                UtilPermission.requestPermission(NewTheirEventActivity.this, "请开通录音权限！", new IPermissionService() {
                    @Override
                    public void Successful() {
                        AudioRecordDialog dialog = new AudioRecordDialog(NewTheirEventActivity.this, new AudioRecordDialog.AudoiRecordCallback() {
                            @Override
                            public void audioRecord(int second, File file) {
                                uploadVoice(file.getPath(), second);
                            }
                        });
                        dialog.show();
                    }
                }, PermissionData.Group.AUDIO);
            } else {
                ToastUtils.show("亲，语音限制三条");
            }
        } else if (view.getId() == R.id.tv_save) {
            // Draft save needs only a photo and an area or custom name. Event type, handler and
            // priority may be empty, and a placeholder address is sent as empty.
            if (adapterPhoto != null && adapterPhoto.getData().size() == 0) {
                ToastUtils.show("请选择照片！");
                return;
            }

            if (StringUtils.equals("1", isCustomize)) {
                if (StringUtils.isEmpty(etCustomize.getText().toString())) {
                    ToastUtils.show("请补充自定义重点区域！");
                    return;
                }
            } else {
                if (StringUtils.isEmpty(areasId)) {
                    ToastUtils.show("请选择重点区域！");
                    return;
                }
            }

            if (tag == 0) {
                map.put("sourceType", "1");
                map.put("sourceId", sourceId);
                map.put("eventId", eventId);
            } else if (tag == 1) {
                map.put("sourceType", "2");
            } else if (tag == 3) {
                map.put("sourceType", "");
                map.put("eventId", eventId);
            } else if (tag == 2) {
                map.put("sourceType", "2");
                map.put("sourceId", sourceId);
                map.put("eventId", eventId);
            }
            if (StringUtils.equals("null", areasId)) {
                map.put("areasId", "");
            } else {
                map.put("areasId", ObjectUtils.isEmpty(areasId) ? "" : areasId);//重点区域编号
            }
            map.put("eventIntroduce", etDesc.getText().toString());//事件描述
            map.put("eventType", eventType);
            map.put("personLiable", reliableId);
            map.put("priority", priorityCode);
            map.put("eventName", etInput.getText().toString());//事件名称
            map.put("isCustomize", isCustomize);//是否自定义
            map.put("customizeName", etCustomize.getText().toString());//自定义名称
            List<String> userList = new ArrayList<>();
            // Unlike submit, an empty handler gives an empty list rather than a list holding one
            // empty string.
            if (!StringUtils.isEmpty(handlerUserCode)) {
                userList.add(handlerUserCode);
            }
            map.put("userCodeList", userList);
            map.put("positionAddress", !StringUtils.equals("请选择位置", tvAddress.getText().toString()) ? tvAddress.getText().toString() : "");//事件发现位置
            if (audioAdapter.getData().size() > 0) {
                map.put("voiceList", audioAdapter.getData());
            }
            List<GroupPhotoDetailBean.PhotoListBean> listBeans = new ArrayList<>();
            for (LocalMedia localMedia : adapterPhoto.getData()) {
                GroupPhotoDetailBean.PhotoListBean listBean = new GroupPhotoDetailBean.PhotoListBean();
                listBean.setId(localMedia.getPhotoId());
                listBean.setUrl(localMedia.getPathUrl());
                listBeans.add(listBean);
            }
            map.put("photoIdList", listBeans);

            // Uses the save endpoint but reuses the submit reply tag, so a successful draft also
            // toasts, posts the refresh events and closes.
            mPresenter.saveQualityEvent(map, "addQualityEvent");
        }


    }

    @Override
    protected ICircleContract.Presenter initPresenter() {
        return new CirclePresenter(this);
    }

    /**
     * Dispatches presenter replies by the string tag given with each request. Each branch casts
     * the result to the type that request returns.
     */
    @Override
    public void showResult(Object result, String TAG) {
        // Appends the uploaded clip entries to the voice list.
        if ("uploadVoice".equals(TAG)) {
            List<UploadBean> beans = (List<UploadBean>) result;
            audioAdapter.addData(beans);
        } else if ("QualityEventDetail".equals(TAG)) {
            // Fills the form from an existing event. Each missing value falls back to its
            // placeholder text, and the event id from the reply replaces any id already held.
            QualityEventDetailBean bean = (QualityEventDetailBean) result;
            areasId = bean.getAreaId() + "";
            tvAreas.setText(StringUtils.isEmpty(bean.getAreaName()) ? "请填写重点区域" : bean.getAreaName()); //重点区域
            eventId = bean.getEventId();
            MLog.e("=======================" + eventId);
            // Only tag 3 takes the event type from the detail. Tags 0 and 2 also request the type
            // list, whose reply sets the first type.
            if (tag == 3) {
                eventType = bean.getEventType() + "";
                tvEvent.setText(StringUtils.isEmpty(bean.getEventTypeName()) ? "请选择事件类型" : bean.getEventTypeName());//事件类型
                tvEvents.setText(!StringUtils.isEmpty(bean.getEventTypeName()) ? bean.getEventTypeName() : "请选择事件类型");//事件类型
            }
            // No fallback is applied to the handler code, so a missing one stays null. Submit
            // treats null as empty.
            handlerUserCode = bean.getHandleUserCode();
            tvHandler.setText(!StringUtils.isEmpty(bean.getHandleUserName()) ? bean.getHandleUserName() : "请选择事件处理人");
            tvAddress.setText(StringUtils.isEmpty(bean.getPositionAddress()) ? "请选择位置" : bean.getPositionAddress()); //事件发现位置
            isCustomize = StringUtils.isEmpty(bean.getIsCustomize()) ? "2" : bean.getIsCustomize();
            if (StringUtils.equals("1", isCustomize)) {
                etCustomize.setVisibility(View.VISIBLE);
                etCustomize.setText(StringUtils.isEmpty(bean.getAreaName()) ? "" : bean.getAreaName());//重点区域
                tvArea.setText("自定义");
                tvReliable.setText("");
            } else {
                tvArea.setText(!StringUtils.isEmpty(bean.getAreaName()) ? bean.getAreaName() : "请填写重点区域");//重点区域
            }

            // The first responsible person wins, and concatenation turns a null id into "null".
            if (bean.getReliableList() != null && bean.getReliableList().size() > 0) {
                tvReliable.setText(bean.getReliableList().get(0).getReliableName());
                reliableId = bean.getReliableList().get(0).getReliableId() + "";
            }
            // Images from before handling are appended after any photos already on the grid.
            if (!ObjectUtils.isEmpty(bean.getPreHandleImgList()) && bean.getPreHandleImgList().size() > 0) {
                for (QualityEventDetailBean.HandleImgListBean list : bean.getPreHandleImgList()) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(list.getUrl());
                    localMedia.setPhotoId(list.getId());
                    adapterPhoto.addData(localMedia);
                }
            }
            tvPriority.setText(StringUtils.isEmpty(bean.getPriorityName()) ? "请选择" : bean.getPriorityName());//紧急程度
            // A missing priority code is kept empty here, so submit's priority check asks for
            // one.
            priorityCode = ObjectUtils.isEmpty(bean.getPriorityCode()) ? "" : bean.getPriorityCode() + "";
            etDesc.setText(StringUtils.isEmpty(bean.getEventIntroduce()) ? "" : bean.getEventIntroduce()); //隐患描述
            etInput.setText(!StringUtils.isEmpty(bean.getEventName()) ? bean.getEventName() : ""); // 事件名称
            // When the event may not be handled, both the save and submit buttons are hidden,
            // leaving the form view-only.
            if (!bean.isHandleFlag()) {
                tvSave.setVisibility(View.GONE);
                btnAdd.setVisibility(View.GONE);
            }
            // Replaces the voice list outright instead of appending to it.
            if (bean.getAfterHandleVoiceList() != null && bean.getAfterHandleVoiceList().size() > 0) {
                audioAdapter.setNewData(bean.getAfterHandleVoiceList());
            }
        } else if ("EmpListForQuality".equals(TAG)) {//选择事件处理人
            // An empty reply opens no dialog and keeps the current handler.
            if (!ObjectUtils.isNotEmpty(result)) {
                return;
            }
            List<EmpListForQualityBean> list = (List<EmpListForQualityBean>) result;
            if (CollectionUtils.isEmpty(list)) {
                return;
            }
            // Marks the last pick before the dialog shows the list.
            setSelectPosition(list);
            PinYinSelectDialog dialog = new PinYinSelectDialog<EmpListForQualityBean>(this);
            dialog.show();
            dialog.setData(list);
            // A pick stores the whole employee for the next preselection, takes the user code as
            // the handler and shows the real name.
            dialog.setOnItemClickListener((data, position) -> {
                Object object = data.get(position);
                if (object instanceof EmpListForQualityBean) {
                    selectEmpListForQualityBean = (EmpListForQualityBean) object;
                    handlerUserCode = ((EmpListForQualityBean) object).getUserCode();
                    tvHandler.setText(((EmpListForQualityBean) object).getRealName());
                }
                dialog.dismiss();
            });
        } else if ("QualityEventTypes".equals(TAG)) {
            List<QualityEventTypeBean> qualityArea = (List<QualityEventTypeBean>) result;
            if (ObjectUtils.isEmpty(qualityArea) || qualityArea.size() <= 0) {
                return;
            }
            // Preselects the first type, so submit's type check passes without a manual pick.
            eventType = qualityArea.get(0).getEventType() + "";
            tvEvent.setText(qualityArea.get(0).getEventTypeName());
            tvEvents.setText(qualityArea.get(0).getEventTypeName());
        } else if ("QualityEventType".equals(TAG)) {//选择事件类型
            // Names are built in the same order as the reply, so the picked position indexes
            // straight back into it.
            List<QualityEventTypeBean> list = (List<QualityEventTypeBean>) result;
            List<String> lists = new ArrayList<>();
            for (QualityEventTypeBean bean : list) {
                lists.add(bean.getEventTypeName());
            }

            MySelectDialog dialog = new MySelectDialog<QualityEventTypeBean>(this);
            dialog.setData(lists);
            dialog.show();
            dialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {

                @Override
                public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                    eventType = list.get(position).getEventType() + "";
                    tvEvent.setText(list.get(position).getEventTypeName());
                    tvEvents.setText(list.get(position).getEventTypeName());
                }
            });
        } else if ("addQualityEvent".equals(TAG)) {

            ToastUtils.show("提交成功！");
            // A local copy of the H5 entity decides which completion event is posted.
            HybridEntity<HybridEventEntity> h5Entity = this.h5Entity;
            if (h5Entity != null) {
                // Screens opened from H5 get the entity back on the bus, and all others get the
                // -1180 code. Both paths also post -1187 and -1112 before closing.
                EventBusUtils.post("bus_handle_event_success", h5Entity);
            } else {
                EventBusUtils.post(-1180, "");
            }
            EventBusUtils.post(-1187, "");
            EventBusUtils.post(-1112, "");
            finish();
        } else if ("QualityAreaList".equals(TAG)) {
            // Applies the first returned area, with its name, handler and first responsible
            // person. An empty reply changes nothing.
            List<QualityAreaBean> result1 = (List<QualityAreaBean>) result;
            if (result1 != null && result1.size() > 0) {
                QualityAreaBean bean = result1.get(0);
                areasId = bean.getAreaId() + "";
                tvArea.setText(StringUtils.isEmpty(bean.getAreaName()) ? "" : bean.getAreaName());//重点区域
                tvAreas.setText(StringUtils.isEmpty(bean.getAreaName()) ? "" : bean.getAreaName()); //重点区域
                tvHandler.setText(!StringUtils.isEmpty(bean.getHandlerName()) ? bean.getHandlerName() : "请选择事件处理人");
                handlerUserCode = bean.getHandlerUserCode() + "";
                reliableListBeans = bean.getReliableList();
                if (bean.getReliableList() != null && bean.getReliableList().size() > 0) {
                    tvReliable.setText(bean.getReliableList().get(0).getReliableName()+"");
                    reliableId = bean.getReliableList().get(0).getReliableId() + "";
                }
            }
        } else if ("QualityEventPriority".equals(TAG)) {//事件紧急程度级别
            // Priority names and codes share one index, so the picked position reads the code from
            // the original list.
            List<QualityEventPriorityBean> list = (List<QualityEventPriorityBean>) result;
            List<String> lists = new ArrayList<>();
            for (QualityEventPriorityBean bean : list) {
                lists.add(bean.getPriorityName());
            }
            MySelectDialog dialog = new MySelectDialog<QualityEventTypeBean>(this);
            dialog.setData(lists);
            dialog.show();
            dialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {

                @Override
                public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                    tvPriority.setText(lists.get(position));
                    priorityCode = list.get(position).getPriorityCode();
                }
            });
        } else if ("uploadPhoto".equals(TAG)) {
            // Uploaded photos get only a URL and no photo id.
            List<UploadBean> uploadBeans = (List<UploadBean>) result;
            if (uploadBeans == null) return;
            if (!ObjectUtils.isEmpty(uploadBeans)) {
                for (int i = 0; i < uploadBeans.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(uploadBeans.get(i).getUrl());
                    adapterPhoto.addData(localMedia);
                }
            }

        }
    }


    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showError(String errorMsg) {
    }

}
