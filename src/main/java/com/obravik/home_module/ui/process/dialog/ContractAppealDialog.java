/*
 * Shows a centered dialog where the user types an appeal note with a live character counter and
 * attaches up to 30 photos in a four-column grid. The add tile first asks for camera permission,
 * then offers a camera screen or a gallery picker; both are launched on the host Activity, so
 * picked images come back there and are added through addData. Tapping a thumbnail opens
 * CommonImageDialog over all attached images. The host reads the note from editText, attaches its
 * own handler to dialogConfirm and reads the images with getSelectList. These views exist only
 * after onCreate has run, that is after the first show.
 */
package com.obravik.home_module.ui.process.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResultLauncher;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.common_library.adapters.upload.GridImageAdapters;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.dialog.BottomChooseDialogs;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

public class ContractAppealDialog extends AppCompatDialog {
    private Context context;
    private RecyclerView rvPhoto;
    private ActivityResultLauncher register;
    /**
     * Cap handed to the grid adapter; the gallery branch subtracts the current count from the same
     * number 30.
     */
    private final int maxSelectPhoto = 30;//最大上传图片数量
    /**
     * The adapter and getSelectList share this one list, so addData only has to append and notify
     * for the grid to change.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapters adapterPhoto;
    public TextView dialogConfirm;
    private TextView edtSize;
    public EditText editText;
    /**
     * Request code sent with the camera navigation; the camera result is delivered to the host
     * Activity under this code, not to the dialog.
     */
    public int PHOTO_TAG = 90;

    /**
     * The context must be an Activity, because both photo launches cast it to Activity.
     */
    public ContractAppealDialog(Context context) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_contract_appeal);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        initView();
        initEvent();
    }

    private void initEvent() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over a fixed 100: 37 typed characters read
                // "37/100". Nothing here stops input past 100.
                edtSize.setText(s.toString().length() + "/100");
            }
        });
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initView() {
        editText = (EditText) findViewById(R.id.edt_note);
        edtSize = (TextView) findViewById(R.id.edt_size);
        dialogConfirm = (TextView) findViewById(R.id.dialog_confirm);
        rvPhoto = findViewById(R.id.rv_photo);
        // Keeps the photo grid from taking focus away from the note field.
        rvPhoto.setFocusable(false);
        rvPhoto.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapterPhoto = new GridImageAdapters(context, selectList,
                new GridImageAdapters.onAddPicClickListener() {
                    @Override
                    public void onAddPicClick() {
                        // Permission is asked before the chooser is shown, so neither the camera
                        // nor the gallery option appears until it is granted.
                        PermissionUtil.requestPermission(context, Permission2MessageUtils.CAMERA_TIPS, new IPermissionService() {
                            @Override
                            public void success() {
                                //相机权限
                                BottomChooseDialogs bottomChooseDialogs = new BottomChooseDialogs(context);
                                bottomChooseDialogs.show();
                                bottomChooseDialogs.cameraText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        bottomChooseDialogs.dismiss();
                                        // Opens the routed camera screen for a result with
                                        // PHOTO_TAG; this dialog never reads that result itself.
                                        ARouter.getInstance().build("/common/CameraXPubActivity").navigation((Activity) context, PHOTO_TAG);
                                    }
                                });
                                bottomChooseDialogs.photoText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        bottomChooseDialogs.dismiss();
                                        // Picker limit is whatever room is left: with 12 images
                                        // attached the gallery allows 18 more.
                                        int maxSelectPhoto = 30 - selectList.size();
                                        ImageSelectorActivity.start((Activity) context, maxSelectPhoto, 1, false, true, true);

                                    }
                                });

                            }
                        }, PermissionData.Group.CAMERA);
                    }
                });
        adapterPhoto.setSelectMax(maxSelectPhoto);
        rvPhoto.setAdapter(adapterPhoto);
        adapterPhoto.setOnItemClickListener(new GridImageAdapters.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The double-click guard stops two preview dialogs from opening on a quick double
                // tap; with an empty list nothing opens.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (selectList.size() > 0) {
                        List<LocalMedia> photoList = new ArrayList<>();
                        for (int i = 0; i < selectList.size(); i++) {
                            // Each preview item carries only the path passed through
                            // ImageUtils.urlPath; the other fields are filled with 0 and empty
                            // strings.
                            photoList.add(new LocalMedia(0, "", "", ImageUtils.urlPath(selectList.get(i).getPathUrl())));
                        }
                        CommonImageDialog dialog = new CommonImageDialog(getContext(), photoList, position);
                        dialog.show();
                    }
                }
            }
        });
    }

    private void initWindow() {
        Window dialogWindow = getWindow();
        // Without a window there is nothing to size, so the dialog keeps its style defaults.
        if (null == dialogWindow) {
            return;
        }
        dialogWindow.setGravity(Gravity.CENTER);
        // Full width, height fitted to the content, centered on screen.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void addData(LocalMedia media) {
        // adapterPhoto is null until onCreate has run, so calls made before the dialog is first
        // shown add nothing.
        if (adapterPhoto != null && selectList != null) {
            selectList.add(media);
            adapterPhoto.notifyDataSetChanged();
            // Scrolls to the index equal to the list size, one past the last picked image, so the
            // end of the grid comes into view.
            rvPhoto.scrollToPosition(selectList.size());
        }
    }

    /**
     * Returns the live list, not a copy; changes made by the caller show up in the grid after the
     * next notify.
     */
    public List<LocalMedia> getSelectList() {
        return selectList;
    }

}
