/*
 * Shows a dialog with a four-column grid of clock-in photos that the user can add to, view and,
 * with permission, trim, then hand back to the host screen. The constructor copies the given list
 * into selectList, and the grid adapter, the counter, the add-photo actions and confirm all read
 * that list. onCreate must inflate the layout before initView looks up views, and initView builds
 * the adapter that addData needs, so until then addData drops its input. When hasAuth is true up
 * to 60 photos are allowed and the counter reads n/60; when false the grid is read-only, the
 * button row is hidden and the counter shows just n.
 */
package com.obravik.home_module.ui.attendances.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.common_library.adapters.upload.GridImageAdapters;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.dialog.BottomChooseDialogs;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendances.view.AddPeopleClockToActivity;
import com.obravik.home_module.ui.attendances.view.AddPeopleClocksActivity;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

public class CollectivePhotoDialog extends AppCompatDialog {

    private Context context;

    private RecyclerView rvPhoto;

    private GridImageAdapters adapterPhoto;
    private TextView tvNumber;
    /**
     * The dialog's own list; the constructor copies the caller's items into it, so later changes
     * to the caller's list are not seen here, and the adapter is handed this same instance.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Upper bound in hasAuth mode; it sets the adapter limit and the remaining-slot count passed
     * to pickers, and matches the literal 60 in photoNumber.
     */
    private final int maxSelectPhoto = 60;
    /**
     * Boxed flag that initView unboxes, so a null value throws NullPointerException there.
     */
    private Boolean hasAuth = false;

    public CollectivePhotoDialog(Context context, List<LocalMedia> selectList,Boolean hasAuth) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        // A null list here throws NullPointerException.
        this.selectList.addAll(selectList);
        this.hasAuth = hasAuth;

    }


    private void initEvent() {

    }

    private void initView() {

        tvNumber = findViewById(R.id.tv_number);
        rvPhoto = findViewById(R.id.rv_photo);
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   // Passes the whole current list to the host activity; with any other context
                   // the click does nothing, and the dialog stays open either way.
                   if (context instanceof AddPeopleClocksActivity){
                       ((AddPeopleClocksActivity)context).photoNumber(selectList);
                   }else if (context instanceof AddPeopleClockToActivity){
                       ((AddPeopleClockToActivity)context).photoNumber(selectList);
                   }


            }
        });
        rvPhoto.setFocusable(false);
        rvPhoto.setLayoutManager(new GridLayoutManager(getContext(), 4));

        adapterPhoto = new GridImageAdapters(context, selectList, new GridImageAdapters.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Camera permission is requested before the chooser opens, even for the gallery
                // and app-picture options, and each success builds a new chooser sheet.
                PermissionUtil.requestPermission(context, Permission2MessageUtils.CAMERA_TIPS, new IPermissionService() {

                    @Override
                    public void success() {
                        BottomChooseDialogs bottomChooseDialogs = new BottomChooseDialogs(context);
                        bottomChooseDialogs.show();
                        bottomChooseDialogs.cameraText.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                bottomChooseDialogs.dismiss();
                                // Opens the camera screen by route with fixed tags; nothing here
                                // waits for a result, and addData is the entry point that appends
                                // photos to the list.
                                ARouter.getInstance()
                                        .build("/common/CameraXPubActivity")
                                        .withInt("typeTag", 2)
                                        .withInt("setType", 9)
                                        .withInt("eventTag", 9)
                                        .withString("moduleType", "clockInModule")
                                        .navigation(context);

                            }
                        });
                        bottomChooseDialogs.photoText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomChooseDialogs.dismiss();
                                // Free slots left under the limit, e.g. 45 photos gives 60 - 45 =
                                // 15 for the selector; context must be an Activity or the cast
                                // throws ClassCastException.
                                int remainingSlots = maxSelectPhoto - selectList.size();
                                ImageSelectorActivity.start((Activity) context, remainingSlots, 1, false, true, true);

                            }
                        });
                        // The app-picture option is made visible here, and it passes the same
                        // remaining-slot count to the picture list route as its max.
                        bottomChooseDialogs.linAppPic.setVisibility(View.VISIBLE);
                        bottomChooseDialogs.linAppPic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                int remainingSlots = maxSelectPhoto - selectList.size();
                                ARouter.getInstance()
                                        .build("/home/pictureListActivity")
                                        .withInt("type", 5)
                                        .withInt("max", remainingSlots)
                                        .navigation(context);
                                bottomChooseDialogs.dismiss();
                            }
                        });
                    }
                }, PermissionData.Group.CAMERA);
            }
        });
        adapterPhoto.setOnDelClickListener(new GridImageAdapters.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Recounts selectList, the list the adapter was built with, in the n/60 form
                // whatever the mode.
                photoNumber();

            }
        });
        adapterPhoto.setOnItemClickListener(new GridImageAdapters.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Ignores rapid repeat taps, then copies each photo into a new LocalMedia that
                // carries only its path, resolved through ImageUtils.urlPath, and opens the viewer
                // at the tapped position.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if(selectList.size()>0){
                        List<LocalMedia> imgList = new ArrayList<>();
                        for (int i = 0; i < selectList.size(); i++) {
                            imgList.add(new LocalMedia(0,"","", ImageUtils.urlPath(selectList.get(i).getPathUrl())));
                        }
                        new CommonImageDialog(getContext(),imgList,position).show();
                    }

                }
            }
        });
        // True gives a limit of 60 and an n/60 counter; false turns deletion off and pins the
        // limit to the current count, e.g. 7 photos gives a limit of 7, removes the button row and
        // shows a bare count.
        if (hasAuth){
            adapterPhoto.setSelectMax(maxSelectPhoto);
            photoNumber();
        }else{
            adapterPhoto.setCanDelete(false);
            adapterPhoto.setSelectMax(selectList.size());
            findViewById(R.id.lin_btn).setVisibility(View.GONE);
            photoNumbers();
        }

        // The adapter is attached only after its limits and listeners are set.
        rvPhoto.setAdapter(adapterPhoto);
    }

    /**
     * Centres the window and stretches it to full width with its height fitted to content; without
     * a window it keeps the defaults.
     */
    private void initWindow() {
        Window dialogWindow = getWindow();

        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    private void photoNumber() {
        tvNumber.setText(selectList.size()+"/60");
    }
    private void photoNumbers() {
        tvNumber.setText(selectList.size()+"");
    }
    /**
     * Before onCreate has run, the adapter is null: the item is not stored and the counter is not
     * refreshed.
     */
    public void addData(LocalMedia localMedia) {
        if (adapterPhoto != null && selectList != null) {
            selectList.add(localMedia);
            adapterPhoto.notifyDataSetChanged();
            // Scrolls to the index equal to the new size, one past the last photo.
            rvPhoto.scrollToPosition(selectList.size());
            // The counter always uses the n/60 form here, even in read-only mode.
            photoNumber();
        }
    }
    /**
     * Appends each item in order under the same adapter-null guard as the single-item version; a
     * null list throws when iterated.
     */
    public void addData(List<LocalMedia> localMediaList) {
        if (adapterPhoto != null && selectList != null) {

            for (LocalMedia localMedia:localMediaList){
                selectList.add(localMedia);
            }
            adapterPhoto.notifyDataSetChanged();
            rvPhoto.scrollToPosition(selectList.size());
            photoNumber();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {

        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView comes first so the findViewById lookups in initView find the layout's
        // views; initEvent is empty.
        setContentView(R.layout.dialog_collective_photo);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        initView();
        initEvent();
    }


}
